/*
 * Gson model nested two levels deep: the top "about_us" key holds the social networks and the
 * communication block, and that block holds four strings. Every getter returns null when its key
 * is absent, so callers going through getAboutUs, getCommunication and getPhone check each step.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The about-us answer: the social networks and the ways to reach the company (phone, email,
 * address and the about-us HTML).
 */
public class Ser_AboutUs {

    @SerializedName("about_us")
    @Expose
    private Obj_AboutUs aboutUs;

    public Obj_AboutUs getAboutUs() {
        return aboutUs;
    }

    public static class Obj_AboutUs {
        @SerializedName("social_networks")
        @Expose
        private Obj_SocialNetworks socialNetworks;
        @SerializedName("communication")
        @Expose
        private Obj_Communication communication;

        public Obj_SocialNetworks getSocialNetworks() {
            return socialNetworks;
        }

        public Obj_Communication getCommunication() {
            return communication;
        }
    }

    public static class Obj_Communication {
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * The key "about_us" appears twice: at the top it holds this whole object, and inside
         * communication it holds only the about-us text.
         */
        @SerializedName("about_us")
        @Expose
        private String aboutUs;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getAboutUs() {
            return aboutUs;
        }
    }
}
