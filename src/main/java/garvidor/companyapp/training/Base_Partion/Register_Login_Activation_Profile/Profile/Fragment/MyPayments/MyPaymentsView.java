/*
 * Callbacks driven by MyPaymentsPresenter: showWait and removeWait around a request, then
 * GetPayments on success, onServerFailure with the reply object, or onFailure with a message.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

public interface MyPaymentsView {
    void showWait();

    void removeWait();

    void GetPayments(Ser_History_Wallet ser_history_wallet);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_History_Wallet ser_history_wallet);
}
