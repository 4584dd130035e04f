package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;

/**
 * Callbacks the presenter drives on the main thread: a wait pair around each request and then one
 * of three outcomes.
 */
public interface MyDiscussView {
    void showWait();

    void removeWait();

    void Response(Ser_Discuss ser_discuss);

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Discuss ser_discuss);
}
