/*
 * Callbacks a profile edit screen implements. showWait and removeWait bracket a request, Response
 * and ResponseShow carry a good answer, onFailure gets a failed call's text, and onServerFailure
 * gets an error reply.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

public interface EditProfileView {
    void showWait();

    void removeWait();

    /** The user as saved by an edit or a photo upload. */
    void Response(Ser_User_Update ser_user_update);

    /** The user as the server has them, with the upload size limit. */
    void ResponseShow(Ser_User_Show ser_user_show);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_User_Update ser_user_update);
}
