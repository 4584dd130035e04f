/*
 * Gson model of the user's point summary: the total earned, the current balance and an "exchange"
 * list of Obj_Score entries. These three values have only getters, so they come solely from the
 * JSON. isSelected is a separate flag that starts false and is toggled through setSelected.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_User_Score {
    @SerializedName("total_earned")
    @Expose
    private int total_earned;
    @SerializedName("exchange")
    @Expose
    private List<Obj_Score> exchange;
    @SerializedName("balance")
    @Expose
    private  int balance;
    private boolean isSelected = false;

    public int getBalance() {
        return balance;
    }

    public List<Obj_Score> getExchange() {
        return exchange;
    }

    public int getTotal_earned() {
        return total_earned;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
