/*
 * Grid layout manager whose layout direction is always right to left, whatever the device locale.
 */
package CustomView;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid that lays its items out right to left, as the app's Persian screens read. */
public class RtlGridLayoutManager extends GridLayoutManager {
    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Always true, so columns fill from the right even when the view's own direction is left
        // to right.
        return true;
    }
}
