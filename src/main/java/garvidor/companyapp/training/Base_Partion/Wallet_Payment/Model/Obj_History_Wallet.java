/*
 * Gson fills each field from the JSON key named in its annotation; the class only exposes them
 * through getters.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One payment: what it was for, its amount (toman) and when it was made. */
public class Obj_History_Wallet {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A missing "price" key leaves 0, as a long cannot be null.
     */
    @SerializedName("price")
    @Expose
    private long price;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getTitle() {
        return title;
    }

    public long getPrice() {
        return price;
    }

    public String getCreated_at() {
        return created_at;
    }
}
