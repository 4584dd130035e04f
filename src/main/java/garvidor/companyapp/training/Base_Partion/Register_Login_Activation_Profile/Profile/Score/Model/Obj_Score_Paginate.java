/*
 * Gson model for one page of score entries: "data" holds the Obj_Score list and "meta" the
 * accompanying Obj_Meta object. It exposes both through getters only. If a key is absent from the
 * JSON, Gson leaves that field null.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Obj_Score_Paginate {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    @SerializedName("data")
    @Expose
    private List<Obj_Score> data;

    public List<Obj_Score> getData() {
        return data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }


}
