/*
 * Wraps the "data" array of Obj_File_Free items; getData returns the parsed list, or null when the
 * key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of the free files answer. */
public class Ser_Trainings_Free {
    @SerializedName("data")
    @Expose
    private List<Obj_File_Free> data;

    public List<Obj_File_Free> getData() {
        return data;
    }
}
