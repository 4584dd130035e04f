/*
 * Payments tab fragment. It hands an injected API interface to MyPaymentsPresenter, fetches the
 * payment history when asked and shows it through Adapter_MyPayments. The fragment serves as both
 * the presenter's MyPaymentsView and its UnauthorizedView, so list results and session-loss
 * callbacks all arrive here. The presenter, adapter and preferences are made in onCreate and live
 * as long as the fragment. The view fields are looked up again in every onCreateView.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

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
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The payments tab of the profile page. The page calls InitList the first time the tab is
 * selected; the loaded list marks the tab done (set_frg_mypayment).
 */
public class Frg_MyPayments extends Fragment implements MyPaymentsView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    public RecyclerView paymentsRecycler;
    public TextView noItemText;
    public View loadingView;
    private Context context;
    private ClsSharedPreference sharedPreference;
    private MyPaymentsPresenter myPaymentsPresenter;
    private Adapter_MyPayments adapter;
    private View rootView;

    private void _bindViews() {
        paymentsRecycler = rootView.findViewById(R.id.rvList);
        noItemText = rootView.findViewById(R.id.tvNoitem);
        loadingView = rootView.findViewById(R.id.pv_loading);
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
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_mypayments(this);
        // Injection on the line before must run first. Otherwise retrofitApiInterface would still
        // be null when it is handed to the presenter.
        myPaymentsPresenter = new MyPaymentsPresenter(retrofitApiInterface, this, this);
        // The adapter is made once and attached to each new recycler in onCreateView. Rows loaded
        // earlier therefore come back without another request.
        adapter = new Adapter_MyPayments(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_payments, container, false);
        _bindViews();
        paymentsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        paymentsRecycler.setAdapter(adapter);
        return rootView;
    }

    public void InitList() {
        if (Global.NetworkConnection(context)) {
            // This presenter takes the uuid first and the token second, the reverse of the score
            // presenter's order. The two trailing zeros are passed as they stand.
            myPaymentsPresenter.GetMyPayments(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 0, 0);
        } else {
            // Offline, only a toast appears and the tab is not marked loaded, so a later InitList
            // call can try again.
            Toast.makeText(context, R.string.profile_no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void GetPayments(Ser_History_Wallet ser_history_wallet) {
        // Marked before the data is shown, so even an empty result counts as loaded.
        sharedPreference.set_frg_mypayment(true);
        adapter.setData(ser_history_wallet.getData());
        // An empty list shows the no-item text. A non-empty list hides it, and the adapter has
        // already replaced any earlier rows.
        noItemText.setVisibility(ser_history_wallet.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWait() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The passed message is ignored and a fixed error string is shown instead.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_History_Wallet ser_history_wallet) {
        // The reply object is not read, and only a fixed string is shown.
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
        // Whatever the logout reply, success or either failure, the local session is cleared in
        // the same way.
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
        // The presenter is made in onCreate, so it is released with the fragment, not when the
        // pager drops the tab's view.
        if (myPaymentsPresenter != null) myPaymentsPresenter.onDestroy();
        super.onDestroy();
    }
}
