package garvidor.companyapp.training.Data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Keeps the settings the server sent at the start, each model stored as JSON under a key. */
public class DbSettingManager {
    private static DbSettingManager instance;
    private final Context app;
    private final SharedPreferences pref;
    private final Gson gson = new Gson();

    private DbSettingManager(Context context) {
        app = context.getApplicationContext();
        pref = app.getSharedPreferences("db_settings", Context.MODE_PRIVATE);
    }

    public static synchronized DbSettingManager getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) instance = new DbSettingManager(context);
        return instance;
    }

    public void saveModel(String key, Object model) {
        pref.edit().putString(key, gson.toJson(model)).commit();
    }

    /** The stored model, or null when nothing is stored under the key. */
    public <T> T getModel(String key, Type type) {
        String json = pref.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
