// Stand-in for ir.yotapayamak.dictionarymodule.utils.application.AppDictionary (the dictionary module, not served by any registry).
package ir.yotapayamak.dictionarymodule.utils.application;

import android.app.Activity;

/** Holds the module's set-up while its screens are in use. */
public class AppDictionary {
    private Activity host;

    /** Sets the module up for the given host activity. */
    public void init(Activity activity) {
        host = activity;
    }

    /** Drops the module's set-up when the host comes back to the front. */
    public void initStopKoin() {
        host = null;
    }
}
