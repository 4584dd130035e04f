/*
 * Stateless static helpers: one builds a dialog around a WebView, the other hands a number to the
 * dialer.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

/**
 * Small helpers of the update prompt: a web page in a dialog, and the dialer.
 */
public class MyDialog {

    /**
     * Shows the page at url in a dialog, under title when one is given; pages it links to open in
     * the same dialog.
     */
    public static void showWebPage(Context context, String url, String title) {
        WebView webView = new WebView(context);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        // The positive button has a null listener, so pressing it only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(webView)
                .setPositiveButton("بستن", null);
        if (title != null)
            builder.setTitle(title);
        builder.show();
    }

    /**
     * Opens the dialer with the number filled in; the call itself is left to the user.
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        // ACTION_DIAL needs no call permission; the phone string is appended after tel: as given,
        // with no encoding.
        context.startActivity(intent);
    }
}
