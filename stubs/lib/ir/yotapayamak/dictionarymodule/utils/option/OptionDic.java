// Stand-in for ir.yotapayamak.dictionarymodule.utils.option.OptionDic (the dictionary module, not served by any registry).
package ir.yotapayamak.dictionarymodule.utils.option;

import android.app.Activity;
import android.content.Intent;

/** Opens the dictionary module. */
public class OptionDic {
    public static final String ACTION_START = "ir.yotapayamak.dictionarymodule.START";

    /** Launches the module's start intent carrying the dictionary server's address, the app's id and the number argument. */
    public static void start(Activity activity, String baseUrl, String appUuid, int number) {
        Intent intent = new Intent(ACTION_START);
        intent.putExtra("base_url", baseUrl);
        intent.putExtra("app_uuid", appUuid);
        intent.putExtra("number", number);
        activity.startActivity(intent);
    }
}
