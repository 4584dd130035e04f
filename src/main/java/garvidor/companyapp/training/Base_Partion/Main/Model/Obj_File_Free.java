/*
 * Gson model for one file entry, filled by matching each JSON key to the field with that
 * @SerializedName. Getters and setters pass values straight through, except getImage.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Obj_File_Free {



    /**
     * Primitive int, so a missing key leaves 0, while sort and type are Integer and stay null
     * instead.
     */
    @SerializedName("key_number")
    @Expose
    private int key_number;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * cover has no accessor of its own and is read only as getImage's fallback.
     */
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * Returns image, or cover when image is null; an empty image string is still returned as it
     * is.
     */
    public String getImage() {

        if (image == null)
            return cover;

        return image;
    }

    public int getKeyNumber() {
        return key_number;
    }

    public String getPath() {
        return path;
    }

    public String getPrice() {
        return price;
    }

    public String getSize() {
        return size;
    }

    public Integer getSort() {
        return sort;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Setting null here makes getImage fall back to cover.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setKeyNumber(int key_number) {
        this.key_number = key_number;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
