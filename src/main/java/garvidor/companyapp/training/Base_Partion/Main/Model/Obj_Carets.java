/*
 * Holds one hashtag as Gson fills it from a "title" key; Adapter_Carets shows it after a "#".
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one hashtag. */
public class Obj_Carets {
    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
