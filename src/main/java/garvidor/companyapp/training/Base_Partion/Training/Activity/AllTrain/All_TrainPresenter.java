/*
 * Loads pages of course categories and of one category's courses, and sends logout requests,
 * reporting each result to the view. Every call shows its wait first. The wait is removed in both
 * onNext and onError before the answer is sorted. Success is code 200 for the two lists and 201
 * for logout. A 401 always goes to unauthorizedView.SetLogOut, and any other code goes to that
 * call's server failure callback. Subscriptions collect in one CompositeDisposable that onDestroy
 * clears, so the owning screen must call onDestroy when it is destroyed.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the pages of categories and of one category's trains, and performs logout. A 401 from any
 * call goes to unauthorizedView.SetLogOut.
 */
public class All_TrainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private All_TrainView all_trainView;
    private Context context;
    private UnauthorizedView unauthorizedView;
    /**
     * Shared by all three requests. After clear it can take new subscriptions, so the presenter
     * stays usable.
     */
    private CompositeDisposable disposable;

    public All_TrainPresenter(RetrofitApiInterface retrofitApiInterface, All_TrainView all_trainView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_trainView = all_trainView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_Listcategory(int page, int type) {
        all_trainView.showWaitcategory();
        // Network work runs on an io thread and callbacks arrive on the main thread, so the view
        // may change its widgets directly.
        retrofitApiInterface.getTrainCategories(page, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Category> ser_categoryResponse) {
                all_trainView.removeWaitcategory();
                // For example, code 200 hands the parsed body to Responsecategory, and code 500
                // hands the body to onServerFailurecategory. For codes outside 2xx, Retrofit's
                // body() is null, so the failure callbacks receive null.
                if (ser_categoryResponse.code() == 200) {
                    all_trainView.Responsecategory(ser_categoryResponse.body());
                } else if (ser_categoryResponse.code() == 401) {
                    // A 401 calls no All_TrainView callback. Only the wait has been removed.
                    unauthorizedView.SetLogOut();
                } else {
                    all_trainView.onServerFailurecategory(ser_categoryResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                all_trainView.removeWaitcategory();
                // onError covers a call that did not complete or whose body failed to parse. The
                // view gets only the throwable's message, which may be null.
                all_trainView.onFailurecategory(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void Get_List(String token, String uuid, String category_uuid, int type, int page, int sort) {
        all_trainView.showWait();
        // The page and sort values are passed through as given. This method does not check them.
        retrofitApiInterface.getTrainsOfCategory(token, uuid, category_uuid, type, page, sort, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Single> ser_products_singleResponse) {
                all_trainView.removeWait();
                // Only 200 is success here. A 201 would go to onServerFailure with its parsed
                // body.
                if (ser_products_singleResponse.code() == 200) {
                    all_trainView.Get_List_Files(ser_products_singleResponse.body());
                } else if (ser_products_singleResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    all_trainView.onServerFailure(ser_products_singleResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                all_trainView.removeWait();
                all_trainView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * This method takes uuid before token, but the API call below takes token before uuid, so keep
     * that order when editing either.
     */
    public void Logout(String uuid, String token, String device_id, String mac, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(token, uuid, device_id, mac, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> ser_status_changeResponse) {
                unauthorizedView.removeWait_logout();
                // Logout succeeds only on 201. A 200 goes to onServerFailure_logout.
                if (ser_status_changeResponse.code() == 201) {
                    unauthorizedView.Responce_logout(ser_status_changeResponse.body());
                } else if (ser_status_changeResponse.code() == 401) {
                    // A 401 on logout still ends in SetLogOut, so the session is dropped either
                    // way.
                    unauthorizedView.SetLogOut();
                } else {
                    unauthorizedView.onServerFailure_logout(ser_status_changeResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // Clearing disposes the running requests, so their results never reach a destroyed view
        // and no wait callback follows.
        disposable.clear();
    }
}
