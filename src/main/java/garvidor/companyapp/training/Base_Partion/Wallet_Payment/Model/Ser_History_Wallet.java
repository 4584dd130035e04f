/*
 * Gson model of the history response: the "data" array becomes the list, which stays null when
 * that key is absent.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The user's payments, newest first. */
public class Ser_History_Wallet {
    @SerializedName("data")
    @Expose
    private List<Obj_History_Wallet> data;

    public List<Obj_History_Wallet> getData() {
        return data;
    }
}
