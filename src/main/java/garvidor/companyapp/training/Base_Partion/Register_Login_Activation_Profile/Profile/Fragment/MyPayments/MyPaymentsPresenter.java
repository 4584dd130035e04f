/*
 * Fetches the user's payment history and signs the user out, reporting each reply to a view. Both
 * requests run on the io scheduler, report on the main thread and add their subscriptions to one
 * CompositeDisposable. A 401 from either request goes to UnauthorizedView.SetLogOut. GetMyPayments
 * drives MyPaymentsView's wait state, while Logout drives the separate logout wait state on
 * UnauthorizedView.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MyPaymentsPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private MyPaymentsView myPaymentsView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public MyPaymentsPresenter(RetrofitApiInterface retrofitApiInterface, MyPaymentsView myPaymentsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetMyPayments(String data, String tag, int role, int user_id) {
        myPaymentsView.showWait();
        retrofitApiInterface.getmyPayments(data, tag, role, user_id, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_History_Wallet>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can cancel a history request that is still running.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_History_Wallet> ser_history_walletResponse) {
                myPaymentsView.removeWait();
                // Success here is 200, while Logout treats 201 as success. Other codes pass body()
                // to onServerFailure, and Retrofit leaves that null outside 200–299.
                if (ser_history_walletResponse.code() == 200) {
                    myPaymentsView.GetPayments(ser_history_walletResponse.body());
                } else if (ser_history_walletResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    myPaymentsView.onServerFailure(ser_history_walletResponse.body());
                }

            }

            @Override
            public void onError(Throwable e) {
                myPaymentsView.removeWait();
                // Reached only for transport or parsing failures; HTTP error codes come through
                // onNext.
                myPaymentsView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void Logout(String api_token, String uuid, String device_id, String mac, int type) {
        // Uses the logout wait calls, so a running history request and a logout can each show
        // their own progress.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(api_token, uuid, device_id, mac, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> ser_status_changeResponse) {
                unauthorizedView.removeWait_logout();
                // A 401 here goes to SetLogOut rather than to the logout failure path, so an
                // expired session ends the same way as in GetMyPayments.
                if (ser_status_changeResponse.code() == 201) {
                    unauthorizedView.Responce_logout(ser_status_changeResponse.body());

                } else if (ser_status_changeResponse.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    unauthorizedView.onServerFailure_logout(ser_status_changeResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                // e.getMessage() can be null, for example for an exception built without a
                // message.
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // clear cancels every running request but, unlike dispose, keeps the composite open, so
        // the presenter can still start requests afterwards.
        disposable.clear();
    }
}
