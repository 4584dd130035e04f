/*
 * Holds a user reply parsed by Gson, binding the user object, the upload size limit and
 * guide_get_score to the JSON keys named in @SerializedName. A key missing from the JSON leaves
 * its field null or 0; guide_get_score has a getter but no setter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

public class Ser_User_Show {
    @Expose
    @SerializedName("data")
    private Obj_User data;

    @Expose
    @SerializedName("max_upload_size")
    private int max_upload_size;
    @Expose
    @SerializedName("guide_get_score")
    private String guide_get_score;

    public Obj_User getData() {
        return data;
    }
    public String getGuide_get_score() {
        return guide_get_score;
    }
    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }

    public void setData(Obj_User data) {
        this.data = data;
    }

}
