/*
 * Read-only Gson model of three int keys. An absent key reads as 0, so a section whose status is
 * missing is treated like status 0 and is not shown.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Place and status of one home section: the section of this type shows at sort when status is 1. */
public class Obj_SortConfigs {
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("sort")
    @Expose
    private int sort;
    @SerializedName("status")
    @Expose
    private int status;

    public int getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }
}
