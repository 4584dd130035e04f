// Stand-in for RecyclerTabLayout (com.nshmura.recyclertablayout), which no registry serves here: a
// strip of tabs on a RecyclerView that follows a ViewPager and underlines the selected tab.
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private Adapter<?> adapter;

    public RecyclerTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub takes the indicator colour only from the theme's colorAccent and ignores the
        // layout's attributes, unlike the library, which reads its own rtl_ tab attributes.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, Color.BLACK));
        a.recycle();
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /** Shows the adapter's tabs, starting on the pager's page, and follows the pager from then on. */
    public void setUpWithAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        ViewPager viewPager = adapter.getViewPager();
        adapter.setCurrentIndicatorPosition(viewPager.getCurrentItem());
        setAdapter(adapter);
        scrollToPosition(adapter.getCurrentIndicatorPosition());
        // This stub moves the indicator only when a page is selected, whereas the library also
        // slides it with the pager's scroll offset.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.setCurrentIndicatorPosition(position);
                adapter.notifyDataSetChanged();
                smoothScrollToPosition(position);
                invalidate();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) return;
        ViewHolder holder = findViewHolderForAdapterPosition(adapter.getCurrentIndicatorPosition());
        if (holder == null) return;
        View tab = holder.itemView;
        canvas.drawRect(tab.getLeft() + tab.getTranslationX(), getHeight() - indicatorHeight,
                tab.getRight() + tab.getTranslationX(), getHeight(), indicatorPaint);
    }

    /** The tabs: one per page of the pager; the selected one is the indicator position. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        protected ViewPager mViewPager;
        private int mIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            mIndicatorPosition = indicatorPosition;
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }
    }
}
