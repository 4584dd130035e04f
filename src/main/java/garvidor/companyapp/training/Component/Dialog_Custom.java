/*
 * Inflates the dialog_custom layout, keeps its four text views and wires the two buttons to the
 * given listeners; the setters change the texts afterwards.
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * The app's question dialog: a title, a message and an OK and a cancel button, each running the
 * listener it was given. The one-listener form shows only the OK button.
 */
public class Dialog_Custom extends Dialog {
    private final TextView titleText;
    private final TextView messageText;
    private final TextView okButton;
    private final TextView cancelButton;

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        // Must run before setContentView; Android rejects a window feature request once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        titleText = findViewById(R.id.tv_dialog_title);
        messageText = findViewById(R.id.tv_dialog_message);
        okButton = findViewById(R.id.tv_dialog_ok);
        cancelButton = findViewById(R.id.tv_dialog_cancel);
        // Nothing here dismisses the dialog: a tap only runs the listener, which must call dismiss
        // itself if the dialog should close.
        okButton.setOnClickListener(okListener);
        cancelButton.setOnClickListener(cancelListener);
    }

    /** The one-button form: only OK, which runs okListener. type is the caller's kind of notice. */
    public Dialog_Custom(Context context, View.OnClickListener okListener, int type) {
        // Cancel gets a null listener and is then hidden, leaving OK as the only button.
        this(context, okListener, (View.OnClickListener) null);
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(CharSequence title) {
        // With the window title off, the title is shown in the layout's own text view.
        titleText.setText(title);
    }

    public void setMessag(String message) {
        messageText.setText(message);
    }

    public void setOkText(String text) {
        okButton.setText(text);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }
}
