/*
 * Compound home button. The constructor inflates R.layout.view_btn into this vertical, centred
 * LinearLayout, finds its icon, title and badge views, and fills the icon and title from XML
 * attributes; the setters change them later in code.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/** A home button: an icon with its title under it and a badge dot (attributes bv_title, bv_icon). */
public class BtnView extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final View badgeView;

    public BtnView(Context context) {
        this(context, null);
    }

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById calls below must come after it.
        LayoutInflater.from(context).inflate(R.layout.view_btn, this, true);
        iconView = findViewById(R.id.iv_btn_icon);
        titleView = findViewById(R.id.tv_btn_title);
        badgeView = findViewById(R.id.v_btn_badge);

        // From the one-argument constructor attrs is null, so neither attribute is set; getString
        // and getDrawable then return null, leaving no title and no icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BtnView);
        titleView.setText(a.getString(R.styleable.BtnView_bv_title));
        iconView.setImageDrawable(a.getDrawable(R.styleable.BtnView_bv_icon));
        // The TypedArray must be recycled once read, and nothing may read from it afterwards.
        a.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    /** The listener runs when the button is tapped. */
    public void setOnClickView(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setBadge(boolean hasBadge) {
        // GONE rather than INVISIBLE, so a hidden badge also takes no space.
        badgeView.setVisibility(hasBadge ? VISIBLE : GONE);
    }
}
