/*
 * Runs at app start. It requests the settings, saves the whole answer as "sortConfig" and its
 * config list as "configs" in DbSettingManager, and only then opens Act_Main, forwarding any link
 * extras. A failed call or a non-200 answer swaps the loading view for the retry view, and the
 * retry text repeats the same request. Two static helpers work without an instance: GetConfigs
 * reads back what was stored, and logOut clears the session and restarts the app here.
 * Subscriptions are kept in a CompositeDisposable that onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The start: asks the server for the settings, stores the sort config and the feature configs,
 * then opens Act_Main. When the request fails it stays and offers a retry.
 */
public class Splash extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface apiInterface;

    /**
     * Holds every settings request started here, retries included, so onDestroy can dispose them
     * all at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private View loadingView;
    private View retryView;

    /** The feature configs stored at the start; empty before the first answer. */
    public static List<Obj_Configs> GetConfigs(Context context) {
        // The anonymous TypeToken subclass keeps the generic List<Obj_Configs> type at runtime so
        // the stored value reads back as that list.
        List<Obj_Configs> configs = DbSettingManager.getInstance(context).getModel("configs", new TypeToken<List<Obj_Configs>>() {
        }.getType());
        // Callers can iterate the result without a null check.
        return configs == null ? new ArrayList<>() : configs;
    }

    /** Clears the session and starts the app again here, in a new, cleared task. */
    public static void logOut(Context context) {
        // The session is cleared before Splash starts, so the fresh start runs without a logged-in
        // user.
        new ClsSharedPreference(context).logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK lets this start from a context that is not an activity. CLEAR_TASK removes the
        // existing screens so back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        loadingView = findViewById(R.id.rlLoading);
        retryView = findViewById(R.id.rlRetry);
        // A retry runs the same request again, and getSettings resets the two views first.
        findViewById(R.id.tvRetry).setOnClickListener(v -> getSettings());
        getSettings();
    }

    /**
     * Shows loading and hides retry each time, so a retry looks the same as the first attempt.
     */
    private void getSettings() {
        loadingView.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        // The request runs on an io thread and results arrive on the main thread, where the views
        // can be changed.
        apiInterface.getSettings(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_SortConfigs>>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_SortConfigs> response) {
                // Only code 200 counts as success. Any other code, such as 201 or 500, shows the
                // retry view and saves nothing.
                if (response.code() == 200) {
                    DbSettingManager.getInstance(Splash.this).saveModel("sortConfig", response.body());
                    // Both saves happen before startMain, so Act_Main and GetConfigs can read
                    // them.
                    DbSettingManager.getInstance(Splash.this).saveModel("configs", response.body().getConfigs());
                    startMain();
                } else {
                    showRetry();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Covers a call that does not complete, for example with no network. The user
                // stays here with the retry view.
                showRetry();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showRetry() {
        loadingView.setVisibility(View.GONE);
        retryView.setVisibility(View.VISIBLE);
    }

    /** Opens the home screen, passing on a link that came with the start (a notification). */
    private void startMain() {
        Intent intent = new Intent(this, Act_Main.class);
        // getStringExtra returns null when Splash was started without a link, and Act_Main then
        // gets null extras.
        intent.putExtra("type_link", getIntent().getStringExtra("type_link"));
        intent.putExtra("value_link", getIntent().getStringExtra("value_link"));
        startActivity(intent);
        // finish removes Splash so back from the home screen does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing drops any request still running, so its callbacks never touch views that are
        // already destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
