/*
 * Read-only Gson model: four string keys map one to one onto fields, and an absent key makes its
 * getter return null. The class interprets none of the values itself.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One extra account of the about-us social networks: its kind (telegram, website ...), its value
 * and the name and image the contact row shows.
 */
public class Obj_SocialAccount {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
