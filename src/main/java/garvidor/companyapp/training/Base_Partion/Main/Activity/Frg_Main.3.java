package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Course.SliderTouchListener;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Main extends Fragment implements MainView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener, UnauthorizedView {
    public final int defaultPosition;
    public final String forumBadgeKey;
    public final String channelBadgeKey;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;
    public LinearLayout baseLayout, extraLayout;
    public RecyclerView contentRecyclerView;
    public BtnView btnMoreTrain, btnMoreShop, btnWallet, btnMyTrains, btnOffline, btnContact, btnChannel, btnForum, btnQuiz, btnDictionary;
    public RelativeLayout bannerContainer;
    private boolean stopSliding = false;
    private Runnable animateViewPager;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Btn> list_btn;
    private Adapter_Btn_Main adapter_btn;
    private Handler handler;
    private List<Obj_File_Free> list_useful_content;
    private Adapter_Free_Files adapter_useful_content;
    private Context contInst;
    private String useful_content_uuid;
    private AppQuiz appQuiz;
    private AppDictionary appDictionary;
    public List<Obj_Configs> configs;
    private Ser_SortConfigs sortConfigData;
    private ActivityResultLauncher<String> requestPermissionLauncher;

    private void getAllPermissions() {
        try {
            String[] permissions;
            // Storage permissions are requested only when Global reports they are still needed.
            // Otherwise only WAKE_LOCK is checked.
            if (!Global.checkNotNeedPermissionStorage()) {
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK};
            } else {
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK};
            }
            if (!hasPermissions(contInst, permissions))
                ActivityCompat.requestPermissions(requireActivity(), permissions, defaultPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context or null permission array counts as granted, and so does an empty array, so no
     * request is made.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initSlider(List<Obj_Slider> list) {
        try {
            ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
            // Slider height is half the screen size minus padding on both sides; e.g. a 1080 px
            // screen with a 30 px dimen gives (1080 - 60) / 2 = 510 px.
            float size_padding = getResources().getDimension(R.dimen._10mdp) * 2;
            params.height = (int) ((Global.getSizeScreen(contInst) - size_padding) / 2f);
            sliderPager.setLayoutParams(params);
            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(contInst, list, "");
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            sliderPager.setOnPageChangeListener(new PageChangeListener());
            sliderPager.setOnTouchListener(new SliderTouchListener(Frg_Main.this, list, 2));
            sliderPager.setAdapter(new ImageSlideAdapter_round(contInst, list, ""));
            sliderIndicator.setViewPager(sliderPager);
            // animateViewPager is built here for the current list size, so it must run before the
            // Runnable is posted on the next line. The first auto-advance comes 5000 ms later.
            runnable(list.size());
            handler.postDelayed(animateViewPager, 5000);
            // Lists of more than two slides start on the middle item, e.g. size 5 opens on index
            // 2. Smaller lists stay on index 0.
            if (list.size() > 2) {
                int pos = list.size() / 2;
                sliderPager.setCurrentItem(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initiBtnList(Ser_First_Page data) {
        // This button is always the first entry. The others follow in a fixed order, each
        // depending on its config.
        list_btn.add(new Obj_Btn("دوره‌ها", getResources().getDrawable(R.drawable.icon_dashboard_5), new Intent(contInst, Act_List_All_Train.class), false));
        // Each static-uuid button appears only when both static_uuids and its own entry are
        // non-null. Its intent carries the product uuid and title.
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_bazzar_experience() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_4), getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_bazzar_experience()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getTitle()), false));
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_free_trainings() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_2), getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_free_trainings()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle()), false));
        // A title equal to this exact literal is shown as the alternate label, but the "title"
        // extra still carries the server title.
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_podcast() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_podcast().getTitle().equals("پادکست") ? "پادکست ها" : sortConfigData.getStatic_uuids().getBtn_podcast().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_3) , getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_podcast()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_podcast().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_podcast().getTitle()), false));

        // getStatus() returns an Integer, so == 1 unboxes it, and a null status throws here.
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("فروشگاه", getResources().getDrawable(R.drawable.ic_shop_btn), new Intent(contInst, Act_List_All_Shop.class), false));
        // forum and channel statuses are read but add no button to this list
        configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus().intValue();
        configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus().intValue();
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("دیکشنری", getResources().getDrawable(R.drawable.ic_dictionary_btn), new Intent().putExtra("type", "dictionary"), true));
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("آزمون", getResources().getDrawable(R.drawable.ic_quiz_btn), new Intent().putExtra("type", "quiz"), true));


        // Badges are applied after the data is set and the adapter refreshed, so they act on the
        // current entries.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        adapter_btn.notifyDataSetChanged();
        setBadgeItemBtn(forumBadgeKey, data.getForum_count() > 0);
        setBadgeItemBtn(channelBadgeKey, data.getChannel_count() > 0);
    }

    private void initiBtnView(Ser_First_Page data) {
        btnMoreTrain.setOnClickView(new MainClickListener(Frg_Main.this, 19));
        btnWallet.setOnClickView(new MainClickListener(Frg_Main.this, 20));
        btnContact.setOnClickView(new MainClickListener(Frg_Main.this, 21));
        btnMoreShop.setOnClickView(new MainClickListener(Frg_Main.this, 22));
        btnOffline.setOnClickView(new MainClickListener(Frg_Main.this, 23));
        btnMyTrains.setOnClickView(new MainClickListener(Frg_Main.this, 24));

        // A hidden button gets no click listener, so a stale listener from an earlier call stays
        // attached.
        if (configs.get(Global.getPositionTypeConfig(configs, 9)).
                getStatus() == 1) {
            btnChannel.setVisibility(View.VISIBLE);
            btnChannel.setOnClickView(new MainClickListener(Frg_Main.this, 25));
        } else
            btnChannel.setVisibility(View.GONE);
        if (configs.get(Global.getPositionTypeConfig(configs, 13)).
                getStatus() == 1) {
            btnForum.setVisibility(View.VISIBLE);
            btnForum.setOnClickView(new MainClickListener(Frg_Main.this, 26));
        } else
            btnForum.setVisibility(View.GONE);
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).
                getStatus() == 1) {
            btnQuiz.setVisibility(View.VISIBLE);
            btnQuiz.setOnClickView(new MainClickListener(Frg_Main.this, 27));
        } else
            btnQuiz.setVisibility(View.GONE);
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).
                getStatus() == 1) {
            btnDictionary.setVisibility(View.VISIBLE);
            btnDictionary.setOnClickView(new MainClickListener(Frg_Main.this, 28));
        } else
            btnDictionary.setVisibility(View.GONE);

        // Badges are set whatever the visibility, so a hidden forum or channel button still holds
        // its badge state.
        setBadgeItemBtnView(btnForum, data.getForum_count() > 0);
        setBadgeItemBtnView(btnChannel, data.getChannel_count() > 0);

    }

    private void initiUnsfulContent(Ser_First_Page data) {
        try {
            useful_content_uuid = data.getUseful_content_files().getCourse_uuid();
            extraLayout.setVisibility(View.VISIBLE);
            // A fresh list is made each call, so the adapter never holds the response's own list.
            list_useful_content = new ArrayList<>();
            list_useful_content.addAll(data.getUseful_content_files().getFiles());
            adapter_useful_content.setData(list_useful_content);
            contentRecyclerView.setAdapter(adapter_useful_content);
            // The section is made visible first and hidden again when the server sends no files.
            if (list_useful_content.isEmpty()) {
                extraLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first config with a matching type is added, and no match adds nothing. position
     * indexes baseLayout's children, and getChildAt gives null for an index out of range.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> list, int position, int type, ArrayList<SortViewData> arrayList) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                arrayList.add(new SortViewData(list.get(i).getSort(), list.get(i).getStatus(), baseLayout.getChildAt(position)));
                break;
            }
        }
    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        // On Android 8 and later this lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    private void onFirstBannerClick(Ser_Sliders data, View v) {
        // Uses slider index 0. data must hold at least one item or this throws
        // IndexOutOfBoundsException. The second and third handlers need at least two and three
        // items.
        Global.IntentMain(contInst, data.getData().get(0).getFile().getType(), data.getData().get(0).getAction_type(), data.getData().get(0).getTarget(), data.getData().get(0).getAction_uuid(), data.getData().get(0).getFile().getPath());

    }

    private void onSecondBannerClick(Ser_Sliders data, View v) {
        Global.IntentMain(contInst, data.getData().get(1).getFile().getType(), data.getData().get(1).getAction_type(), data.getData().get(1).getTarget(), data.getData().get(1).getAction_uuid(), data.getData().get(1).getFile().getPath());

    }

    private void onThirdBannerClick(Ser_Sliders data, View v) {
        Global.IntentMain(contInst, data.getData().get(2).getFile().getType(), data.getData().get(2).getAction_type(), data.getData().get(2).getTarget(), data.getData().get(2).getAction_uuid(), data.getData().get(2).getFile().getPath());

    }

    private static int compareSortViews(Frg_Main.SortViewData view1, Frg_Main.SortViewData view2) {
        // Ascending by sort. Integer.compare avoids the overflow a subtraction could give.
        return Integer.compare(view1.sort, view2.sort);
    }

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

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        /**
         * The int argument is ignored. This does the same as the no-argument constructor.
         */
        public PageChangeListener(int i) {
            this();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Frg_Main.setSelectedViewPager(Frg_Main.this, position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void onMsgClick(View v) {
        ivmsg();
    }

    private void onMsgIconClick(View v) {
        ivmsg();
    }

    private void onNewVersionClick(View v) {
        new_version();

    }

    private void onMoreFreeFileClick(View v) {
        tv_more_free_file(false, "");

    }

    private void onUsefulContentMoreClick(View v) {
        tv_more_free_file(true, useful_content_uuid);

    }

    private void onRetrySplashClick(View v) {
        tvRetrySplash();

    }

    private void onChatClick(View v) {
        Rey_Chat();

    }

    private void onLinkNavClick(View v) {
        linkNav();

    }

    private void onMoreCategoryClick(View v) {
        tv_more_category();


    }

    private void onMoreBlogClick(View v) {
        tv_more_blog();

    }

    private void onMoreTrainClick(View v) {
        tv_more_train();

    }

    private void onMoreFreeTrainClick(View v) {
        tv_more_free_train();

    }

    private void onMoreShopClick(View v) {
        tv_more_shop();

    }

    private void onImgClick(View v) {
        clickImg();

    }

    private void onMoreTeachersClick(View v) {
        tv_more_teachers();

    }

    private void onSearchClick(View v) {
        ivSearch();

    }

    private void onNavigationIconClick(View v) {
        onClickNavigationIcon(v);

    }

    private boolean onSliderTouch(List list, View v, MotionEvent event) {
        // Keeps parent scroll containers from taking the horizontal drag while a finger is on the
        // slider.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // Auto-advance restarts 10000 ms after release, twice the normal interval. A null or
            // empty list leaves sliding stopped.
            case MotionEvent.ACTION_UP:

                if (list == null || list.size() == 0)
                    break;
                stopSliding = false;
                runnable(list.size());
                handler.postDelayed(animateViewPager, 10000);
                break;
            // The stopSliding guard removes the callback only on the first move of a drag, not on
            // every move event.
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }

        // Returning false lets the ViewPager still handle the event and do the swipe itself.
        return false;

    }

    private boolean onBannerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Centers the banner under the finger. Only positive offsets are applied, so it
                // never moves left of the origin.
                int x = (int) event.getRawX() - (bannerContainer.getWidth() / 2);
                if (x > 0) {
                    bannerContainer.setX(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                int x2 = (int) event.getRawX() - (bannerContainer.getWidth() / 2);
                // Dismisses once the center offset passes 250 px, e.g. width 400 and rawX 500
                // gives 500 - 200 = 300. It slides out by twice its width and is hidden after 300
                // ms, which is after the 200 ms animation ends. Shorter drags snap back to 0.
                if (x2 > 250) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(bannerContainer, "translationX", 2 * bannerContainer.getWidth());
                    animator.setDuration(200);
                    animator.start();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bannerContainer.setVisibility(View.GONE);
                        }
                    }, 300);

                } else {

                    ObjectAnimator animator = ObjectAnimator.ofFloat(bannerContainer, "translationX", 0);
                    animator.setDuration(200);
                    animator.start();
                }
                break;
        }
        // Consumes every touch so views underneath never receive the drag.
        return true;
    }

    /**
     * Wraps from the last page to index 0 without smooth scrolling, e.g. size 4 goes from item 3
     * to 0. Each step reposts itself every 5000 ms until stopSliding is set, so it needs a
     * non-empty list.
     */
    private void slideToNextPage(int size) {
        if (!stopSliding) {
            if (sliderPager.getCurrentItem() == size - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, 5000);
        }
    }

    private void onChannelBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_List_All_Channel.class));
        }
    }

    private void onForumBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_Forum.class));
        }
    }

    private void onQuizBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            // The library is initialised with the host activity before start. contInst is cast to
            // Activity, so it must be one.
            appQuiz.init(requireActivity());
            Option.start((Activity) contInst, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");
        }
    }

    private void onDictionaryBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appDictionary.init(requireActivity());
            OptionDic.start((Activity) contInst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
        }
    }

    private void onMoreTrainBtnClick(View v) {
        tv_more_train();
    }

    private void onImgBtnClick(View v) {
        clickImg();
    }

    private void onWalletBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_WalletCharge.class));
        }
    }

    /**
     * Contact is the one button here that opens without a login check.
     */
    private void onContactBtnClick(View v) {
        startActivity(new Intent(contInst, Act_contact.class));
    }

    private void onOfflineBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_Offline_Train.class));
        }
    }

    private void onMyTrainsBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_MyTrains.class));
        }
    }


    private void onPermissionResult(Boolean isGranted) {
        // isGranted is unboxed, so a null value would throw. Only a denial shows the dialog.
        if (!isGranted) {
            showPermissionDeniedDialog();
        }
    }

    private void onRequestNotificationPermission(DialogInterface dialog, int which) {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13. On older versions the
        // system has no prompt for it.
        requestPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS);
    }

    private void onOpenSettingsClick(DialogInterface dialog, int which) {
        openAppSettings();
    }
}
