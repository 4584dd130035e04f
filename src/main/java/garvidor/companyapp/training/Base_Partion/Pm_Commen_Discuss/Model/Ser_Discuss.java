/*
 * Wraps the reply's data array; getData returns null when the JSON has no data field.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's discussions, newest first. */
public class Ser_Discuss {
    @SerializedName("data")
    @Expose
    private List<Obj_Discuss> data;

    public List<Obj_Discuss> getData() {
        return data;
    }
}
