// Stand-in for com.garvidor.barexamlibrary.utils.application.AppQuiz (the quiz module, not served by any registry).
package com.garvidor.barexamlibrary.utils.application;

import android.app.Activity;

/** Holds the module's set-up while its screens are in use. */
public class AppQuiz {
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
