/*
 * Activity that loads the user's score summary through ScoreHistoryPresenter and shows the
 * balance, the total earned and the earning rules. Three overlays share the screen: loading, no
 * connection and retry. showWait hides the last two before each request, so every retry starts
 * clean. Both retry controls just run initi_view again. Of the presenter's callbacks, only the
 * plain score ones do anything here. The history and conversion ones are left empty.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ActScoreConvertAndHistory;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ScoreHistoryPresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History.ScoreHistoryView;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.Adapter.AdapterScoreList;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The user's scores: the balance, the total earned and the ways to earn points. It opens the
 * conversion screen and follows the figures that screen posts on EventBus.
 */
public class ActScoreList extends BaseActivity implements ScoreHistoryView {
    private Context contInst;
    private ClsSharedPreference sharedPreference;
    private ScoreHistoryPresenter scoreHistoryPresenter;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private AdapterScoreList adapterScoreList;
    /**
     * The adapter holds this same list object, so Responce refills it in place and notifies
     * instead of handing over a new list.
     */
    private List<Obj_Score> listinfo;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout retryLayout;
    public RecyclerView listRecycler;
    public TextView titleText;
    public TextView scoreText;
    public TextView totalScoreText;
    public TextView noItemText;

    private void _bindViews() {
        loadingLayout = findViewById(R.id.rlLoading);
        noWifiLayout = findViewById(R.id.rlNoWifi);
        retryLayout = findViewById(R.id.rlRetry);
        listRecycler = findViewById(R.id.rvList);
        titleText = findViewById(R.id.tv_title);
        scoreText = findViewById(R.id.tvScore);
        totalScoreText = findViewById(R.id.tvTotalScore);
        noItemText = findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvRetry).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both retry controls run the same load. showWait then hides whichever overlay was
                // showing.
                initi_view();
            }
        });
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                initi_view();
            }
        });
        findViewById(R.id.tvConvert).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Nothing is passed to the conversion screen, and this screen stays open beneath
                // it.
                startActivity(new Intent(contInst, ActScoreConvertAndHistory.class));
            }
        });
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wrapping the base context with ViewPumpContextWrapper lets ViewPump take part in view
        // inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_list);
        // Runs right after setContentView, since it looks up views in that layout and sets their
        // click listeners.
        _bindViews();
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        ((Global) getApplication()).getGitHubComponent().inject_scoreList(this);
        // Injection on the line before must happen first, so the presenter gets a non-null API
        // interface.
        scoreHistoryPresenter = new ScoreHistoryPresenter(retrofitApiInterface, this);
        create_adapter();
        titleText.setText(R.string.score_list_title);
        // Registered until destroyed, so the figures posted while the conversion screen is on top
        // arrive here too.
        EventBus.getDefault().register(this);
        // The first load starts only after the adapter and the EventBus registration are in place.
        initi_view();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the presenter is released stops events from reaching a screen that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        scoreHistoryPresenter.onDestroy();
        super.onDestroy();
    }

    private void create_adapter() {
        adapterScoreList = new AdapterScoreList(contInst, 0);
        listinfo = new ArrayList<>();
        // The adapter receives the field list before any data arrives, so later refills need only
        // notifyDataSetChanged.
        adapterScoreList.setData(listinfo);
        listRecycler.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false));
        listRecycler.setAdapter(adapterScoreList);
    }

    public void initi_view() {
        if (Global.NetworkConnection(contInst)) {
            // Here the token comes before the uuid, the reverse of the payments presenter. The 1
            // and 0 are passed as they stand.
            scoreHistoryPresenter.getScoreData(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 1, 0);
        } else {
            // Offline, the no-connection overlay is shown and nothing is requested. Its retry
            // control calls this method again.
            noWifiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel eventModel) {
        if (eventModel.getType() == EventModel.TYPE_MODEL.update_total_score) {
            // Concatenating with an empty string turns the posted value into text. It stays until
            // the next event or a reload overwrites it.
            totalScoreText.setText(eventModel.getValue() + "");
        } else if (eventModel.getType() == EventModel.TYPE_MODEL.update_unused_score) {
            // Event types other than these two are ignored.
            scoreText.setText(eventModel.getValue() + "");
        }
    }

    @Override
    public void Responce(Ser_Score ser_score) {
        try {
            // Any exception in this block, such as a missing points object or rules list, is
            // printed and stops the update partway through. No retry overlay is shown in that
            // case.
            scoreText.setText(ser_score.getPoints().getBalance() + "");
            totalScoreText.setText(ser_score.getPoints().getTotal_earned() + "");
            // Cleared and refilled in place rather than replaced, because the adapter holds this
            // list object.
            listinfo.clear();
            listinfo.addAll(ser_score.getRules());
            adapterScoreList.notifyDataSetChanged();
            // The no-item text shows only when the reply has no rules, and it is hidden again
            // after a non-empty reload.
            noItemText.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        // The presenter's message is ignored and a fixed error string is shown.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry overlay stays up until the next showWait, which runs when a new load begins.
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait() {
        // Both error overlays are hidden before loading shows, so a retry never leaves a stale one
        // on screen.
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure(Ser_Score ser_score) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // A server failure ends the same way as any other failure, with a fixed toast and the
        // retry overlay.
        retryLayout.setVisibility(View.VISIBLE);
    }

    // This screen asks only for the score data; the history and conversion calls are the
    // conversion screen's.

    @Override
    public void ResponceHistory(Obj_Score_Paginate ser_score) {
    }

    @Override
    public void onFailureHistory(String message) {
    }

    @Override
    public void onServerFailureHistory(Obj_Score_Paginate ser_score) {
    }

    @Override
    public void showWaitHistory() {
    }

    @Override
    public void removeWaitHistory() {
    }

    @Override
    public void ResponceConvert(Ser_Submit_Payment ser_Submit_Payment) {
    }

    @Override
    public void onFailureConvert(String message) {
    }

    @Override
    public void onServerFailureConvert(Ser_Submit_Payment ser_Submit_Payment) {
    }

    @Override
    public void showWaitConvert() {
    }

    @Override
    public void removeWaitConvert() {
    }
}
