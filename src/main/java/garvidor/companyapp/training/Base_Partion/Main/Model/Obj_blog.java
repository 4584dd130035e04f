/*
 * Gson fills title and image. setImage lets code replace the image after parsing; in "offline"
 * mode Adapter_Blog_Main parses image as an integer, so offline posts need a numeric string there.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model of one blog post in the home list: its title and image. */
public class Obj_blog {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
