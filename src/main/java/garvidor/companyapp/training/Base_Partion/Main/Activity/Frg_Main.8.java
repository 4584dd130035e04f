package garvidor.companyapp.training.Base_Partion.Main.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

// Main screen fragment: drawer, home sections, snackbars and server callbacks.
public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {


    public AdvanceDrawerLayout drawerLayout;

    private MainPresenter mainPresenter;
    private ClsSharedPreference sharedPreference;

    private Adapter_Navigation_Drawer adapter_navigation_drawer;


    public RecyclerView freeFileRecycler;
    public RelativeLayout bannerContainer;
    public LinearLayout freeFilesLayout;
    public LinearLayout categoryLayout;

    public ImageView profileImage;
    public TextView userNameText;
    private Context contInst;
    public NestedScrollView mainScrollView;

    private Dialog_Custom Dialog_CustomeInst;



    public RecyclerView adsRecycler;
    public FrameLayout sliderContainer;
    public ImageView bannerImage, banner3Image;

    public ImageView adImage;
    public LinearLayout channelLayout;
    public LinearLayout teacherLayout;
    public LinearLayout trainingLayout;
    public LinearLayout specialOfferLayout;
    public LinearLayout shopLayout;
    public LinearLayout blogLayout;
    public LinearLayout categorySingleLayout;
    public LinearLayout storiesLayout;
    public LinearLayout extraLayout;
    public RecyclerView freeTrainRecycler;
    private Adapter_All_Train adapter_free_trains;
    private List<Obj_Data> list_free_trains;


    private Adapter_Story adapter_story;
    private List<Obj_Story> obj_story_files;


    private Ser_SortConfigs sortConfigData;




    private AppQuiz appQuiz;
    private AppDictionary appDictionary;

    private DbAdapter dbAdapter;

    private Snackbar snackbarLoading,snackbarRetry;

    /**
     * Sort keys for home sections. The values are not contiguous (30, 67 and 68 stand apart from
     * 0–15), so they cannot serve as array indexes.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0, SORT_TYPE_story = 1, SORT_TYPE_profile = 2, SORT_TYPE_training = 3,
                SORT_TYPE_first_banner = 4, SORT_TYPE_specialOffer = 5, SORT_TYPE_category = 6, SORT_TYPE_second_banner = 7,
                SORT_TYPE_teachers = 8, SORT_TYPE_shopProduct = 9, SORT_TYPE_hashtag = 10, SORT_TYPE_ad = 11, SORT_TYPE_blog = 12, SORT_TYPE_other = 13,
                SORT_TYPE_Webinar_Reminder = 14 , SORT_TYPE_freeFile = 15 , SORT_TYPE_freeTrains = 30,
                SORT_TYPE_banner_3 = 67, SORT_TYPE_useful_content = 68 ;
    }

    public final String blogRequestKey;
    public final String categorySingleTag;
    public final String fragmentTag;



    @Override
    public void onServerFailure(Ser_First_Page getDataJson) {
        // Every section reply, success or failure, goes through changeCounter so the overall
        // progress count still advances when a request fails.
        changeCounter();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        channelLayout.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailureCategorySingle(Ser_Products_Single getDataJson) {
        changeCounter();
        categorySingleLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs getDataJson) {
        // Unlike the section failures, this neither calls changeCounter nor shows the retry bar.
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }
    @Override
    public void onServerFailure_Stories(Ser_Stories getDataJson) {
        changeCounter();
        showRetry();
        storiesLayout.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_ad(Ser_Sliders getDataJson) {
        changeCounter();
        showRetry();
        adsRecycler.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onServerFailure_banner(Ser_Sliders getDataJson) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        bannerImage.setVisibility(View.GONE);
        adImage.setVisibility(View.GONE);
        banner3Image.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs getDataJson) {
        changeCounter();
        blogLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_category(Ser_Category getDataJson) {
        changeCounter();
        categoryLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free getDataJson) {
        changeCounter();
        freeFilesLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change getDataJson) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back cannot return to a
        // logged-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings getDataJson) {
        changeCounter();
        shopLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onServerFailure_slider(Ser_Sliders getDataJson) {
        changeCounter();
        showRetry();
        sliderContainer.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders getDataJson) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        specialOfferLayout.setVisibility(View.GONE);
    }

    /**
     * Failure for tags hides no view; it only counts the reply and offers retry.
     */
    @Override
    public void onServerFailure_tag(Ser_Carets getDataJson) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onServerFailure_teacher(Ser_Teacher getDataJson) {
        changeCounter();
        teacherLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onServerFailure_training(Ser_Trainings getDataJson) {
        changeCounter();
        trainingLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        appQuiz.initStopKoin();
        appDictionary.initStopKoin();
        // Everything below shares one try. An exception at any step, such as an out-of-range
        // drawer index, silently skips all later steps.
        try {
            drawerLayout.closeDrawers();

            adapter_navigation_drawer.notifyDataSetChanged();

            if (sharedPreference.isLoggedIn()) {
                // Setup profile
                userNameText.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                // Index 0, sub-item 1 is only written when its title also matches, so a reordered
                // drawer leaves the wallet text unchanged.
                if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                    adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                    adapter_navigation_drawer.notifyDataSetChanged();
                }

                int countMessage = sharedPreference.getMessageCount();
                if (countMessage > 0) {
                    // The badge is only drawn for a positive count, but the message box entry
                    // below is written even when the count is 0.
                    initiCountMessage(countMessage);
                }
                // Show the message count on the first message box entry of the drawer
                searchMessageBox:
                for (int item = 0; item < adapter_navigation_drawer.getData().size(); item++) {
                    for (int sumItem = 0; sumItem < adapter_navigation_drawer.getData().get(item).getSubItems().size(); sumItem++) {
                        if (adapter_navigation_drawer.getData().get(item).getSubItems().get(sumItem).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(item).getSubItems().get(sumItem).setContent("" + countMessage);
                            adapter_navigation_drawer.notifyDataSetChanged();
                            break searchMessageBox;
                        }
                    }
                }


                // Null and empty names both skip loading, so the view keeps whatever image it
                // already has.
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    // The image URL is the file base URL followed by the stored photo name.
                    Glide.with(contInst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(profileImage);
                }
            } else {

                userNameText.setText("کاربر مهمان");
            }

            // Refresh the list of unwatched stories
            if (sharedPreference.get_story_watch()) {
                // The flag is cleared before the reload, so the list is reread once per flag
                // change.
                sharedPreference.set_Story_watch(false);
                // The database is opened only around this query and closed right after it.
                dbAdapter.open();
                if (obj_story_files.size() > 0) {
                    obj_story_files.clear();
                }
                obj_story_files = dbAdapter.SELECT_List_Story_not_watch();

                adapter_story.setNew_notwatch(obj_story_files);
                dbAdapter.close();
                adapter_story.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Both snackbars are created lazily, so dismissing must tolerate null.
     */
    public void removeLoading() {
        if (snackbarLoading != null) {
            snackbarLoading.dismiss();
        }
    }

    public void removeRetry() {
        if (snackbarRetry != null) {
            snackbarRetry.dismiss();
        }
    }

    @Override
    public void responseCategorySingle(Ser_Products_Single getDataJson) {
        try {
            // changeCounter runs first, so this reply is counted even if a later step throws.
            changeCounter();
            categorySingleLayout.setVisibility(View.VISIBLE);
            // The request is removed from the pending list before allItemsDone checks for
            // completion.
            removeItemOfReq(categorySingleTag);
            list_free_trains = getDataJson.getData().getList();
            adapter_free_trains.setData(list_free_trains );
            freeTrainRecycler.setAdapter(adapter_free_trains);

            // An empty list hides the section again after it was made visible above.
            if (list_free_trains.isEmpty()) {
                categorySingleLayout.setVisibility(View.GONE);
            }

            allItemsDone();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public void removeWaitCategorySingle() {
        categorySingleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        mainScrollView.setVisibility(View.VISIBLE);
        removeRetry();
    }
    @Override
    public void showWaitCategorySingle() {
    }

    @Override
    public void removeWait_Stories() {
        storiesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_Stories() {
    }

    @Override
    public void removeWait_ad() {
        adsRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * This wait callback shows the list just as removeWait_ad does.
     */
    @Override
    public void showWait_ad() {
        adsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_banner() {
        bannerImage.setVisibility(View.VISIBLE);
        adImage.setVisibility(View.VISIBLE);
        banner3Image.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the failure path, both wait callbacks show all three banner images.
     */
    @Override
    public void showWait_banner() {
        bannerImage.setVisibility(View.VISIBLE);
        adImage.setVisibility(View.VISIBLE);
        banner3Image.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_blog() {
    }

    @Override
    public void showWait_blog() {
    }

    @Override
    public void removeWait_category() {
        categoryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_category() {
    }

    @Override
    public void removeWait_free_files() {
        freeFilesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_free_files() {
    }

    @Override
    public void removeWait_logout() {


    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_shop_product() {
        shopLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_shop_product() {
    }


    @Override
    public void removeWait_slider() {
        sliderContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_slider() {
    }

    @Override
    public void removeWait_special_offer() {
        specialOfferLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_special_offer() {
    }

    @Override
    public void removeWait_tag() {
    }

    @Override
    public void showWait_tag() {
    }

    @Override
    public void removeWait_teacher() {
        teacherLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_teacher() {
    }

    @Override
    public void removeWait_training() {
       trainingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_training() {
    }




    /**
     * LENGTH_INDEFINITE keeps the bar up until removeLoading dismisses it. The default text is
     * hidden and the custom layout is put at index 0, with zero padding so it fills the bar.
     */
    public void setUpSnckBarLoading() {
        snackbarLoading = Snackbar.make(snackbarParent(),"",Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textView11 = (TextView) layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView11.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_loading, null);
        layout.setPadding(0,0,0,0);
        layout.addView(snackView , 0);
    }
    /**
     * Built once and reused by showRetry; the bar stays until it is tapped or removeRetry is
     * called.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(snackbarParent(),"",Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textView11 = (TextView) layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView11.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_retry, null);
        ((CustomTextView) snackView.findViewById(R.id.tv_retry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset before the failed requests are reissued, so their replies
                // count from zero.
                resetCounter(Frg_Main.this);
                Log.e("retry click => ", "click");
                invokeRetryRequestList(Frg_Main.this);
                getSnackbarRetry(Frg_Main.this).dismiss();

            }
        });
        layout.setPadding(0,0,0,0);
        layout.addView(snackView , 0);

    }


    public void showLoading() {
        // The snackbar is built on first use only. Later calls reshow the same instance.
        if (snackbarLoading == null) {
            setUpSnckBarLoading();
        }
        snackbarLoading.show();
    }
    public void showRetry() {
        if (snackbarRetry == null) {
            setUpSnckBarRetry();
        }
        snackbarRetry.show();
    }

    @Override
    public void showWait() {
        // Any retry bar is dismissed when a new load starts, so it does not sit beside the loading
        // bar.
        showLoading();
        mainScrollView.setVisibility(View.VISIBLE);
        removeRetry();
    }

    /**
     * The OK button stops PlayerService only when it is running, by sending the stop action. The
     * cancel button only dismisses the dialog.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(requireActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogCustom(Frg_Main.this).dismiss();
                if (isPlayerServiceRunning(Frg_Main.this)) {
                    Intent intent = new Intent(getContInst(Frg_Main.this), PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.stopservicep");
                    requireActivity().startService(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialogCustom(Frg_Main.this).dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    public void setPushToken() {
        // The push token is sent only when there is a network connection and a user is logged in.
        if (Global.NetworkConnection(contInst)) {

            if (sharedPreference.isLoggedIn()) {
                mainPresenter.Send_PushToken(
                        sharedPreference.get_api_token(),
                        sharedPreference.get_uuid(),
                        Global.refreshedToken,
                        Global.getDeviceId(contInst),
                        Global.getMacAddr(),
                        0
                );
            }
        }
    }


    public void tvRetrySplash() {
        startActivity(new Intent(contInst, Splash.class));
        // finishAffinity closes every activity of this task, so Splash starts with no screens
        // behind it.
        requireActivity().finishAffinity();
    }

    public void tv_more_teachers() {
        startActivity(new Intent(contInst, Act_MoreTeacher.class));
    }

    public void tv_more_category() {
        startActivity(new Intent(contInst, Act_Category.class));
    }

    public void tv_more_blog() {
        startActivity(new Intent(contInst, Act_List_All_blog.class));
    }

    public void tv_more_free_file(boolean isFreeFile , String product_uuid) {

        // The flag is passed under the extra key "isUsefulContent".
        Intent intent = new Intent(contInst, Act_FreeFileList.class);
        intent.putExtra("isUsefulContent", isFreeFile);
        intent.putExtra("product_uuid", product_uuid);
        startActivity(intent);
    }

    public void tv_more_train() {
        startActivity(new Intent(contInst, Act_List_All_Train.class));
    }

    public void tv_more_free_train() {
        Intent intent = new Intent(contInst, Act_Category_Single.class);
        // Precondition: sortConfigData must be set; this reads a uuid through it without a null
        // check.
        intent.putExtra("product_uuid",sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid());
        startActivity(intent);

    }

    public void tv_more_shop() {
        startActivity(new Intent(contInst, Act_List_All_Shop.class));
    }


    /**
     * Forwards each selected page position to setSelectedViewPager.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        /**
         * The int argument is ignored.
         */
        public PageChangeListener(int i) {
            this();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setSelectedViewPager(Frg_Main.this, position);
        }
    }


    /**
     * Ties a home section's sort key and status to the view that shows it.
     */
    public class SortViewData {
        public int sort;
        public int status;
        public View layout;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.status = status;
            this.layout = layout;
        }
    }

    private Handler handler;
    private Runnable animateViewPager;

    public void runnable(final int count) {
        // The handler is bound to the main looper, so anything it runs can touch views.
        handler = new Handler(Looper.getMainLooper());

        animateViewPager = () -> {
        };

    }




}
