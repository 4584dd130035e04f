/*
 * AppCompatTextView that keeps the standard constructors and adds one operation, setDrawableColor,
 * for its compound drawables.
 */
package CustomView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with its icon (a compound drawable), both coloured together. */
public class TextImageView extends AppCompatTextView {
    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the icon with the given colour. */
    public void setDrawableColor(int color) {
        // getCompoundDrawablesRelative returns four slots (start, top, end, bottom), and empty
        // slots hold null, hence the check.
        for (Drawable drawable : getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate() gives this drawable its own state, so other views sharing the same
                // resource are not tinted; SRC_IN keeps the icon's shape and paints it in the
                // given colour.
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
