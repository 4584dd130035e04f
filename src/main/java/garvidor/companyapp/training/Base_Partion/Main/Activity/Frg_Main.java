package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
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
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {
    /**
     * Tags that name each home-page request, so responses and failures can be matched to the
     * section that asked for them.
     */
    public final String fragmentTag = "getStories";
    public final String sliderRequestKey = "getSliders";
    public final String trainingRequestKey = "getTrains";
    public final String blogRequestKey = "getBlogs";
    public final String teacherRequestKey = "getTeachers";
    public final String categoriesEndpoint = "getCategories";
    public final String categorySingleTag = "getFreeTrains";
    public final String shopProductRequestTag = "getShopProducts";
    public final String bannerEndpoint = "getBanner";
    public final String specialOfferEndpoint = "getSpecialOffer";
    public final String dataHomeEndpoint = "getDataHome";
    public final String freeFilesEndpoint = "getFreeFiles";
    public final String adEndpoint = "getAd";
    public final String hashtagRequestTag = "getHashtags";
    public final String forumBadgeKey = "تالار گفتمان";
    public final String channelBadgeKey = "کانال‌های تلگرامی";
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_RECORD_REQUEST_CODE = 2;
    private final int PERMISSION_READ_REQUEST_CODE = 3;
    /**
     * Auto-advance interval for the slider, in milliseconds: 5 seconds.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    /**
     * A longer interval of 10 seconds, used after the user has touched the slider.
     */
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    public final int defaultPosition = 1;
    public RetrofitApiInterface apiInterface;
    public LinearLayout extraLayout;
    public RelativeLayout headerLayout;
    public LinearLayout baseLayout;
    public NestedScrollView mainScrollView;
    public ImageView profileImage;
    public TextView userNameText;
    public View dividerView;
    public LinearLayout trainingLayout;
    public RecyclerView freeTrainRecycler;
    public TextView freeTrainingsText;
    public RecyclerView offlineTrainList;
    public LinearLayout storiesLayout;
    public RecyclerView storyRecycler;
    public LinearLayout blogLayout;
    public RecyclerView blogMainList;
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
    public LinearLayout extraLayouts;
    public RelativeLayout bannerContainer;
    public ImageView bannerImage;
    public ImageView banner2Image;
    public LinearLayout channelLayout;
    public LinearLayout specialOfferLayout;
    public ViewPager bannerPager;
    public RecyclerView adsRecycler;
    public RelativeLayout shopContainer;
    public ImageView adImage;
    public RelativeLayout chatLayout;
    public RelativeLayout extraRelativeLayout;
    public BtnView btnMoreTrain;
    public BtnView btnQuiz;
    public BtnView btnDictionary;
    public BtnView btnOffline;
    public BtnView btnMyTrains;
    public BtnView btnChannel;
    public BtnView btnForum;
    public BtnView btnWallet;
    public BtnView btnContact;
    public BtnView btnMoreShop;
    public RecyclerView buttonRecycler;
    public TextView loadingText;
    public RecyclerView contentRecyclerView;
    public RecyclerView categoryRecycler;
    public AdvanceDrawerLayout drawerLayout;
    private Adapter_Story adapter_story_offline;
    private Adapter_Shop adapter_shopoffline;
    private Adapter_Teachers adapter_teachers_offline;
    private Adapter_Blog_Main adapter_blogofflineMain;
    private Adapter_All_Train adapter_all_trainOffline;
    private ClsSharedPreference sharedPreference;
    private MainPresenter mainPresenter;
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
    private List<Obj_Story> obj_story_files;
    private List<Obj_Story> list_storyfiles_all;
    private List<Obj_Story> list_storyfiles_final_sort;
    public List<Obj_Configs> configs;
    private Dialog_Custom Dialog_CustomeInst;
    private Context contInst;
    private View rootView;
    private int channelNewItemCount;
    private Runnable animateViewPager;
    private Handler handler;
    private Number_Formater_Aln number_aln;
    private Global.RtlGridLayoutManager gLayoutManager;
    private Global.RtlGridLayoutManager mLayoutManager;
    private List<Obj_File_Free> list_free_files;
    private List<Obj_Carets> list_carets;
    private Adapter_Carets adapter_carets;
    private DbAdapter dbAdapter;
    private ProviderSetPercent providerSetPercent;
    private AdapterPager_Slider adapterPager_slideroff;
    private AdapterPager_Offers adapterPager_offers;
    private String link_app;
    private String last_update;
    private String type_link;
    private String value_link;
    private String useful_content_uuid;
    private Adapter_Category adapter_category;
    private Adapter_Free_Files adapter_useful_content;
    private String version_android;
    /**
     * Read once when the fragment is constructed, from the running OS release string.
     */
    private String device_version = Build.VERSION.RELEASE;
    private String update_msg = "";
    private JSONArray jsonArray_update = new JSONArray();
    private List<Obj_File_Free> list_useful_content;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private Snackbar snackbarLoading;
    private Snackbar snackbarRetry;
    private Ser_SortConfigs sortConfigData;
    private PermissionDialog permissionDialog;
    private AdapterPager_Slider adapterPager_slider;
    private String isPayed;
    private long currentTime = 0;
    private Adapter_Category adapter_category_offline;
    private List<String> requested = new ArrayList<>();
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private boolean stopSliding = false;
    private int selectedViewPager = 0;
    private int counter = 0;
    private int totalItems = 0;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread and can touch views.
     */
    private final Handler lifecycleHandler = new Handler(Looper.getMainLooper());
    /**
     * Created with the fragment instance, so each new Frg_Main gets its own AppQuiz and
     * AppDictionary objects.
     */
    private AppQuiz appQuiz = new AppQuiz();
    private AppDictionary appDictionary = new AppDictionary();

    /**
     * Fragments need a public no-argument constructor so the system can re-create them after
     * process death or a configuration change.
     */
    public Frg_Main() {
    }

    /**
     * Fills every home section with repeated placeholder items so the layout has shape before real
     * data arrives. All sections share one try block, so an exception in any section skips every
     * section after it.
     */
    private void Datafake() {
        try {

            //fake train
            List<Obj_Data> listFake = new ArrayList();
            Obj_Data train = new Obj_Data();
            // The placeholder image is a drawable resource id turned into a string, not a path or
            // URL. The adapter must accept this form in "offline" mode.
            train.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            // The same instance is added several times, so changing one placeholder row changes
            // all of them. The same applies to each section below.
            listFake.add(train);
            listFake.add(train);
            listFake.add(train);
            // sharedPreference must already be set. If it is null, this line throws, and the catch
            // means no placeholders at all are installed.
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
            adapter_story_offline = new Adapter_Story(contInst, "offline", (storyUuid, maxIndex, startTime, stories, cover) -> {
                // Taps on placeholder stories are ignored: the adapter was built in "offline"
                // mode, and a story whose uuid is "offline" never opens the viewer. This lambda
                // runs later, on a tap, so the surrounding try/catch does not cover anything that
                // throws in here.
                if (storyUuid != null && storyUuid.equals("offline"))
                    return;
                Intent intent = new Intent(contInst, Act_Story.class);
                intent.putExtra("current_time", startTime);
                intent.putExtra("type_show", "all");
                // The cast assumes the adapter hands back an ArrayList whose elements are
                // Parcelable. Any other List implementation throws ClassCastException at tap time.
                intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) stories);
                intent.putExtra("pos", maxIndex);
                Log.i("LOG", "SEND INTENT POSITION IS:" + maxIndex);
                // maxIndex must be a valid index into stories. It is sent as "pos" and also
                // dereferenced here, so an out-of-range value crashes the tap.
                Log.i("LOG", "SEND INTENT UUID IS:" + stories.get(maxIndex).getUuid());
                Log.i("LOG", "SEND INTENT INFO IS:" + stories.get(maxIndex).getImgPath());
                // requireActivity() throws if the fragment has been detached by the time of the
                // tap. The shared-element transition pairs the tapped cover with its transition
                // name, which may be null if none was set on that view.
                startActivity(intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(), cover, ViewCompat.getTransitionName(cover)
                        ).toBundle());
            });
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
            // getLayoutParams() returns null until the pager has a parent. The next line would
            // then throw and skip the rest of the placeholders.
            ViewGroup.LayoutParams params = sliderPager.getLayoutParams();
            // The slider height is 2/5 of the screen size, with the fraction cut off by the int
            // cast. For example, 1080 gives 432 and 1000 gives 400.
            params.height = (int) (Global.getSizeScreen(contInst) / 2.5);
            sliderPager.setLayoutParams(params);
            // The container is shown even though it holds only placeholders, so the slider area
            // keeps its space while loading.
            sliderContainer.setVisibility(View.VISIBLE);

            //fake offers
            List<Obj_Slider> listFakoffer = new ArrayList();
            Obj_Slider offer = new Obj_Slider();
            offer.setCover(String.valueOf(R.drawable.ic_placholder_large));
            listFakoffer.add(offer);
            listFakoffer.add(offer);

            adapterPager_offers = new AdapterPager_Offers(contInst, "offline");
            adapterPager_offers.setData(listFakeslider);
            bannerPager.setAdapter(adapterPager_offers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The model string is used alone when it already begins with the manufacturer name, which
        // avoids a repeated name. startsWith is case-sensitive, so a prefix that differs only in
        // case still gets both parts.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Pairs a home-page layout with a sort value and a status so the layout can be ordered and
     * toggled. As a non-static inner class, each instance keeps a reference to this fragment.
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


}
