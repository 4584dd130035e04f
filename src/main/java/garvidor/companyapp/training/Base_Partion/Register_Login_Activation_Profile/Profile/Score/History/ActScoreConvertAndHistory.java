/*
 * Shows the user's point balance, a list of exchange options for converting points, and a paged
 * history of point entries, all loaded through ScoreHistoryPresenter, which reports back to this
 * activity through ScoreHistoryView. onCreate binds the views, gets the injected API interface,
 * builds the presenter and both lists, and then initi_view starts the balance request and the
 * first history page request together. Scrolling the history list asks for more pages for as long
 * as the last page came back full, which current_paging and mHaveMoreDataToLoad track. Submitting
 * a chosen exchange asks for confirmation and sends the conversion; on success it stores the
 * returned wallet and reloads everything from page one.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreConvert;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.Adapter.AdapterScoreHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class ActScoreConvertAndHistory extends BaseActivity implements ScoreHistoryView {
    public RetrofitApiInterface retrofitApiInterface;
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public ProgressView loadingButtonProgress;
    public RecyclerView listRecycler;
    public RecyclerView convertRecycler;
    public TextView titleText;
    public TextView noItemText;
    public TextView submitText;
    public TextView scoreText;
    public View loadingView;
    /**
     * Every history entry loaded so far, across all pages; it is cleared when a page-1 response
     * arrives, so a reload does not keep old entries.
     */
    private List<Obj_Score> listinfo;
    /**
     * Only the initial, empty data for the convert adapter; Responce later hands the adapter the
     * server's exchange list instead.
     */
    private List<Obj_Score> listinfoConvert;
    private ScoreHistoryPresenter scoreHistoryPresenter;
    /**
     * Both create methods assign this field, so it holds whichever ran last; onCreate makes that
     * the history list's manager, which is the one the endless scroll listener watches.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Page number of the latest history request; 1 marks a fresh load, and that both picks the
     * full-screen loader over the small progress view and makes ResponceHistory clear the list.
     */
    private int current_paging = 1;
    /**
     * True when the last history page came back full; it gates onLoadMore and decides whether
     * ResponceHistory attaches the adapter or only refreshes it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private AdapterScoreHistory adapterScoreHistory;
    private boolean first_loading = true;
    /**
     * The confirmation dialog now on screen, kept so that both of its buttons can dismiss it.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private AdapterScoreConvert adapterScoreConvert;

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; the retry
     * and try-connection buttons both lead to the same full reload.
     */
    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        loadingButtonProgress = findViewById(R.id.pv_loadingbt);
        listRecycler = findViewById(R.id.rvList);
        convertRecycler = findViewById(R.id.rvListConvert);
        noItemText = findViewById(R.id.tvNoitem);
        titleText = findViewById(R.id.tv_title);
        submitText = findViewById(R.id.tvSubmit);
        scoreText = findViewById(R.id.tvScore);
        loadingView = findViewById(R.id.AVLoading);
        findViewById(R.id.iv_back).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onBackButtonClick(view);
            }
        });
        findViewById(R.id.tvRetry).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onRetryClick(view);
            }
        });
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onTryConnectionClick(view);
            }
        });
        findViewById(R.id.tvSubmit).setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onSubmitClick(view);
            }
        });
    }

    /**
     * Wraps the base context with ViewPump so that views this activity inflates pass through
     * ViewPump's inflation interceptors.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_convert_and_history);
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_scoreConvertAndHistory(this);
        scoreHistoryPresenter = new ScoreHistoryPresenter(retrofitApiInterface, this);
        // This must run before create_adapter: both assign mLayoutManager, and the manager left
        // there must belong to listRecycler for the scroll listener in initi_view.
        create_adapterConvert();
        create_adapter();
        initi_view();
        titleText.setText(R.string.scores);
    }

    /**
     * Sets up the history list but does not attach its adapter; ResponceHistory attaches it when
     * the first page arrives.
     */
    private void create_adapter() {
        this.adapterScoreHistory = new AdapterScoreHistory(this.contInst);
        this.listinfo = new ArrayList<>();
        // false keeps items in normal, not reversed, order.
        this.mLayoutManager = new LinearLayoutManager(this.contInst, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that adapter changes do not change the list's own size, so it can
        // skip relayout of the list itself.
        this.listRecycler.setHasFixedSize(true);
        this.listRecycler.setNestedScrollingEnabled(true);
        this.listRecycler.setLayoutManager(this.mLayoutManager);
    }

    /**
     * Attaches the adapter right away with an empty list, so the exchange list exists before the
     * balance response fills it.
     */
    private void create_adapterConvert() {
        this.adapterScoreConvert = new AdapterScoreConvert(this.contInst);
        this.listinfoConvert = new ArrayList<>();
        this.mLayoutManager = new LinearLayoutManager(this.contInst, LinearLayoutManager.VERTICAL, false);
        this.convertRecycler.setHasFixedSize(true);
        this.convertRecycler.setNestedScrollingEnabled(true);
        this.convertRecycler.setLayoutManager(this.mLayoutManager);
        this.adapterScoreConvert.setData(this.listinfoConvert);
        this.convertRecycler.setAdapter(this.adapterScoreConvert);
    }

    /**
     * Runs for the first load, for both retry buttons, and after a successful conversion.
     * Resetting the paging state before the requests makes the wait methods show the full-screen
     * loader, and makes ResponceHistory clear old entries and reattach the adapter. With no
     * network, only the no-wifi layout shows and no request goes out.
     */
    public void initi_view() {
        try {
            if (Global.NetworkConnection(this.contInst)) {
                this.current_paging = 1;
                this.mHaveMoreDataToLoad = false;
                this.first_loading = true;
                this.scoreHistoryPresenter.getScoreData(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), 1, 0);
                this.scoreHistoryPresenter.getScoreHistory(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), 1, 0);
                // A reload replaces the listener, so one scroll asks for one page.
                this.listRecycler.clearOnScrollListeners();
                this.listRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(this.mLayoutManager) {
                    // Ignores the listener's current_page and keeps its own counter. For example,
                    // after page 1 came back full, reaching the end asks for page 2; if page 2 is
                    // short, the flag turns false and later calls do nothing.
                    public void onLoadMore(int current_page) {
                        if (ActScoreConvertAndHistory.this.mHaveMoreDataToLoad) {
                            ActScoreConvertAndHistory.this.current_paging++;
                            ActScoreConvertAndHistory.this.scoreHistoryPresenter.getScoreHistory(ActScoreConvertAndHistory.this.sharedPreference.get_api_token(), ActScoreConvertAndHistory.this.sharedPreference.get_uuid(), ActScoreConvertAndHistory.this.current_paging, 0);
                        }
                    }
                });
                return;
            }
            this.noWifiLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the balance request gets no HTTP response; it shows a fixed text rather than the
     * message and shows the retry layout, which reloads both requests.
     */
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this.contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On page 1 the full-screen loader covers the screen; later pages show only the small progress
     * view. The balance and history requests share these views, so whichever finishes first hides
     * the shared loader.
     */
    public void showWait() {
        this.noWifiLayout.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.GONE);
        if (this.current_paging == 1) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.loadingButtonProgress.setVisibility(View.GONE);
            return;
        }
        this.loadingButtonProgress.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    public void removeWait() {
        this.loadingLayout.setVisibility(View.GONE);
        this.noWifiLayout.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.GONE);
        this.loadingButtonProgress.setVisibility(View.GONE);
    }

    /**
     * Puts the balance on screen, posts the total earned and the balance on the default EventBus
     * for any subscribers, and gives the exchange options to the convert adapter. An exception,
     * such as from a null body or null points, is printed and the remaining steps are skipped.
     */
    public void Responce(Ser_Score ser_score) {
        try {
            this.scoreText.setText(ser_score.getPoints().getBalance() + "");
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_total_score, ser_score.getPoints().getTotal_earned()));
            EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_unused_score, ser_score.getPoints().getBalance()));
            this.adapterScoreConvert.setData(ser_score.getPoints().getExchange());
            this.adapterScoreConvert.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for a status other than 200; the argument is not read.
     */
    public void onServerFailure(Ser_Score ser_score) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    private void onBackButtonClick(View view) {
        iv_back();
    }

    public void iv_back() {
        finish();
    }

    private void onTryConnectionClick(View view) {
        clicktvAll_tryconnection();
    }

    private void onRetryClick(View view) {
        clicktvAll_tryconnection();
    }

    public void clicktvAll_tryconnection() {
        initi_view();
    }

    private void onSubmitClick(View view) {
        tvSubmit();
    }

    /**
     * The adapter's selected value is sent as the coin argument. A value of zero or less means
     * nothing is picked, so a toast shows instead of the dialog; for example, a selection of 0
     * never reaches the request.
     */
    public void tvSubmit() {
        int selectedItem = this.adapterScoreConvert.getSelectedItem();
        if (selectedItem <= 0) {
            Toast.makeText(this.contInst, "ابتدا تبدیل خود را انتخاب نمایید", Toast.LENGTH_SHORT).show();
        } else {
            showDialogConfirm(selectedItem);
        }
    }

    /**
     * The first listener handles the confirm button and the second the cancel button; selectedItem
     * is final so that the confirm listener can capture it.
     */
    private void showDialogConfirm(final int selectedItem) {
        this.Dialog_CustomeInst = new Dialog_Custom(this.contInst, new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onConvertConfirmed(selectedItem, view);
            }
        }, new android.view.View.OnClickListener() {
            public void onClick(View view) {
                ActScoreConvertAndHistory.this.onConvertCancelClick(view);
            }
        });
        this.Dialog_CustomeInst.setMessag("آیا از این تبدیل امتیاز اطمینان دارید؟");
        this.Dialog_CustomeInst.setOkText("بله٬تبدیل کن");
        this.Dialog_CustomeInst.setTitle("تبدیل امتیاز");
        this.Dialog_CustomeInst.setCancelText("انصراف");
        this.Dialog_CustomeInst.show();
    }

    /**
     * Dismisses the dialog before the request; the result comes back through ResponceConvert or
     * one of the convert failure callbacks, and the gift argument is always 0 here.
     */
    private void onConvertConfirmed(int selectedItem, View view) {
        this.Dialog_CustomeInst.dismiss();
        this.scoreHistoryPresenter.setScoreConvert(this.sharedPreference.get_api_token(), this.sharedPreference.get_uuid(), selectedItem, 0);
    }

    private void onConvertCancelClick(View view) {
        this.Dialog_CustomeInst.dismiss();
    }

    /**
     * The body's status decides the outcome, not the HTTP code. On success it stores the wallet,
     * shows any message, and reloads through initi_view so that balance, exchange options and
     * history reflect the conversion. When status is false, only the message shows and nothing
     * reloads.
     */
    public void ResponceConvert(Ser_Submit_Payment ser_Submit_Payment) {
        if (ser_Submit_Payment.isStatus()) {
            this.sharedPreference.setWallet(ser_Submit_Payment.getWallet());
            if (ser_Submit_Payment.getMessage() != null) {
                Toast.makeText(this.contInst, ser_Submit_Payment.getMessage() + "", Toast.LENGTH_SHORT).show();
            }
            initi_view();
            return;
        }
        Toast.makeText(this.contInst, ser_Submit_Payment.getMessage() + "", Toast.LENGTH_SHORT).show();
    }

    public void onFailureConvert(String appErrorMessage) {
        Toast.makeText(this.contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * The argument is the Gson-parsed error body, or null when the body was missing or could not
     * be read; a null, missing or empty message falls back to the fixed text.
     */
    public void onServerFailureConvert(Ser_Submit_Payment ser_Submit_Payment) {
        if (ser_Submit_Payment == null || ser_Submit_Payment.getMessage() == null || ser_Submit_Payment.getMessage().isEmpty()) {
            Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.contInst, ser_Submit_Payment.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * INVISIBLE keeps the submit text's space in the layout, so the spinner replaces it without
     * shifting the views around it.
     */
    public void showWaitConvert() {
        this.loadingView.setVisibility(View.VISIBLE);
        this.submitText.setVisibility(View.INVISIBLE);
    }

    public void removeWaitConvert() {
        this.submitText.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * Appends a page to listinfo, which was cleared first on page 1, and then updates the
     * empty-state text. An exception, such as from a null body, is printed, and the list and flag
     * stay as they were.
     */
    public void ResponceHistory(Obj_Score_Paginate obj_Score_Paginate) {
        try {
            if (this.current_paging == 1 && !this.listinfo.isEmpty()) {
                this.listinfo.clear();
            }
            this.listinfo.addAll(obj_Score_Paginate.getData());
            this.adapterScoreHistory.setData(this.listinfo);
            if (this.listinfo.size() == 0) {
                this.noItemText.setVisibility(View.VISIBLE);
            } else {
                this.noItemText.setVisibility(View.GONE);
            }
            // The flag still holds the previous page's value at this point: false for page 1,
            // since initi_view reset it, so the adapter is attached; true for later pages, so the
            // attached adapter is refreshed.
            if (this.mHaveMoreDataToLoad) {
                this.adapterScoreHistory.notifyDataSetChanged();
            } else {
                this.listRecycler.setAdapter(this.adapterScoreHistory);
            }
            // With perPage 10, a page of 10 items sets the flag true and a page of 4 sets it
            // false; when the final page is exactly full, one more request returns empty and then
            // sets it false.
            if (obj_Score_Paginate.getData().size() == obj_Score_Paginate.getMeta().getPerPage()) {
                this.mHaveMoreDataToLoad = true;
            } else {
                this.mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailureHistory(String appErrorMessage) {
        Toast.makeText(this.contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    public void onServerFailureHistory(Obj_Score_Paginate obj_Score_Paginate) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        this.retryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Follows the same visibility rules as showWait, for every history page; past page 1 only the
     * small progress view shows, so the loaded list stays visible.
     */
    public void showWaitHistory() {
        this.noWifiLayout.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.GONE);
        if (this.current_paging == 1) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.loadingButtonProgress.setVisibility(View.GONE);
            return;
        }
        this.loadingButtonProgress.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    public void removeWaitHistory() {
        this.loadingLayout.setVisibility(View.GONE);
        this.noWifiLayout.setVisibility(View.GONE);
        this.retryLayout.setVisibility(View.GONE);
        this.loadingButtonProgress.setVisibility(View.GONE);
    }
}
