/*
 * Gson model of one entry in the settings answer. Splash stores the list under "configs". An
 * absent "type" reads as 0 and an absent "status" reads as null.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One feature switch from the server: its type and whether it is on (status 1). */
public class Obj_Configs {
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("status")
    @Expose
    private Integer status;

    public int getType() {
        return type;
    }

    public Integer getStatus() {
        return status;
    }
}
