package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener,
        Adapter_Navigation_Drawer.OnclickListener {

    public LinearLayout categoryLayout;
    public LinearLayout specialOfferLayout;
    public LinearLayout trainingLayout;
    public LinearLayout categorySingleLayout;
    public LinearLayout storiesLayout;
    public ImageView profileImage;
    public RelativeLayout bannerContainer;
    public LinearLayout freeFilesLayout;
    public RetrofitApiInterface apiInterface;
    public View errorView;
    public TextView loadingText;
    public NestedScrollView mainScrollView;
    public LinearLayout blogLayout;
    private int channelNewItemCount;
    public List<Obj_Configs> configs;
    private Context contInst;
    private DbAdapter dbAdapter;
    public LinearLayout channelLayout;
    public RecyclerView adsRecycler;
    public ImageView adImage;
    private String last_update;
    private String link_app;
    public FrameLayout sliderContainer;
    private MainPresenter mainPresenter;
    private Number_Formater_Aln number_aln;
    public ImageView bannerImage;
    private ProviderSetPercent providerSetPercent;
    public ImageView banner3Image;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private View rootView;
    private ClsSharedPreference sharedPreference;
    private Snackbar snackbarLoading;
    private Snackbar snackbarRetry;
    private Ser_SortConfigs sortConfigData;
    private String type_link;
    private String value_link;
    private String version_android;
    public AdvanceDrawerLayout drawerLayout;
    public LinearLayout shopLayout;
    public LinearLayout teacherLayout;
    // keys of the home requests that were sent and are still awaited
    private List<String> requested = new ArrayList<>();
    private int totalItems;
    private String device_version;
    private String update_msg;
    private JSONArray jsonArray_update;
    public final String reqHome;
    public final String reqSliders;
    public final String reqTrainings;
    public final String reqCategorySingle;
    public final String reqBanner;
    public final String reqSpecialOffer;
    public final String reqCategories;
    public final String reqHashtags;
    public final String reqTeachers;
    public final String reqStories;
    public final String reqAd;
    public final String reqShopProducts;
    public final String reqBlogs;
    public final String reqFreeFiles;


    /**
     * The permission launcher is registered in onCreate because the Activity Result API only
     * accepts registrations made before the fragment is started. Registering later, in a click
     * handler for example, throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialize permission launcher in onCreate
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                this::onPermissionGranted
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        contInst = getActivity();
        _bindViews();
        sharedPreference = new ClsSharedPreference(contInst);
        // The story-watched flag is reset every time the view is created.
        sharedPreference.set_Story_watch(false);
        Global.clearCache(contInst);
        number_aln = new Number_Formater_Aln();
        sortConfigData = DbSettingManager.getInstance(contInst).getModel("sortConfig", Ser_SortConfigs.class);

        // 1. Get the Global application instance
        Global global = (Global) requireActivity().getApplication();

        // 2. Use the injection method to inject the Fragment's dependencies
        global.getGitHubComponent().inject_first_page_frg(this);


        mainPresenter = new MainPresenter(apiInterface, Frg_Main.this, this);
        configs = Splash.GetConfigs(contInst);
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("irbmast");
            // The token arrives asynchronously. getDataHome in initi reads Global.refreshedToken
            // synchronously, so it may send whatever value was stored before this callback runs.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    try {
                        // If the task is unfinished or failed, the stored token is left unchanged.
                        // An empty token is still stored but does not trigger setPushToken.
                        if (!task.isComplete() || !task.isSuccessful()) {
                            return;
                        }
                        String mToken = task.getResult();
                        Global.refreshedToken = mToken;
                        if (mToken.length() == 0) {
                            return;
                        }
                        setPushToken();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This snapshots the static count once per view creation. Later changes to newPostCount
        // are not picked up here.
        channelNewItemCount = Act_List_All_Channel.newPostCount;
        value_link = requireActivity().getIntent().getStringExtra("value_link");
        type_link = requireActivity().getIntent().getStringExtra("type_link");
        dbAdapter = new DbAdapter(contInst);
        // The photo is only loaded when a non-empty URL is stored. Otherwise the image keeps its
        // layout default.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            Glide.with(contInst).load(sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(profileImage);
        }


        dbAdapter.open();

        // last_update stays null when no channel is stored. Otherwise it becomes a JSON array with
        // one object per channel, e.g. two channels give [{"channel_uuid":…,"updated_at":…},{…}].
        String last_update = null;
        List<Ser_Single_Channel> channelList = new ArrayList<>();
        channelList = dbAdapter.SELECT_List_CHANNEL();
        if (channelList.size() > 0) {
            for (int i = 0; i < channelList.size(); i++) {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("channel_uuid", channelList.get(i).getUuid());
                    jo.put("updated_at", channelList.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(jo);
            }
            last_update = jsonArray_update.toString();
        }
        this.last_update = last_update;
        // The database is opened only for the channel read above and is closed before the UI
        // setup.
        dbAdapter.close();

        setSize();
        initi(sortConfigData);
        setUpNavigationDrawer();
        setConfig();
        Datafake();
        create_adapter();
        // On ACTION_MOVE the scroll view is told not to intercept, so a drag on the banner is not
        // taken over by vertical scrolling. On ACTION_UP interception is allowed again. Returning
        // false leaves the event to the banner's own handling.
        bannerContainer.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    mainScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mainScrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // The provider is created on the first view creation. If the fragment instance survives
        // and its view is rebuilt, the existing provider re-sends reqSetPercent instead.
        if (providerSetPercent == null) {
            providerSetPercent = new ProviderSetPercent(contInst, apiInterface);
        } else providerSetPercent.reqSetPercent();

        // Check if we need to request permission
        if (!sharedPreference.getSeenPermission()) {
            Global.checkNotNeedPermissionStorage();
        }

        // Check notification permission
        checkNotificationPermission();

        return rootView;
    }

    /**
     * Builds the home sections from the sort config and sends one request per enabled section. Any
     * exception in here, such as a null config or a non-numeric version string, only makes
     * errorView visible.
     */
    public void initi(Ser_SortConfigs configs) {
        try {
            List<Obj_SortConfigs> sort_config = new ArrayList<>();
            sort_config = configs.getSort_config();
            SortLayout(sort_config);
            configs.getSettings().getGeneral().getFile_url().equals("http://files.example/");
            sharedPreference.set_file_url(configs.getSettings().getGeneral().getFile_url());
            sharedPreference.set_Ray_Chat_Url(configs.getSettings().getGeneral().getRaychat_link());
            sharedPreference.setVERSION_TEXT(configs.getSettings().getGeneral().getVersion_text_android());
            link_app = configs.getSettings().getGeneral().getNew_app_url();
            version_android = configs.getSettings().getGeneral().getVersion_android();
            // Any server version above 7 opens the update dialog in force mode. For example, "8"
            // opens it and "7" does not.
            if (Integer.valueOf(version_android) > 7) {
                Intent i = new Intent(contInst, Dialog_NewVersion.class);
                i.putExtra("link_app", link_app);
                i.putExtra("version_app", version_android);
                i.putExtra("update_msg", update_msg);
                i.putExtra("type", "force");
                startActivity(i);
            }

            // Requests are only sent when a connection is present. Otherwise the offline snackbar
            // below offers a retry.
            if (Global.NetworkConnection(contInst)) {
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                        Global.getDeviceId(contInst), getDeviceName(), 0, device_version, last_update,
                        Global.refreshedToken, 7, Global.getMacAddr());
                // Each request's key is added right after it is sent. totalItems is taken from
                // this list, and each failure handler calls changeCounter, so every request sent
                // here needs exactly one matching key.
                requested.add(reqHome);

                if (checkTypeSortStatus(sort_config, 0) == 1) {
                    mainPresenter.getSliders();
                    requested.add(reqSliders);
                }
                if (checkTypeSortStatus(sort_config, 3) == 1) {
                    mainPresenter.getTrains();
                    requested.add(reqTrainings);
                }
                if (checkTypeSortStatus(sort_config, 30) == 1) {
                    mainPresenter.get_category_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid(), 1, 1, 0);
                    requested.add(reqCategorySingle);
                }
                // One banner request serves types 4, 7 and 67. It is sent once if any of them is
                // enabled, and its failure hides all three banner images.
                if (checkTypeSortStatus(sort_config, 4) == 1 || checkTypeSortStatus(sort_config, 7) == 1
                        || checkTypeSortStatus(sort_config, 67) == 1) {
                    mainPresenter.getBanner();
                    requested.add(reqBanner);
                }
                if (checkTypeSortStatus(sort_config, 5) == 1) {
                    mainPresenter.getSpecialOffer();
                    requested.add(reqSpecialOffer);
                }
                if (checkTypeSortStatus(sort_config, 6) == 1) {
                    mainPresenter.getCategories();
                    requested.add(reqCategories);
                }
                if (checkTypeSortStatus(sort_config, 15) == 1) {
                    mainPresenter.getFreeFiles();
                    requested.add(reqFreeFiles);
                }

                // These sections need both an enabled entry in configs and an enabled sort type.
                // If configs has two entries of the same type, the request is sent twice and its
                // key is added twice.
                for (int i = 0; i < this.configs.size(); i++) {
                    switch (this.configs.get(i).getType()) {
                        case 1:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 10) == 1) {
                                mainPresenter.getHashtags();
                                requested.add(reqHashtags);
                            }
                            break;
                        case 2:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 8) == 1) {
                                mainPresenter.getTeachers();
                                requested.add(reqTeachers);
                            }
                            break;
                        case 7:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 1) == 1) {
                                mainPresenter.getStories();
                                requested.add(reqStories);
                            }
                            break;
                        case 8:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 11) == 1) {
                                mainPresenter.getAd();
                                requested.add(reqAd);
                            }
                            break;
                        case 11:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 9) == 1) {
                                mainPresenter.getShopProducts();
                                requested.add(reqShopProducts);
                            }
                            break;
                        case 23:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, 12) == 1) {
                                mainPresenter.getBlogs();
                                requested.add(reqBlogs);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // totalItems is fixed only after every request above has been queued. For example,
                // home plus sliders plus banner gives 3.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                mainScrollView.setVisibility(View.GONE);
                // The default snackbar text is hidden, and the custom no-internet view is inserted
                // at index 0 with zero padding. The snackbar stays until the retry is tapped.
                Snackbar snackbar = Snackbar.make(snackbarParent(), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setVisibility(View.INVISIBLE);
                View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView tvTryConnection = snackView.findViewById(R.id.tvAll_tryconnection);
                tvTryConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying re-runs initi with the sort config and dismisses this snackbar.
                        // If still offline, a new snackbar is shown.
                        Frg_Main main = Frg_Main.this;
                        main.initi(Frg_Main.getSortConfigData(main));
                        snackbar.dismiss();
                    }
                });
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackView, 0);
                snackbar.show();
            }
        } catch (Exception e) {
            errorView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pending callbacks are cleared and the presenter is torn down before super.onDestroy, so
        // that late responses are dropped before the fragment is gone.
        clearPendingCallbacks();

        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }

        // Snackbars are dismissed only if they were created and are currently shown.
        if (snackbarLoading != null && snackbarLoading.isShown()) {
            snackbarLoading.dismiss();
        }

        if (snackbarRetry != null && snackbarRetry.isShown()) {
            snackbarRetry.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onFailureCategorySingle(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        categorySingleLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure(String t) {

        // This handler does not call showRetry, unlike the other section failures.
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        channelLayout.setVisibility(View.GONE);
    }

    /**
     * changeCounter is not called here, because initi adds no key for sort configs to requested.
     */
    @Override
    public void onFailure_SortConfigs(String t) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_slider(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        sliderContainer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_ad(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        adsRecycler.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_banner(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        bannerImage.setVisibility(View.GONE);
        adImage.setVisibility(View.GONE);
        banner3Image.setVisibility(View.GONE);
    }


    @Override
    public void onFailure_category(String t) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        categoryLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_free_files(String t) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        freeFilesLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_logout(String t) {
        // The session is cleared and Splash is started in a new, cleared task. Back navigation
        // therefore cannot return to screens from the logged-out session.
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_special_offer(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        specialOfferLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_tag(String t) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onFailure_training(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        trainingLayout.setVisibility(View.GONE);
        showRetry();
    }


    @Override
    public void onFailure_shop_product(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        shopLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_teacher(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        teacherLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_blog(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        blogLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_Stories(String t) {

        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        storiesLayout.setVisibility(View.GONE);
    }

    /**
     * A count of zero or below hides the badge. A positive count shows it with the scale
     * animation.
     */
    public void initiCountMessage(int count) {

        if (count > 0) {
            loadingText.setVisibility(View.VISIBLE);
            Animation startAnimation = AnimationUtils.loadAnimation(contInst, R.anim.anim_scale);
            loadingText.startAnimation(startAnimation);
            loadingText.setText(count + "");
        } else loadingText.setVisibility(View.GONE);
    }

    public void ivSearch() {
        Intent i = new Intent(contInst, Act_Search.class);
        contInst.startActivity(i);
    }

    /**
     * Guests get the login dialog. For logged-in users the badge animation is cleared and the
     * badge hidden before the message screen opens.
     */
    public void ivmsg() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            loadingText.clearAnimation();
            loadingText.setVisibility(View.GONE);
            Intent in = new Intent(contInst, Act_Message.class);
            contInst.startActivity(in);
        }
    }

    /**
     * Opens the address with whatever app handles ACTION_VIEW for it.
     */
    public void linkNav() {
        String url = "http://academy.example/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    /**
     * Unlike the forced path in initi, no "type" extra is put here.
     */
    public void new_version() {
        Intent i = new Intent(contInst, Dialog_NewVersion.class);
        i.putExtra("update_msg", update_msg);
        i.putExtra("link_app", link_app);
        i.putExtra("version_app", version_android);
        contInst.startActivity(i);
    }

    /**
     * The drawer is attached to the right edge. This toggles it open or closed.
     */
    public void onClickNavigationIcon(View v) {

        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(Gravity.END);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:

                // An empty grantResults array, as happens when the request is cancelled, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:

                if (grantResults.length > 0) {
                    int cameraPermission = grantResults[0];
                }
                break;
            case 3:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

}
