/*
 * Constructing it makes one reqSetPercent call at once. Callers may call reqSetPercent again at
 * any time, and each call returns without doing anything.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.content.Context;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Sends to the server the watched percent of course files that the course player recorded on
 * this device while offline. The home tab starts it once and asks it again (reqSetPercent) each
 * time its view is rebuilt. This app has no course player, so nothing is recorded and nothing
 * is sent.
 */
public class ProviderSetPercent {
    public ProviderSetPercent(Context context, RetrofitApiInterface apiInterface) {
        reqSetPercent();
    }

    /**
     * Holds no state, so repeated calls have no effect.
     */
    public void reqSetPercent() {
        // no recorded percents to send
    }
}
