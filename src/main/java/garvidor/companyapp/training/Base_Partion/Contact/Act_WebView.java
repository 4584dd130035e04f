/*
 * Activity that builds its only view, a WebView, in code and loads one page chosen from the
 * intent's link extra.
 */
package garvidor.companyapp.training.Base_Partion.Contact;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Component.ClsSharedPreference;

/** Shows the page its "link" extra names: "rules" is the rules page of the settings, anything else an address. */
public class Act_WebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Without a WebViewClient, link taps would leave the app for a browser; with one they load
        // inside this view.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String link = getIntent().getStringExtra("link");
        // Calling equals on the literal avoids a NullPointerException when the extra is missing
        // and link is null.
        if ("rules".equals(link)) {
            link = new ClsSharedPreference(this).getRuleUrl();
        }
        webView.loadUrl(link);
    }
}
