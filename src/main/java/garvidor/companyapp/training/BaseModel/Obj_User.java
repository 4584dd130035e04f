/*
 * Gson model of the user record: ten fields mapped from JSON keys of the same names. The class has
 * only getters, so the fields are read-only after parsing.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A user as the server sends it. */
public class Obj_User {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * wallet arrives as a string, not a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;
    /**
     * The int ids are 0 when their keys are absent, so a 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("city_id")
    @Expose
    private int city_id;
    @SerializedName("gender_id")
    @Expose
    private int gender_id;

    public String getUuid() {
        return uuid;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getWallet() {
        return wallet;
    }

    public int getCity_id() {
        return city_id;
    }

    public int getGender_id() {
        return gender_id;
    }
}
