/*
 * Does all its work in the constructor. It clears the background when asked, shows llLoading,
 * installs a client that hides the panel when the page finishes, and then loads the wrapped HTML.
 */
package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

/**
 * Shows an HTML text in a WebView, right to left, and hides the loading panel once the page is
 * loaded. With TypeUse.background the page has no background of its own, so the screen's shows
 * through.
 */
public class ProviderWebView {

    public enum TypeUse {
        background
    }

    public ProviderWebView(Context context, TypeUse typeUse, WebView webView, String html, LinearLayout llLoading) {
        if (typeUse == TypeUse.background)
            webView.setBackgroundColor(Color.TRANSPARENT);

        llLoading.setVisibility(View.VISIBLE);
        // The client is set before loading so onPageFinished is not missed. With a client set,
        // link taps also load inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                llLoading.setVisibility(View.GONE);
            }
        });
        // With a null base URL the page has no origin, so relative links and images in the HTML do
        // not resolve. The dir attribute sets the whole page right to left.
        webView.loadDataWithBaseURL(null, "<html dir=\"rtl\"><body>" + html + "</body></html>", "text/html", "UTF-8", null);
    }
}
