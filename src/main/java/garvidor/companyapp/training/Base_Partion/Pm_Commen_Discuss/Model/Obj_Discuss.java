/*
 * One discussion parsed by Gson through the serialized names; created_at stays the server's text,
 * and answers_count is 0 when the field is absent.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One discussion the user started: its subject, how many answers it has, and when it began. */
public class Obj_Discuss {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("answers_count")
    @Expose
    private int answers_count;
    @SerializedName("created_at")
    @Expose
    private String created_at;

    public String getTitle() {
        return title;
    }

    public int getAnswers_count() {
        return answers_count;
    }

    public String getCreated_at() {
        return created_at;
    }
}
