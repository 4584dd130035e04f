/*
 * An activity that only hosts Frg_All_Train in a full screen container.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.os.Bundle;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * Hosts the courses page not embedded, so the page keeps its back button, which closes this
 * activity.
 */
public class Act_List_All_Train extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // After recreation the fragment manager restores the old page.
        if (getSupportFragmentManager().findFragmentById(R.id.flFragmentHost) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flFragmentHost, Frg_All_Train.newInstance(false)).commit();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
