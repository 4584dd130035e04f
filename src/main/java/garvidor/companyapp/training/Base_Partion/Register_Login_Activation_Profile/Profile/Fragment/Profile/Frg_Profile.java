/*
 * Profile tab fragment that reads and edits the signed-in user through EditProfilePresenter,
 * acting as both its EditProfileView and its UnauthorizedView. Replies reach ResponseShow or
 * Response, and both pass the user to showUser, which fills the form and keeps the user for the
 * next submit. The submit button sends the trimmed name and email fields together with the cached
 * mobile, city and gender. A new photo goes out as a multipart part named photo and comes back
 * through the same Response path as a text edit. Every logout callback, whatever its outcome, ends
 * in Splash.logOut.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.EditProfilePresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.EditProfileView;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The profile tab: the user's photo and details, loaded from the server when the tab is made
 * (it is the page's first tab on screen) and saved by the submit button. The photo control offers
 * the gallery (its result reaches the page's handleActivityResult through the host activity) and
 * the camera (started by the page on an intent_camera event); the page then calls UploadImage.
 */
public class Frg_Profile extends Fragment implements EditProfileView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public ImageView photoImage;
    public EditText firstNameEdit;
    public EditText lastNameEdit;
    public EditText emailEdit;
    public TextView mobileText;
    public TextView submitText;
    /**
     * Shown and hidden by the presenter's wait callbacks, for loads, edits and photo uploads
     * alike.
     */
    public View loadingView;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private EditProfilePresenter editProfilePresenter;
    /** The user as last loaded or saved; city and gender are sent back as they are. */
    private Obj_User user;
    private View rootView;

    private void _bindViews() {
        photoImage = rootView.findViewById(R.id.iv_photo);
        firstNameEdit = rootView.findViewById(R.id.et_first_name);
        lastNameEdit = rootView.findViewById(R.id.et_last_name);
        emailEdit = rootView.findViewById(R.id.et_email);
        mobileText = rootView.findViewById(R.id.tv_mobile);
        submitText = rootView.findViewById(R.id.tvSubmit);
        loadingView = rootView.findViewById(R.id.pv_loading);

        // The change-photo text and the photo itself open the same source dialog.
        rootView.findViewById(R.id.tv_change_photo).setOnClickListener(v -> choosePhoto());
        photoImage.setOnClickListener(v -> choosePhoto());
        // showUser enables this button. submit reads fields of the cached user, which is only set
        // once a load or save has come back.
        submitText.setOnClickListener(v -> submit());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_profile(this);
        // Injection on the line before must come first, so the presenter receives a non-null API
        // interface.
        editProfilePresenter = new EditProfilePresenter(retrofitApiInterface, this, this);
    }

    /** The pager drops and makes the view again as the user moves between tabs; each new view loads the user. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        _bindViews();
        // Loading here rather than in onCreate means the request runs only when the form views
        // exist to receive the result, and again for every recreated view.
        getInfo();
        return rootView;
    }

    public void getInfo() {
        if (Global.NetworkConnection(context)) {
            // Offline, nothing is requested and the form keeps whatever it held, so the user stays
            // unset until a later view loads it.
            editProfilePresenter.show();
        } else {
            Toast.makeText(context, R.string.profile_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    private void choosePhoto() {
        String[] sources = {getString(R.string.profile_gallery), getString(R.string.profile_camera)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.profile_choose_photo)
                .setItems(sources, (dialog, which) -> {
                    // which is the index into sources, so 0 is the gallery entry. Any other index
                    // asks the host, through EventBus, to start the camera. The 0 passed to
                    // openGallery is forwarded as it stands.
                    if (which == 0) EasyImage.openGallery(requireActivity(), 0);
                    else EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.intent_camera));
                })
                .show();
    }

    private void submit() {
        // Each field is trimmed, so " abc " is sent as "abc". The mobile number comes from the
        // cached user, not from mobileText.
        editProfilePresenter.edit(firstNameEdit.getText().toString().trim(), lastNameEdit.getText().toString().trim(),
                emailEdit.getText().toString().trim(), user.getMobile(), user.getCity_id(), user.getGender_id());
    }

    /** Sends the picked photo; the saved user comes back through Response. */
    public void UploadImage(File file, Activity activity) {
        // Both the connectivity check and the offline toast use the passed activity, not the
        // fragment's stored context.
        if (Global.NetworkConnection(activity)) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The file's own name travels as the part's filename under the form field photo.
            editProfilePresenter.uploadPhoto(MultipartBody.Part.createFormData("photo", file.getName(), body));
        } else {
            Toast.makeText(activity, R.string.profile_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    private void showUser(Obj_User user) {
        // Cached before the form is filled, so a later submit uses this exact record's mobile,
        // city and gender.
        this.user = user;
        firstNameEdit.setText(user.getFirst_name());
        lastNameEdit.setText(user.getLast_name());
        emailEdit.setText(user.getEmail());
        // The mobile number is only displayed, inside the profile_mobile string, so it cannot be
        // changed in this form.
        mobileText.setText(getString(R.string.profile_mobile, user.getMobile()));
        submitText.setEnabled(true);
        // A null or empty photo skips loading, so the image view keeps whatever it showed before.
        if (user.getPhoto() != null && !user.getPhoto().isEmpty()) {
            // The stored photo value is appended to the file base URL kept in preferences, cropped
            // to a circle and shown without a fade. The placeholder covers the time the load
            // takes.
            Glide.with(this).load(sharedPreference.get_file_url() + user.getPhoto()).circleCrop().dontAnimate()
                    .placeholder(R.drawable.ic_user_placeholder).into(photoImage);
        }
    }

    @Override
    public void ResponseShow(Ser_User_Show ser_user_show) {
        // Marks the profile tab as loaded in preferences, before the user is shown.
        sharedPreference.set_frg_profile(true);
        // The server's upload size limit is written to preferences on every load.
        sharedPreference.set_max_size_upload(ser_user_show.getMax_upload_size());
        showUser(ser_user_show.getData());
    }

    /** An edit or a photo upload was saved: the stored session and the screen follow it. */
    @Override
    public void Response(Ser_User_Update ser_user_update) {
        Obj_User saved = ser_user_update.getData();
        // Stored name, family and photo are updated before the form is refilled, so the saved
        // session matches the record the server returned.
        sharedPreference.setName(saved.getFirst_name());
        sharedPreference.setFamily(saved.getLast_name());
        sharedPreference.setPhotoProfile(saved.getPhoto());
        showUser(saved);
        // The toast shows the server's own message text as given.
        Toast.makeText(context, ser_user_update.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
    }

    /** Also shows the message of a refused edit (203). */
    @Override
    public void onFailure(String appErrorMessage) {
        // The presenter's message is shown as given, unlike the payments tab, which replaces it
        // with a fixed string.
        Toast.makeText(context, appErrorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_User_Update ser_user_update) {
        // The reply object is ignored and a fixed error string is shown.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * The server no longer knows the session: it is cleared here and the app starts again at
     * Splash in a new task.
     */
    @Override
    public void SetLogOut() {
        Splash.logOut(context);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // All three logout outcomes clear the session the same way, so the reply does not change
        // what happens next.
        Splash.logOut(context);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        Splash.logOut(context);
    }

    @Override
    public void onFailure_logout(String message) {
        Splash.logOut(context);
    }

    @Override
    public void onDestroy() {
        // The presenter is made in onCreate, so it is released here rather than when the pager
        // drops the view.
        if (editProfilePresenter != null) editProfilePresenter.onDestroy();
        super.onDestroy();
    }
}
