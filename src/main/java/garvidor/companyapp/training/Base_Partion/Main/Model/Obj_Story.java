/*
 * Gson fills it from the stories answer, and its Parcelable half lets a list of stories go into an
 * Intent and be rebuilt on the other side. The parcel constructor and writeToParcel must list the
 * five fields in the same order and with the same types, because a Parcel carries no field names.
 * The setters let callers change a story, such as its watched flag, before passing it on.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one story: its cover in the row, the image the story shows and whether the user
 * has watched it (1) or not (0). Parcelable, so the list travels to Act_Story in an Intent.
 */
public class Obj_Story implements Parcelable {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("img_path")
    @Expose
    private String imgPath;
    @SerializedName("file_path")
    @Expose
    private String filePath;
    @SerializedName("is_watch")
    @Expose
    private int is_watch;

    /**
     * Gson uses a no-argument constructor when one exists to make the instance it then fills.
     */
    public Obj_Story() {
    }

    /**
     * Reads the fields back in the order they were written: uuid, title, imgPath, filePath, then
     * is_watch. A new field must go in at the same place in writeToParcel.
     */
    protected Obj_Story(Parcel in) {
        uuid = in.readString();
        title = in.readString();
        imgPath = in.readString();
        filePath = in.readString();
        is_watch = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild stories from a parcel; newArray
     * gives typed arrays for lists.
     */
    public static final Creator<Obj_Story> CREATOR = new Creator<Obj_Story>() {
        @Override
        public Obj_Story createFromParcel(Parcel in) {
            return new Obj_Story(in);
        }

        @Override
        public Obj_Story[] newArray(int size) {
            return new Obj_Story[size];
        }
    };

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIs_watch() {
        return is_watch;
    }

    public void setIs_watch(int is_watch) {
        this.is_watch = is_watch;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(title);
        dest.writeString(imgPath);
        dest.writeString(filePath);
        dest.writeInt(is_watch);
    }
}
