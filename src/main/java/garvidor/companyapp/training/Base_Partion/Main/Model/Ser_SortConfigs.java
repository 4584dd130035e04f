/*
 * Gson model of the startup answer with four top-level keys: the section order, the config
 * switches, the general settings and the products behind fixed home buttons. Each getter returns
 * null when its key is missing. StaticUuids and StaticProduct are nested read-only models, where
 * each button key maps to one product with a uuid, title and type.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;

/** The settings answer read at the start: section order, feature switches and general settings. */
public class Ser_SortConfigs {
    @SerializedName("sort_config")
    @Expose
    private List<Obj_SortConfigs> sort_config;
    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;
    @SerializedName("settings")
    @Expose
    private Obj_Settings settings;
    @SerializedName("static_uuids")
    @Expose
    private StaticUuids static_uuids;

    public List<Obj_SortConfigs> getSort_config() {
        return sort_config;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public Obj_Settings getSettings() {
        return settings;
    }

    public StaticUuids getStatic_uuids() {
        return static_uuids;
    }

    /** The products the home buttons open. */
    public static class StaticUuids {
        /**
         * Each button has its own key, so one missing product reads as null while the others still
         * parse.
         */
        @SerializedName("btn_bazzar_experience")
        @Expose
        private StaticProduct btn_bazzar_experience;
        @SerializedName("btn_free_trainings")
        @Expose
        private StaticProduct btn_free_trainings;
        @SerializedName("btn_podcast")
        @Expose
        private StaticProduct btn_podcast;

        public StaticProduct getBtn_bazzar_experience() {
            return btn_bazzar_experience;
        }

        public StaticProduct getBtn_free_trainings() {
            return btn_free_trainings;
        }

        public StaticProduct getBtn_podcast() {
            return btn_podcast;
        }
    }

    public static class StaticProduct {
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * A string here, unlike the int type in Obj_SortConfigs, and kept exactly as the server
         * sends it.
         */
        @SerializedName("type")
        @Expose
        private String type;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
