/*
 * Act_Register implements these. A saved user arrives in Register, an error reply in
 * OnFailureReagentCode or OnServerFailureRegister, and a call that did not complete in
 * OnFailureRegister.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/** What RegisterPresenter shows: the wait state and one callback for each answer. */
public interface RegisterView {
    void ShowWaitRegister();

    void RemoveWaitRegister();

    void Register(Ser_User_Update ser_user_update);

    void OnFailureReagentCode(Ser_User_Update ser_user_update);

    void OnServerFailureRegister(Ser_User_Update ser_user_update);

    void OnFailureRegister(String message);
}
