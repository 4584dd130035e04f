/*
 * Wraps the "data" array of blog posts; getData returns null, not an empty list, when the key is
 * missing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of the blogs answer. */
public class Ser_Blogs {
    @SerializedName("data")
    @Expose
    private List<Obj_blog> data;

    public List<Obj_blog> getData() {
        return data;
    }
}
