/*
 * Tracks the item count across scrolls: once a page arrives, it waits until the user is within
 * VISIBLE_THRESHOLD items of the end, then raises current_page and calls onLoadMore once.
 */
package garvidor.companyapp.training.Component;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list (vertical or horizontal) comes near its last items, then waits
 * until the list has grown before calling it again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /** How many items before the end the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager mLinearLayoutManager;
    private int current_page = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // A grown count means the requested page arrived; an empty page leaves the count
        // unchanged, so loading stays true and no further page is asked for.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // With 20 items, 5 on screen and the first visible at 13, 20 - 5 = 15 ≤ 13 + 2, so page 2
        // is requested.
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + VISIBLE_THRESHOLD) {
            loading = true;
            current_page++;
            onLoadMore(current_page);
        }
    }

    /** The list came near its end; current_page is the page after the ones loaded. */
    public abstract void onLoadMore(int current_page);
}
