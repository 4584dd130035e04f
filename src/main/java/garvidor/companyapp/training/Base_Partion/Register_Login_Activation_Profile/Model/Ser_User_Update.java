/*
 * Gson fills data and message from the JSON keys of the same names. A key missing from the reply
 * leaves its field null, so callers get null from the matching getter.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_User;

/** Answer to registration and profile edits: the user as saved, or a message. */
public class Ser_User_Update {
    @SerializedName("data")
    @Expose
    private Obj_User data;
    @SerializedName("message")
    @Expose
    private String message;

    public Obj_User getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
