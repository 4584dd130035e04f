/*
 * Gson model of the server settings: one "general" block whose values the rest of the app reads
 * through getters. No field has a setter, so values only come from parsing. A key that is missing
 * from the JSON leaves its string null and its int 0.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The server's general settings. */
public class Obj_Settings {
    /**
     * Null when the answer has no "general" key, so callers of getGeneral must check before
     * reading any setting.
     */
    @SerializedName("general")
    @Expose
    private General general;

    public General getGeneral() {
        return general;
    }

    public static class General {
        @SerializedName("file_url")
        @Expose
        private String file_url;
        @SerializedName("raychat_link")
        @Expose
        private String raychat_link;
        @SerializedName("version_text_android")
        @Expose
        private String version_text_android;
        @SerializedName("new_app_url")
        @Expose
        private String new_app_url;
        @SerializedName("version_android")
        @Expose
        private String version_android;
        @SerializedName("optional_version_android")
        @Expose
        private String optional_version_android;
        /**
         * An int, so an absent key reads as 0, the same as a status the server sends as 0.
         */
        @SerializedName("update_status_android")
        @Expose
        private int update_status_android;
        @SerializedName("update_msg")
        @Expose
        private String update_msg;
        @SerializedName("wallet_charge_minimum")
        @Expose
        private String walletChargeMinimum;
        /**
         * Both wallet limits arrive as strings, so callers must parse them to numbers before they
         * compare an amount against them.
         */
        @SerializedName("wallet_charge_maximum")
        @Expose
        private String walletChargeMaximum;
        @SerializedName("watermark_color")
        @Expose
        private String watermark_color;
        /**
         * The watermark size and position are ints and the colour is a string, all passed on
         * exactly as the server sends them.
         */
        @SerializedName("watermark_size")
        @Expose
        private int watermark_size;
        @SerializedName("watermark_position")
        @Expose
        private int watermark_position;
        @SerializedName("config_sd_storage")
        @Expose
        private String config_sd_storage;
        @SerializedName("show_theme_config")
        @Expose
        private int show_theme_config;
        @SerializedName("status_dont_show_buy_bag")
        @Expose
        private int status_dont_show_buy_bag;

        public String getFile_url() {
            return file_url;
        }

        public String getRaychat_link() {
            return raychat_link;
        }

        public String getVersion_text_android() {
            return version_text_android;
        }

        public String getNew_app_url() {
            return new_app_url;
        }

        public String getVersion_android() {
            return version_android;
        }

        public String getOptional_version_android() {
            return optional_version_android;
        }

        public int getUpdate_status_android() {
            return update_status_android;
        }

        public String getUpdate_msg() {
            return update_msg;
        }

        public String getWalletChargeMinimum() {
            return walletChargeMinimum;
        }

        public String getWalletChargeMaximum() {
            return walletChargeMaximum;
        }

        public String getWatermark_color() {
            return watermark_color;
        }

        public int getWatermark_size() {
            return watermark_size;
        }

        public int getWatermark_position() {
            return watermark_position;
        }

        public String getConfig_sd_storage() {
            return config_sd_storage;
        }

        public int getShow_theme_config() {
            return show_theme_config;
        }

        /**
         * Returns the raw int, not a boolean, so callers compare it with a number.
         */
        public int isStatus_dont_show_buy_bag() {
            return status_dont_show_buy_bag;
        }
    }
}
