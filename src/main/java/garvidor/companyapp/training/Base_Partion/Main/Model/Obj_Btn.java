/*
 * Holds one home-grid button for Adapter_Btn_Main, which either starts intent as it is or, for a
 * module button, reads only the intent's "type" extra.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One button of the home grid. A plain button starts its intent; a module button (isModule) names
 * the module to open in its intent's "type" extra ("quiz" or "dictionary").
 */
public class Obj_Btn {
    public String title;
    public Drawable icon;
    public Intent intent;
    public boolean isModule;
    /**
     * Not set by the constructor, so every button starts without a badge until a caller sets this.
     */
    public boolean hasBadge;

    public Obj_Btn(String title, Drawable icon, Intent intent, boolean isModule) {
        this.title = title;
        this.icon = icon;
        this.intent = intent;
        this.isModule = isModule;
    }
}
