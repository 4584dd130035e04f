/*
 * A fragment showing the user's discussions that serves as both the presenter's list view and its
 * unauthorized handler. The presenter and adapter are built in onCreate and the views in
 * onCreateView, but nothing loads until initi_list is called from outside. A 200 reply fills the
 * adapter, toggles the empty text and records the load in shared preferences; a 401 or any logout
 * callback sends the app through Splash.logOut.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The user's discussions. On the profile page the page calls initi_list the first time the tab
 * is selected (the loaded list marks the tab done, set_frg_mydiscuss) and hides the add control.
 */
public class Frg_MyDiscuss extends Fragment implements MyDiscussView, UnauthorizedView {
    /**
     * Filled by the application's component in onCreate, before the presenter is built with it.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView discussRecycler;
    public TextView noItemText;
    public View loadingView;
    public View cl_add_conversation;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private MyDiscussPresenter myDiscussPresenter;
    private Adapter_MyDiscuss adapter;
    private View rootView;

    /**
     * Must run after rootView is inflated; each new view replaces these references, so the public
     * fields point at the current view.
     */
    private void _bindViews() {
        discussRecycler = rootView.findViewById(R.id.rvList);
        noItemText = rootView.findViewById(R.id.tvNoitem);
        loadingView = rootView.findViewById(R.id.pv_loading);
        cl_add_conversation = rootView.findViewById(R.id.cl_add_conversation);
    }

    /**
     * The presenter and the list outlive the tab's view, which the pager drops and makes again
     * as the user moves between tabs; the list is loaded once (see the class comment).
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_mydiscuss(this);
        // Built only after injection, since it takes retrofitApiInterface; the fragment is passed
        // twice, as list view and as unauthorized view.
        myDiscussPresenter = new MyDiscussPresenter(retrofitApiInterface, this, this);
        adapter = new Adapter_MyDiscuss(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_discuss, container, false);
        _bindViews();
        discussRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        discussRecycler.setAdapter(adapter);
        return rootView;
    }

    public void initi_list() {
        // Checks connectivity first; offline, no request is sent, so the flag set in Response
        // stays unset.
        if (Global.NetworkConnection(context)) {
            myDiscussPresenter.GetMyDiscussions();
        } else {
            Toast.makeText(context, R.string.profile_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Response(Ser_Discuss ser_discuss) {
        // The flag is set before the rows are filled, on any 200 reply, even an empty one.
        sharedPreference.set_frg_mydiscuss(true);
        adapter.setData(ser_discuss.getData());
        // E.g. 0 discussions shows the empty text and 2 hide it.
        noItemText.setVisibility(ser_discuss.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The presenter's message is not shown; the user sees only the generic server error.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Discuss ser_discuss) {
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

    /**
     * Every logout outcome, success or failure, ends in the same call, so the user is signed out
     * locally whatever the server replies.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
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
        // clear disposes the pending request, so no callback reaches this fragment once it is
        // destroyed.
        if (myDiscussPresenter != null) myDiscussPresenter.onDestroy();
        super.onDestroy();
    }
}
