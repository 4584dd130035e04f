/*
 * Gson model, read-only after parsing. Here status is a JSON boolean that is false when absent,
 * and wallet arrives as a string, not a number.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Answer to a payment: its status, the wallet after it, and a message to show. */
public class Ser_Submit_Payment {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("message")
    @Expose
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getWallet() {
        return wallet;
    }

    public String getMessage() {
        return message;
    }
}
