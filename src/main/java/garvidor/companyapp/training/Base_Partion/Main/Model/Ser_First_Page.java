/*
 * Gson model for a first-page response: a server time, a wallet string, three counters, a settings
 * object and a block of useful-content files. ObjUseFulContent pairs a course uuid with a list of
 * Obj_File_Free items and has getters only. The outer fields all have setters except
 * useful_content_files.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Ser_First_Page {

    /**
     * A long, so values beyond the int range fit; a missing key leaves 0, as it does for the int
     * counters.
     */
    @SerializedName("current_time")
    @Expose
    private long current_time;
    @SerializedName("wallet")
    @Expose
    private String wallet;
    @SerializedName("channel_count")
    @Expose
    private int channel_count;
    @SerializedName("forum_count")
    @Expose
    private int forum_count;
    @SerializedName("message_count")
    @Expose
    private int message_count;
    @SerializedName("useful_content_files")
    @Expose
    private ObjUseFulContent useful_content_files;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;


    public int getChannel_count() {
        return channel_count;
    }

    public long getCurrent_time() {
        return current_time;
    }

    public int getForum_count() {
        return forum_count;
    }

    public int getMessage_count() {
        return message_count;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public ObjUseFulContent getUseful_content_files() {
        return useful_content_files;
    }

    public String getWallet() {
        return wallet;
    }



    /**
     * Has getters only, so its values come from the parsed JSON.
     */
    public class ObjUseFulContent {

        @SerializedName("course_uuid")
        @Expose
        private String course_uuid;
        @SerializedName("files")
        @Expose
        private List<Obj_File_Free> files;

        public String getCourse_uuid() {
            return course_uuid;
        }

        /**
         * Null when the files key is absent; each element follows Obj_File_Free's image-or-cover
         * rule.
         */
        public List<Obj_File_Free> getFiles() {
            return files;
        }

    }

    public void setChannel_count(int channel_count) {
        this.channel_count = channel_count;
    }

    public void setCurrent_time(long current_time) {
        this.current_time = current_time;
    }

    public void setForum_count(int forum_count) {
        this.forum_count = forum_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }

    public void setSettings(Obj_Settings settings) {
        this.settings = settings;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
