/*
 * Implemented by the courses page. Callbacks arrive on the main thread, and each result or failure
 * follows its remove-wait call. A 401 reaches none of these methods.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;

/**
 * Callbacks of All_TrainPresenter: the categories request and the trains request each have their
 * own wait, result and failure callbacks. Logout goes through UnauthorizedView.
 */
public interface All_TrainView {

    void showWaitcategory();

    void removeWaitcategory();

    void Responsecategory(Ser_Category ser);

    /**
     * Receives a null response for codes outside 2xx.
     */
    void onServerFailurecategory(Ser_Category response);

    void onFailurecategory(String error);

    void showWait();

    void removeWait();

    void Get_List_Files(Ser_Products_Single trains_product);

    /**
     * Also receives a null response for codes outside 2xx.
     */
    void onServerFailure(Ser_Products_Single response);

    void onFailure(String appErrorMessage);
}
