/*
 * Wraps the "data" array of teachers; getData gives the parsed list, or null when the answer has
 * no "data" key.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of the teachers answer. */
public class Ser_Teacher {
    @SerializedName("data")
    @Expose
    private List<Obj_Teacher> data;

    public List<Obj_Teacher> getData() {
        return data;
    }
}
