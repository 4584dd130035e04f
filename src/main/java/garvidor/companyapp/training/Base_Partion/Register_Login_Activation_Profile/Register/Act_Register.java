/*
 * Collects the registration form, hands it to RegisterPresenter and reacts to the presenter's
 * callbacks. During a request the button is disabled. A saved user is written into
 * ClsSharedPreference before the home screen opens, and each kind of failure becomes a toast.
 * Injection fills apiInterface in onCreate before the presenter is built, and onDestroy stops the
 * presenter before the activity goes away.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Registration for the phone number that login accepted (extra "mobile"). A saved user's session
 * is stored and the home screen opens anew, logged in.
 */
public class Act_Register extends AppCompatActivity implements RegisterView {
    /**
     * Gender ids sent with the form. When neither radio button is checked, the click handler sends
     * 0.
     */
    private static final int GENDER_MALE = 1;
    private static final int GENDER_FEMALE = 2;

    @Inject
    public RetrofitApiInterface apiInterface;

    private RegisterPresenter registerPresenter;
    private ClsSharedPreference sharedPreference;
    private String mobile;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText emailEdit;
    private EditText passwordEdit;
    private EditText cityEdit;
    private RadioGroup genderGroup;
    private Button registerButton;
    private ProgressBar loadingProgress;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ((Global) getApplication()).getGitHubComponent().inject_register(this);
        // apiInterface is set only by the injection call just above, so the presenter must be
        // built after it.
        registerPresenter = new RegisterPresenter(this, apiInterface);
        sharedPreference = new ClsSharedPreference(this);
        // getStringExtra gives null when the extra is missing. The value is passed to the
        // presenter unchanged.
        mobile = getIntent().getStringExtra("mobile");

        firstNameEdit = findViewById(R.id.etFirstName);
        lastNameEdit = findViewById(R.id.etLastName);
        emailEdit = findViewById(R.id.etEmail);
        passwordEdit = findViewById(R.id.etPassword);
        cityEdit = findViewById(R.id.etCity);
        genderGroup = findViewById(R.id.rgGender);
        registerButton = findViewById(R.id.btnRegister);
        loadingProgress = findViewById(R.id.pbLoading);
        // Fields are read when the button is tapped, not when the screen is built. An empty city
        // field sends 0 and "12" sends 12. A checked rbFemale sends 2.
        registerButton.setOnClickListener(view -> {
            String city = cityEdit.getText().toString();
            int gender_id = 0;
            if (genderGroup.getCheckedRadioButtonId() == R.id.rbMale) gender_id = GENDER_MALE;
            else if (genderGroup.getCheckedRadioButtonId() == R.id.rbFemale) gender_id = GENDER_FEMALE;
            registerPresenter.Update(firstNameEdit.getText().toString(), lastNameEdit.getText().toString(), mobile,
                    emailEdit.getText().toString(), passwordEdit.getText().toString(),
                    city.isEmpty() ? 0 : Integer.parseInt(city), gender_id);
        });
    }

    /**
     * Disabling the button stops a second tap from sending a second request while one is running.
     * RemoveWaitRegister turns it back on.
     */
    @Override
    public void ShowWaitRegister() {
        loadingProgress.setVisibility(View.VISIBLE);
        registerButton.setEnabled(false);
    }

    @Override
    public void RemoveWaitRegister() {
        loadingProgress.setVisibility(View.GONE);
        registerButton.setEnabled(true);
    }

    /**
     * The token, uuid, names, photo and wallet are stored before the intent starts, so the new
     * home screen finds the session already in place.
     */
    @Override
    public void Register(Ser_User_Update ser_user_update) {
        Obj_User user = ser_user_update.getData();
        sharedPreference.set_api_token(user.getApi_token());
        sharedPreference.set_uuid(user.getUuid());
        sharedPreference.setName(user.getFirst_name());
        sharedPreference.setFamily(user.getLast_name());
        sharedPreference.setPhotoProfile(user.getPhoto());
        sharedPreference.setWallet(user.getWallet());
        // The home screen is built anew so that its drawer and sections follow the session.
        Intent intent = new Intent(this, Act_Main.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back cannot
        // return to the login or registration screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the message text carried in the server's reply.
     */
    @Override
    public void OnFailureReagentCode(Ser_User_Update ser_user_update) {
        Toast.makeText(this, ser_user_update.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the fixed server failure text, not the reply's message.
     */
    @Override
    public void OnServerFailureRegister(Ser_User_Update ser_user_update) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the fixed errorserver text for a call that did not complete.
     */
    @Override
    public void OnFailureRegister(String message) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before super.onDestroy, so no callback reaches this screen
        // after it is torn down.
        registerPresenter.onDestroy();
        super.onDestroy();
    }
}
