/*
 * Gson model holding an int status and a message, both read-only; status stays 0 when the key is
 * absent.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's plain answer: a status and a message to show. */
public class Ser_Status_Change {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
