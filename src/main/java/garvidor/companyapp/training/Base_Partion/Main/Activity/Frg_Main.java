/*
 * Drives the app's home screen: it orders the home sections by a stored sort config, sends
 * presenter requests for the sections that config and the server feature switches enable, fills
 * each section from its own answer and hides a section whose answer is empty. Each request key
 * goes into requested when sent and leaves it only on a success answer, while counter and
 * totalItems count answers of any kind; once all have answered the loading bar goes and the keys
 * still left are offered again from the retry bar. The feature configs also decide which home
 * buttons and drawer entries exist, and drawer taps reach OnclickListener by title. onCreateView
 * runs the setup in a fixed order: bind views, inject and build the presenter, send requests,
 * build the drawer, apply feature switches, show placeholders, then create the adapters the
 * answers later fill.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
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
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import webinar.category.WebinarCategoryActivity;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Course.Course.SliderTouchListener;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Installment.Act_Installment;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.DbSettingManager;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The home screen fragment. Besides its own layout, it binds and drives views owned by the host
 * activity, including the drawer and its list, the chat button and the user header.
 *
 * It acts as the presenter's view, handles unauthorized responses, and
 * listens for navigation drawer and drawer adapter clicks.
 *
 * It fills the stories, ads, home buttons and navigation drawer from
 * separate server responses and routes drawer clicks to their activities.
 */
