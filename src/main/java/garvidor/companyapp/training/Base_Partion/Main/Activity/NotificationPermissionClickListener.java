/*
 * Forwards a dialog button press, with its dialog and which, to one of two Frg_Main permission
 * handlers chosen by a code fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.DialogInterface;

/** The notification permission dialogs' button: 0 asks for the permission, 1 opens the app's settings. */
public class NotificationPermissionClickListener implements DialogInterface.OnClickListener {
    private final int code;
    private final Frg_Main fragment;

    public NotificationPermissionClickListener(int code, Frg_Main fragment) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Codes other than 0 and 1 do nothing; which is passed through so the handler can tell the
        // buttons apart.
        switch (code) {
            case 0:
                fragment.onRequestNotificationPermission(dialog, which);
                break;
            case 1:
                fragment.onOpenSettingsClick(dialog, which);
                break;
            default:
                break;
        }
    }
}
