/*
 * Adds nothing to AdapterPager_Slider, so it has the same pages, taps and "offline" handling under
 * its own class name.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

/** The pages of the special offers: one cover image each, as the top slider shows them. */
public class AdapterPager_Offers extends AdapterPager_Slider {
    public AdapterPager_Offers(Context context, String type) {
        super(context, type);
    }
}
