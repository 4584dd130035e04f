/*
 * Plain holder for one contact row. The eight core fields are fixed in the constructor and can
 * only be read, while name and image stay null until their setters are called.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.graphics.drawable.Drawable;

/**
 * One row of the contact list: the value shown, the button's text and click action, the value's
 * colour, the icon and the three colours of the button's gradient. An extra account of the server
 * also brings its own name and image.
 */
public class Obj_Contact {
    private String value;
    private String btn_text;
    /**
     * The row never displays this value; the click listener receives the list and can read it from
     * the item at the clicked position.
     */
    private String btn_click_action;
    /**
     * The colour strings must be in a form Color.parseColor accepts, such as "#RRGGBB", because
     * the adapter parses them on every bind.
     */
    private String color_text;
    private Drawable icon;
    private String color_start;
    private String color_center;
    private String color_end;
    /**
     * name and image are optional: when null or empty, the adapter hides the name view and shows
     * the icon instead of loading an image.
     */
    private String name;
    private String image;

    public Obj_Contact(String value, String btn_text, String btn_click_action, String color_text, Drawable icon,
                       String color_start, String color_center, String color_end) {
        this.value = value;
        this.btn_text = btn_text;
        this.btn_click_action = btn_click_action;
        this.color_text = color_text;
        this.icon = icon;
        this.color_start = color_start;
        this.color_center = color_center;
        this.color_end = color_end;
    }

    public String getValue() {
        return value;
    }

    public String getBtn_text() {
        return btn_text;
    }

    public String getBtn_click_action() {
        return btn_click_action;
    }

    public String getColor_text() {
        return color_text;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getColor_start() {
        return color_start;
    }

    public String getColor_center() {
        return color_center;
    }

    public String getColor_end() {
        return color_end;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
