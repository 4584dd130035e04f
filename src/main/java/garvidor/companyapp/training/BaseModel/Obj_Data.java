/*
 * Gson model filled from the server's JSON. @SerializedName maps each key to its field, and
 * @Expose marks the field for a Gson set to honour that annotation.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product (a course) of a list.
 */
public class Obj_Data {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_path")
    @Expose
    private String image_path;

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return image_path;
    }

    /**
     * The only setter, so a caller can replace the image path after parsing.
     */
    public void setImagePath(String image_path) {
        this.image_path = image_path;
    }
}
