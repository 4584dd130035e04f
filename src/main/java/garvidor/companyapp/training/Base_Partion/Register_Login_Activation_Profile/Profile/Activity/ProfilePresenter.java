/*
 * Builds the ordered list of tab pages for the profile screen and hands it to the view in a single
 * OnCreateFrags call. The order in which pages are added is the order of the tabs. Payments and
 * profile are always present, and the discuss page goes between them only when both checks pass.
 * Each call to OnCreateOrders looks up the config through Splash.GetConfigs.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;

/**
 * Builds the profile page's tabs: 0 payments, 1 discussions (only while the discussion feature is
 * on and the page was opened with its discuss tab, so the tabs match the page's positions) and
 * then profile.
 */
public class ProfilePresenter {
    private Profile_View profile_view;
    private Activity activity;

    public ProfilePresenter(Profile_View profile_view, Activity activity) {
        this.profile_view = profile_view;
        this.activity = activity;
    }

    public void OnCreateOrders() {
        List<ForumViewPagerModel> pages = new ArrayList<>();
        pages.add(new ForumViewPagerModel(activity.getString(R.string.mypayment), new Frg_MyPayments()));
        // hasDiscuss is tested first, so when the feature is off isWithDiscuss is not called at
        // all because of short-circuit evaluation.
        if (hasDiscuss() && profile_view.isWithDiscuss())
            pages.add(new ForumViewPagerModel(activity.getString(R.string.mydiscuss), new Frg_MyDiscuss()));
        pages.add(new ForumViewPagerModel(activity.getString(R.string.user_profie), new Frg_Profile()));
        // Without the discuss page the list has two entries, payments at 0 and profile at 1. With
        // it there are three, and profile moves to 2.
        profile_view.OnCreateFrags(pages);
    }

    // The discussion feature is on when config entry 9 has type 10 and status 1.
    private boolean hasDiscuss() {
        try {
            List<Obj_Configs> obj_configs = Splash.GetConfigs(activity);
            // Entry 9 must exist. A null list, or one with fewer than ten entries, throws here and
            // lands in the catch below, which reports the feature as off.
            return obj_configs.get(9).getType() == 10 && obj_configs.get(9).getStatus() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
