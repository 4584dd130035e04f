/*
 * Callbacks the presenter uses to report to the screen, in three groups: balance data, history
 * pages and point conversion. For each group the presenter calls the show-wait method before the
 * request, and the matching remove-wait method before the success, server-failure or failure
 * callback.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;

public interface ScoreHistoryView {
    void Responce(Ser_Score ser_score);

    void onFailure(String message);

    void showWait();

    void removeWait();

    void onServerFailure(Ser_Score ser_score);
    void ResponceHistory(Obj_Score_Paginate obj_Score_Paginate);

    void onFailureHistory(String message);

    void onServerFailureHistory(Obj_Score_Paginate obj_Score_Paginate);

    void showWaitHistory();

    void removeWaitHistory();

    void ResponceConvert(Ser_Submit_Payment ser_Submit_Payment);

    void onFailureConvert(String message);

    /**
     * Receives the parsed error body, or null.
     */
    void onServerFailureConvert(Ser_Submit_Payment ser_Submit_Payment);

    void showWaitConvert();

    void removeWaitConvert();
}
