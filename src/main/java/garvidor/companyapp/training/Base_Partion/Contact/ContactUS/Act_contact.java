/*
 * Shows the "contact us" screen: it fetches about-us data through ContactPresenter, lists the
 * company's contact channels in a RecyclerView, and renders the about-us text in a WebView.
 * onCreate wires the views, injects apiInterface, builds the presenter and calls init(), which
 * requests data only when a network connection is present. The presenter reports back through the
 * ContactView callbacks: showWait/removeWait swap the loading and content panels, and Response
 * stores the data, then builds the list and the about text. The list is built from fixed fields
 * plus an optional accounts list, merged so that related entries sit together. A row tap is routed
 * by its action key to an app-specific intent, often with a web fallback.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.ProviderWebView;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SocialAccount;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Serves both as the Activity and as the ContactView handed to ContactPresenter, so every
 * presenter callback lands on the UI fields declared here.
 */
public class Act_contact extends AppCompatActivity implements ContactView {
    private Adapter_Contact adapterContact;
    private List<Obj_Contact> listContact;
    private LinearLayoutManager layoutManager;
   
    /**
     * Holds the latest successful response; getListContact, getSocialAccounts and onSetText all
     * read it and assume it is non-null, which holds only after Response has run.
     */
    public Ser_AboutUs aboutUs;
    private ClsSharedPreference clsSharedPreference;
    private ContactPresenter contactPresenter;


    public RelativeLayout rlNoWifi;
    public RelativeLayout rlLoading;
    public View cl_main;
    public RelativeLayout rlRetry;
    public TextView tv_title;
    public TextView tv_version;

    public TextView tv_about;

    public WebView webView;

    public LinearLayout llLoading;

    public RecyclerView rvList;

    /**
     * Self-reference used wherever a Context is needed (toasts, preferences, layout manager,
     * adapter); it is assigned early in onCreate, before init() first uses it.
     */
    public Act_contact Actcontact;

    /**
     * Filled by the inject_about_us call in onCreate and then passed into ContactPresenter, so it
     * must be injected before the presenter is constructed.
     */
    @Inject
    public
    RetrofitApiInterface apiInterface;

    /**
     * Wraps the base context with ViewPump so views inflated by this activity pass through
     * ViewPump's interceptors; final so subclasses cannot skip the wrapping.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    public void back() {
        finish();
    }

    /**
     * Looks up every view used by the other methods, so it must run right after setContentView and
     * before any method touches these fields.
     */
    private void bindViews() {
        tv_about = findViewById(R.id.tv_about);
        tv_title = findViewById(R.id.tv_title);
        cl_main = findViewById(R.id.cl_main);
        rlNoWifi = findViewById(R.id.rlNoWifi);
        rlLoading = findViewById(R.id.rlLoading);
        rlRetry = findViewById(R.id.rlRetry);
        tv_version = findViewById(R.id.tv_version);
        webView = findViewById(R.id.webView);
        llLoading = findViewById(R.id.llLoading);
        rvList = findViewById(R.id.rvList);
        findViewById(R.id.iv_back).setOnClickListener(view -> back());
        // The no-connection button and the retry button (next line) share one handler, so either
        // one simply re-runs init().
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(view -> tvAll_tryconnection(view));
        findViewById(R.id.tvRetry).setOnClickListener(view -> tvAll_tryconnection(view));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_new);
        bindViews();
        ((Global) getApplication()).getGitHubComponent().inject_about_us(this);

        // The injection on the line above has already set apiInterface at this point, and this
        // reference must be set before the ClsSharedPreference and the init() call below use it.
        Actcontact = this;
        tv_title.setText(R.string.about_contact_us);

        listContact = new ArrayList<>();
        clsSharedPreference = new ClsSharedPreference(Actcontact);

        // The activity is passed twice, presumably once as the Context and once as the
        // ContactView, and the presenter receives the now-injected apiInterface.
        contactPresenter = new ContactPresenter(apiInterface, this, this);

