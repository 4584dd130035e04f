/*
 * Sends the registration form to the API's update endpoint, subscribing on the io scheduler and
 * reporting back to RegisterView on the main thread. Every subscription goes into one
 * CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class RegisterPresenter {
    private CompositeDisposable compositeDisposable;
    private RegisterView registerView;
    private RetrofitApiInterface retrofitApiInterface;

    public RegisterPresenter(RegisterView registerView, RetrofitApiInterface retrofitApiInterface) {
        this.registerView = registerView;
        this.retrofitApiInterface = retrofitApiInterface;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Status 200 passes the body to Register, 203 to OnFailureReagentCode, and any other code to
     * OnServerFailureRegister. Throwable errors go to OnFailureRegister with their message. No
     * status is treated as an unauthorized case here.
     */
    public void Update(String first_name, String last_name, String mobile,String email,String pass, int city_id,int gender_id) {
        registerView.ShowWaitRegister();
        retrofitApiInterface.update(first_name,last_name,mobile,email,pass,city_id,"",gender_id,7).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_User_Update>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_User_Update> status) {
                // The wait indicator is cleared first, and also in onError, so it is hidden
                // whatever the outcome.
                registerView.RemoveWaitRegister();
                if(status.code()==200){
                    registerView.Register(status.body());
                }else {
                    if(status.code()==203)registerView.OnFailureReagentCode(status.body());
                    else registerView.OnServerFailureRegister(status.body());
                }


            }

            @Override
            public void onError(Throwable e) {
                registerView.RemoveWaitRegister();
                registerView.OnFailureRegister(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }



    /**
     * Disposing cancels any registration request still running, so its callbacks no longer reach
     * the view.
     */
    public void onDestroy() {
        compositeDisposable.dispose();
    }
}
