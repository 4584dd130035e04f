/*
 * Gson model whose fields are filled from JSON keys of the same names. Absent keys leave the
 * strings and the file null, so callers must check them before use.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one slider, banner, special-offer or ad item: the image shown (cover), the file it
 * stands for and the action a tap on it starts.
 */
public class Obj_Slider {
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Nested object: when the file key is missing, getFile returns null, so a call such as
     * getFile().getPath() needs a null check first.
     */
    @SerializedName("file")
    @Expose
    private FileSlider file;
    @SerializedName("action_type")
    @Expose
    private String action_type;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;

    public String getCover() {
        return cover;
    }

    /**
     * Only the cover can change after parsing, so a caller can rewrite the image address in place.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public FileSlider getFile() {
        return file;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getTarget() {
        return target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }

    /** The file of an item: its type and path. */
    public static class FileSlider {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("path")
        @Expose
        private String path;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
