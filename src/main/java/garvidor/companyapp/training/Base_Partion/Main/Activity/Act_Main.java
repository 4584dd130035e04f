/*
 * Hosts a four-page ViewPager2 inside a drawer layout and drives it from a custom bottom
 * navigation bar instead of swipes. onCreate binds the views, initiPager fills the adapter in
 * PAGE_* order, and each nav click moves the pager and restyles the four tabs through
 * setActiveView. Fragment lookups through findFragment let the activity forward a stop-dialog
 * request to the main page and activity results to the profile page. Back presses close the
 * drawer, return to the main page, or need a second press within two seconds to exit, using a
 * main-looper handler cleared in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile_Page;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Frg_All_Train;
import garvidor.companyapp.training.R;

public class Act_Main extends AppCompatActivity {
    /**
     * The page constants are adapter positions, so they must match the order of the addFrag calls
     * in initiPager.
     */
    private static final int PAGE_MAIN = 0;
    private static final int PAGE_COURSE = 1;
    private static final int PAGE_PROFILE = 2;
    private static final int PAGE_SUPPORT = 3;
    public static final int SPAN_COUNT_ADAPTER_BTN = 4;

    /**
     * Runs the delayed reset of the exit flag on the main thread; onDestroy removes its callbacks
     * so a pending reset does not outlive the activity.
     */
    private final Handler lifecycleHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by the first back press on the main page and cleared two seconds later; a second press
     * while it is true exits.
     */
    private boolean doubleBackToExitPressedOnce;

    private ViewPager2 viewPager2;
    private ViewPagerFragmentAdapter myAdapter;

    private TextImageView tvNavMain;
    private TextImageView tvNavCourse;
    private TextImageView tvNavProfile;
    private TextImageView tvNavSupport;

    private AdvanceDrawerLayout drawer;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before anything else uses it, so view inflation for
        // this activity goes through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        drawer = findViewById(R.id.drawer_layout);
        viewPager2 = findViewById(R.id.viewPager2);

        tvNavMain = findViewById(R.id.tvNavMain);
        tvNavCourse = findViewById(R.id.tvNavCourse);
        tvNavProfile = findViewById(R.id.tvNavProfile);
        tvNavSupport = findViewById(R.id.tvNavSupport);

        initiPager();

        findViewById(R.id.llNavMain).setOnClickListener(view -> setFragMain());
        findViewById(R.id.llNavCourse).setOnClickListener(view -> setFragCourse());
        findViewById(R.id.llNavProfile).setOnClickListener(view -> setFragProfile());
        findViewById(R.id.llNavSupport).setOnClickListener(view -> setFragSupport());
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message on this handler, including any
        // queued exit-flag reset.
        lifecycleHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Scans the fragments currently held by the support fragment manager and returns the first one
     * of the given class that is added, or null when none is; both callers null-check the result.
     */
    private <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment) && fragment.isAdded()) return fragmentClass.cast(fragment);
        }
        return null;
    }

    // The discussion feature is enabled by config entry 9 having type 10 and status 1.
    private boolean hasDiscuss() {
        // Any exception, such as a config list with fewer than ten entries or a failure while
        // reading configs, yields false, so the profile page is built without discussion rather
        // than the activity failing.
        try {
            List<Obj_Configs> obj_configs = Splash.GetConfigs(this);
            return obj_configs.get(9).getType() == 10 && obj_configs.get(9).getStatus() == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initiPager() {
        myAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        myAdapter.addFrag(Frg_Main.newInstance());
        myAdapter.addFrag(Frg_All_Train.newInstance(true));
        // hasDiscuss is read once here, so a later config change does not reach the profile page
        // until the activity is created again.
        myAdapter.addFrag(Frg_Profile_Page.newInstance(hasDiscuss(), true));
        myAdapter.addFrag(Frg_Support.newInstance());

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter(myAdapter);
        // The limit equals the item count (four), so every page is kept created, letting
        // findFragment reach the main and profile pages even while another page is shown.
        viewPager2.setOffscreenPageLimit(myAdapter.getItemCount());
        // Swiping is disabled, so page changes come only from the nav handlers and onBackPressed,
        // which keep the highlighted tab in step with the page.
        viewPager2.setUserInputEnabled(false);
        // Passing false switches to the page without the scroll animation, as every setFrag method
        // also does.
        viewPager2.setCurrentItem(PAGE_MAIN, false);

        setActiveView(tvNavMain);
    }

    public void setFragMain() {
        viewPager2.setCurrentItem(PAGE_MAIN, false);
        setActiveView(tvNavMain);
    }

    public void setFragCourse() {
        viewPager2.setCurrentItem(PAGE_COURSE, false);
        setActiveView(tvNavCourse);
    }

    public void setFragProfile() {
        viewPager2.setCurrentItem(PAGE_PROFILE, false);
        setActiveView(tvNavProfile);
    }

    public void setFragSupport() {
        viewPager2.setCurrentItem(PAGE_SUPPORT, false);
        setActiveView(tvNavSupport);
    }

    /**
     * Returns true only when the position is -1.
     */
    public static boolean isHorizentalView(int position) {
        return position == -1;
    }

    /**
     * Resets all four tabs to the default style first and then applies the accent colour and
     * active background to the chosen one, so exactly one tab looks active.
     */
    private void setActiveView(TextImageView activeLayout) {
        setDefaultOnceView(tvNavMain);
        setDefaultOnceView(tvNavCourse);
        setDefaultOnceView(tvNavProfile);
        setDefaultOnceView(tvNavSupport);

        activeLayout.setDrawableColor(getResources().getColor(R.color.colorAccent));
        activeLayout.setTextColor(getResources().getColor(R.color.colorAccent));
        activeLayout.setBackground(getResources().getDrawable(R.drawable.bg_bottom_nav_active));
    }

    /**
     * Forwards to the main page's own stop dialog; does nothing when that fragment is not
     * currently added.
     */
    public void showdialog_stop() {
        Frg_Main frgMain = findFragment(Frg_Main.class);
        if (frgMain != null) frgMain.showdialog_stop();
    }

    private void setDefaultOnceView(TextImageView textImageView) {
        textImageView.setDrawableColor(getResources().getColor(R.color.text_primary));
        textImageView.setTextColor(getResources().getColor(R.color.text_primary));
        textImageView.setBackground(null);
        // The size is applied in pixels because getDimension already converts the dimension
        // resource to pixels.
        textImageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9font_mdp));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results delivered to the activity are passed on to the profile page, when it is added,
        // through handleActivityResult.
        Frg_Profile_Page profilePage = findFragment(Frg_Profile_Page.class);
        if (profilePage != null) profilePage.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // Checks run in order: an open right-side drawer is closed first, then any page other than
        // main returns to main, and only on the main page does the double-press exit apply.
        if (drawer != null && drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            if (viewPager2.getCurrentItem() != PAGE_MAIN) {
                setFragMain();
            } else {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                } else {
                    doubleBackToExitPressedOnce = true;
                    // The first press on the main page only shows a toast and arms the flag; the
                    // handler clears it after 2000 ms, so the second press must come within two
                    // seconds to exit.
                    Toast.makeText(this, "برای خروج دکمه بازگشت را دوباره بزنید.", Toast.LENGTH_SHORT).show();
                    lifecycleHandler.postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
                }
            }
        }
    }
}
