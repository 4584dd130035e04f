/*
 * Gson model for a set of social network links plus a list of Obj_SocialAccount entries. The
 * getters for eitaa, rubika, bale, soroush, shad and telegram turn null into an empty string, so
 * callers can use them without null checks. The other getters return the field as stored, which is
 * null when its key is absent. eitaa, rubika, bale, soroush and shad have no setters.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_SocialNetworks {

    /**
     * Left null when the key is absent; getAccounts returns it unchanged.
     */
    @SerializedName("accounts")
    @Expose
    private List<Obj_SocialAccount> accounts = null;
    @SerializedName("eitaa")
    @Expose
    private String eitaa;
    @SerializedName("rubika")
    @Expose
    private String rubika;
    @SerializedName("bale")
    @Expose
    private String bale;
    @SerializedName("aparat")
    @Expose
    private String aparat;
    @SerializedName("instagram")
    @Expose
    private String instagram;
    @SerializedName("soroush")
    @Expose
    private String soroush;
    @SerializedName("shad")
    @Expose
    private String shad;
    @SerializedName("twitter")
    @Expose
    private String twitter;
    @SerializedName("telegram_channel")
    @Expose
    private String telegramChannel;
    @SerializedName("youtube")
    @Expose
    private String youtube;
    @SerializedName("telegram")
    @Expose
    private String telegram;
    /**
     * Starts as an empty string, which Gson keeps when the key is absent because the class has a
     * no-arg constructor; setWhatsapp(null) can still make getWhatsapp return null.
     */
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp = "";
    @SerializedName("facebook")
    @Expose
    private String facebook;
    @SerializedName("website")
    @Expose
    private String website;

    public List<Obj_SocialAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Obj_SocialAccount> accounts) {
        this.accounts = accounts;
    }

    public String getAparat() {
        return aparat;
    }

    /**
     * Null maps to "", so to callers a missing key and an empty value look the same.
     */
    public String getEitaa() {

        if (eitaa == null)
            return "";
        return eitaa;
    }

    public String getRubika() {

        if (rubika == null)
            return "";
        return rubika;
    }

    public String getBale() {

        if (bale == null)
            return "";
        return bale;
    }

    public void setAparat(String aparat) {
        this.aparat = aparat;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getSoroush() {

        if (soroush == null)
            return "";
        return soroush;
    }

    public String getShad() {

        if (shad == null)
            return "";
        return shad;
    }

    /**
     * Follows the same null-to-empty rule, so after setTelegram(null) this returns "".
     */
    public String getTelegram() {
        if (telegram==null)
            return "";
        return telegram;
    }

    public void setTelegram(String telegram) {
        this.telegram = telegram;
    }

    /**
     * Unlike getTelegram, this returns null when the key is absent.
     */
    public String getTelegramChannel() {
        return telegramChannel;
    }

    public void setTelegramChannel(String telegramChannel) {
        this.telegramChannel = telegramChannel;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

}
