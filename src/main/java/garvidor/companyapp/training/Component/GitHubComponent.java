/*
 * Builds one Retrofit client per instance and assigns it to the screens' fields. The OkHttp
 * interceptor reads the token from ClsSharedPreference on each request, while the base URL is read
 * once in the constructor. Each inject_ method only assigns the shared RetrofitApiInterface, so a
 * screen must call its method before its first request.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Frg_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Frg_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Frg_All_Train_MembersInjector;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The injection component, written by hand: one Retrofit built from the API URL setting, handed
 * to each screen's {@code @Inject} field. The stored session token goes out as a bearer header.
 */
public class GitHubComponent {
    private final RetrofitApiInterface retrofitApiInterface;

    public GitHubComponent(Context context) {
        ClsSharedPreference sharedPreference = new ClsSharedPreference(context);
        // Reading the token per request means login and logout take effect without rebuilding the
        // client; an empty token sends the request without an Authorization header.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = sharedPreference.get_api_token();
            if (!token.isEmpty()) {
                // header replaces any Authorization value the request already carried rather than
                // adding a second one.
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        // The base URL is read only here, so a later setApiUrl reaches requests only through a
        // component built afterwards, and Retrofit requires it to end with a slash. Calls returned
        // as RxJava types subscribe on the io scheduler by default, so callers must switch to the
        // main thread before touching views.
        retrofitApiInterface = new Retrofit.Builder()
                .baseUrl(sharedPreference.getApiUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(RetrofitApiInterface.class);
    }

    /**
     * Assigns the shared instance directly; every screen gets the same object, so all requests
     * share one OkHttp client and its connection pool.
     */
    public void inject_scoreList(ActScoreList activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    public void inject_splash(Splash splash) {
        splash.apiInterface = retrofitApiInterface;
    }

    public void inject_first_page_frg(Frg_Main frg_main) {
        frg_main.apiInterface = retrofitApiInterface;
    }

    public void inject_alltrain_list_frg(Frg_All_Train frg_all_train) {
        // Goes through Frg_All_Train_MembersInjector, handing it a provider that returns the
        // shared instance, instead of assigning the field here.
        Frg_All_Train_MembersInjector.create(() -> retrofitApiInterface).injectMembers(frg_all_train);
    }

    public void inject_about_us(Act_contact act_contact) {
        act_contact.apiInterface = retrofitApiInterface;
    }

    public void inject_scoreConvertAndHistory(ActScoreConvertAndHistory activity) {
        activity.retrofitApiInterface = retrofitApiInterface;
    }

    // ---- login ----

    public void inject_login(Act_Login act_login) {
        act_login.apiInterface = retrofitApiInterface;
    }

    public void inject_register(Act_Register act_register) {
        act_register.apiInterface = retrofitApiInterface;
    }

    // ---- profile ----

    public void inject_mypayments(Frg_MyPayments frg_myPayments) {
        frg_myPayments.retrofitApiInterface = retrofitApiInterface;
    }

    public void inject_mydiscuss(Frg_MyDiscuss frg_myDiscuss) {
        frg_myDiscuss.retrofitApiInterface = retrofitApiInterface;
    }

    public void inject_profile(Frg_Profile frg_profile) {
        frg_profile.retrofitApiInterface = retrofitApiInterface;
    }
}
