/*
 * Gson model for one score entry, whose JSON keys are mapped by @SerializedName; the same type is
 * used for rules, history records and exchange items. The id and amount have only getters, so
 * their values come only from deserialization. The isSelected field has no JSON annotations and
 * starts false; it is changed through setSelected.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_Score {
    @SerializedName("id")
    @Expose
    private int score_id;
    @SerializedName("amount")
    @Expose
    private int amount;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("createdAt")
    @Expose
    private String created_at;
    private boolean isSelected = false;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return score_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDate(String created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