public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {
    /**
     * Tags that name each home-page request, so responses and failures can be matched to the
     * section that asked for them.
     * Request keys passed to removeItemOfReq as each matching response arrives.
     */
    public final String storiesRequestKey = "getStories";
    public final String sliderRequestKey = "getSliders";
    public final String trainingRequestKey = "getTrains";
    public final String blogRequestKey = "getBlogs";
    public final String teacherRequestKey = "getTeachers";
    public final String categoriesEndpoint = "getCategories";
    public final String freeTrainsRequestKey = "getFreeTrains";
    public final String shopProductRequestTag = "getShopProducts";
    public final String bannerEndpoint = "getBanner";
    public final String specialOfferEndpoint = "getSpecialOffer";
    public final String dataHomeEndpoint = "getDataHome";
    public final String freeFilesEndpoint = "getFreeFiles";
    public final String adEndpoint = "getAd";
    public final String hashtagRequestTag = "getHashtags";
    /**
     * Matched by setBadgeItemBtn against the exact title of each home button; a button whose title
     * differs in any character, spacing included, gets no badge.
     */
    public final String forumBadgeKey = "تالار گفتمان";
    public final String channelBadgeKey = "کانال‌های تلگرامی";
    /**
     * Request codes for the storage and audio permission requests; onRequestPermissionsResult
     * switches on them to choose which toast to show.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_RECORD_REQUEST_CODE = 2;
    private final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Auto-slide delays in milliseconds: 5000 between automatic page turns, and 10000 before
     * sliding resumes after the user lifts a finger from the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Has the same value as PERMISSION_WRITE_REQUEST_CODE, so a result carrying it falls into the
     * write case of onRequestPermissionsResult, which judges only grantResults[0], the first
     * permission of the array getAllPermissions sent.
     */
    public final int PERMISSION_ALL_REQUEST_CODE = 1;
    /**
     * Not assigned anywhere in this class; onCreateView has it filled through the application
     * component's inject call before the presenter and ProviderSetPercent are built with it.
     */
    public RetrofitApiInterface apiInterface;
    public LinearLayout usefulContentLayout;
    public RelativeLayout mainLayout;
    public LinearLayout baseLayout;
    public NestedScrollView mainScrollView;
    public ImageView profileImage;
    public TextView userNameText;
    public View retryLayout;
    public LinearLayout trainingLayout;
    public RecyclerView freeTrainRecycler;
    public TextView freeTrainingsText;
    public RecyclerView offlineTrainList;
    public LinearLayout storiesLayout;
    public RecyclerView storyRecycler;
    public LinearLayout blogLayout;
    /**
     * drawerList, drawerLayout, chatLayout, userNameText and profileImage live in the host
     * activity's layout, so _bindViews looks them up there and not in rootView.
     */
    public RecyclerView drawerList;
    public RecyclerView blogList;
    public LinearLayout freeFilesLayout;
    public RecyclerView freeFileRecycler;
    public FrameLayout sliderContainer;
    public ViewPager sliderPager;
    public CircleIndicator sliderIndicator;
    public LinearLayout teacherLayout;
    public RecyclerView teacherList;
    public LinearLayout categoryLayout;
    public RecyclerView categoryList;
    public LinearLayout shopLayout;
    public RecyclerView shopList;
    public RelativeLayout newVersionLayout;
    public ImageView bannerImage;
    public ImageView banner2Image;
    public LinearLayout channelLayout;
    public LinearLayout specialOfferLayout;
    public ViewPager bannerPager;
    public RecyclerView adsRecycler;
    public RelativeLayout teacherTitleLayout;
    public ImageView adImage;
    public RelativeLayout chatLayout;
    public BtnView btnMoreTrain;
    public BtnView btnQuiz;
    public BtnView btnDictionary;
    public BtnView btnOffline;
    public BtnView btnMyTrains;
    public BtnView btnChannel;
    public BtnView btnForum;
    public BtnView btnProfile;
    public BtnView btnWallet;
    public BtnView btnContact;
    public RecyclerView buttonRecycler;
    public TextView messageCountText;
    public RecyclerView usefulContentRecycler;
    public RecyclerView hashtagRecycler;
    public RelativeLayout bestOffersLayout;
    public ImageView banner3Image;
    public LinearLayout freeTrainingLayout;
    public AdvanceDrawerLayout drawerLayout;
    /**
     * Placeholder adapters made by Datafake in "offline" mode; each stays on its list until the
     * matching answer calls setAdapter with the main adapter.
     */
    private Adapter_Story adapter_story_offline;
    private Adapter_Shop adapter_shopoffline;
    private Adapter_Teachers adapter_teachers_offline;
    private Adapter_Blog_Main adapter_blogofflineMain;
    private Adapter_All_Train adapter_all_trainOffline;
    private ClsSharedPreference sharedPreference;
    private MainPresenter mainPresenter;
    /**
     * Data behind each section. Most answers replace these references with the list taken from the
     * answer; list_story alone is cleared and refilled in place, and list_btn is appended to.
     */
    private List<Obj_Story> list_story;
    private List<Obj_Slider> listSlider;
    private List<Obj_Slider> list_offers;
    private List<Obj_Data> list_train;
    private List<Obj_Data> list_trainoffline;
    private List<Obj_Data> list_free_trains;
    private List<Obj_blog> list_blog;
    private List<Obj_Teacher> list_teachers;
    private List<Obj_Btn> list_btn;
    private List<Obj_Slider> list_Ads;
    private List<Obj_Data> list_shop;
    private List<Obj_Category> list_category;
    private Adapter_Teachers adapter_teachers;
    private Adapter_Story adapter_story;
    private Adapter_Blog_Main adapter_blogMain;
    private Adapter_All_Train adapter_train;
    private Adapter_Free_Files adapter_free_files;
    private Adapter_All_Train adapter_free_trains;
    private Adapter_Shop adapter_shop;
    private Adapter_Btn_Main adapter_btn;
    private Adapter_Ads adapter_Ads;
    /**
     * Story lists built from the local story table: list_storyfiles_all holds the rows stored
     * before the newest answer, list_storyfiles_final_sort every row after it, and obj_story_files
     * only the rows not yet watched.
     */
    private List<Obj_Story> obj_story_files;
    private List<Obj_Story> list_storyfiles_all;
    private List<Obj_Story> list_storyfiles_final_sort;
    /**
     * Server feature switches read through Splash.GetConfigs; code finds one with
     * Global.getPositionTypeConfig(configs, type) and treats status 1 as on. Inside initi the
     * parameter of the same name hides this field, which is why the loop there writes
     * this.configs.
     */
    public List<Obj_Configs> configs;
    /**
     * Shared by every custom dialog here; each show method replaces it, and the click handlers
     * dismiss whatever it holds at the moment of the click.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private Context contInst;
    private View rootView;
    /**
     * Seeded from Act_List_All_Channel.newPostCount in onCreateView and overwritten by the channel
     * count of each first-page answer.
     */
    private int channelNewItemCount;
    /**
     * The auto-slide step and the main-thread handler it is posted on; both are null until the
     * first runnable call and are replaced by each later one.
     */
    private Runnable animateViewPager;
    private Handler handler;
    private Number_Formater_Aln number_aln;
    /**
     * Reused holders: once create_adapter has run, mLayoutManager refers to freeTrainRecycler's
     * manager and gLayoutManager to hashtagRecycler's.
     */
    private Global.RtlGridLayoutManager gLayoutManager;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_File_Free> list_free_files;
    private List<Obj_Carets> list_carets;
    private Adapter_Carets adapter_carets;
    private DbAdapter dbAdapter;
    private ProviderSetPercent providerSetPercent;
    private AdapterPager_Slider adapterPager_slideroff;
    private AdapterPager_Offers adapterPager_offers;
    /**
     * link_app is the update address from the sort config; last_update is the JSON text of stored
     * channel update times built in onCreateView, or null when no channel is stored, and it goes
     * with every first-page request.
     */
    private String link_app;
    private String last_update;
    /**
     * Deep-link type and value read from the host activity's launch intent; when either is set,
     * each first-page answer hands both to LinkIntentProvider.
     */
    private String type_link;
    private String value_link;
    /**
     * Course uuid of the useful-content block, set by initiUnsfulContent and passed on by its
     * "more" link; it stays null until a first-page answer carries that block.
     */
    private String useful_content_uuid;
    private Adapter_Category adapter_category;
    private Adapter_Free_Files adapter_useful_content;
    private String version_android;
    /**
     * The Android release string of the device, sent with every first-page request.
     */
    private String device_version = Build.VERSION.RELEASE;
    /**
     * Update text from the latest first-page answer, passed to both the forced and the optional
     * update dialog.
     */
    private String update_msg = "";
    /**
     * One JSON object per stored channel, filled in onCreateView; its text becomes last_update.
     */
    private JSONArray jsonArray_update = new JSONArray();
    private List<Obj_File_Free> list_useful_content;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private Snackbar snackbarLoading;
    private Snackbar snackbarRetry;
    /**
     * Sort config loaded in onCreateView from DbSettingManager; it is null when nothing was stored
     * under that key, and initi then fails straight into its catch.
     */
    private Ser_SortConfigs sortConfigData;
    private PermissionDialog permissionDialog;
    private AdapterPager_Slider adapterPager_slider;
    private String isPayed;
    /**
     * Server time from the first-page answer, handed to the story adapter; a stories answer that
     * arrives before the first page gets 0.
     */
    private long currentTime = 0;
    private Adapter_Category adapter_category_offline;
    /**
     * Names of presenter requests waiting to be re-sent. Entries are the request keys above, which
     * retryReq switches on; anything else is ignored there.
     */
    private List<String> requested = new ArrayList<>();
    /**
     * Registered in onCreate; whatever the user chooses in the system prompt arrives in
     * onPermissionResult.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;
    /**
     * True while a finger drags the slider; slideToNextPage then neither turns the page nor
     * reposts itself, which ends the auto-slide chain until the next ACTION_UP restarts it.
     */
    private boolean stopSliding = false;
    /**
     * Index of the slider page selected last, kept up to date by PageChangeListener.
     */
    private int selectedViewPager = 0;
    /**
     * counter counts answers and failures since the last start or retry; totalItems is how many
     * requests that round sent. allItemsDone compares the two.
     */
    private int counter = 0;
    private int totalItems = 0;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and can touch views.
     * This handler is final and is always cleared in clearPendingCallbacks. handler, by contrast,
     * may still be null.
     */
    private final Handler lifecycleHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to the home button adapter, initialised on quiz or dictionary clicks, and told to
     * stop on every onResume.
     */
    private AppQuiz appQuiz = new AppQuiz();
    private AppDictionary appDictionary = new AppDictionary();

    /**
     * The framework recreates fragments through this public no-argument constructor, so nothing is
     * passed in here; newInstance uses it as well.
     */
    public Frg_Main() {
    }

    /**
     * Fills the sections with repeated placeholder items in "offline" adapters so the page has its
     * shape before any answer. create_adapter, which runs right after, builds the main adapters
     * without attaching them to these lists, so each placeholder stays until its answer sets the
     * real adapter.
     */
    private void Datafake() {
        try {

            //fake train
            List<Obj_Data> listFake = new ArrayList();
            // The image path carries the placeholder drawable's integer id written as decimal
            // text, not a file path or URL.
            Obj_Data train = new Obj_Data();
            train.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            listFake.add(train);
            // The same object is added each time, so all placeholder rows of a list share one
            // instance.
            listFake.add(train);
            listFake.add(train);
            // "offline" is the mode text the adapters receive; the story listener below checks for
            // the same word.
            adapter_all_trainOffline = new Adapter_All_Train(    contInst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(listFake);
            offlineTrainList.setAdapter(adapter_all_trainOffline);


            //fake blog
            List<Obj_blog> listFakeblog = new ArrayList();
            Obj_blog blog = new Obj_blog();
            blog.setImage(String.valueOf(R.drawable.ic_placholder));
            listFakeblog.add(blog);
            listFakeblog.add(blog);
            listFakeblog.add(blog);
            adapter_blogofflineMain = new Adapter_Blog_Main(contInst, "offline");
            adapter_blogofflineMain.setData(listFakeblog);
            blogList.setAdapter(adapter_blogofflineMain);

            //fake shop
            List<Obj_Data> listFakeshop = new ArrayList();
            Obj_Data shop = new Obj_Data();
            shop.setImagePath(String.valueOf(R.drawable.ic_placholder));
            listFakeshop.add(shop);
            listFakeshop.add(shop);
            listFakeshop.add(shop);
            adapter_shopoffline = new Adapter_Shop(contInst, "offline");
            adapter_shopoffline.setData(listFakeshop);
            shopList.setAdapter(adapter_shopoffline);

            //fake category
            List<Obj_Category> listFakecategory = new ArrayList();
            Obj_Category category = new Obj_Category();
            category.setImage(String.valueOf(R.drawable.ic_placholder_large));
            listFakecategory.add(category);
            listFakecategory.add(category);
            listFakecategory.add(category);
            listFakecategory.add(category);
            adapter_category_offline = new Adapter_Category(contInst, "offline");
            adapter_category_offline.setData(listFakecategory);
            categoryList.setAdapter(adapter_category_offline);

            //fake teacher
            List<Obj_Teacher> listFaketeacher = new ArrayList();
            Obj_Teacher teacher = new Obj_Teacher();
            teacher.setImage(String.valueOf(R.drawable.ic_placholder));
            listFaketeacher.add(teacher);
            listFaketeacher.add(teacher);
            listFaketeacher.add(teacher);
            listFaketeacher.add(teacher);
            adapter_teachers_offline = new Adapter_Teachers(contInst, "offline");
            adapter_teachers_offline.setData(listFaketeacher);
            teacherList.setAdapter(adapter_teachers_offline);


            //fake story
            List<Obj_Story> listFakestory = new ArrayList();
            Obj_Story story = new Obj_Story();
            story.setImgPath(String.valueOf(R.drawable.ic_placholder));
            listFakestory.add(story);
            listFakestory.add(story);
            listFakestory.add(story);
            listFakestory.add(story);
            listFakestory.add(story);
            // A first argument equal to "offline" ends the click at once; any other value, null
            // included, opens Act_Story with the full list and the tapped index.
            adapter_story_offline = new Adapter_Story(contInst, "offline", (storyUuid, maxIndex, startTime, stories, cover) -> {
                if (storyUuid != null && storyUuid.equals("offline"))
                    return;
                Intent intent = new Intent(contInst, Act_Story.class);
                intent.putExtra("current_time", startTime);
                intent.putExtra("type_show", "all");
                // Act_Story gets the whole list as parcelables plus the index in "pos";
                // stories.get(maxIndex) in the log lines below needs that index to lie inside the
                // list.
                intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) stories);
                intent.putExtra("pos", maxIndex);
                Log.i("LOG", "SEND INTENT POSITION IS:" + maxIndex);
                Log.i("LOG", "SEND INTENT UUID IS:" + stories.get(maxIndex).getUuid());
                Log.i("LOG", "SEND INTENT INFO IS:" + stories.get(maxIndex).getImgPath());
                // The tapped cover and its transition name are shared with Act_Story so the image
                // animates into the story screen.
                startActivity(intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(), cover, ViewCompat.getTransitionName(cover)
                        ).toBundle());
            });
            // No unwatched list and a time of 0, since placeholders carry no watch state.
            adapter_story_offline.setData(listFakestory, null, 0);
            storyRecycler.setAdapter(adapter_story_offline);

            //fake slider
            List<Obj_Slider> listFakeslider = new ArrayList();
            Obj_Slider slider = new Obj_Slider();
            slider.setCover(String.valueOf(R.drawable.ic_placholder_large));
            listFakeslider.add(slider);
            listFakeslider.add(slider);
            adapterPager_slideroff = new AdapterPager_Slider(contInst, "offline");
            adapterPager_slideroff.setData(listFakeslider);
            sliderPager.setAdapter(adapterPager_slideroff);
            // Example: if Global.getSizeScreen returns 1080, the placeholder slider is 1080 / 2.5
            // = 432 px high; initSlider sets a different height once real slides arrive.
            ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
            params.height = (int) (Global.getSizeScreen(contInst) / 2.5);
            sliderPager.setLayoutParams(params);
            // Shown before any answer so the placeholders take their space; Responce_slider hides
            // it again when the answer has no items.
            sliderContainer.setVisibility(View.VISIBLE);

            //fake offers
            List<Obj_Slider> listFakoffer = new ArrayList();
            Obj_Slider offer = new Obj_Slider();
            offer.setCover(String.valueOf(R.drawable.ic_placholder_large));
            listFakoffer.add(offer);
            listFakoffer.add(offer);

            // create_adapter later replaces this field with the "main" adapter that
            // Responce_special_offer fills and attaches.
            adapterPager_offers = new AdapterPager_Offers(contInst, "offline");
            adapterPager_offers.setData(listFakoffer);
            bannerPager.setAdapter(adapterPager_offers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a readable device name sent with the first-page request. Example: manufacturer
     * "samsung" with model "SM-A515F" gives "Samsung SM-A515F", while manufacturer "Nokia" with
     * model "Nokia 5.4" gives "Nokia 5.4". The prefix test is case-sensitive.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * One home section as SortLayout sees it: its sort key, its status from the sort config, and
     * the view taken from baseLayout.
     */
    public class SortViewData {
        public int sort;
        public View layout;
        public int status;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.layout = layout;
            this.status = status;
        }
    }

    /**
     * Storage housekeeping: when the device still needs runtime storage permissions, a call asks
     * for read first, a later call asks for write, and only with both granted does a call delete
     * the local and SD file folders. Devices that need no such permission delete them at once.
     * Each call asks for at most one permission.
     */
    private void Permission() {
        try {
            if (!Global.checkNotNeedPermissionStorage()) {
                if (!checkPermissionReadEx()) {
                    requestPermissionReadEx();
                } else {
                    if (!Global.checkNotNeedPermissionStorage()) {
                        if (!checkPermissionWriteEx()) {
                            requestPermissionWriteEx();
                        } else {
                            // deleteDirectory removes each folder with all of its contents, using
                            // the paths Global.getProviderFindFile gives for this context.
                            deleteDirectory(new File(Global.getProviderFindFile(contInst).getLocalDirFiles()));
                            deleteDirectory(new File(Global.getProviderFindFile(contInst).getSdDirFiles()));

                        }
                    }

                }

            } else {
                deleteDirectory(new File(Global.getProviderFindFile(contInst).getLocalDirFiles()));
                deleteDirectory(new File(Global.getProviderFindFile(contInst).getSdDirFiles()));
            }


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Binds fields to views and sets click listeners. rootView must already be inflated and the
     * host activity's layout set, because several ids are looked up in the activity; a missing
     * activity id gives null and the setOnClickListener calls below would then throw.
     */
    private void _bindViews() {
        this.mainLayout = rootView.findViewById(R.id.layout_main);
        this.mainScrollView = rootView.findViewById(R.id.sv_Main);
        this.chatLayout = requireActivity().findViewById(R.id.rl_reyChat);
        this.baseLayout = rootView.findViewById(R.id.ll_base);
        this.blogLayout = rootView.findViewById(R.id.ll_blog);
        this.sliderPager = rootView.findViewById(R.id.viewpagerTop);
        this.sliderIndicator = rootView.findViewById(R.id.indicator);

        this.channelLayout = rootView.findViewById(R.id.llChannelFroume);
        RelativeLayout rlTrain = rootView.findViewById(R.id.rl_train);
        RelativeLayout rlFreeTrain = rootView.findViewById(R.id.rl_free_train);
        View lineStoryH = rootView.findViewById(R.id.h_line_stories);
        RelativeLayout rlBlog = rootView.findViewById(R.id.rl_blog);
        this.offlineTrainList = rootView.findViewById(R.id.rv_train);
        this.freeTrainRecycler = rootView.findViewById(R.id.rv_free_train);
        this.storyRecycler = rootView.findViewById(R.id.rv_story);
        this.adsRecycler = rootView.findViewById(R.id.rv_Ads);
        this.adImage = rootView.findViewById(R.id.iv_banner_top);
        this.bestOffersLayout = rootView.findViewById(R.id.rl_best_offers);
        this.bannerPager = rootView.findViewById(R.id.viewpagerOffer);
        this.sliderContainer = rootView.findViewById(R.id.fl_slider);
        RelativeLayout rlCategory = rootView.findViewById(R.id.rl_category);
        this.categoryList = rootView.findViewById(R.id.rv_category);
        this.drawerList = requireActivity().findViewById(R.id.rv_navigation_drawer);
        this.bannerImage = rootView.findViewById(R.id.iv_banner_footer);
        this.banner3Image = rootView.findViewById(R.id.iv_banner_3);
        this.teacherTitleLayout = rootView.findViewById(R.id.rl_teachers);
        this.teacherList = rootView.findViewById(R.id.rv_teachers);
        RelativeLayout rlShop = rootView.findViewById(R.id.rl_shop);
        this.shopList = rootView.findViewById(R.id.rv_shop);
        // These lookups have no "this." prefix but assign the same fields as the ones above.
        hashtagRecycler = rootView.findViewById(R.id.rv_tags);
        blogList = rootView.findViewById(R.id.rv_Blog);
        buttonRecycler = rootView.findViewById(R.id.rvBtn);
        drawerLayout = requireActivity().findViewById(R.id.drawer_layout);

        this.shopLayout = rootView.findViewById(R.id.ll_shop);
        this.teacherLayout = rootView.findViewById(R.id.ll_teachers);
        this.categoryLayout = rootView.findViewById(R.id.ll_category);
        this.specialOfferLayout = rootView.findViewById(R.id.ll_special_offer);
        this.trainingLayout = rootView.findViewById(R.id.ll_training);
        this.freeTrainingLayout = rootView.findViewById(R.id.ll_free_training);
        this.storiesLayout = rootView.findViewById(R.id.ll_story);
        this.userNameText = requireActivity().findViewById(R.id.tv_name_user);
        this.profileImage = requireActivity().findViewById(R.id.iv_user);
        this.newVersionLayout = rootView.findViewById(R.id.rl_new_verion);
        this.freeFileRecycler = rootView.findViewById(R.id.rvFreeFile);
        this.usefulContentRecycler = rootView.findViewById(R.id.rvUseFulContent);
        this.freeFilesLayout = rootView.findViewById(R.id.ll_free_files);
        this.btnMoreTrain = rootView.findViewById(R.id.bvTrain);
        this.btnQuiz = rootView.findViewById(R.id.bvQuiz);
        this.btnDictionary = rootView.findViewById(R.id.bvDictionary);
        this.btnOffline = rootView.findViewById(R.id.bvMyDonwload);
        this.btnMyTrains = rootView.findViewById(R.id.bvMyTrain);
        this.btnChannel = rootView.findViewById(R.id.bvChannel);
        this.btnForum = rootView.findViewById(R.id.bvForum);
        this.btnProfile = rootView.findViewById(R.id.bvProfile);
        this.btnWallet = rootView.findViewById(R.id.bvWallet);
        this.btnContact = rootView.findViewById(R.id.bvContact);
        this.retryLayout = rootView.findViewById(R.id.rlRetrySplash);
        View retryText = rootView.findViewById(R.id.tvRetrySplash);
        View messageView = rootView.findViewById(R.id.ivMessage);
        this.messageCountText = rootView.findViewById(R.id.tv_count_pm);
        this.freeTrainingsText = rootView.findViewById(R.id.tv_free_trains);
        this.usefulContentLayout = rootView.findViewById(R.id.ll_useful_content);


        // Each listener gets this fragment and a number; the numbers 0 to 16 used here, 17 and 18
        // in showdialog and 19 to 28 in initiBtnView are all different from each other.
        rootView.findViewById(R.id.ivMessage).setOnClickListener(new MainClickListener(this,0));
        rootView.findViewById(R.id.tv_count_pm).setOnClickListener(new MainClickListener(this,8));
        rootView.findViewById(R.id.tv_newverion).setOnClickListener(new MainClickListener(this,9));
        rootView.findViewById(R.id.tv_more_free_file).setOnClickListener(new MainClickListener(this,10));
        rootView.findViewById(R.id.tv_more_useful_content).setOnClickListener(new MainClickListener(this,11));
        rootView.findViewById(R.id.tvRetrySplash).setOnClickListener(new MainClickListener(this,12));

        // These three views belong to the host activity; binding them here gives their listeners
        // this fragment instance.
        requireActivity().findViewById(R.id.rl_reyChat).setOnClickListener(new MainClickListener(this,13));
        requireActivity().findViewById(R.id.vLinkNav).setOnClickListener(new MainClickListener(this,14));
        rootView.findViewById(R.id.tv_more_category).setOnClickListener(new MainClickListener(this,15));
        rootView.findViewById(R.id.tv_more_blog).setOnClickListener(new MainClickListener(this,16));
        rootView.findViewById(R.id.tv_more_train).setOnClickListener(new MainClickListener(this,1));
        rootView.findViewById(R.id.tv_more_free_train).setOnClickListener(new MainClickListener(this,2));
        rootView.findViewById(R.id.tv_more_shop).setOnClickListener(new MainClickListener(this,3));
        requireActivity().findViewById(R.id.iv_user).setOnClickListener(new MainClickListener(this,4));
        rootView.findViewById(R.id.tv_more_teachers).setOnClickListener(new MainClickListener(this,5));
        rootView.findViewById(R.id.ivSearch).setOnClickListener(new MainClickListener(this,6));
        rootView.findViewById(R.id.iv_navbar).setOnClickListener(new MainClickListener(this,7));
    }

    /**
     * Upper-cases only the first character: null or "" gives "", "samsung" gives "Samsung", and
     * "LG" comes back unchanged.
     */
    private String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * The runtime notification permission exists from Android 13 (API 33), so older versions
     * return at once.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        // A permission not yet granted first gets the explanation dialog rather than the system
        // prompt directly.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            showInitialPermissionDialog();
        }
    }

    /**
     * Read, write and record checks all compare against PERMISSION_GRANTED; a permission missing
     * from the manifest reads as not granted.
     */
    private boolean checkPermissionReadEx() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionRecord() {
        return ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns the status of the first sort entry with the given type, or -1 when none has it.
     * Callers compare with 1, so a missing entry and status 0 both mean off. Example: entries
     * {type 3, status 0} and {type 6, status 1} give 0 for type 3, 1 for type 6 and -1 for type 8.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> list_sortConfig, int type) {
        for (int i = 0; i < list_sortConfig.size(); i++) {
            if (list_sortConfig.get(i).getType() == type) {
                return list_sortConfig.get(i).getStatus();
            }
        }
        return -1;
    }

    /**
     * Removing with a null token drops every pending runnable and message on a handler; the slider
     * handler may not exist yet, hence the null check.
     */
    private void clearPendingCallbacks() {
        lifecycleHandler.removeCallbacksAndMessages(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Creates the main adapters, lists and layout managers for the sections. Most adapters are
     * only created here and are attached later by the matching answer; the button grid is the
     * exception and is attached at once.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        // The page margin, offscreen limit and transformer set here stay on sliderPager after
        // initSlider gives it its own adapter.
        this.adapterPager_slider = new AdapterPager_Slider(this.contInst, "");
        this.sliderPager.setClipChildren(false);
        // Three pages are kept alive on each side of the current one, and with child clipping off
        // neighbouring pages can draw into the margin.
        this.sliderPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11mdp));
        this.sliderPager.setOffscreenPageLimit(3);
        this.sliderPager.setPageTransformer(true, new AlphaPageTransformer());


        // Story clicks from the main adapter follow the placeholder listener's rule: the "offline"
        // type does nothing, null or any other type opens Act_Story.
        list_story = new ArrayList<>();
        adapter_story = new Adapter_Story(this.contInst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String type, int pos, long firstStoryTimeInMills, List<Obj_Story> list, ImageView iv_image) {
                if (type == null) {
                    Intent intent = new Intent(getContext(), Act_Story.class);
                    intent.putExtra("current_time", firstStoryTimeInMills);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("pos", pos);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                    Log.i("LOG", "SEND INTENT UUID IS:" + list.get(pos).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + list.get(pos).getImgPath());
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), iv_image, ViewCompat.getTransitionName(iv_image));
                    Frg_Main.this.startActivity(intent, activityOptionsCompat.toBundle());
                } else if (!type.equals("offline")) {
                    Intent intent = new Intent(getContext(), Act_Story.class);
                    intent.putExtra("current_time", firstStoryTimeInMills);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("pos", pos);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                    Log.i("LOG", "SEND INTENT UUID IS:" + list.get(pos).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + list.get(pos).getImgPath());
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), iv_image, ViewCompat.getTransitionName(iv_image));
                    Frg_Main.this.startActivity(intent, activityOptionsCompat.toBundle());

                }
            }
        });

        // Each horizontal list gets a one-row horizontal grid manager from Global, not reversed.
        storyRecycler.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        storyRecycler.setHasFixedSize(true);
        storyRecycler.setNestedScrollingEnabled(true);
        storyRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();
        adapter_blogMain = new Adapter_Blog_Main(this.contInst, "main");

        blogList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        blogList.setHasFixedSize(true);
        blogList.setNestedScrollingEnabled(true);
        blogList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));


        // initiBtnList fills list_btn from first-page answers; the adapter receives it here while
        // it is still empty.
        list_btn = new ArrayList<>();

        adapter_btn = new Adapter_Btn_Main(this.contInst);

        // Four columns. The lookup gives an item of view type 7 the whole row and every other item
        // one cell, so six ordinary buttons fill rows of 4 and 2, and a type 7 item takes a row of
        // its own.
        GridLayoutManager mLLayoutManager_btn = new RtlGridLayoutManager(contInst, 4, RecyclerView.VERTICAL, false);
        mLLayoutManager_btn.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adapter_btn.getItemViewType(position)) {
                    case 7:
                        return 4; // number of columns of the grid
                    default:
                        return 1;
                }
            }
        });
        buttonRecycler.setLayoutManager(mLLayoutManager_btn);
        buttonRecycler.setHasFixedSize(true);
        // Nested scrolling is off so the button grid moves with the page instead of scrolling on
        // its own.
        buttonRecycler.setNestedScrollingEnabled(false);
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        buttonRecycler.setAdapter(adapter_btn);


        list_train = new ArrayList<>();

        // The active-percent preference is read once, when the adapter is created.
        adapter_train = new Adapter_All_Train(this.contInst, "main", sharedPreference.get_Percent_Active());

        mLayoutManager = new Global.RtlGridLayoutManager(this.contInst, 1, RecyclerView.HORIZONTAL, false);
        offlineTrainList.setLayoutManager(mLayoutManager);
        offlineTrainList.setHasFixedSize(true);
        offlineTrainList.setNestedScrollingEnabled(true);


        list_free_trains = new ArrayList<>();
        adapter_free_trains = new Adapter_All_Train(this.contInst, "main", sharedPreference.get_Percent_Active());

        // A LayoutManager can be attached to only one RecyclerView, and a second attach throws, so
        // every list gets a new instance even when the same field is reused.
        mLayoutManager = new Global.RtlGridLayoutManager(this.contInst, 1, RecyclerView.HORIZONTAL, false);
        freeTrainRecycler.setLayoutManager(mLayoutManager);
        freeTrainRecycler.setHasFixedSize(true);
        freeTrainRecycler.setNestedScrollingEnabled(true);

        list_offers = new ArrayList<>();
        // Replaces Datafake's offers adapter in the field, though bannerPager keeps showing the
        // placeholder until Responce_special_offer attaches this one.
        adapterPager_offers = new AdapterPager_Offers(contInst, "main");
        bannerPager.setClipChildren(false);
        bannerPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        bannerPager.setOffscreenPageLimit(3);
        // false keeps the normal drawing order of the pages.
        bannerPager.setPageTransformer(false, new AlphaAndScalePageTransformer());

        list_free_files = new ArrayList<>();
        // Free files and useful content use two separate instances of the same adapter class, both
        // built with 0.
        adapter_free_files = new Adapter_Free_Files(this.contInst, 0);

        freeFileRecycler.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        freeFileRecycler.setHasFixedSize(true);
        freeFileRecycler.setNestedScrollingEnabled(true);

        list_useful_content = new ArrayList<>();
        adapter_useful_content = new Adapter_Free_Files(contInst, 0);

        usefulContentRecycler.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        usefulContentRecycler.setHasFixedSize(true);
        usefulContentRecycler.setNestedScrollingEnabled(true);

        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(this.contInst, "main");

        shopList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        shopList.setHasFixedSize(true);
        shopList.setNestedScrollingEnabled(true);

        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(contInst, "main");
        // Categories and hashtags each get their own manager; the spacing decoration goes on
        // categoryList only.
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        categoryList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        categoryList.setHasFixedSize(true);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(gLayoutManager);

        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(contInst, "all");
        // This is a new instance for the same reason as above. From here on gLayoutManager refers
        // to hashtagRecycler's manager, not categoryList's.
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false);
        hashtagRecycler.setHasFixedSize(true);
        hashtagRecycler.setNestedScrollingEnabled(false);
        hashtagRecycler.setLayoutManager(gLayoutManager);


        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(contInst);
        adsRecycler.setHasFixedSize(true);
        adsRecycler.setNestedScrollingEnabled(false);
        // RtlGridLayoutManager.VERTICAL is the inherited RecyclerView orientation constant, so the
        // ads list is a plain vertical list.
        adsRecycler.setLayoutManager(new LinearLayoutManager(contInst, RtlGridLayoutManager.VERTICAL, false));

        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(contInst, "main");

        teacherList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.HORIZONTAL, false));
        teacherList.setHasFixedSize(true);
        teacherList.setNestedScrollingEnabled(true);
        teacherList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));


    }

    /**
     * Asks for the storage permissions together with WAKE_LOCK when the device still needs runtime
     * storage permissions, and WAKE_LOCK alone otherwise. WAKE_LOCK is a normal permission granted
     * at install when declared, so the second array usually needs no prompt. Nothing is requested
     * when every permission is already granted.
     */
    private void getAllPermissions() {
        try {
            String[] permissions;
            if (!Global.checkNotNeedPermissionStorage()) {
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK};
            } else {
                permissions = new String[]{
                        Manifest.permission.WAKE_LOCK};
            }
            // One missing permission sends the whole array again, including those already granted.
            if (!hasPermissions(contInst, permissions))
                ActivityCompat.requestPermissions(requireActivity(), permissions, PERMISSION_ALL_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false at the first permission that is not granted. A null context or a null array
     * skips the check and returns true, and so does an empty array.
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

    /**
     * Sets the slider height, attaches a fresh adapter and the indicator, wires the page and touch
     * listeners, then starts auto-sliding after ANIM_VIEWPAGER_DELAY. Example: a screen size of
     * 1080 and a _10mdp of 30 px give (1080 - 60) / 2 = 510 px.
     */
    private void initSlider(List<Obj_Slider> list) {
        try {
            ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
            float size_padding = getResources().getDimension(R.dimen._10mdp) * 2;
            params.height = (int) ((Global.getSizeScreen(contInst) - size_padding) / 2f);
            sliderPager.setLayoutParams(params);
            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(contInst, list, "");
            adapter.registerDataSetObserver(sliderIndicator.getDataSetObserver());
            sliderPager.setOnPageChangeListener(new PageChangeListener());
            sliderPager.setOnTouchListener(new SliderTouchListener(Frg_Main.this, list, 2));
            sliderPager.setAdapter(new ImageSlideAdapter_round(contInst, list, ""));
            sliderIndicator.setViewPager(sliderPager);
            // runnable creates the handler and the step for this list size; it must run before
            // postDelayed, which would otherwise find handler null on the first call.
            runnable(list.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            // With more than two slides the pager starts at the middle: 5 slides start at index 2,
            // 4 slides also at index 2, while 1 or 2 slides stay at index 0.
            if (list.size() > 2) {
                int pos = list.size() / 2;
                sliderPager.setCurrentItem(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the home button grid from the first-page answer: the course list button first, then
     * the experience, free-training and podcast buttons when the sort config names their products,
     * then shop, dictionary and quiz when their feature switches are on. Buttons are appended to
     * list_btn, which is not cleared here.
     */
    private void initiBtnList(Ser_First_Page data) {
        list_btn.add(new Obj_Btn("دوره‌ها", getResources().getDrawable(R.drawable.icon_dashboard_5), new Intent(contInst, Act_List_All_Train.class), false));
        // Each static button opens the screen getIntentByTypeProduct picks and carries the product
        // uuid and title as extras.
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_bazzar_experience() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_4), getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_bazzar_experience()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_bazzar_experience().getTitle()), false));
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_free_trainings() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_2), getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_free_trainings()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle()), false));
        // The podcast title on the button is replaced only when it equals that exact text; the
        // "title" extra keeps the server's title.
        if (sortConfigData.getStatic_uuids() != null && sortConfigData.getStatic_uuids().getBtn_podcast() != null)
            list_btn.add(new Obj_Btn(sortConfigData.getStatic_uuids().getBtn_podcast().getTitle().equals("پادکست") ? "پادکست ها" : sortConfigData.getStatic_uuids().getBtn_podcast().getTitle(), getResources().getDrawable(R.drawable.ic_dashboard_3) , getIntentByTypeProduct(sortConfigData.getStatic_uuids().getBtn_podcast()).putExtra("product_uuid", sortConfigData.getStatic_uuids().getBtn_podcast().getUuid()).putExtra("title", sortConfigData.getStatic_uuids().getBtn_podcast().getTitle()), false));

        // Feature type 11 gates the shop button, 34 the dictionary and 32 the quiz, the same
        // switches initiBtnView uses for its own buttons.
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("فروشگاه", getResources().getDrawable(R.drawable.ic_shop_btn), new Intent(contInst, Act_List_All_Shop.class), false));
        // forum and channel statuses are read but add no button to this list
        configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus().intValue();
        configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus().intValue();
        // The dictionary and quiz buttons carry only a "type" extra and no target class, and only
        // these two get true as the last constructor argument.
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("دیکشنری", getResources().getDrawable(R.drawable.ic_dictionary_btn), new Intent().putExtra("type", "dictionary"), true));
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).
                getStatus() == 1)
            list_btn.add(new Obj_Btn("آزمون", getResources().getDrawable(R.drawable.ic_quiz_btn), new Intent().putExtra("type", "quiz"), true));


        // The same list object is handed over again and the grid redraws.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        adapter_btn.notifyDataSetChanged();
        // A badge goes on when the forum or channel count is above zero; setBadgeItemBtn reaches
        // only buttons whose title equals the key.
        setBadgeItemBtn(forumBadgeKey, data.getForum_count() > 0);
        setBadgeItemBtn(channelBadgeKey, data.getChannel_count() > 0);
    }

    /**
     * Wires the fixed row of home buttons. The first six always get listeners; channel, forum,
     * quiz and dictionary are shown and wired only when their feature status is 1, and hidden
     * otherwise.
     */
    private void initiBtnView(Ser_First_Page data) {
        btnMoreTrain.setOnClickView(new MainClickListener(Frg_Main.this, 19));
        btnProfile.setOnClickView(new MainClickListener(Frg_Main.this, 20));
        btnWallet.setOnClickView(new MainClickListener(Frg_Main.this, 21));
        btnContact.setOnClickView(new MainClickListener(Frg_Main.this, 22));
        btnOffline.setOnClickView(new MainClickListener(Frg_Main.this, 23));
        btnMyTrains.setOnClickView(new MainClickListener(Frg_Main.this, 24));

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

        // setBadgeItemBtnView only turns a badge on, so a count that later drops to zero leaves an
        // earlier badge in place.
        setBadgeItemBtnView(btnForum, data.getForum_count() > 0);
        setBadgeItemBtnView(btnChannel, data.getChannel_count() > 0);

    }

    /**
     * Fills the useful-content block from the first-page answer. A missing block throws before the
     * section is shown; an empty file list shows it and then hides it again.
     */
    private void initiUnsfulContent(Ser_First_Page data) {
        try {
            useful_content_uuid = data.getUseful_content_files().getCourse_uuid();
            usefulContentLayout.setVisibility(View.VISIBLE);
            list_useful_content = new ArrayList<>();
            list_useful_content.addAll(data.getUseful_content_files().getFiles());
            adapter_useful_content.setData(list_useful_content);
            usefulContentRecycler.setAdapter(adapter_useful_content);
            if (list_useful_content.isEmpty()) {
                usefulContentLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds at most one SortViewData for the type, from the first matching entry. The view is read
     * by index from baseLayout; when the section is no longer a child, indexOfChild gave -1 and
     * getChildAt returns null, which on a repeated run with the same config happens only to
     * sections whose status is 0, and SortLayout skips those.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> list, int position, int type, ArrayList<SortViewData> arrayList) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == type) {
                arrayList.add(new SortViewData(list.get(i).getSort(), list.get(i).getStatus(), baseLayout.getChildAt(position)));
                break;
            }
        }
    }

    /**
     * getRunningServices is deprecated and since Android 8 returns only the caller's own services;
     * PlayerService is checked by its class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Each banner click uses the item at its own index in the answer the banner was loaded from,
     * passing its file type, action type, target, action uuid and file path to Global.IntentMain.
     */
    private void onFirstBannerClick(Ser_Sliders data, View v) {
        Global.IntentMain(contInst, data.getData().get(0).getFile().getType(), data.getData().get(0).getAction_type(), data.getData().get(0).getTarget(), data.getData().get(0).getAction_uuid(), data.getData().get(0).getFile().getPath());

    }

    private void onSecondBannerClick(Ser_Sliders data, View v) {
        Global.IntentMain(contInst, data.getData().get(1).getFile().getType(), data.getData().get(1).getAction_type(), data.getData().get(1).getTarget(), data.getData().get(1).getAction_uuid(), data.getData().get(1).getFile().getPath());

    }

    private void onThirdBannerClick(Ser_Sliders data, View v) {
        Global.IntentMain(contInst, data.getData().get(2).getFile().getType(), data.getData().get(2).getAction_type(), data.getData().get(2).getTarget(), data.getData().get(2).getAction_uuid(), data.getData().get(2).getFile().getPath());

    }

    /**
     * Ascending by sort key. List.sort is stable, so sections with equal keys keep the order in
     * which SortLayout inserted them.
     */
    private static int compareSortViews(Frg_Main.SortViewData view1, Frg_Main.SortViewData view2) {
        return Integer.compare(view1.sort, view2.sort);
    }

    void onMsgClick(View v) {
        ivmsg();
    }

    void onMsgIconClick(View v) {
        ivmsg();
    }

    void onNewVersionClick(View v) {
        new_version();

    }

    void onMoreFreeFileClick(View v) {
        tv_more_free_file(false, "");

    }

    /**
     * useful_content_uuid is null until a first-page answer has included useful content.
     */
    void onUsefulContentMoreClick(View v) {
        tv_more_free_file(true, useful_content_uuid);

    }

    void onRetrySplashClick(View v) {
        tvRetrySplash();

    }

    void onChatClick(View v) {
        Rey_Chat();

    }

    void onLinkNavClick(View v) {
        linkNav();

    }

    void onMoreCategoryClick(View v) {
        tv_more_category();


    }

    void onMoreBlogClick(View v) {
        tv_more_blog();

    }

    void onMoreTrainClick(View v) {
        tv_more_train();

    }

    void onMoreFreeTrainClick(View v) {
        tv_more_free_train();

    }

    void onMoreShopClick(View v) {
        tv_more_shop();

    }

    void onImgClick(View v) {
        clickImg();

    }

    void onMoreTeachersClick(View v) {
        tv_more_teachers();

    }

    void onSearchClick(View v) {
        ivSearch();

    }

    void onNavigationIconClick(View v) {
        onClickNavigationIcon(v);

    }

    /**
     * Pauses auto-sliding while the user drags the slider and restarts it with the longer delay on
     * release. The event is never consumed, so the pager still pages normally.
     */
    private boolean onSliderTouch(List list, View v, MotionEvent event) {
        // Stops the slider's ancestors from intercepting the drag, so a horizontal swipe is not
        // taken as page scrolling.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // A release with no slides does nothing; otherwise sliding restarts after
            // ANIM_VIEWPAGER_DELAY_USER_VIEW, on the new handler runnable creates.
            case MotionEvent.ACTION_UP:

                if (list == null || list.size() == 0)
                    break;
                stopSliding = false;
                runnable(list.size());
                handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                break;
            // Only the first move of a drag removes the pending step; stopSliding blocks the
            // repeats. A gesture ending in ACTION_CANCEL leaves stopSliding true until a later
            // release.
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }

        return false;

    }

    /**
     * Lets the user drag the update banner sideways and swipe it away. While moving, the banner is
     * centred under the finger and is never placed at x of 0 or less.
     */
    private boolean onBannerTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX() - (newVersionLayout.getWidth() / 2);
                if (x > 0) {
                    newVersionLayout.setX(x);
                }
                break;
            case MotionEvent.ACTION_UP:
                int x2 = (int) event.getRawX() - (newVersionLayout.getWidth() / 2);
                // When the banner's left edge would be past 250 px, it slides out by twice its
                // width over 200 ms and is hidden 300 ms later, after the animation ends. Example
                // with a 400 px wide banner: release at rawX 500 gives x2 = 300 and dismisses it;
                // release at rawX 400 gives 200 and it slides back.
                if (x2 > 250) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(newVersionLayout, "translationX", 2 * newVersionLayout.getWidth());
                    animator.setDuration(200);
                    animator.start();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newVersionLayout.setVisibility(View.GONE);
                        }
                    }, 300);

                } else {

                    // Animating translationX to 0 returns the view to its layout position, undoing
                    // the setX moves.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(newVersionLayout, "translationX", 0);
                    animator.setDuration(200);
                    animator.start();
                }
                break;
        }
        // Returning true consumes every event, so the banner's own touch and click handling never
        // sees these touches.
        return true;
    }

    /**
     * Advances the slider one page and schedules the next step. Example with 3 slides: 0, 1, 2,
     * then back to 0 without animation. While stopSliding is set nothing is posted, so the chain
     * ends there.
     */
    private void slideToNextPage(int size) {
        if (!stopSliding) {
            if (sliderPager.getCurrentItem() == size - 1) {
                sliderPager.setCurrentItem(0);
            } else {
                sliderPager.setCurrentItem(sliderPager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Channel, forum, quiz, dictionary, wallet, downloads and my-courses buttons need an account;
     * guests get the login prompt instead.
     */
    void onChannelBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_List_All_Channel.class));
        }
    }

    void onForumBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_Forum.class));
        }
    }

    void onQuizBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            // The quiz module is initialised with the activity, then started with the API URL,
            // token and user uuid from preferences.
            appQuiz.init(requireActivity());
            Option.start((Activity) contInst, sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");
        }
    }

    /**
     * Same pattern for the dictionary: initialised with the activity, then started with the
     * dictionary base URL from preferences.
     */
    void onDictionaryBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            appDictionary.init(requireActivity());
            OptionDic.start((Activity) contInst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_UUID", 20);
        }
    }

    void onMoreTrainBtnClick(View v) {
        tv_more_train();
    }

    void onImgBtnClick(View v) {
        clickImg();
    }

    void onWalletBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_WalletCharge.class));
        }
    }

    /**
     * Contact is the one fixed button that opens without a login check.
     */
    void onContactBtnClick(View v) {
        startActivity(new Intent(contInst, Act_contact.class));
    }

    void onOfflineBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_Offline_Train.class));
        }
    }

    void onMyTrainsBtnClick(View v) {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            startActivity(new Intent(contInst, Act_MyTrains.class));
        }
    }


    /**
     * Only a refusal gets a reaction: the dialog offering the app settings screen.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (!isGranted) {
            showPermissionDeniedDialog();
        }
    }

    void onRequestNotificationPermission(DialogInterface dialog, int which) {
        requestPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS);
    }

    void onOpenSettingsClick(DialogInterface dialog, int which) {
        openAppSettings();
    }

    public static Frg_Main newInstance() {
        return new Frg_Main();
    }

    /**
     * Opens this app's system settings page through a "package:" URI built from the package name,
     * where a refused permission can be turned on by hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
        startActivity(intent);
    }

    void onCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Sends the logout; the session is cleared in Responce_logout or in either logout failure
     * callback, each of which restarts Splash in a new, cleared task.
     */
    void onLogoutClick(View v) {
        Dialog_CustomeInst.dismiss();
        String uuid = sharedPreference.get_uuid();
        String apiToken = sharedPreference.get_api_token();
        String deviceId = Global.getDeviceId(contInst);
        String macAddr = Global.getMacAddr();
        int logoutFlag = 0;
        mainPresenter.Logout(uuid, apiToken, deviceId, macAddr, logoutFlag);
    }

    /**
     * Removes the first entry equal to the key and stops. Example: [getSliders, getBanner,
     * getSliders] with "getSliders" becomes [getBanner, getSliders]. A key not in the list changes
     * nothing.
     */
    private void removeItemOfReq(String str) {
        try {
            for (int i = 0; i < requested.size(); i++) {
                if (requested.get(i).equals(str)) {
                    Log.e("remove -> ", requested.get(i));
                    requested.remove(i);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    return;
                }
            }
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    // Re-sends the request whose presenter method name was recorded in the pending list
    private void retryReq(String str) {
        try {
            switch (str) {
                case dataHomeEndpoint:
                    // Same arguments initi sends, including the current last_update and push
                    // token.
                    mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                            Global.getDeviceId(contInst), getDeviceName(), 0, device_version, last_update,
                            Global.refreshedToken, 7, Global.getMacAddr());
                    break;
                case sliderRequestKey:
                    mainPresenter.getSliders();
                    break;
                case trainingRequestKey:
                    mainPresenter.getTrains();
                    break;
                case freeTrainsRequestKey:
                    // Needs the sort config's free-training product; a null along that chain
                    // throws and the catch drops just this retry.
                    mainPresenter.get_category_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid(), 1, 1, 0);
                    break;
                case bannerEndpoint:
                    mainPresenter.getBanner();
                    break;
                case specialOfferEndpoint:
                    mainPresenter.getSpecialOffer();
                    break;
                case categoriesEndpoint:
                    mainPresenter.getCategories();
                    break;
                case hashtagRequestTag:
                    mainPresenter.getHashtags();
                    break;
                case teacherRequestKey:
                    mainPresenter.getTeachers();
                    break;
                case storiesRequestKey:
                    mainPresenter.getStories();
                    break;
                case adEndpoint:
                    mainPresenter.getAd();
                    break;
                case shopProductRequestTag:
                    mainPresenter.getShopProducts();
                    break;
                case blogRequestKey:
                    mainPresenter.getBlogs();
                    break;
                case freeFilesEndpoint:
                    mainPresenter.getFreeFiles();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-sends every key still waiting. Keys stay in the list until their success answer arrives,
     * so a key that fails again is offered again.
     */
    private void retryReqList() {
        for (int i = 0; i < requested.size(); i++) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }
    }

    /**
     * Sets the flag on every button whose title matches and redraws after each match.
     */
    private void setBadgeItemBtn(String title, boolean hasBadge) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (adapter_btn.getData().get(i).title.equals(title)) {
                adapter_btn.getData().get(i).hasBadge = hasBadge;
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    private void setBadgeItemBtnView(BtnView view, boolean hasBadge) {
        if (hasBadge) {
            view.setBadge(true);
        }
    }

    /**
     * Applies server feature switches to this screen. For each config whose status is 0 it hides
     * views and removes drawer entries. Any other status leaves things as they
     * are, and this method never makes anything visible again. An exception stops processing of
     * all remaining configs, because the catch sits outside the loop.
     */
    private void setConfig() {
        try {
            // Applies each feature config in list order; each drawer change is followed by
            // notifyDataSetChanged.
            for (int i = 0; i < configs.size(); i++) {
                switch (configs.get(i).getType()) {
                    // Types 1, 7, 8 and 17 each just hide one view when their status is 0.
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            this.hashtagRecycler.setVisibility(View.GONE);
                            continue;
                        }
                        continue;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            teacherList.setVisibility(View.GONE);
                            teacherTitleLayout.setVisibility(View.GONE);
                            // Removes only the first sub-entry with this exact title in each
                            // group.
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("لیست اساتید")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        continue;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            storyRecycler.setVisibility(View.GONE);
                            continue;
                        }
                        continue;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            adsRecycler.setVisibility(View.GONE);
                            continue;
                        }
                        continue;
                    // Type 11 removes a whole drawer group, found by its title, after hiding the
                    // shop section.
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            shopLayout.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                if (navigation_drawer_items.get(j).getTitle().equals("محصولات فروشگاهی")) {
                                    navigation_drawer_items.remove(j);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        continue;
                    // Types 12, 13 and 22 read the status and change nothing.
                    case 12:
                        {
                            int status = configs.get(i).getStatus();
                            continue;
                        }
                    case 13:
                        {
                            int status = configs.get(i).getStatus();
                            continue;
                        }
                    case 16:
                        if (configs.get(i).getStatus() == 0) {
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("آموزش اپلیکیشن")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        continue;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            chatLayout.setVisibility(View.GONE);
                            continue;
                        }
                        continue;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("فایل های نشان شده")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        continue;
                    case 22:
                        {
                            int status = configs.get(i).getStatus();
                            continue;
                        }
                    case 4:
                        if (configs.get(i).getStatus() == 0) {
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    // Three titles are removed for this type. There is no break,
                                    // so the scan goes on through the rest of the group, from the
                                    // entry that moved into the removed one's place.
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("علاقه مندی ها")
                                            || navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("محصولات مورد علاقه")
                                            || navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        entry--;
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        continue;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            blogLayout.setVisibility(View.GONE);
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        // break here leaves the switch only, so the loop goes on with the next
                        // config just as continue would.
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            for (int group = 0; group < navigation_drawer_items.size(); group++) {
                                for (int entry = 0; entry < navigation_drawer_items.get(group).getSubItems().size(); entry++) {
                                    if (navigation_drawer_items.get(group).getSubItems().get(entry).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                                        navigation_drawer_items.get(group).getSubItems().remove(entry);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                            // This break also leaves only the switch; the next config is processed
                            // as usual.
                            break;
                        }
                        continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes several views from Global.getSizeScreen. Example with 1080 at density 3: bannerPager
     * is 1080 - 480 = 600 px, the profile photo 270 x 270 px, and with a _10mdp of 30 px the top
     * ad is (1080 - 60) / 5 = 204 px high and the other two banners (1080 - 60) / 3 = 340 px.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        layoutParams.height = (Global.getSizeScreen(contInst))-Global.converDpToPixel(160,contInst);
        bannerPager.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams profileParams = profileImage.getLayoutParams();
        profileParams.height = Global.getSizeScreen(contInst) / 4;
        profileParams.width = Global.getSizeScreen(contInst) / 4;
        profileImage.setLayoutParams(profileParams);
        ViewGroup.LayoutParams layoutParams1 = this.adImage.getLayoutParams();
        layoutParams1.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 5.0f);
        adImage.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = bannerImage.getLayoutParams();
        layoutParams2.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 3.0f);
        bannerImage.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = banner3Image.getLayoutParams();
        layoutParams3.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 3.0f);
        banner3Image.setLayoutParams(layoutParams3);
    }

    //region Main Methods
    private void setUpNavigationDrawer() {
        // Builds the drawer groups at indexes 0 to 5 and hands them to a new adapter. Index 5 is
        // added only for logged-in users, so a guest gets five groups. OnclickListener later
        // matches taps by the title text set here, and an exception anywhere skips the adapter
        // setup below.
        try {
            // Name and photo go into the drawer header of the host activity; the photo URL is the
            // stored file URL followed by the photo path.
            if (sharedPreference.isLoggedIn()) {
                userNameText.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide.with(contInst)
                            .load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                            .circleCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(profileImage);
                }
            } else {
                userNameText.setText("کاربر مهمان");
            }

            navigation_drawer_items = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                // The sign-out item (index 5) is only shown to logged-in users
                if(sharedPreference.isLoggedIn() || i!=5) {
                    Obj_Navigation_Drawer_Item info = new Obj_Navigation_Drawer_Item();
                    ArrayList<Obj_SubItem_NavigationDrawer> subItems;
                    switch (i) {
                        case 0: {
                            info.setTitle(getResources().getString(R.string.personal_information));
                            info.setIcone(R.drawable.ic_privet_info);
                            info.setExpand(true);

                            subItems = new ArrayList<>();
                            // Entry 0 is login for guests and profile for members; entry 1 is the
                            // wallet, which shows the balance only for members.
                            for (int z = 0; z < 2; z++) {
                                Obj_SubItem_NavigationDrawer subItem = new Obj_SubItem_NavigationDrawer();
                                if (z == 0) {
                                    if (!sharedPreference.isLoggedIn())
                                        subItem.setTitle(getResources().getString(R.string.login));
                                    else
                                        subItem.setTitle(getResources().getString(R.string.user_profie));
                                } else {
                                    subItem.setTitle(getResources().getString(R.string.wallet_charge));
                                    if (sharedPreference.isLoggedIn())
                                        subItem.setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                                }
                                subItem.setParent_position(i);
                                subItems.add(subItem);
                            }

                            // The scores and installments entries get parent position 1, while the
                            // two entries above get this group's index 0.
                            Obj_SubItem_NavigationDrawer subItemScores = new Obj_SubItem_NavigationDrawer();
                            subItemScores.setTitle("امتیازهای من");
                            subItemScores.setParent_position(1);
                            subItems.add(subItemScores);

                            Obj_SubItem_NavigationDrawer subItemInstallments = new Obj_SubItem_NavigationDrawer();
                            subItemInstallments.setTitle("لیست اقساط");
                            subItemInstallments.setParent_position(1);
                            subItems.add(subItemInstallments);

                            info.setSubItems(subItems);
                            break;
                        }
                        case 1:
                            info.setTitle(getResources().getString(R.string.trains));
                            info.setIcone(R.drawable.ic_open_book_dark_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();

                            // Group 1 entries depend on the sort config, teachers and blogs also
                            // on feature switches 2 and 23; my courses, webinars and channels are
                            // added in every case.
                            if (checkTypeSortStatus(sortConfigData.getSort_config(), SORT_TYPE.SORT_TYPE_category) == 1) {
                                Obj_SubItem_NavigationDrawer subItemCategories = new Obj_SubItem_NavigationDrawer();
                                subItemCategories.setTitle("دسته\u200cبندی ها");
                                subItemCategories.setParent_position(1);
                                subItems.add(subItemCategories);
                            }

                            if (checkTypeSortStatus(sortConfigData.getSort_config(), SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                                Obj_SubItem_NavigationDrawer subItemSpecialOffer = new Obj_SubItem_NavigationDrawer();
                                subItemSpecialOffer.setTitle("پیشنهاد ویژه");
                                subItemSpecialOffer.setParent_position(1);
                                subItems.add(subItemSpecialOffer);
                            }

                            if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1 && checkTypeSortStatus(sortConfigData.getSort_config(), SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                Obj_SubItem_NavigationDrawer subItemTeachers = new Obj_SubItem_NavigationDrawer();
                                subItemTeachers.setTitle("اساتید");
                                subItemTeachers.setParent_position(1);
                                subItems.add(subItemTeachers);
                            }

                            Obj_SubItem_NavigationDrawer subItemMyTrains = new Obj_SubItem_NavigationDrawer();
                            subItemMyTrains.setTitle(getResources().getString(R.string.my_train));
                            subItemMyTrains.setParent_position(1);
                            subItems.add(subItemMyTrains);

                            if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                                Obj_SubItem_NavigationDrawer subItemFavorites = new Obj_SubItem_NavigationDrawer();
                                subItemFavorites.setTitle(getResources().getString(R.string.Favorite));
                                subItemFavorites.setParent_position(1);
                                subItems.add(subItemFavorites);
                            }

                            // A blog status of 1 adds two entries, the blog list and the favourite
                            // blogs.
                            if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1 && checkTypeSortStatus(sortConfigData.getSort_config(), SORT_TYPE.SORT_TYPE_blog) == 1) {
                                Obj_SubItem_NavigationDrawer subItemBlogs = new Obj_SubItem_NavigationDrawer();
                                subItemBlogs.setTitle("مقالات");
                                subItemBlogs.setParent_position(1);
                                subItems.add(subItemBlogs);

                                Obj_SubItem_NavigationDrawer subItemFavoriteBlogs = new Obj_SubItem_NavigationDrawer();
                                subItemFavoriteBlogs.setTitle(getResources().getString(R.string.favorites_blogs));
                                subItemFavoriteBlogs.setParent_position(1);
                                subItems.add(subItemFavoriteBlogs);
                            }

                            Obj_SubItem_NavigationDrawer subItemWebinar = new Obj_SubItem_NavigationDrawer();
                            subItemWebinar.setTitle(getResources().getString(R.string.webinar));
                            subItemWebinar.setParent_position(1);
                            subItems.add(subItemWebinar);

                            Obj_SubItem_NavigationDrawer subItemChannels = new Obj_SubItem_NavigationDrawer();
                            subItemChannels.setTitle(getResources().getString(R.string.channels));
                            subItemChannels.setParent_position(1);
                            subItems.add(subItemChannels);

                            info.setSubItems(subItems);
                            break;
                        case 2:
                            info.setTitle(getResources().getString(R.string.shop_product));
                            info.setIcone(R.drawable.ic_shopping_cart_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();
                            // Three fixed entries, in this order: the Favoriteproduct, orderlists
                            // and orderlistconsist strings.
                            for (int z = 0; z < 3; z++) {
                                Obj_SubItem_NavigationDrawer subItem1 = new Obj_SubItem_NavigationDrawer();

                                if (z == 0)
                                    subItem1.setTitle(getResources().getString(R.string.Favoriteproduct));
                                else if (z == 1) {
                                    subItem1.setTitle(getResources().getString(R.string.orderlists));
                                } else {
                                    subItem1.setTitle(getResources().getString(R.string.orderlistconsist));
                                }

                                subItem1.setParent_position(i);
                                subItems.add(subItem1);
                            }
                            info.setSubItems(subItems);


                            break;
                        case 3:
                            info.setTitle(getResources().getString(R.string.setting_and_files));
                            info.setIcone(R.drawable.ic_settings_gears_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();
                            // Four fixed entries, in this order: the list_fav_file, my_download,
                            // push_notification_setting and setting strings.
                            for (int z = 0; z < 4; z++) {
                                Obj_SubItem_NavigationDrawer subItem1 = new Obj_SubItem_NavigationDrawer();

                                if (z == 0)
                                    subItem1.setTitle(getResources().getString(R.string.list_fav_file));
                                else if (z == 1) {
                                    subItem1.setTitle(getResources().getString(R.string.my_download));
                                } else if (z == 2) {
                                    subItem1.setTitle(getResources().getString(R.string.push_notification_setting));
                                } else {
                                    subItem1.setTitle(getResources().getString(R.string.setting));
                                }

                                subItem1.setParent_position(i);
                                subItems.add(subItem1);
                            }
                            info.setSubItems(subItems);
                            break;
                        case 4:
                            info.setTitle(getResources().getString(R.string.conecting_ways));
                            info.setIcone(R.drawable.ic_phone_book_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();

                            // The rules item is only added when a rules URL is configured
                            int counting = 3;
                            // Example: an empty rules URL keeps 3 entries (pm_inbox,
                            // education_app, about_us); any non-empty URL makes 4, with rules
                            // last. A null URL throws here and aborts the whole drawer build.
                            if (sharedPreference.getRuleUrl().length() != 0) {
                                counting = 4;
                            }
                            for (int z = 0; z < counting; z++) {
                                Obj_SubItem_NavigationDrawer subItem1 = new Obj_SubItem_NavigationDrawer();

                                if (z == 0)
                                    subItem1.setTitle(getResources().getString(R.string.pm_inbox));
                                else if (z == 1) {
                                    //Education Application Profile
                                    subItem1.setTitle(getResources().getString(R.string.education_app));
                                } else if (z == 2) {
                                    subItem1.setTitle(getResources().getString(R.string.about_us));
                                } else {
                                    subItem1.setTitle(getResources().getString(R.string.rules));
                                }

                                subItem1.setParent_position(i);
                                subItems.add(subItem1);
                            }
                            info.setSubItems(subItems);
                            break;
                        case 5:
                            // The outer test already lets index 5 through only for logged-in
                            // users, so this check always passes here; the group has no
                            // sub-entries.
                            if (sharedPreference.isLoggedIn()) {
                                info.setTitle(getResources().getString(R.string.sign_out));
                                info.setIcone(R.drawable.ic_logout_gray_14dp);
                                info.setExpand(true);

                                subItems = new ArrayList<>();
                                info.setSubItems(subItems);
                            }
                            break;
                    }
                    navigation_drawer_items.add(info);
                }
            }

            // This local manager hides the field of the same name.
            Global.RtlGridLayoutManager mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, RecyclerView.VERTICAL, false);
            drawerList.setLayoutManager(mLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            // Sub-entry taps arrive in OnclickListener with the entry's title.
            adapter_navigation_drawer.setListener(this);
            drawerList.setAdapter(adapter_navigation_drawer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Explains the notification permission before the system prompt. It cannot be dismissed by
     * tapping outside; the second button has no listener and simply closes the dialog.
     */
    private void showInitialPermissionDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("دسترسی به اعلانات")
                .setMessage("برای دریافت اطلاع\u200cرسانی\u200cها نیاز به دسترسی نوتفیکیشن داریم")
                .setPositiveButton("فعال کردن", new NotificationPermissionClickListener(0, this))
                .setNegativeButton("بعدا\u064b", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Shown after a refusal; its button leads to the app settings, where the permission can be
     * granted by hand.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("دسترسی به اعلانات")
                .setMessage("دسترسی رد شده است. برای فعال\u200cسازی نوتفیکیشن باید از طریق تنظیمات اقدام کنید")
                .setPositiveButton("تنظیمات", new NotificationPermissionClickListener(1, this))
                .setNegativeButton("بعدا\u064b", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Its button records that the dialog was seen, so onCreateView does not show it again, and
     * then asks for the storage permissions.
     */
    private void showPermissionDialog() {
        permissionDialog = new PermissionDialog(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
                sharedPreference.setSeenPermission(true);
                getAllPermissions();
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * Logout confirmation, with listeners numbered 17 and 18.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new MainClickListener(this, 17), new MainClickListener(this, 18));
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
                // Finishing drops the logout's answer, so the session is cleared here.
                sharedPreference.logoutUser();
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        // Blocked-account notice; setCancelable(false) keeps it up until its button is tapped.
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("\u062e\u064c\u0628");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Login prompt used by every action that needs an account: the first button opens Act_Login,
     * the second only closes the prompt.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                startActivity(new Intent(contInst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * A snackbar needs a view attached to the window; once mainLayout is detached, the activity's
     * content root is used instead.
     */
    private View snackbarParent() {
        if (mainLayout != null && mainLayout.getParent() != null) {
            return mainLayout;
        } else {
            return requireActivity().findViewById(android.R.id.content);
        }
    }
    //endregion

    @SuppressLint("CheckResult")
    @Override
    public void Responce(Ser_First_Page page) {
        // Handles the first-page answer: update banner, wallet and watermark settings, message
        // counts, the home buttons, useful content and any pending deep link. All steps share one
        // try, so an exception stops every later step, allItemsDone included, leaving this answer
        // counted but the loading bar in place.
        try {
            update_msg = page.getSettings().getGeneral().getUpdate_msg();

            try {
                // The banner shows when the update status is 1 and the optional version is above
                // 7, the number initi compares against and getDataHome sends. A non-numeric
                // version throws into the inner catch and leaves the banner as it was.
                if(page.getSettings().getGeneral().getUpdate_status_android()==1&&Integer.parseInt(page.getSettings().getGeneral().getOptional_version_android())>7)
                    newVersionLayout.setVisibility(View.VISIBLE);
                else
                    newVersionLayout.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
            sharedPreference.setReload(false);
            changeCounter();
            // Each response calls changeCounter, passes its own request key to removeItemOfReq and
            // ends with allItemsDone; so do the first page's failures, whose key stays for the retry.
            removeItemOfReq(dataHomeEndpoint);
            channelNewItemCount = page.getChannel_count();
            currentTime=page.getCurrent_time();

            // Wallet limits and balance go to preferences, where the drawer and the wallet screens
            // read them.
            sharedPreference.setWalletmin(page.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(page.getWallet());
            sharedPreference.setWalletMax(page.getSettings().getGeneral().getWalletChargeMaximum());
            // Group 0, sub-entry 1 is where setUpNavigationDrawer puts the wallet; the title test
            // keeps any other entry in that slot from getting the balance text.
            if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                adapter_navigation_drawer.notifyDataSetChanged();
            }
            sharedPreference.set_wm_color(page.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(page.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(page.getSettings().getGeneral().getWatermark_position());
            // The loops set the count text on every drawer entry titled as the inbox, at any group
            // and position.
            for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++)
                for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++)
                    if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("صندوق پیام")) {
                        adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent(page.getMessage_count() + "");
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
            sharedPreference.setMessageCount(page.getMessage_count());
            sharedPreference.setConfigSdStorage(page.getSettings().getGeneral().getConfig_sd_storage());
            sharedPreference.setShowThemeConfig(page.getSettings().getGeneral().getShow_theme_config());
            sharedPreference.setStatusDontShowBuyBag(page.getSettings().getGeneral().isStatus_dont_show_buy_bag() == 1);
            // SD access is switched off whenever the server config is anything but "1"; a "1"
            // leaves the stored value as it is.
            if (!sharedPreference.getConfigSdStorage().equals("1"))
                sharedPreference.setSdAccess(false);
            int messageCount = page.getMessage_count();
            // The badge is reset first, so a count of 0 leaves it hidden with no animation.
            messageCountText.setVisibility(View.GONE);
            messageCountText.clearAnimation();

            if (messageCount > 0)
                initiCountMessage(messageCount);

            // Runs before the buttons are built, so the loading bar may go before the grid is
            // filled.
            allItemsDone();

            // Throws when the sort config lacks the free-training product, which skips the
            // buttons, useful content and deep link below.
            freeTrainingsText.setText(sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle());

            initiBtnList(page);
            initiBtnView(page);
            initiUnsfulContent(page);

            // Runs on every first-page answer, retries included, so the same deep link is handed
            // to LinkIntentProvider each time.
            if (value_link != null || type_link != null) {
                LinkIntentProvider linkIntentProvider = new LinkIntentProvider(contInst, sharedPreference);
                linkIntentProvider.link_intent(type_link, value_link, sharedPreference.isLoggedIn());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs serSortConfigs) {
    }


    @Override
    public void Responce_Stories(Ser_Stories ser_stories) {
        // Merges the story answer with the watched flags already stored, rewrites the local table
        // and shows the stored rows.
        try {
            dbAdapter.open();
            // The old rows must be read before the table is emptied, or their watched flags would
            // be lost.
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(storiesRequestKey);
            storiesLayout.setVisibility(View.VISIBLE);
            // Each answer replaces the list, as it replaces the table.
            list_story.clear();
            list_story.addAll(ser_stories.getData());
            if (list_story.size() == 0)
                storiesLayout.setVisibility(View.GONE);
            else
                storiesLayout.setVisibility(View.VISIBLE);
            dbAdapter.open();
            // carry the watched state of stored stories over to the fresh list
            for (int i = 0; i < list_story.size(); i++)
                for (int j = 0; j < list_storyfiles_all.size(); j++)
                    if (list_story.get(i).getUuid().equals(list_storyfiles_all.get(j).getUuid()))
                        list_story.get(i).setIs_watch(list_storyfiles_all.get(j).getIs_watch());
            // Example: stored A (watched) and B, answer A and C: A keeps its watched flag, C keeps
            // the flag the answer gave, B is gone from the table, and with C unwatched
            // obj_story_files holds only C.
            for (int i = 0; i < list_story.size(); i++)
                dbAdapter.INSERT_Story(list_story.get(i));
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();
            // The adapter shows the whole table with the unwatched rows and currentTime; an empty
            // table hides the list.
            if (list_storyfiles_final_sort.size() > 0) {

                adapter_story.setData(list_storyfiles_final_sort, obj_story_files, currentTime);
                storyRecycler.setAdapter(adapter_story);
            } else
                storyRecycler.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_ad(Ser_Sliders ser_ads) {
        try {
            // changeCounter comes before anything can throw, so this answer counts even when
            // filling the section fails.
            changeCounter();
            adsRecycler.setVisibility(View.VISIBLE);
            removeItemOfReq(adEndpoint);
            // The answer's list replaces list_Ads as it is.
            list_Ads = ser_ads.getData();

            if (list_Ads.size() == 0)
                adsRecycler.setVisibility(View.GONE);
            else {

                adapter_Ads.setData(list_Ads);
                adsRecycler.setAdapter(adapter_Ads);


            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_slider(Ser_Sliders ser_sliders) {
        try {
            // The container is shown first and hidden again for an empty answer.
            changeCounter();
            sliderContainer.setVisibility(View.VISIBLE);
            removeItemOfReq(sliderRequestKey);
            listSlider = ser_sliders.getData();
            if (listSlider.size() == 0)
                sliderContainer.setVisibility(View.GONE);
            else
                initSlider(listSlider);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_training(Ser_Trainings ser_trainings) {
        try {
            changeCounter();
            trainingLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(trainingRequestKey);
            // The filled adapter goes to offlineTrainList, the field bound to rv_train.
            list_train = ser_trainings.getData();
            adapter_train.setData(list_train);
            offlineTrainList.setAdapter(adapter_train);
            if (list_train.isEmpty())
                trainingLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_banner(Ser_Sliders ser_banners) {
        try {
            changeCounter();
            removeItemOfReq(bannerEndpoint);
            // The first three items fill the three banners in order; a banner without an item is
            // hidden.
            List<Obj_Slider> banners = ser_banners.getData();
            if (banners.size() > 0) {
                Glide.with(contInst).load(banners.get(0).getCover()).placeholder(R.drawable.ic_placholder_large).into(adImage);
                // Each click handler keeps the whole answer and reads its own index when tapped.
                adImage.setOnClickListener(v -> onFirstBannerClick(ser_banners, v));
            } else
                adImage.setVisibility(View.GONE);
            if (banners.size() > 1) {
                Glide.with(contInst).load(banners.get(1).getCover()).placeholder(R.drawable.ic_placholder_large).into(bannerImage);
                bannerImage.setOnClickListener(v -> onSecondBannerClick(ser_banners, v));
            } else
                bannerImage.setVisibility(View.GONE);
            if (banners.size() > 2) {
                Glide.with(contInst).load(banners.get(2).getCover()).placeholder(R.drawable.ic_placholder_large).into(banner3Image);
                banner3Image.setOnClickListener(v -> onThirdBannerClick(ser_banners, v));
            } else
                banner3Image.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_special_offer(Ser_Sliders ser_offers) {
        try {
            changeCounter();
            specialOfferLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferEndpoint);
            list_offers = ser_offers.getData();
            // Attaching the filled adapter here replaces Datafake's placeholder pager.
            adapterPager_offers.setData(list_offers);
            bannerPager.setAdapter(adapterPager_offers);
            if (list_offers.isEmpty())
                specialOfferLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_category(Ser_Category ser_category) {
        try {
            changeCounter();
            categoryLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesEndpoint);
            list_category = ser_category.getData();
            adapter_category.setData(list_category);
            categoryList.setAdapter(adapter_category);
            if (list_category.isEmpty())
                categoryLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_tag(Ser_Carets ser_carets) {
        try {
            changeCounter();
            hashtagRecycler.setVisibility(View.VISIBLE);
            removeItemOfReq(hashtagRequestTag);
            list_carets = ser_carets.getData();
            adapter_carets.setData(list_carets);
            hashtagRecycler.setAdapter(adapter_carets);
            if (list_carets.isEmpty())
                hashtagRecycler.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_teacher(Ser_Teacher ser_teacher) {
        try {
            changeCounter();
            teacherLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(teacherRequestKey);
            list_teachers = ser_teacher.getData();
            adapter_teachers.setData(list_teachers);
            teacherList.setAdapter(adapter_teachers);
            if (list_teachers.isEmpty())
                teacherLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_shop_product(Ser_Trainings ser_shop) {
        try {
            changeCounter();
            shopLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(shopProductRequestTag);
            list_shop = ser_shop.getData();
            adapter_shop.setData(list_shop);
            shopList.setAdapter(adapter_shop);
            if (list_shop.isEmpty())
                shopLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_blog(Ser_Blogs ser_blogs) {
        try {
            changeCounter();
            blogLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(blogRequestKey);
            list_blog = ser_blogs.getData();
            adapter_blogMain.setData(list_blog);
            blogList.setAdapter(adapter_blogMain);
            if (list_blog.isEmpty())
                blogLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free ser_free_files) {
        try {
            changeCounter();
            freeFilesLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(freeFilesEndpoint);
            list_free_files = ser_free_files.getData();
            adapter_free_files.setData(list_free_files);
            freeFileRecycler.setAdapter(adapter_free_files);
            if (list_free_files.isEmpty())
                freeFilesLayout.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts one more answer (success or failure) of the requests sent by initi.
     */
    private void changeCounter() {
        counter++;
        Log.e("counter => ", counter + " of " + totalItems);
    }

    /**
     * Once every request sent has answered, the loading bar goes. Requests still in requested
     * (those that failed) are offered again through the retry bar.
     */
    private void allItemsDone() {
        // Example: with totalItems 5 the fourth answer does nothing here; the fifth removes the
        // loading bar and, if one key is still in requested, shows the retry bar. The >= test also
        // lets answers beyond totalItems pass.
        if (counter >= totalItems) {
            removeLoading();
            if (requested.size() > 0)
                showRetry();
        }
    }

    /**
     * Orders baseLayout's sections by the sort config. A section whose type has no entry or whose
     * status is 0 is left out of the layout, so nothing shows it later. Each section's position
     * is looked up from its view, so running this again (initi runs again on the no-internet
     * retry) finds the same sections.
     */
    private void SortLayout(List<Obj_SortConfigs> list) {
        // Example: slider sort 2, story sort 1 and training sort 3 with status 0 give story then
        // slider, with training left out.
        ArrayList<SortViewData> arrayList = new ArrayList<>();
        insertViewSortConfig(list, baseLayout.indexOfChild(sliderContainer), SORT_TYPE.SORT_TYPE_slider, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(storiesLayout), SORT_TYPE.SORT_TYPE_story, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(trainingLayout), SORT_TYPE.SORT_TYPE_training, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(adImage), SORT_TYPE.SORT_TYPE_first_banner, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(specialOfferLayout), SORT_TYPE.SORT_TYPE_specialOffer, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(categoryLayout), SORT_TYPE.SORT_TYPE_category, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(bannerImage), SORT_TYPE.SORT_TYPE_second_banner, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(teacherLayout), SORT_TYPE.SORT_TYPE_teachers, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(shopLayout), SORT_TYPE.SORT_TYPE_shopProduct, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(hashtagRecycler), SORT_TYPE.SORT_TYPE_hashtag, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(adsRecycler), SORT_TYPE.SORT_TYPE_ad, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(blogLayout), SORT_TYPE.SORT_TYPE_blog, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(freeFilesLayout), SORT_TYPE.SORT_TYPE_freeFile, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(freeTrainingLayout), SORT_TYPE.SORT_TYPE_freeTrains, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(banner3Image), SORT_TYPE.SORT_TYPE_banner_3, arrayList);
        insertViewSortConfig(list, baseLayout.indexOfChild(usefulContentLayout), SORT_TYPE.SORT_TYPE_useful_content, arrayList);
        arrayList.sort(Frg_Main::compareSortViews);
        // Every other child of baseLayout is removed as well and not added back.
        baseLayout.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).status == 0)
                continue;
            baseLayout.addView(arrayList.get(i).layout);
        }
    }

    /**
     * A home request answered 401, the server's answer for a blocked account (as at login): the
     * blocked-account dialog says so, and its button logs out.
     */
    @Override
    public void SetLogOut() {
        showdialogSingle();
    }

    @Override
    public void OnclickListener(String title) {
        // Routes a drawer tap by its exact title. Entries that need an account show the login
        // prompt to guests and return; a title with no case leaves intent null and nothing opens.
        try {
            Intent intent = null;
            switch (title) {
                case "ثبت نام/ ورود":
                    intent = new Intent(contInst, Act_Login.class);
                    break;
                case "پروفایل کاربری":

                    // Uses the config at list position 9, not a lookup by type: type 10 with
                    // status 1 opens Act_Profile_with_fragment, anything else
                    // Act_Profile_with_fragment_no_discuss.
                    if (sharedPreference.isLoggedIn())
                        if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1)
                            intent = new Intent(contInst, Act_Profile_with_fragment.class);
                        else
                            intent = new Intent(contInst, Act_Profile_with_fragment_no_discuss.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "شارژ کیف پول":

                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_WalletCharge.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "اشتراک دوره\u200cها":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_Shared_Train.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "دوره های من":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_MyTrains.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "مقالات برگزیده":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_FavBlog.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "علاقه مندی ها":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_User_Favorite.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "لیست اقساط":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_Installment.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "امتیازهای من":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, ActScoreList.class);
                    else {

                        showdialogin();
                        return;
                    }
                    break;
                case "دسته\u200cبندی ها":
                    intent = new Intent(contInst, Act_Category.class);
                    break;
                case "اساتید":
                    intent = new Intent(contInst, Act_MoreTeacher.class);
                    break;
                case "مقالات":
                    intent = new Intent(contInst, Act_List_All_blog.class);
                    break;
                case "پیشنهاد ویژه":
                    intent = new Intent(contInst, Special_offerAct.class);
                    break;
                case "وبینارها":
                    intent = new Intent(contInst, WebinarCategoryActivity.class);
                    break;
                case "کانال\u200cهای آموزشی":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_List_All_Channel.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "محصولات مورد علاقه":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_FavProduct.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "سبد خرید":
                    if (sharedPreference.isLoggedIn())
                        intent = new Intent(contInst, Act_List_Buy_Packet.class);
                    else {
                        showdialogin();
                        return;
                    }
                    break;
                case "پیگیری سفارشات":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_OrderList.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;

                case "دانلودهای من":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Offline_Train.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "فایل های نشان شده":
                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_FavFile_Train.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "تنظیمات پوش نوتیفیکیشن":

                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Setting_Push.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "تنظیمات":

                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Setting.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "قوانین":

                    // The rules page is a web view told "rules" through the "link" extra.
                    intent = new Intent(contInst, Act_WebView.class);
                    intent.putExtra("link", "rules");
                    break;
                case "صندوق پیام":

                    if (sharedPreference.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Message.class);

                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "آموزش اپلیکیشن":
                    intent = new Intent(contInst, Act_Learning_App.class);
                    break;
                case "تماس با ما":
                    intent = new Intent(contInst, Act_contact.class);
                    break;
                // Logout only shows the confirmation here; intent stays null.
                case "خروج از حساب کاربری":
                    showdialog();
                    break;
            }
            if (intent != null)
                startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // registerForActivityResult must be called before the fragment moves past CREATED, which
        // is why the launcher is registered here and not when the dialog is tapped.
        super.onCreate(savedInstanceState);
        // Initialize permission launcher in onCreate
        requestPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                this::onPermissionResult
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs the whole screen setup; the order of the steps below matters, as noted at each
        // step.
        rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // The host activity serves as the context for views, dialogs, preferences and the database
        // throughout.
        contInst = getActivity();
        _bindViews();
        sharedPreference = new ClsSharedPreference(contInst);
        // Resets the story-watched flag; onResume reloads the unwatched stories only when this
        // flag is true again.
        sharedPreference.set_Story_watch(false);
        Global.clearCache(contInst);
        number_aln = new Number_Formater_Aln();
        // May be null when no sort config was saved; initi then fails into its catch.
        sortConfigData = DbSettingManager.getInstance(contInst).getModel("sortConfig", Ser_SortConfigs.class);

        // The Global application instance
        Global global = (Global) requireActivity().getApplication();

        // injects the fragment's dependencies
        global.getGitHubComponent().inject_first_page_frg(this);


        // Needs apiInterface from the injection above; this fragment is passed twice to the
        // presenter.
        mainPresenter = new MainPresenter(apiInterface, Frg_Main.this, this);
        // Feature switches must be loaded before initi, setUpNavigationDrawer and setConfig read
        // them.
        configs = Splash.GetConfigs(contInst);
        try {
            // Subscribes to a push topic; any exception from the messaging setup is only logged.
            FirebaseMessaging.getInstance().subscribeToTopic("irbmast");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    try {
                        // Only a successful token is stored. Global.refreshedToken is set before
                        // the empty check, and an empty token is not sent; requests sent before
                        // the token arrives carry whatever refreshedToken held then.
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


        channelNewItemCount = Act_List_All_Channel.newPostCount;
        // Deep-link extras from the activity's launch intent; Responce acts on them.
        value_link = requireActivity().getIntent().getStringExtra("value_link");
        type_link = requireActivity().getIntent().getStringExtra("type_link");
        dbAdapter = new DbAdapter(contInst);
        // This early load uses the stored photo path as it is; setUpNavigationDrawer and onResume
        // prefix it with the file URL.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            Glide.with(contInst).load(sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(profileImage);
        }


        dbAdapter.open();

        // Builds last_update as a JSON array like [{"channel_uuid":"u1","updated_at":"t1"}], one
        // object per stored channel; with no channels it stays null. A failing put leaves a
        // partial object that is still added.
        String last_update = null;
        List<Ser_Single_Channel> channelList = dbAdapter.SELECT_List_CHANNEL();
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
        dbAdapter.close();

        // setSize needs bound views; initi needs the presenter, preferences and configs, and sends
        // the requests.
        setSize();
        initi(sortConfigData);
        // The drawer must exist before setConfig, which removes drawer entries, and before answers
        // read adapter_navigation_drawer.
        setUpNavigationDrawer();
        setConfig();
        // Placeholders go in after initi so they show while requests are out; create_adapter then
        // makes the adapters the answers use.
        Datafake();
        create_adapter();
        // While the update banner is dragged the scroll view may not intercept; release hands
        // interception back. Returning false leaves the event to the other handlers.
        newVersionLayout.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    mainScrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    mainScrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // The first view creation builds ProviderSetPercent; later ones on the same fragment
        // instance call reqSetPercent on it instead.
        if (providerSetPercent == null) {
            providerSetPercent = new ProviderSetPercent(contInst, apiInterface);
        } else providerSetPercent.reqSetPercent();

        // Check if we need to request permission
        if (!sharedPreference.getSeenPermission()) {
            // The storage explanation appears until the user taps its button, and only where
            // runtime storage permissions are still needed.
            if (!Global.checkNotNeedPermissionStorage())
                showPermissionDialog();
        }

        // Check notification permission
        checkNotificationPermission();

        return rootView;
    }

    /**
     * Builds the home sections from the sort config and sends one request per enabled section. Any
     * exception in here, such as a null config or a non-numeric version string, only makes
     * retryLayout visible.
     */
    public void initi(Ser_SortConfigs configs) {
        try {
            // Sections are reordered before any request is sent, so answers fill views already in
            // place.
            List<Obj_SortConfigs> sort_config = configs.getSort_config();
            SortLayout(sort_config);
            configs.getSettings().getGeneral().getFile_url().equals("http://files.example/");
            // The file URL is stored before any request; the drawer photo URL is built from it.
            sharedPreference.set_file_url(configs.getSettings().getGeneral().getFile_url());
            sharedPreference.set_Ray_Chat_Url(configs.getSettings().getGeneral().getRaychat_link());
            sharedPreference.setVERSION_TEXT(configs.getSettings().getGeneral().getVersion_text_android());
            link_app = configs.getSettings().getGeneral().getNew_app_url();
            version_android = configs.getSettings().getGeneral().getVersion_android();
            // A version above 7 opens Dialog_NewVersion as a forced update, and requests still go
            // out afterwards. Non-numeric text throws into the catch, which shows retryLayout and
            // sends nothing.
            if (Integer.valueOf(version_android) > 7) {
                Intent i = new Intent(contInst, Dialog_NewVersion.class);
                i.putExtra("link_app", link_app);
                i.putExtra("version_app", version_android);
                i.putExtra("update_msg", update_msg);
                i.putExtra("type", "force");
                startActivity(i);
            }

            // Without a connection nothing is sent and the no-internet bar offers to run initi
            // again.
            if (Global.NetworkConnection(contInst)) {
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                        Global.getDeviceId(contInst), getDeviceName(), 0, device_version, last_update,
                        Global.refreshedToken, 7, Global.getMacAddr());
                // Each request adds its key right after being sent; only its success answer
                // removes it.
                requested.add(dataHomeEndpoint);

                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_slider) == 1) {
                    mainPresenter.getSliders();
                    requested.add(sliderRequestKey);
                }
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_training) == 1) {
                    mainPresenter.getTrains();
                    requested.add(trainingRequestKey);
                }
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_freeTrains) == 1) {
                    mainPresenter.get_category_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(),
                            sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid(), 1, 1, 0);
                    requested.add(freeTrainsRequestKey);
                }
                // The three banner types share one request: any one of them enabled sends
                // getBanner once.
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_first_banner) == 1 || checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_second_banner) == 1
                        || checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_banner_3) == 1) {
                    mainPresenter.getBanner();
                    requested.add(bannerEndpoint);
                }
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                    mainPresenter.getSpecialOffer();
                    requested.add(specialOfferEndpoint);
                }
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_category) == 1) {
                    mainPresenter.getCategories();
                    requested.add(categoriesEndpoint);
                }
                if (checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_freeFile) == 1) {
                    mainPresenter.getFreeFiles();
                    requested.add(freeFilesEndpoint);
                }

                // These six sections need both their feature switch, found by config type, and
                // their sort status; the two use separate numberings, so teachers need config type
                // 2 and SORT_TYPE_teachers 8.
                for (int i = 0; i < this.configs.size(); i++) {
                    switch (this.configs.get(i).getType()) {
                        case 1:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_hashtag) == 1) {
                                mainPresenter.getHashtags();
                                requested.add(hashtagRequestTag);
                            }
                            break;
                        case 2:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                mainPresenter.getTeachers();
                                requested.add(teacherRequestKey);
                            }
                            break;
                        case 7:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_story) == 1) {
                                mainPresenter.getStories();
                                requested.add(storiesRequestKey);
                            }
                            break;
                        case 8:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_ad) == 1) {
                                mainPresenter.getAd();
                                requested.add(adEndpoint);
                            }
                            break;
                        case 11:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_shopProduct) == 1) {
                                mainPresenter.getShopProducts();
                                requested.add(shopProductRequestTag);
                            }
                            break;
                        case 23:
                            if (this.configs.get(i).getStatus() == 1 && checkTypeSortStatus(sort_config, SORT_TYPE.SORT_TYPE_blog) == 1) {
                                mainPresenter.getBlogs();
                                requested.add(blogRequestKey);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Example: data home, slider and training sent, plus teachers and stories from the
                // loop, gives 5, so allItemsDone waits for five answers. The count covers every
                // key in requested, including any left from an earlier round.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                // The page is hidden behind an indefinite bar whose own text is hidden and whose
                // custom view holds the reconnect control.
                mainScrollView.setVisibility(View.GONE);
                Snackbar snackbar = Snackbar.make(snackbarParent(), "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
                textView.setVisibility(View.INVISIBLE);
                View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView tvTryConnection = snackView.findViewById(R.id.tvAll_tryconnection);
                tvTryConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // initi runs again, so SortLayout reorders and requests go out if the
                        // connection is back; this bar goes either way, and a new one appears if
                        // still offline.
                        initi(sortConfigData);
                        snackbar.dismiss();
                    }
                });
                layout.setPadding(0, 0, 0, 0);
                layout.addView(snackView, 0);
                snackbar.show();
            }
        } catch (Exception e) {
            retryLayout.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pending auto-slide steps are removed first, so none runs after the fragment is gone.
        clearPendingCallbacks();

        if (mainPresenter != null) {
            mainPresenter.onDestroy();
        }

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

        // The free-training key stays in requested, and the retry bar shows at once instead of
        // through allItemsDone.
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        freeTrainingLayout.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure(String t) {

        // Counted and passed through allItemsDone, so the retry bar waits for all answers; no key
        // is removed, so the request stays for the retry.
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        channelLayout.setVisibility(View.GONE);
        allItemsDone();
    }

    @Override
    public void onFailure_SortConfigs(String t) {
        // Sort configs are not among the counted requests, so this failure only shows a toast.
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

        // Hides all three banners; removeWait_banner and showWait_banner make them visible again
        // on a later request.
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
        // A failed logout still clears the session and restarts Splash in a new, cleared task.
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
        // A tag failure leaves hashtagRecycler as it is.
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
     * A count above zero shows the badge with the scale animation and the number; zero hides it.
     */
    public void initiCountMessage(int count) {

        if (count > 0) {
            messageCountText.setVisibility(View.VISIBLE);
            Animation startAnimation = AnimationUtils.loadAnimation(contInst, R.anim.anim_scale);
            messageCountText.startAnimation(startAnimation);
            messageCountText.setText(count + "");
        } else messageCountText.setVisibility(View.GONE);
    }

    public void ivSearch() {
        Intent i = new Intent(contInst, Act_Search.class);
        contInst.startActivity(i);
    }

    public void ivmsg() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            // The badge is cleared before the inbox opens.
            messageCountText.clearAnimation();
            messageCountText.setVisibility(View.GONE);
            Intent in = new Intent(contInst, Act_Message.class);
            contInst.startActivity(in);
        }
    }

    public void linkNav() {
        // Opens a fixed web address in whatever app handles ACTION_VIEW.
        String url = "http://academy.example/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }


    public void new_version() {
        // Optional update dialog: no "type" extra, unlike the forced one initi opens.
        Intent i = new Intent(contInst, Dialog_NewVersion.class);
        i.putExtra("update_msg", update_msg);
        i.putExtra("link_app", link_app);
        i.putExtra("version_app", version_android);
        contInst.startActivity(i);
    }

    public void onClickNavigationIcon(View v) {

        // The drawer opens from the right edge; onNavigationItemSelected closes it by END.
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
            // Both storage cases look only at the first grant result; an empty result counts as
            // denied.
            case PERMISSION_WRITE_REQUEST_CODE:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                break;
            // The audio code has no reaction here.
            case PERMISSION_RECORD_REQUEST_CODE:
                break;
            case PERMISSION_READ_REQUEST_CODE:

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

    /**
     * Sort type codes compared with Obj_SortConfigs.getType() by checkTypeSortStatus and
     * insertViewSortConfig; the feature switches in configs use a separate numbering.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0, SORT_TYPE_story = 1, SORT_TYPE_profile = 2, SORT_TYPE_training = 3,
                SORT_TYPE_first_banner = 4, SORT_TYPE_specialOffer = 5, SORT_TYPE_category = 6, SORT_TYPE_second_banner = 7,
                SORT_TYPE_teachers = 8, SORT_TYPE_shopProduct = 9, SORT_TYPE_hashtag = 10, SORT_TYPE_ad = 11, SORT_TYPE_blog = 12, SORT_TYPE_other = 13,
                SORT_TYPE_Webinar_Reminder = 14 , SORT_TYPE_freeFile = 15 , SORT_TYPE_freeTrains = 30,
                SORT_TYPE_banner_3 = 67, SORT_TYPE_useful_content = 68 ;
    }

    @Override
    public void onServerFailure(Ser_First_Page getDataJson) {
        // Handled like onFailure, with the server-failure message.
        changeCounter();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        channelLayout.setVisibility(View.GONE);
        allItemsDone();
    }

    @Override
    public void onServerFailureCategorySingle(Ser_Products_Single getDataJson) {
        // Like onFailureCategorySingle: the retry bar shows at once and the key stays.
        changeCounter();
        freeTrainingLayout.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs getDataJson) {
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
        // Both modules are stopped on each resume; onQuizBtnClick and onDictionaryBtnClick
        // initialise them again before starting.
        appQuiz.initStopKoin();
        appDictionary.initStopKoin();
        try {
            // Refreshes the drawer header, wallet balance, message counts and photo from
            // preferences, which other screens may have changed, and reloads unwatched stories
            // when flagged.
            drawerLayout.closeDrawers();

            adapter_navigation_drawer.notifyDataSetChanged();

            if (sharedPreference.isLoggedIn()) {
                // Setup profile
                userNameText.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                    adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                    adapter_navigation_drawer.notifyDataSetChanged();
                }

                int countMessage = sharedPreference.getMessageCount();
                // A count of 0 leaves the badge as it was, since only positive counts reach
                // initiCountMessage.
                if (countMessage > 0) {
                    initiCountMessage(countMessage);
                }
                // Show the message count on the first message box entry of the drawer
                searchMessageBox:
                for (int item = 0; item < adapter_navigation_drawer.getData().size(); item++) {
                    for (int subItem = 0; subItem < adapter_navigation_drawer.getData().get(item).getSubItems().size(); subItem++) {
                        if (adapter_navigation_drawer.getData().get(item).getSubItems().get(subItem).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(item).getSubItems().get(subItem).setContent("" + countMessage);
                            adapter_navigation_drawer.notifyDataSetChanged();
                            break searchMessageBox;
                        }
                    }
                }


                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide.with(contInst).load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(profileImage);
                }
            } else {

                userNameText.setText("کاربر مهمان");
            }

            // Refresh the list of unwatched stories
            if (sharedPreference.get_story_watch()) {
                // The flag is cleared first, so the reload happens once per change of the flag.
                sharedPreference.set_Story_watch(false);
                dbAdapter.open();
                // obj_story_files is null until a stories answer has arrived; the size call then
                // throws and the catch ends onResume's work.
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

    public void removeLoading() {
        // The loading bar is kept after dismissing, so showLoading reuses the same bar.
        if (snackbarLoading != null) {
            snackbarLoading.dismiss();
        }
    }

    public void removeRetry() {
        if (snackbarRetry != null) {
            snackbarRetry.dismiss();
            // a bar being dismissed ignores show(), so showRetry builds a new one
            snackbarRetry = null;
        }
    }

    @Override
    public void responseCategorySingle(Ser_Products_Single getDataJson) {
        try {
            changeCounter();
            freeTrainingLayout.setVisibility(View.VISIBLE);
            removeItemOfReq(freeTrainsRequestKey);
            // The product list sits one level deeper in this answer, under getData().getList().
            list_free_trains = getDataJson.getData().getList();
            adapter_free_trains.setData(list_free_trains );
            freeTrainRecycler.setAdapter(adapter_free_trains);

            if (list_free_trains.isEmpty()) {
                freeTrainingLayout.setVisibility(View.GONE);
            }

            allItemsDone();

        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    @Override
    public void removeWaitCategorySingle() {
        freeTrainingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        // Shows the page and drops the retry bar when the first page's wait ends.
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




    public void setUpSnckBarLoading() {
        // Indefinite bar with its standard text hidden and a custom loading view inserted first,
        // with padding removed so the view fills the bar.
        snackbarLoading = Snackbar.make(snackbarParent(),"",Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_loading, null);
        layout.setPadding(0,0,0,0);
        layout.addView(snackView , 0);
    }
    /**
     * Built by showRetry whenever no bar is kept; the bar stays until it is tapped or removeRetry
     * is called.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(snackbarParent(),"",Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textView = layout.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        View snackView = LayoutInflater.from(contInst).inflate(R.layout.layout_costume_snckbar_retry, null);
        snackView.findViewById(R.id.tv_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is reset before the failed requests are reissued, so their replies
                // count from zero up to their own number.
                counter = 0;
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                // The bar goes at once, before the requests are re-sent: the first page's showWait
                // removes it, and its loading bar would wait behind this one's exit, where a
                // dismiss does not reach it.
                snackbarRetry.getView().setVisibility(View.GONE);
                snackbarRetry.dismiss();
                snackbarRetry = null;
                retryReqList();

            }
        });
        layout.setPadding(0,0,0,0);
        layout.addView(snackView , 0);

    }


    public void showLoading() {
        // The bar is built once and reused by later calls.
        if (snackbarLoading == null) {
            setUpSnckBarLoading();
        }
        snackbarLoading.show();
    }
    public void showRetry() {
        // A new retry bar is built after removeRetry or a retry tap has set the field to null.
        if (snackbarRetry == null) {
            setUpSnckBarRetry();
        }
        snackbarRetry.show();
    }

    @Override
    public void showWait() {
        // Shows the loading bar and the page, and drops any retry bar still up.
        showLoading();
        mainScrollView.setVisibility(View.VISIBLE);
        removeRetry();
    }

    public void showdialog_stop() {
        // Asks to close the player; on yes, PlayerService gets a stop action through startService,
        // but only when the service is running.
        Dialog_CustomeInst = new Dialog_Custom(requireActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(contInst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.stopservicep");
                    requireActivity().startService(intent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    public void setPushToken() {
        // Sends the push token only when online and logged in.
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
        // Restarts from Splash; finishAffinity closes this activity and the ones below it in the
        // task that share its affinity.
        startActivity(new Intent(contInst, Splash.class));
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

        // The boolean goes to the "isUsefulContent" extra: false from the free-files link, true
        // from the useful-content link, which also passes its course uuid.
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
        // Opens the free-training product named in the sort config; a missing product throws.
        intent.putExtra("product_uuid",sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid());
        startActivity(intent);

    }

    public void tv_more_shop() {
        startActivity(new Intent(contInst, Act_List_All_Shop.class));
    }


    /**
     * Keeps the selected page position in selectedViewPager.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectedViewPager = position;
        }
    }

    public void runnable(final int count) {
        // Each call replaces the handler and the step, and the step keeps the slide count it was
        // built with; slideToNextPage posts on whatever handler the field holds when it runs.
        handler = new Handler(Looper.getMainLooper());

        animateViewPager = () -> {
            slideToNextPage(count);
        };

    }

    static class HorizontalViewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        HorizontalViewSpanSizeLookup() {
        }

        @Override
        public int getSpanSize(int i) {
            // Two spans where Act_Main.isHorizentalView returns true for the position, one
            // otherwise.
            return Act_Main.isHorizentalView(i) ? 2 : 1;
        }
    }

    /**
     * The screen a home button's product opens: a "category" opens that category's products, any
     * other type the course list. The caller adds the product's uuid and title.
     */
    private Intent getIntentByTypeProduct(Ser_SortConfigs.StaticProduct product) {
        if ("category".equals(product.getType()))
            return new Intent(contInst, Act_Category_Single.class);
        return new Intent(contInst, Act_List_All_Train.class);
    }

    /**
     * Opens the online chat at the address the settings gave.
     */
    public void Rey_Chat() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(sharedPreference.getRay_Chat_Url()));
        startActivity(i);
    }

    /**
     * Shows the profile tab of the host activity, closing the drawer the user photo sits in.
     */
    public void clickImg() {
        drawerLayout.closeDrawer(Gravity.RIGHT);
        ((Act_Main) requireActivity()).setFragProfile();
    }

    /**
     * Deletes the folder with everything in it.
     */
    private static boolean deleteDirectory(File path) {
        // listFiles returns null for a missing path or a plain file, and then only path.delete
        // runs. Children are deleted depth-first with their results ignored; the return value
        // tells only whether the folder itself was removed.
        File[] files = path.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory())
                    deleteDirectory(file);
                else
                    file.delete();
            }
        }
        return path.delete();
    }

    /**
     * The logout answered: the session is cleared and Splash starts in a new, cleared task, as on
     * the failure paths.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        onServerFailure_logout(response);
    }

    /**
     * Static bridge that lets a touch listener outside this class run the private slider handler
     * of a given fragment.
     */
    public static boolean onSliderTouch(Frg_Main f, List list, View v, MotionEvent event) { return f.onSliderTouch(list, v, event); }
}
