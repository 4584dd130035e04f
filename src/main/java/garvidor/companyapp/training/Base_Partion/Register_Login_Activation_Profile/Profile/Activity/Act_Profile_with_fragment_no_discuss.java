/*
 * Same host as Act_Profile_with_fragment, except the page is built without the discussion tab. It
 * therefore has payments at index 0 and profile at 1, and opens on 1.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile_Page;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

public class Act_Profile_with_fragment_no_discuss extends BaseActivity {
    private Frg_Profile_Page frgProfilePage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        frgProfilePage = (Frg_Profile_Page) getSupportFragmentManager().findFragmentById(R.id.flFragmentHost);
        // Null only on a fresh start; after recreation the fragment manager has already restored
        // the page, and adding another would stack two.
        if (frgProfilePage == null) {
            // false, false: no discussion tab and not embedded, so the back button stays visible
            // and finishes this activity.
            frgProfilePage = Frg_Profile_Page.newInstance(false, false);
            getSupportFragmentManager().beginTransaction().replace(R.id.flFragmentHost, frgProfilePage).commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (frgProfilePage != null) {
            // Results go to the page, which ignores them until its tabs are built.
            frgProfilePage.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Routes this activity's view inflation through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
