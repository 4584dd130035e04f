/*
 * Connects the profile-edit screen to the API. Each public method shows a wait indicator, makes
 * one Retrofit call that is subscribed on the io scheduler, and delivers the result on the Android
 * main thread. It then routes the outcome by HTTP status to EditProfileView, or to
 * UnauthorizedView for logout and for any 401. Every subscription is added to one shared
 * CompositeDisposable, and onDestroy disposes it so that pending requests stop calling back into a
 * torn-down view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class EditProfilePresenter {
    /**
     * This container is shared by every request this presenter starts; onDestroy disposes all of
     * them at once.
     */
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private EditProfileView editProfileView;
    private UnauthorizedView unauthorizedView;

    public EditProfilePresenter(RetrofitApiInterface retrofitApiInterface, EditProfileView editProfileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.editProfileView = editProfileView;
        this.unauthorizedView=unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Logout reports only through UnauthorizedView's logout callbacks and treats 201, rather than
     * 200, as success.
     */
    public void Logout(String token, String sso_id, String conf_id, String app_type, int device_id) {
        unauthorizedView.showWait_logout();
        // subscribeOn applies wherever it sits in the chain, so the request runs on io while
        // onNext and onError arrive on the main thread.
        retrofitApiInterface.logout(token, sso_id, conf_id, app_type, device_id,7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription here is what lets onDestroy cancel a request that
                // is still in flight.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // The wait indicator is removed before branching, and again in onError, so every
                // outcome hides it.
                unauthorizedView.removeWait_logout();
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                }else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }  else {
                    // For a non-2xx status Retrofit's body() is null, so this callback may receive
                    // null.
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                // onError covers failures where no HTTP response was produced, such as connection
                // or conversion errors; only the exception message is passed on.
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 200 passes the updated user to Response, 203 reports the status reason phrase through
     * onFailure, 401 logs the user out, and any other code goes to onServerFailure with the body.
     */
    public void edit(String first_name, String last_name, String email, String mobile, int city_id, int gender_id) {
        editProfileView.showWait();
        retrofitApiInterface.edit(first_name, last_name, email, mobile, city_id, gender_id, 7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
                editProfileView.removeWait();
                if (response.code() == 200) {
                    editProfileView.Response(response.body());
                } else if (response.code() == 203) {
                    editProfileView.onFailure(response.message());
                }else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }  else {
                    editProfileView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                editProfileView.removeWait();
                editProfileView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the current profile. Unlike edit, any status other than 200 or 401 is reported through
     * onFailure with the HTTP reason phrase rather than the body.
     */
    public void show() {
        editProfileView.showWait();
        retrofitApiInterface.userShow(7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Show>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Show> response) {
                editProfileView.removeWait();
                if (response.code() == 200) {
                    editProfileView.ResponseShow(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    editProfileView.onFailure(response.message());
                }
            }

            @Override
            public void onError(Throwable e) {
                editProfileView.removeWait();
                editProfileView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The result type matches edit's, so a successful upload reaches the same Response callback;
     * this method has no separate branch for 203.
     */
    public void uploadPhoto(MultipartBody.Part photo) {
        editProfileView.showWait();
        retrofitApiInterface.uploadPhoto(photo, 7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> response) {
                editProfileView.removeWait();
                if (response.code() == 200) {
                    editProfileView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    editProfileView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                editProfileView.removeWait();
                editProfileView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Call this when the view is destroyed. A disposed CompositeDisposable also disposes any
     * subscription added later, so the presenter cannot start working requests after this.
     */
    public void onDestroy() {
        disposable.dispose();
    }

}