        // A fixed label, not read from the package info, so it has to be edited by hand when the
        // build changes.
        tv_version.setText("V 1.0.7_b 7");
        // Starts the first load; if there is no connection, only the no-WiFi panel is shown and
        // nothing is requested until a button calls init() again.
        init();


    }

   


    /**
     * Loading state: hides the content, no-WiFi and retry panels and shows only the loading panel.
     */
    @Override
    public void showWait() {
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
    }

    /**
     * Content state: shows the main content and hides the loading, no-WiFi and retry panels.
     */
    @Override
    public void removeWait() {
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    /**
     * Network-level failure: hides the content and shows the retry panel with a generic
     * server-error toast. It does not hide rlLoading itself.
     */
    @Override
    public void onFailure(String message) {
        rlRetry.setVisibility(View.VISIBLE);
        cl_main.setVisibility(View.GONE);
        Toast.makeText(Actcontact, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Server-side failure with a parsed response: shows a toast and the retry panel but leaves the
     * other panels as they are.
     */
    @Override
    public void onServerFailure(Ser_AboutUs response) {
        Toast.makeText(Actcontact, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters here, because setUpRecyclerView and onSetText both read this.aboutUs, so
     * the field must be assigned first.
     */
    @Override
    public void Response(Ser_AboutUs aboutUs) {
        this.aboutUs = aboutUs;
        setUpRecyclerView();
        onSetText();

    }

    /**
     * Maps an account type string to a ready-made Obj_Contact with its button label, action key,
     * colours and icon. It returns null for a null or unrecognised type, and callers drop those.
     * The third argument is the action key that the click listener in setUpRecyclerView switches
     * on, so a new type needs a matching case there.
     */
    private Obj_Contact createSocialContact(String type, String value) {
        if (type == null) return null;
        switch (type) {
            case "soroush":
                return new Obj_Contact(value, "نمایش", "soroush", "#0018FE",
                        getResources().getDrawable(R.drawable.ic_contact_soroush),
                        "#2D6BC3", "#2D6BC3", "#2D6BC3");
            case "bale":
                return new Obj_Contact(value, "نمایش", "bale", "#30896C",
                        getResources().getDrawable(R.drawable.ic_contact_bale),
                        "#44C199", "#44C199", "#44C199");
            case "eitaa":
                return new Obj_Contact(value, "نمایش", "eitaa", "#A05302",
                        getResources().getDrawable(R.drawable.ic_contact_eitaa),
                        "#DC7203", "#DC7203", "#DC7203");
            case "shad":
                return new Obj_Contact(value, "نمایش", "shad", "#399070",
                        getResources().getDrawable(R.drawable.ic_contact_shad),
                        "#4FCC9E", "#4FCC9E", "#4FCC9E");
            // Like instagram, this entry passes three different colours where most entries repeat
            // a single one.
            case "rubika":
                return new Obj_Contact(value, "نمایش", "rubika", "#C6AD44",
                        getResources().getDrawable(R.drawable.ic_contact_rubika),
                        "#FFDF58", "#8DD198", "#12BBD3");
            case "whatsapp":
                return new Obj_Contact(value, "ارسال پیام", "whatsapp", "#13A022",
                        getResources().getDrawable(R.drawable.ic_contact_whatsapp),
                        "#51CD5E", "#51CD5E", "#51CD5E");
            case "telegram":
                return new Obj_Contact(value, "ارسال پیام", "telegram", "#0C76A9",
                        getResources().getDrawable(R.drawable.ic_contact_telegram),
                        "#039BE5", "#039BE5", "#039BE5");
            case "facebook":
                return new Obj_Contact(value, "ارسال پیام", "facebook", "#B20E53",
                        getResources().getDrawable(R.drawable.ic_contact_fb),
                        "#1877F2", "#1877F2", "#1877F2");
            case "twitter":
                return new Obj_Contact(value, "ارسال پیام", "twitter", "#B20E53",
                        getResources().getDrawable(R.drawable.ic_contact_twitter),
                        "#1DA1F2", "#1DA1F2", "#1DA1F2");
            case "instagram":
                return new Obj_Contact(value, "نمایش", "instagram", "#910FB9",
                        getResources().getDrawable(R.drawable.ic_contact_insta),
                        "#FFB32D", "#F51E89", "#9E04D0");
            case "aparat":
                return new Obj_Contact(value, "نمایش", "aparat", "#B20E53",
                        getResources().getDrawable(R.drawable.ic_contact_aparat),
                        "#ED145B", "#ED145B", "#ED145B");
            case "youtube":
                return new Obj_Contact(value, "نمایش", "youtube", "#B20E53",
                        getResources().getDrawable(R.drawable.ic_contact_youtube),
                        "#ff0000", "#ff0000", "#ff0000");
            // Both "website" and "web" produce the action key "web", so each is opened by the
            // listener's web case.
            case "website":
            case "web":
                return new Obj_Contact(value, "بازدید سایت", "web", "#B20E53",
                        getResources().getDrawable(R.drawable.ic_contact_web),
                        "#E50362", "#E50362", "#E50362");
            default:
                return null;
        }
    }

    /**
     * Turns the response's optional accounts list into Obj_Contact rows, keeping the list's order.
     */
    private List<Obj_Contact> getSocialAccounts() {
        List<Obj_Contact> accounts = new ArrayList<>();
        List<Obj_SocialAccount> source = aboutUs.getAboutUs().getSocialNetworks().getAccounts();
        // A missing accounts list yields an empty result, which withSocialAccounts treats as
        // "nothing to merge".
        if (source == null) return accounts;
        for (Obj_SocialAccount account : source) {
            if (account == null || account.getValue() == null) continue;
            // Uses the same length rule as getListContact: values of two characters or fewer are
            // treated as empty and skipped.
            if (account.getValue().length() <= 2) continue;
            Obj_Contact contact = createSocialContact(account.getType(), account.getValue());
            // Unknown types return null from createSocialContact and are dropped here, not shown
            // as blank rows.
            if (contact == null) continue;
            // Overrides the row's name and image with the account's own values, so these rows can
            // show a per-account title and picture.
            contact.setName(account.getName());
            contact.setImage(account.getImage());
            accounts.add(contact);
        }
        return accounts;
    }

    /**
     * Inserts the extra account rows next to the fixed rows that share their action key, then
     * appends the rest at the end. For example, fixed [telegram, phone] and accounts [telegram A,
     * instagram B] give [telegram, telegram A, phone, instagram B].
     */
    private List<Obj_Contact> withSocialAccounts(List<Obj_Contact> contacts) {
        List<Obj_Contact> accounts = getSocialAccounts();
        // When there are no accounts, the input list is returned unchanged, not copied.
        if (accounts.isEmpty()) return contacts;
        List<Obj_Contact> merged = new ArrayList<>();
        for (Obj_Contact contact : contacts) {
            merged.add(contact);
            // An account row is placed after every fixed row with an equal action key, so two
            // fixed rows sharing a key would both get it.
            for (Obj_Contact account : accounts) {
                if (account.getBtn_click_action().equals(contact.getBtn_click_action())) {
                    merged.add(account);
                }
            }
        }
        // Catches accounts whose action key matched no fixed row. contains relies on Obj_Contact
        // equality to avoid adding an already placed account twice.
        for (Obj_Contact account : accounts) {
            if (!merged.contains(account)) {
                merged.add(account);
            }
        }
        return merged;
    }

    /**
     * Builds the fixed rows in a set order (messaging and social entries, then phone, email and
     * address) and adds each one only when its value is longer than two characters. The getters
     * are dereferenced directly, so each field in the response must be non-null.
     */
    private List<Obj_Contact> getListContact() {
        List<Obj_Contact> list = new ArrayList<>();


        // The length check ">2" skips empty values and very short placeholders; for instance a
        // value of "-" or "ab" produces no row.
        if (aboutUs.getAboutUs().getSocialNetworks().getTelegram().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getTelegram(),
                            "ارسال پیام",
                            "telegram", "#0C76A9", getResources().getDrawable(R.drawable.ic_contact_telegram), "#039BE5", "#039BE5", "#039BE5" ));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getWhatsapp().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getWhatsapp(),
                            "ارسال پیام",
                            "whatsapp", "#13A022", getResources().getDrawable(R.drawable.ic_contact_whatsapp), "#51CD5E", "#51CD5E", "#51CD5E"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getInstagram().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getInstagram(),
                            "نمایش",
                            "instagram", "#910FB9", getResources().getDrawable(R.drawable.ic_contact_insta), "#FFB32D", "#F51E89", "#9E04D0"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getEitaa().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getEitaa(),
                            "نمایش",
                            "eitaa", "#A05302", getResources().getDrawable(R.drawable.ic_contact_eitaa), "#DC7203", "#DC7203", "#DC7203"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getBale().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getBale(),
                            "نمایش",
                            "bale", "#30896C", getResources().getDrawable(R.drawable.ic_contact_bale), "#44C199", "#44C199", "#44C199"));

        }



        if (aboutUs.getAboutUs().getSocialNetworks().getRubika().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getRubika(),
                            "نمایش",
                            "rubika", "#C6AD44", getResources().getDrawable(R.drawable.ic_contact_rubika), "#FFDF58", "#8DD198", "#12BBD3"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getSoroush().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getSoroush(),
                            "نمایش",
                            "soroush", "#0018FE", getResources().getDrawable(R.drawable.ic_contact_soroush), "#2D6BC3", "#2D6BC3", "#2D6BC3"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getShad().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getShad(),
                            "نمایش",
                            "shad", "#399070", getResources().getDrawable(R.drawable.ic_contact_shad), "#4FCC9E", "#4FCC9E", "#4FCC9E"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getYoutube().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getYoutube(),
                            "نمایش",
                            "youtube", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_youtube), "#ff0000", "#ff0000", "#ff0000"));


        }
        if (aboutUs.getAboutUs().getSocialNetworks().getFacebook().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getFacebook(),
                            "ارسال پیام",
                            "facebook", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_fb), "#1877F2", "#1877F2", "#1877F2"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getTwitter().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getTwitter(),
                            "ارسال پیام",
                            "twitter", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_twitter), "#1DA1F2", "#1DA1F2", "#1DA1F2"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getWebsite().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getWebsite(),
                            "بازدید سایت",
                            "web", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_web), "#E50362", "#E50362", "#E50362"));

        }
        if (aboutUs.getAboutUs().getSocialNetworks().getAparat().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getSocialNetworks().getAparat(),
                            "نمایش",
                            "aparat", "#B20E53", getResources().getDrawable(R.drawable.ic_contact_aparat), "#ED145B", "#ED145B", "#ED145B"));

        }
        // Phone, email and address come from the communication section, not from the social
        // networks section.
        if (aboutUs.getAboutUs().getCommunication().getPhone().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getCommunication().getPhone(),
                            "تماس",
                            "phone", "#8718BB", getResources().getDrawable(R.drawable.ic_contact_phone), "#AF1BF4", "#AF1BF4", "#AF1BF4"));

        }
        if (aboutUs.getAboutUs().getCommunication().getEmail().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getCommunication().getEmail(),
                            "ارسال پیام",
                            "email", "#D88E00", getResources().getDrawable(R.drawable.ic_contact_email), "#F4AB1B", "#F4AB1B", "#F4AB1B"));

        }
        // The address row's action key "address" makes a tap copy the text to the clipboard, not
        // open an app.
        if (aboutUs.getAboutUs().getCommunication().getAddress().length() > 2) {
            list.add(
                    new Obj_Contact(aboutUs.getAboutUs().getCommunication().getAddress(),
                            "کپی",
                            "address", "#0616A7", getResources().getDrawable(R.drawable.ic_contact_address), "#0019FE", "#0019FE", "#0019FE"));

        }
        // Appends or interleaves the entries from the response's accounts list; see
        // withSocialAccounts for the ordering rule.
        return withSocialAccounts(list);
    }

   

    /**
     * Shows the about-us text when the response carries it, otherwise hides the whole about
     * section.
     */
    private void onSetText() {
        if (aboutUs.getAboutUs().getCommunication().getAboutUs() != null) {
            // ProviderWebView receives the WebView and the loading layout, so it takes over
            // rendering the text and handling that loader.
            new ProviderWebView(Actcontact, ProviderWebView.TypeUse.background, webView, aboutUs.getAboutUs().getCommunication().getAboutUs(), llLoading);

        } else {
            // With no about text, the WebView, its loader and the tv_about heading are all hidden
            // so no empty section remains.
            webView.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            tv_about.setVisibility(View.GONE);

        }


    }


    public void iv_soroush(String value) {
        Uri uri = Uri.parse(value);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("mobi.mmdt.ottplus");
        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!value.contains("splus.ir"))    // Not a full link
                {
                    if (value.startsWith("/"))
                        value = "https://splus.ir" + value;
                    else
                        value = "https://splus.ir/" + value;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same app-then-web fallback as iv_soroush, with its own package and domain.
     */
    public void iv_rubika(String value) {
        Uri uri = Uri.parse(value);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("app.rbmain.a");
        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!value.contains("rubika.ir"))    // Not a full link
                {
                    if (value.startsWith("/"))
                        value = "https://rubika.ir" + value;
                    else
                        value = "https://rubika.ir/" + value;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same app-then-web fallback as iv_soroush, with its own package and domain.
     */
    public void iv_eitaa(String value) {
        Uri uri = Uri.parse(value);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("ir.eitaa.messenger");
        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!value.contains("eitaa.com"))    // Not a full link
                {
                    if (value.startsWith("/"))
                        value = "https://eitaa.com" + value;
                    else
                        value = "https://eitaa.com/" + value;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same app-then-web fallback as iv_soroush, with its own package and domain.
     */
    public void iv_shad(String value) {
        Uri uri = Uri.parse(value);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("ir.medu.shad");
        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!value.contains("shad.ir"))    // Not a full link
                {
                    if (value.startsWith("/"))
                        value = "https://shad.ir" + value;
                    else
                        value = "https://shad.ir/" + value;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Same app-then-web fallback as iv_soroush, with its own package and domain string.
     */
    public void iv_bale(String value) {
        Uri uri = Uri.parse(value);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        likeIng.setPackage("ir.nasim.features.MainActivity");
        try {
            startActivity(likeIng);
        } catch (android.content.ActivityNotFoundException anfe) {
            try {
                if (!value.contains("ble.ir"))    // Not a full link
                {
                    if (value.startsWith("/"))
                        value = "https://ble.ir" + value;
                    else
                        value = "https://ble.ir/" + value;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Puts the text on the system clipboard as plain text and confirms with a short toast.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کپی شد", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, " کپی شد", Toast.LENGTH_SHORT).show();
    }

    /**
     * Click handler for both the no-connection and retry buttons; it just repeats the connectivity
     * check and request.
     */
    public void tvAll_tryconnection(View view) {
        init();
    }


    /**
     * The connectivity check runs before every request, so the presenter is never asked for data
     * while offline, and the no-WiFi panel is hidden only when a request actually starts.
     */
    private void init() {
        if (Global.NetworkConnection(Actcontact)) {
            contactPresenter.getAboutUs();
            rlNoWifi.setVisibility(View.GONE);
        } else
            rlNoWifi.setVisibility(View.VISIBLE);
    }

  

    /**
     * Creates a new layout manager and adapter on every successful response, so a retry replaces
     * the list instead of appending to the old rows.
     */
    private void setUpRecyclerView() {

        layoutManager = new LinearLayoutManager(Actcontact, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

        adapterContact = new Adapter_Contact(Actcontact, 1.0f, 1);
        rvList.setAdapter(adapterContact);
        // Builds the rows from aboutUs here, so this must run after Response has stored the data.
        adapterContact.setData(getListContact());


        // Each tap is routed by the row's action key; keys with no matching case fall through and
        // the tap does nothing.
        adapterContact.setListener((view, position, items) -> {

            switch (items.get(position).getBtn_click_action()) {
                case "telegram":
                    // An empty value shows a "not available" toast and does not open an empty
                    // link.
                    if (items.get(position).getValue().length() != 0) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://t.me/" + items.get(position).getValue()));
                        try {
                            startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            Intent retryIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://t.me/" + items.get(position).getValue()));
                            startActivity(retryIntent);
                        }
                    } else Toast.makeText(Actcontact, "فعلا در دسترس نمی باشد", Toast.LENGTH_SHORT).show();
                    break;
                case "whatsapp":
                    String url = "https://api.whatsapp.com/send?phone=" + items.get(position).getValue();
                    String packageName = "com.whatsapp";
                    try {
                        // getPackageInfo throws NameNotFoundException when the app is not
                        // installed, which leads to the toast below. The view intent itself is not
                        // bound to that package.
                        Actcontact.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                        whatsappIntent.setData(Uri.parse(url));
                        Actcontact.startActivity(whatsappIntent);


                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(Actcontact, Actcontact.getResources().getString(R.string.whats_app_app_not_installed_in_your_phone), Toast.LENGTH_SHORT).show();
                    }

                    break;
                case "email":
                    if (items.get(position).getValue().length() != 0) {
                        // ACTION_SEND with text/plain and the address in EXTRA_EMAIL; wrapping it
                        // in a chooser lets the user pick the mail app, and a missing handler
                        // shows a toast.
                        Intent email = new Intent(Intent.ACTION_SEND);
                        email.setType("text/plain");
                        email.putExtra(Intent.EXTRA_EMAIL, new String[]{items.get(position).getValue()});
                        email.putExtra(Intent.EXTRA_SUBJECT, "");
                        email.putExtra(Intent.EXTRA_TEXT, "");

                        try {
                            startActivity(Intent.createChooser(email, "Send mail..."));
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(Actcontact, "ایمیل وجود ندارد", Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                // Copies the address instead of launching anything.
                case "address":
                    setClipboard(Actcontact, items.get(position).getValue());

                    break;
                case "phone":
                    try {
                        if (items.get(position).getValue().length() != 0) {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call; any exception is swallowed.
                            Intent my_callIntent = new Intent(Intent.ACTION_DIAL);
                            my_callIntent.setData(Uri.parse("tel:" + items.get(position).getValue()));
                            startActivity(my_callIntent);
                        }
                    } catch (Exception ignored) {
                    }
                    break;

                case "web":
                    try {
                        String rawUrl = items.get(position).getValue();
                        String urlStr = rawUrl;
                        if (!rawUrl.startsWith("http://") && !rawUrl.startsWith("https://")) {
                            urlStr = "http://" + rawUrl;
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr));
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    break;
                case "instagram":
                    Uri uriInsta = Uri.parse("http://instagram.com/" + items.get(position).getValue());
                    Intent likeInsta = new Intent(Intent.ACTION_VIEW, uriInsta);

                    // The app is tried first; the catch repeats the same URL without a package so
                    // any browser can open it.
                    likeInsta.setPackage("com.instagram.android");
                    try {
                        startActivity(likeInsta);
                    } catch (ActivityNotFoundException anfe) {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/" + items.get(position).getValue()));
                        startActivity(webIntent);
                    }

                    break;
                case "youtube":
                    String valueYoutube = items.get(position).getValue();
                    // Unlike instagram, the value is first used as a full URI and gets the site
                    // prefix only in the fallback.
                    Uri uriYoutube = Uri.parse(valueYoutube);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uriYoutube);

                    likeIng.setPackage("com.google.android.youtube");
                    try {
                        startActivity(likeIng);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        try {
                            if (!valueYoutube.contains("www.youtube.com"))    // Not a full link
                            {
                                if (valueYoutube.startsWith("/"))
                                    valueYoutube = "https://www.youtube.com" + valueYoutube;
                                else
                                    valueYoutube = "https://www.youtube.com/" + valueYoutube;
                            }
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(valueYoutube)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case "aparat":
                    // Same app-then-web pattern as the youtube case, with the site prefix added
                    // only when the value lacks the domain.
                    String valueAparat = items.get(position).getValue();
                    Uri uriAparat = Uri.parse(valueAparat);
                    Intent likeAparat = new Intent(Intent.ACTION_VIEW, uriAparat);

                    likeAparat.setPackage("com.sabaidea.aparat");
                    try {
                        startActivity(likeAparat);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        try {
                            if (!valueAparat.contains("www.aparat.com"))    // Not a full link
                            {
                                if (valueAparat.startsWith("/"))
                                    valueAparat = "https://www.aparat.com" + valueAparat;
                                else
                                    valueAparat = "https://www.aparat.com/" + valueAparat;
                            }
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(valueAparat)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case "twitter":
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/" + items.get(position).getValue()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://twitter.com/" + items.get(position).getValue()));
                        startActivity(intent);
                    }
                    break;
                case "facebook":
                    try {

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://facebook.com/" + items.get(position).getValue()));
                        startActivity(intent);
                    } catch (Exception e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://facebook.com/" + items.get(position).getValue()));
                        startActivity(intent);
                    }

                    break;
                // The remaining keys are handed to the iv_ helper methods, which apply their own
                // app-then-web fallback.
                case "soroush":
                    iv_soroush(items.get(position).getValue());
                    break;
                case "bale":
                    iv_bale(items.get(position).getValue());
                    break;
                case "eitaa":
                    iv_eitaa(items.get(position).getValue());
                    break;
                case "shad":
                    iv_shad(items.get(position).getValue());
                    break;
                case "rubika":
                    iv_rubika(items.get(position).getValue());
                    break;
            }

        });
    }

}
