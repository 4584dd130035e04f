/*
 * Builds a Spannable from the text in three passes: HTML anchors are re-targeted to the callback,
 * then bare addresses, then phone numbers are linked where no link exists yet. Every click goes
 * through RichTextCallback, and any exception from it goes to ILog instead of escaping. The
 * Context overload supplies a callback that starts view and dial intents and logs failures.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view that shows a plain or HTML text with its links and phone numbers tappable. A tap on
 * a link or a number goes to the callback; a failure there is handed to ILog.
 */
public class RichText extends AppCompatTextView {

    public interface RichTextCallback {
        void IUrl(Uri uri);

        void IPhone(String phone);

        void ILog(String text);
    }

    /** http(s) addresses, and bare domains such as academy.example/page (ASCII only). */
    private static final Pattern URL = Pattern.compile(
            "(?<![\\w@.])(?:https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+"
                    + "|(?:[a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}(?:/[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]*)?)(?![\\w@\\-])");
    /** Seven or more digits (Latin, Persian or Arabic), with an optional leading + and inner dashes. */
    private static final Pattern PHONE = Pattern.compile(
            "(?<![0-9۰-۹٠-٩])\\+?[0-9۰-۹٠-٩][0-9۰-۹٠-٩\\-]{5,}[0-9۰-۹٠-٩](?![0-9۰-۹٠-٩])");

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Links open in a viewer app, numbers in the dialer.
     */
    public void setRichText(String text, Context context) {
        setRichText(text, new RichTextCallback() {
            @Override
            public void IUrl(Uri uri) {
                // startActivity from a context that is not an activity needs
                // FLAG_ACTIVITY_NEW_TASK; the resulting exception, like a missing viewer app,
                // reaches ILog through urlSpan.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

            @Override
            public void IPhone(String phone) {
                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }

            @Override
            public void ILog(String text) {
                Log.d("RichText", text);
            }
        });
    }

    /**
     * A text holding tags is read as HTML (its anchors stay links); a plain one keeps its line
     * breaks. Addresses and numbers found in the text become links too.
     */
    public void setRichText(String text, RichTextCallback callback) {
        // Null is shown as an empty text.
        if (text == null)
            text = "";
        // Any "<" switches to HTML parsing, so a plain "2 < 3" is parsed too; in HTML mode bare
        // line breaks collapse to spaces.
        SpannableStringBuilder spannable = new SpannableStringBuilder(
                text.contains("<") ? HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) : text);

        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            String link = span.getURL();
            // The anchor's URLSpan is swapped for a ClickableSpan over the same range so taps
            // reach the callback; "tel:021-555" is dialled as "021555".
            spannable.removeSpan(span);
            if (link.startsWith("tel:"))
                spannable.setSpan(phoneSpan(link.substring(4), callback), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spannable.setSpan(urlSpan(link, callback), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        Matcher url = URL.matcher(spannable);
        while (url.find()) {
            int end = url.end();
            // The pattern's character class swallows trailing punctuation, so it is trimmed: "see
            // example.org/a." links only "example.org/a".
            while (end > url.start() && ".,;:!?)".indexOf(spannable.charAt(end - 1)) >= 0)
                end--;
            // Skips any range overlapping an existing clickable span, so an anchor or an earlier
            // match is never linked twice.
            if (isFree(spannable, url.start(), end)) {
                String link = spannable.subSequence(url.start(), end).toString();
                if (!link.startsWith("http://") && !link.startsWith("https://"))
                    link = "http://" + link;
                spannable.setSpan(urlSpan(link, callback), url.start(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Runs after the address pass, so digits inside a linked address stay part of that
        // address.
        Matcher phone = PHONE.matcher(spannable);
        while (phone.find()) {
            // The match must span at least seven characters from a digit to a digit;
            // "0912-345-6789" qualifies, "12345" does not.
            if (isFree(spannable, phone.start(), phone.end()))
                spannable.setSpan(phoneSpan(phone.group(), callback), phone.start(), phone.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(spannable);
        // LinkMovementMethod makes the text view route taps to the ClickableSpans; without it they
        // do not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static boolean isFree(Spanned text, int start, int end) {
        return text.getSpans(start, end, ClickableSpan.class).length == 0;
    }

    private static ClickableSpan urlSpan(String link, RichTextCallback callback) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    callback.IUrl(Uri.parse(link));
                } catch (Exception e) {
                    callback.ILog("Cannot open " + link + ": " + e);
                }
            }
        };
    }

    /** The number is dialled with Latin digits and without its dashes. */
    private static ClickableSpan phoneSpan(String number, RichTextCallback callback) {
        // Persian and Arabic-Indic digits map by offset from their zero: "۰۹۱۲-۳۴" becomes
        // "091234"; a leading + is kept.
        StringBuilder digits = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (c >= '۰' && c <= '۹')
                digits.append((char) ('0' + (c - '۰')));
            else if (c >= '٠' && c <= '٩')
                digits.append((char) ('0' + (c - '٠')));
            else if (c != '-')
                digits.append(c);
        }
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The dial string is built once, when phoneSpan runs, not at each tap.
                try {
                    callback.IPhone(digits.toString());
                } catch (Exception e) {
                    callback.ILog("Cannot call " + digits + ": " + e);
                }
            }
        };
    }
}
