/*
 * Top-level score response that Gson fills from the keys "points", "rules" and "history". It
 * combines the user's point summary, a list of rules expressed as Obj_Score entries, and a
 * paginated history. Any section missing from the JSON stays null, so callers should check before
 * reading nested data.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_Score {
    @SerializedName("points")
    @Expose
    private Obj_User_Score points;
    @SerializedName("rules")
    @Expose
    private List<Obj_Score> rules;
    @SerializedName("history")
    @Expose
    private Obj_Score_Paginate history;


    public Obj_Score_Paginate getHistory() {
        return history;
    }

    public Obj_User_Score getPoints() {
        return points;
    }

    public List<Obj_Score> getRules() {
        return rules;
    }


}
