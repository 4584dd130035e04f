/*
 * Wraps the "data" array of Obj_Data items that Adapter_All_Train takes through setData; a missing
 * key leaves getData null.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/** Gson model of a list of courses or shop products. */
public class Ser_Trainings {
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    public List<Obj_Data> getData() {
        return data;
    }
}
