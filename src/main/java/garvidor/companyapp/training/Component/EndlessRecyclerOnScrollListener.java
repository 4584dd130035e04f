package garvidor.companyapp.training.Component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Calls onLoadMore when a list (vertical or horizontal) shows one of its last items, then waits
 * until the list has grown before calling it again. Screens add a new listener each time they
 * reload a list: the newest listener built for a layout manager is the one that acts, and older
 * ones take themselves off, so one scroll asks for one page.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /** How many items before the end the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 2;
    private static final Map<RecyclerView.LayoutManager, WeakReference<EndlessRecyclerOnScrollListener>> newest = new WeakHashMap<>();

    private final LinearLayoutManager mLinearLayoutManager;
    private int current_page = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
        newest.put(linearLayoutManager, new WeakReference<>(this));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        WeakReference<EndlessRecyclerOnScrollListener> latest = newest.get(mLinearLayoutManager);
        if (latest == null || latest.get() != this) {
            recyclerView.removeOnScrollListener(this);
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (totalItemCount < previousTotal) {
            // The list was emptied or reloaded: count its pages again.
            previousTotal = 0;
            current_page = 1;
            loading = true;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && mLinearLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount - 1) {
            loading = true;
            current_page++;
            onLoadMore(current_page);
        }
    }

    /** The list came near its end; current_page is the page after the ones loaded. */
    public abstract void onLoadMore(int current_page);
}
