/*
 * Interface the presenter calls on the main thread. showWait and removeWait bracket each request,
 * and one of the three result methods follows removeWait.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * Callbacks of the about-us request: wait, success, network failure and server failure.
 */
public interface ContactView {
    void showWait();

    void removeWait();

    void onFailure(String message);

    void onServerFailure(Ser_AboutUs response);

    void Response(Ser_AboutUs aboutUs);
}
