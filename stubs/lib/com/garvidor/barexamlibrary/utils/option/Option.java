// Stand-in for com.garvidor.barexamlibrary.utils.option.Option (the quiz module, not served by any registry).
package com.garvidor.barexamlibrary.utils.option;

import android.app.Activity;
import android.content.Intent;

/** Opens the quiz module. */
public class Option {
    public static final String ACTION_START = "com.garvidor.barexamlibrary.START";

    /** Launches the module's start intent carrying the server address, the session and the extra argument. */
    public static void start(Activity activity, String apiUrl, String apiToken, String userUuid, String extra) {
        Intent intent = new Intent(ACTION_START);
        intent.putExtra("api_url", apiUrl);
        intent.putExtra("api_token", apiToken);
        intent.putExtra("user_uuid", userUuid);
        intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }
}
