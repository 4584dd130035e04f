/*
 * Builds a title-less dialog from the dialog_permission layout and hands its one button's click
 * straight to the caller's listener; nothing here dismisses the dialog, so the listener has to.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import garvidor.companyapp.training.R;

/** Tells why the app asks for storage access; its button runs the given listener. */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context, View.OnClickListener okListener) {
        super(context);
        // Has to run before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.tv_permission_ok).setOnClickListener(okListener);
    }
}
