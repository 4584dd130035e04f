/*
 * Sends a phone number with device details through retrofitApiInterface.store_number and turns the
 * HTTP reply into one call on LoginView. login shows the wait state, runs the request on the io
 * scheduler and delivers the reply on the main thread, where every path first removes the wait
 * state. Each subscription goes into a CompositeDisposable that onDestroy disposes, which cancels
 * a request still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class LoginPresenter {
    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private final LoginView loginView;
    private CompositeDisposable compositeDisposable;

    public LoginPresenter(LoginView loginView, RetrofitApiInterface retrofitApiInterface) {
        this.loginView = loginView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }


    public void login(final String phone, String device_os, String device_vendor, String app_version, int type) {
        loginView.ShowWait();
        retrofitApiInterface.store_number(device_os, phone, device_vendor, app_version, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the subscription lets onDestroy cancel the request, so no view method
                // runs after the screen is gone.
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> ser_status_changeResponse) {
                loginView.RemoveWait();
                // Only 201 passes its body to Response. Retrofit's body() is null for codes
                // outside 200–299, so OnServerFailure gets null for a 500 but a parsed body for a
                // 200.
                if (ser_status_changeResponse.code() == 406) {
                    loginView.IncorrectPhone();
                } else if (ser_status_changeResponse.code() == 413) {
                    loginView.limitedUser();
                } else if (ser_status_changeResponse.code() == 401) {
                    loginView.onBlockedUser();
                } else if (ser_status_changeResponse.code() == 201) {
                    loginView.Response(ser_status_changeResponse.body());
                } else if (ser_status_changeResponse.code() == 409) {
                    loginView.onBlockedDevice();
                } else if (ser_status_changeResponse.code() == 502) {
                    loginView.failure_Sending_Sms();
                } else {
                    loginView.OnServerFailure(ser_status_changeResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                loginView.RemoveWait();
                // With a Response-typed stream, HTTP error codes arrive in onNext; this path sees
                // only failures such as no network or an unparsable reply.
                loginView.OnFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public void onDestroy() {
        // Unlike clear, dispose leaves the composite closed, so a later login would have its
        // subscription disposed on arrival.
        compositeDisposable.dispose();
    }
}
