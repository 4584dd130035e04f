/*
 * Wraps the "data" array of stories. Because each Obj_Story is Parcelable, the list from getData
 * can go straight into an Intent. It is null if the key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of the stories answer. */
public class Ser_Stories {
    @SerializedName("data")
    @Expose
    private List<Obj_Story> data;

    public List<Obj_Story> getData() {
        return data;
    }
}
