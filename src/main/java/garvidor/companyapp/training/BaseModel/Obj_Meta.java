/*
 * Gson model with one paging field, per_page, which stays 0 when the key is absent from the JSON.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging info of a list page. A page as long as per_page means more pages may follow.
 */
public class Obj_Meta {
    @SerializedName("per_page")
    @Expose
    private int per_page;

    public int getPerPage() {
        return per_page;
    }
}
