/*
 * Wraps two private SharedPreferences files: one for server-sent settings and screen flags, one
 * for the logged-in user's session. Each getter reads its key with a fixed default, so an unset
 * value comes back as "", "0", 0 or false rather than null. Setters write with apply, which
 * updates the in-memory copy at once and the disk later, so a read right after a set already sees
 * the new value. Keeping the two files apart lets logoutUser drop the session while the settings
 * survive.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

import garvidor.companyapp.training.R;

/**
 * The app's stored state: the session of the logged-in user and the settings the server sent.
 * A user is logged in while an API token is stored.
 */
public class ClsSharedPreference {
    private static final String PREF_NAME = "training_pref";
    /**
     * Session keys live in their own file so that logoutUser can clear it whole without touching
     * the settings kept under PREF_NAME.
     */
    private static final String SESSION_PREF_NAME = "training_session";

    private final Context context;
    private final SharedPreferences pref;
    private final SharedPreferences session;

    public ClsSharedPreference(Context context) {
        // Keeps the application context, used only for the string default in getApiUrl, so this
        // object does not pin an activity.
        this.context = context.getApplicationContext();
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        session = context.getSharedPreferences(SESSION_PREF_NAME, Context.MODE_PRIVATE);
    }

    // ---- settings ----

    /** The server's address; the default comes from strings.xml. */
    public String getApiUrl() {
        // A stored value wins over the resource default; getRuleUrl and getBaseUrlDictionary both
        // build on this result.
        return pref.getString("api_url", context.getString(R.string.api_url));
    }

    public void setApiUrl(String url) {
        pref.edit().putString("api_url", url).apply();
    }

    public String getRuleUrl() {
        // Plain concatenation, so the stored address must end with a slash: ".../api/" gives
        // ".../api/rules".
        return getApiUrl() + "rules";
    }

    public String getBaseUrlDictionary() {
        return getApiUrl();
    }

    public String get_file_url() {
        return pref.getString("file_url", "");
    }

    public void set_file_url(String url) {
        pref.edit().putString("file_url", url).apply();
    }

    public String getRay_Chat_Url() {
        return pref.getString("ray_chat_url", "");
    }

    public void set_Ray_Chat_Url(String url) {
        pref.edit().putString("ray_chat_url", url).apply();
    }

    public String getVERSION_TEXT() {
        return pref.getString("version_text", "");
    }

    public void setVERSION_TEXT(String text) {
        pref.edit().putString("version_text", text).apply();
    }

    public void setWalletmin(String value) {
        pref.edit().putString("wallet_min", value).apply();
    }

    public void setWalletMax(String value) {
        pref.edit().putString("wallet_max", value).apply();
    }

    public void set_wm_color(String color) {
        pref.edit().putString("wm_color", color).apply();
    }

    public void set_wm_size(int size) {
        pref.edit().putInt("wm_size", size).apply();
    }

    public void set_wm_position(int position) {
        pref.edit().putInt("wm_position", position).apply();
    }

    public String getConfigSdStorage() {
        // Stored as a string, so its default is the text "0", not a number.
        return pref.getString("config_sd_storage", "0");
    }

    public void setConfigSdStorage(String value) {
        pref.edit().putString("config_sd_storage", value).apply();
    }

    public void setShowThemeConfig(int value) {
        pref.edit().putInt("show_theme_config", value).apply();
    }

    public void setStatusDontShowBuyBag(boolean value) {
        pref.edit().putBoolean("dont_show_buy_bag", value).apply();
    }

    public void setSdAccess(boolean value) {
        pref.edit().putBoolean("sd_access", value).apply();
    }

    public void setReload(boolean value) {
        pref.edit().putBoolean("reload", value).apply();
    }

    public boolean getSeenPermission() {
        return pref.getBoolean("seen_permission", false);
    }

    public void setSeenPermission(boolean value) {
        pref.edit().putBoolean("seen_permission", value).apply();
    }

    public boolean get_story_watch() {
        return pref.getBoolean("story_watch", false);
    }

    public void set_Story_watch(boolean value) {
        pref.edit().putBoolean("story_watch", value).apply();
    }

    public int get_Percent_Active() {
        return pref.getInt("percent_active", 0);
    }

    // Which profile-page tab asked to be reloaded.
    public boolean get_frg_profile() {
        return pref.getBoolean("frg_profile", false);
    }

    public void set_frg_profile(boolean value) {
        pref.edit().putBoolean("frg_profile", value).apply();
    }

    public boolean get_frg_mypayment() {
        return pref.getBoolean("frg_mypayment", false);
    }

    public void set_frg_mypayment(boolean value) {
        pref.edit().putBoolean("frg_mypayment", value).apply();
    }

    public boolean get_frg_mydiscuss() {
        return pref.getBoolean("frg_mydiscuss", false);
    }

    public void set_frg_mydiscuss(boolean value) {
        pref.edit().putBoolean("frg_mydiscuss", value).apply();
    }

    // ---- session ----

    public boolean isLoggedIn() {
        String token = get_api_token();
        // Only a non-empty token counts; set_api_token(null) removes the key, since
        // SharedPreferences treats a null value as a removal, and the read then falls back to "".
        return token != null && !token.isEmpty();
    }

    public void logoutUser() {
        // Removes every session key at once; afterwards isLoggedIn is false, getwallet returns "0"
        // and get_max_size_upload returns 0, while the settings file is untouched.
        session.edit().clear().apply();
    }

    public String get_api_token() {
        return session.getString("api_token", "");
    }

    public void set_api_token(String token) {
        session.edit().putString("api_token", token).apply();
    }

    public String get_uuid() {
        return session.getString("uuid", "");
    }

    public void set_uuid(String uuid) {
        session.edit().putString("uuid", uuid).apply();
    }

    public String getName() {
        return session.getString("name", "");
    }

    public void setName(String name) {
        session.edit().putString("name", name).apply();
    }

    public String getFamily() {
        return session.getString("family", "");
    }

    public void setFamily(String family) {
        session.edit().putString("family", family).apply();
    }

    public String getPhotoProfile() {
        return session.getString("photo", "");
    }

    public void setPhotoProfile(String photo) {
        session.edit().putString("photo", photo).apply();
    }

    public String getwallet() {
        // The balance is kept as text with default "0", the form
        // Number_Formater_Aln.GetMoneyFormat takes.
        return session.getString("wallet", "0");
    }

    public void setWallet(String wallet) {
        session.edit().putString("wallet", wallet).apply();
    }

    public int getMessageCount() {
        return session.getInt("message_count", 0);
    }

    public void setMessageCount(int count) {
        session.edit().putInt("message_count", count).apply();
    }

    public long get_max_size_upload() {
        // Read with getLong, so the key must have been written with set_max_size_upload; a value
        // stored under it as another type would make this read throw ClassCastException.
        return session.getLong("max_size_upload", 0);
    }

    public void set_max_size_upload(long size) {
        session.edit().putLong("max_size_upload", size).apply();
    }
}
