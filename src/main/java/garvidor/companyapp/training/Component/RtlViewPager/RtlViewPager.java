package garvidor.companyapp.training.Component.RtlViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages run from right to left: page 0 is the rightmost and the next page comes
 * in from the left. The pager is drawn mirrored and each page is mirrored back, so positions stay
 * the adapter's own and the pages read normally.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        this(context, null);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleX(-1f);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        child.setScaleX(-1f);
        super.addView(child, index, params);
    }
}
