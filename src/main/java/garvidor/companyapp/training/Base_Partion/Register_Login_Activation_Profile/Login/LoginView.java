/*
 * Declares the callbacks a login screen implements: showing and removing a wait state, one method
 * for each way the phone can be refused (bad phone, limited or blocked user, blocked device, SMS
 * not sent), the success answer and two failure paths.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/** What LoginPresenter shows: the wait state and one callback for each answer to the phone. */
public interface LoginView {
    void ShowWait();

    void RemoveWait();

    void IncorrectPhone();

    void limitedUser();

    void onBlockedUser();

    void Response(Ser_Status_Change ser_status_change);

    void onBlockedDevice();

    void failure_Sending_Sms();

    void OnServerFailure(Ser_Status_Change ser_status_change);

    void OnFailure(String message);
}
