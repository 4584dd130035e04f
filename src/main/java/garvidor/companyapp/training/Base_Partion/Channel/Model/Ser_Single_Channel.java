/*
 * Gson model with two string fields, uuid and last_update_message, both readable and writable so a
 * stored copy can be updated in place.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one channel, as kept in DbAdapter: its uuid and the time of its last message. */
public class Ser_Single_Channel {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("last_update_message")
    @Expose
    private String last_update_message;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLast_update_message() {
        return last_update_message;
    }

    public void setLast_update_message(String last_update_message) {
        this.last_update_message = last_update_message;
    }
}
