/*
 * Reads the phone number, hands it with device details to LoginPresenter, and reacts to the
 * presenter's callbacks: a wait pair that locks the send button, a toast for each refusal or
 * failure, and on success a move to Act_Register carrying the number. The number is stored at tap
 * time, so the success handler forwards exactly what was submitted. The presenter is created after
 * injection in onCreate and torn down in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Login: sends the phone number with the device's OS, vendor and the app's version. When the
 * server accepts the number, the registration screen opens for it.
 */
public class Act_Login extends AppCompatActivity implements LoginView {
    /**
     * Set by the application's component in onCreate, before the presenter receives it.
     */
    @Inject
    public RetrofitApiInterface apiInterface;

    private LoginPresenter loginPresenter;
    private EditText phoneEdit;
    private Button sendButton;
    private ProgressBar loadingProgress;
    /** The phone number last sent; registration goes on with it. */
    private String phone;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation hooks apply to this activity's
        // views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((Global) getApplication()).getGitHubComponent().inject_login(this);
        // Must follow the inject call, or the presenter would receive a null interface.
        loginPresenter = new LoginPresenter(this, apiInterface);

        phoneEdit = findViewById(R.id.etPhone);
        sendButton = findViewById(R.id.btnSend);
        loadingProgress = findViewById(R.id.pbLoading);
        sendButton.setOnClickListener(view -> {
            // The text is sent as typed, with no trimming or checks here; a bad number comes back
            // through IncorrectPhone.
            phone = phoneEdit.getText().toString();
            loginPresenter.login(phone, "android", Build.MANUFACTURER, getAppVersion(), 0);
        });
    }

    private String getAppVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty version rather than stopping the login.
            return "";
        }
    }

    @Override
    public void ShowWait() {
        loadingProgress.setVisibility(View.VISIBLE);
        // Disabling the button blocks a second send while one is in flight; RemoveWait enables it
        // again.
        sendButton.setEnabled(false);
    }

    @Override
    public void RemoveWait() {
        loadingProgress.setVisibility(View.GONE);
        sendButton.setEnabled(true);
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(this, R.string.login_incorrect_phone, Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(this, R.string.login_limited_user, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(this, R.string.login_blocked_user, Toast.LENGTH_LONG).show();
    }

    @Override
    public void Response(Ser_Status_Change ser_status_change) {
        // This screen is not finished, so it stays on the back stack and the user can return to
        // send another number.
        Intent intent = new Intent(this, Act_Register.class);
        intent.putExtra("mobile", phone);
        startActivity(intent);
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(this, R.string.login_blocked_device, Toast.LENGTH_LONG).show();
    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(this, R.string.login_sms_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_LONG).show();
    }

    @Override
    public void OnFailure(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        loginPresenter.onDestroy();
        super.onDestroy();
    }
}
