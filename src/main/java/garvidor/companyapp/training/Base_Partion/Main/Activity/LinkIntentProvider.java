/*
 * link_intent maps a type string to one Intent. Most types open an in-app screen with no extras,
 * "category" and "link" pass the value along as an extra, and "url" hands the value to any app
 * that can view it. The chosen activity is started from the stored context, and a null or
 * unmatched type opens nothing.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Component.ClsSharedPreference;

/**
 * Opens what a link names: a slider or banner action, or the type_link/value_link pair the app
 * was started with (a notification). Types: "category" (value: its uuid), "trainings", "shop",
 * "blogs", "teachers", "special_offer", "link" (value: a page shown in the app), "url" (value: an
 * address opened outside the app). An unknown type opens nothing.
 */
public class LinkIntentProvider {
    private final Context context;

    public LinkIntentProvider(Context context, ClsSharedPreference sharedPreference) {
        this.context = context;
    }

    public void link_intent(String type_link, String value_link, boolean isLoggedIn) {
        // A switch on a null String throws NullPointerException, so a null type has to return here
        // first.
        if (type_link == null) {
            return;
        }
        Intent intent = null;
        switch (type_link) {
            case "category":
                intent = new Intent(context, Act_Category_Single.class);
                // For example, type "category" with value "abc" opens Act_Category_Single with the
                // extra product_uuid set to "abc".
                intent.putExtra("product_uuid", value_link);
                break;
            case "trainings":
                intent = new Intent(context, Act_List_All_Train.class);
                break;
            case "shop":
                intent = new Intent(context, Act_List_All_Shop.class);
                break;
            case "blogs":
                intent = new Intent(context, Act_List_All_blog.class);
                break;
            case "teachers":
                intent = new Intent(context, Act_MoreTeacher.class);
                break;
            case "special_offer":
                intent = new Intent(context, Special_offerAct.class);
                break;
            case "link":
                intent = new Intent(context, Act_WebView.class);
                // Act_WebView reads this extra and turns the value "rules" into the rules page
                // address from the settings.
                intent.putExtra("link", value_link);
                break;
            case "url":
                // Uri.parse does not validate the value; if no installed app can view it,
                // startActivity throws ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value_link));
                break;
            default:
                break;
        }
        if (intent != null) {
            // No FLAG_ACTIVITY_NEW_TASK is added, so context is expected to be an Activity;
            // starting from a non-Activity context without that flag throws.
            context.startActivity(intent);
        }
    }
}
