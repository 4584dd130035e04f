package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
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
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * The home screen fragment. Besides its own layout, it binds and drives views owned by the host
 * activity, including the drawer and its list, the chat button and the user header.
 */
public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {

    private Context contInst;
    private View rootView;
    public RelativeLayout headerLayout;
    public NestedScrollView mainScrollView;
    public LinearLayout baseLayout;
    public LinearLayout blogLayout;
    public LinearLayout channelLayout;
    public ViewPager sliderPager;
    private AdapterPager_Slider adapterPager_slider;
    public CircleIndicator sliderIndicator;
    private List<Obj_Carets> list_carets;
    private Adapter_Carets adapter_carets;
    private List<Obj_Data> list_train;
    private Adapter_All_Train adapter_train;

    private List<Obj_Teacher> list_teachers;
    private Adapter_Teachers adapter_teachers;

    private Global.RtlGridLayoutManager mLayoutManager;

    private List<Obj_Btn> list_btn;
    private Adapter_Btn_Main adapter_btn;

    private List<Obj_Story> list_story;
    private Adapter_Story adapter_story;

    /**
     * This handler is final and is always cleared in clearPendingCallbacks. handler, by contrast,
     * may still be null.
     */
    private final Handler lifecycleHandler;
    private Handler handler;

    public RecyclerView mainRecycler;
    public RecyclerView buttonRecycler;
    public RecyclerView offlineTrainList;
    public RecyclerView adsRecycler;
    public RecyclerView blogList;
    private List<Obj_blog> list_blog;
    private Adapter_Blog_Main adapter_blogMain;
    public RecyclerView freeTrainRecycler;
    private List<Obj_Data> list_free_trains;
    private Adapter_All_Train adapter_free_trains;
    public RecyclerView teacherList;
    public RecyclerView storyRecycler;
    public RelativeLayout bestOffersLayout;
    public ViewPager bannerPager;
    private List<Obj_Slider> list_offers;
    private AdapterPager_Offers adapterPager_offers;
    public FrameLayout sliderContainer;
    private List<Obj_Slider> list_Ads;
    private Adapter_Ads adapter_Ads;
    private Global.RtlGridLayoutManager gLayoutManager;
    public RecyclerView categoryList;
    public ImageView bannerImage, adImage;
    public ImageView banner3Image;
    private List<Obj_Category> list_category;
    private Adapter_Category adapter_category;
    public RecyclerView blogMainList;
    public RelativeLayout shopContainer;
    public AdvanceDrawerLayout drawerLayout;
    public RecyclerView shopList;
    private List<Obj_Data> list_shop;
    private Adapter_Shop adapter_shop;
    public RelativeLayout chatLayout;
    public TextView loadingText;
    public TextView freeTrainingsText;
    public LinearLayout specialOfferLayout;
    public LinearLayout categoryLayout;
    public LinearLayout teacherLayout;
    public LinearLayout storiesLayout;
    public LinearLayout trainingLayout;
    public LinearLayout categorySingleLayout;
    public LinearLayout shopLayout;
    public RelativeLayout bannerContainer;
    public TextView userNameText;
    public ImageView profileImage;
    public LinearLayout freeFilesLayout;
    public RecyclerView freeFileRecycler;
    private List<Obj_File_Free> list_free_files;
    private Adapter_Free_Files adapter_free_files;
    public LinearLayout extraLayout;
    public RecyclerView contentRecyclerView;
    private List<Obj_File_Free> list_useful_content;
    private Adapter_Free_Files adapter_useful_content;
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

    public View dividerView;

    private ClsSharedPreference sharedPreference;
    public final String fragmentTag;
    private AppQuiz appQuiz;
    private AppDictionary appDictionary;

    /**
     * Deletes the local and SD file directories only when storage permission is not needed, or
     * when both read and write are already granted. Read is requested first, and write is asked
     * for only on a later call after read is granted. On any request path nothing is deleted in
     * this call.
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
     * Some views come from the host activity (chat, drawer, drawer list, user name and photo).
     * This requires the fragment to be attached, since requireActivity() throws otherwise, and the
     * activity layout must contain those ids. The second MainClickListener argument is the code
     * that listener receives for each view, so codes must stay distinct per action.
     */
    private void _bindViews() {
        this.headerLayout = rootView.findViewById(R.id.layout_main);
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
        this.blogMainList = requireActivity().findViewById(R.id.rv_navigation_drawer);
        this.bannerImage = rootView.findViewById(R.id.iv_banner_footer);
        this.banner3Image = rootView.findViewById(R.id.iv_banner_3);
        this.shopContainer = rootView.findViewById(R.id.rl_teachers);
        this.teacherList = rootView.findViewById(R.id.rv_teachers);
        RelativeLayout rlShop = rootView.findViewById(R.id.rl_shop);
        this.shopList = rootView.findViewById(R.id.rv_shop);
        mainRecycler = rootView.findViewById(R.id.rv_tags);
        blogList = rootView.findViewById(R.id.rv_Blog);
        buttonRecycler = rootView.findViewById(R.id.rvBtn);
        drawerLayout = requireActivity().findViewById(R.id.drawer_layout);

        this.shopLayout = rootView.findViewById(R.id.ll_shop);
        this.teacherLayout = rootView.findViewById(R.id.ll_teachers);
        this.categoryLayout = rootView.findViewById(R.id.ll_category);
        this.specialOfferLayout = rootView.findViewById(R.id.ll_special_offer);
        this.trainingLayout = rootView.findViewById(R.id.ll_training);
        this.categorySingleLayout = rootView.findViewById(R.id.ll_free_training);
        this.storiesLayout = rootView.findViewById(R.id.ll_story);
        this.userNameText = requireActivity().findViewById(R.id.tv_name_user);
        this.profileImage = requireActivity().findViewById(R.id.iv_user);
        this.bannerContainer = rootView.findViewById(R.id.rl_new_verion);
        this.freeFileRecycler = rootView.findViewById(R.id.rvFreeFile);
        this.contentRecyclerView = rootView.findViewById(R.id.rvUseFulContent);
        this.freeFilesLayout = rootView.findViewById(R.id.ll_free_files);
        this.btnMoreTrain = rootView.findViewById(R.id.bvTrain);
        this.btnQuiz = rootView.findViewById(R.id.bvQuiz);
        this.btnDictionary = rootView.findViewById(R.id.bvDictionary);
        this.btnOffline = rootView.findViewById(R.id.bvMyDonwload);
        this.btnMyTrains = rootView.findViewById(R.id.bvMyTrain);
        this.btnChannel = rootView.findViewById(R.id.bvChannel);
        this.btnForum = rootView.findViewById(R.id.bvForum);
        this.btnWallet = rootView.findViewById(R.id.bvProfile);
        this.btnContact = rootView.findViewById(R.id.bvWallet);
        this.btnMoreShop = rootView.findViewById(R.id.bvContact);
        this.dividerView = rootView.findViewById(R.id.rlRetrySplash);
        View retryText = rootView.findViewById(R.id.tvRetrySplash);
        View messageView = rootView.findViewById(R.id.ivMessage);
        this.loadingText = rootView.findViewById(R.id.tv_count_pm);
        this.freeTrainingsText = rootView.findViewById(R.id.tv_free_trains);
        this.extraLayout = rootView.findViewById(R.id.ll_useful_content);


        rootView.findViewById(R.id.ivMessage).setOnClickListener(new MainClickListener(this,0));
        rootView.findViewById(R.id.tv_count_pm).setOnClickListener(new MainClickListener(this,8));
        rootView.findViewById(R.id.tv_newverion).setOnClickListener(new MainClickListener(this,9));
        rootView.findViewById(R.id.tv_more_free_file).setOnClickListener(new MainClickListener(this,10));
        rootView.findViewById(R.id.tv_more_useful_content).setOnClickListener(new MainClickListener(this,11));
        rootView.findViewById(R.id.tvRetrySplash).setOnClickListener(new MainClickListener(this,12));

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
     * Changes only the first character; the rest is left as is. For example, "course" becomes
     * "Course", and "Course" is returned unchanged. Null or empty input yields "".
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
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older versions
     * notifications need no prompt, so the method returns early.
     */
    private void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            showInitialPermissionDialog();
        }
    }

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
     * Returns the status of the first config whose type matches, so with duplicate types the
     * earlier one wins. An empty list or no match gives -1. A null list throws.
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
     * Passing null removes every pending callback and message, not one specific runnable. handler
     * may not have been created yet, hence the null check. lifecycleHandler is final and always
     * set.
     */
    private void clearPendingCallbacks() {
        lifecycleHandler.removeCallbacksAndMessages(null);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Uses the views bound in _bindViews and reads sharedPreference, so both must be ready before
     * this runs. Each section gets an empty list and its adapter. Only the button grid has its
     * adapter attached here.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        this.adapterPager_slider = new AdapterPager_Slider(this.contInst, "");
        // Turning off child clipping together with the page margin lets neighbouring slides stay
        // visible beside the current one. Keeping 3 pages on each side alive avoids rebuilding
        // them while swiping.
        this.sliderPager.setClipChildren(false);
        this.sliderPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11mdp));
        this.sliderPager.setOffscreenPageLimit(3);
        // Passing true draws pages in reverse order, so later pages sit behind earlier ones while
        // the transformer runs.
        this.sliderPager.setPageTransformer(true, new AlphaPageTransformer());


        list_story = new ArrayList<>();
        adapter_story = new Adapter_Story(this.contInst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String type, int pos, long firstStoryTimeInMills, List<Obj_Story> list, ImageView iv_image) {
                // A null type and any type other than "offline" both open Act_Story with the same
                // extras. An "offline" story does nothing here. The cast requires list to be an
                // ArrayList, and pos must be a valid index into it, because list.get(pos) is
                // called before the activity starts.
                if (type == null) {
                    Intent intent = new Intent(Frg_Main.getContext(Frg_Main.this), Act_Story.class);
                    intent.putExtra("current_time", firstStoryTimeInMills);
                    intent.putExtra("type_show", "all");
                    intent.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) list);
                    intent.putExtra("pos", pos);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                    Log.i("LOG", "SEND INTENT UUID IS:" + list.get(pos).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + list.get(pos).getImgPath());
                    // The shared-element transition is keyed on iv_image's transition name, so
                    // Act_Story must use the same name for the animation to connect.
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), iv_image, ViewCompat.getTransitionName(iv_image));
                    Frg_Main.this.startActivity(intent, activityOptionsCompat.toBundle());
                } else if (!type.equals("offline")) {
                    Intent intent = new Intent(Frg_Main.getContext(Frg_Main.this), Act_Story.class);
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

        storyRecycler.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        storyRecycler.setHasFixedSize(true);
        storyRecycler.setNestedScrollingEnabled(true);
        storyRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();
        adapter_blogMain = new Adapter_Blog_Main(this.contInst, "main");

        blogList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        blogList.setHasFixedSize(true);
        blogList.setNestedScrollingEnabled(true);
        blogList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));


        list_btn = new ArrayList<>();

        adapter_btn = new Adapter_Btn_Main(this.contInst);

        GridLayoutManager mLLayoutManager_btn = new RtlGridLayoutManager(contInst, 4, RecyclerView.VERTICAL, false);
        // The grid has 4 columns. An item whose view type is 7 spans all 4 and takes a full row;
        // every other item takes one cell. For example, 8 ordinary buttons fill two rows of 4. If
        // the column count passed above changes, the 4 returned below must change with it.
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
        buttonRecycler.setNestedScrollingEnabled(false);
        // The adapter gets whatever appDictionary and appQuiz hold at this moment. They must be
        // assigned before create_adapter runs if the buttons rely on them.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        buttonRecycler.setAdapter(adapter_btn);


        list_train = new ArrayList<>();

        // get_Percent_Active is read once, at the time the adapter is created.
        adapter_train = new Adapter_All_Train(this.contInst, "main", sharedPreference.get_Percent_Active());

        mLayoutManager = new Global.RtlGridLayoutManager(this.contInst, 1, 0, false);
        offlineTrainList.setLayoutManager(mLayoutManager);
        offlineTrainList.setHasFixedSize(true);
        offlineTrainList.setNestedScrollingEnabled(true);


        list_free_trains = new ArrayList<>();
        adapter_free_trains = new Adapter_All_Train(this.contInst, "main", sharedPreference.get_Percent_Active());

        // A LayoutManager can be attached to only one RecyclerView, so each list needs a fresh
        // instance. After this line the field holds the free-training manager, while
        // offlineTrainList keeps the one it was given above.
        mLayoutManager = new Global.RtlGridLayoutManager(this.contInst, 1, 0, false);
        freeTrainRecycler.setLayoutManager(mLayoutManager);
        freeTrainRecycler.setHasFixedSize(true);
        freeTrainRecycler.setNestedScrollingEnabled(true);

        list_offers = new ArrayList<>();
        adapterPager_offers = new AdapterPager_Offers(contInst, "main");
        bannerPager.setClipChildren(false);
        bannerPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        bannerPager.setOffscreenPageLimit(3);
        // Unlike the top slider, this pager draws pages in normal order.
        bannerPager.setPageTransformer(false, new AlphaAndScalePageTransformer());

        list_free_files = new ArrayList<>();
        adapter_free_files = new Adapter_Free_Files(this.contInst, 0);

        freeFileRecycler.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        freeFileRecycler.setHasFixedSize(true);
        freeFileRecycler.setNestedScrollingEnabled(true);

        list_useful_content = new ArrayList<>();
        adapter_useful_content = new Adapter_Free_Files(contInst, 0);

        contentRecyclerView.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        contentRecyclerView.setHasFixedSize(true);
        contentRecyclerView.setNestedScrollingEnabled(true);

        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(this.contInst, "main");

        shopList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        shopList.setHasFixedSize(true);
        shopList.setNestedScrollingEnabled(true);

        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(contInst, "main");
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, 0, false);
        categoryList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        categoryList.setHasFixedSize(true);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(gLayoutManager);

        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(contInst, "all");
        // This is a new instance for the same reason as above. From here on gLayoutManager refers
        // to mainRecycler's manager, not categoryList's.
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, 0, false);
        mainRecycler.setHasFixedSize(true);
        mainRecycler.setNestedScrollingEnabled(false);
        mainRecycler.setLayoutManager(gLayoutManager);


        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(contInst);
        adsRecycler.setHasFixedSize(true);
        adsRecycler.setNestedScrollingEnabled(false);
        // RtlGridLayoutManager.VERTICAL is the inherited RecyclerView orientation constant, so
        // this plain LinearLayoutManager scrolls vertically.
        adsRecycler.setLayoutManager(new LinearLayoutManager(contInst, RtlGridLayoutManager.VERTICAL, false));

        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(contInst, "main");

        teacherList.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, 0, false));
        teacherList.setHasFixedSize(true);
        teacherList.setNestedScrollingEnabled(true);
        teacherList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));


    }

}
