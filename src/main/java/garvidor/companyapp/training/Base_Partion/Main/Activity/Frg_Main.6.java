package garvidor.companyapp.training.Base_Partion.Main.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Installment.Act_Installment;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List.ActScoreList;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shared.Act_Shared_Train;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.category.WebinarCategoryActivity;

/**
 * Home screen fragment. It fills the stories, ads, home buttons and navigation drawer from
 * separate server responses and routes drawer clicks to their activities.
 */
public class Frg_Main extends Fragment implements MainView , Adapter_Navigation_Drawer.OnclickListener, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener {


    private List<Obj_Slider> list_Ads;



    private Adapter_Navigation_Drawer adapter_navigation_drawer;


    private List<Obj_Story> list_story;
    private Adapter_Story adapter_story;


    private Adapter_Ads adapter_Ads;



    private Context contInst;

    private DbAdapter dbAdapter;
    private int channelNewItemCount;
    private String update_msg;

    @SuppressLint("CheckResult")
    @Override
    public void Responce(Ser_First_Page page) {
        // Any exception in this block is printed and skips all later steps, including
        // allItemsDone.
        try {
            update_msg = page.getSettings().getGeneral().getUpdate_msg();

            try {
                // The bottom bar shows only when the update status is 1 and the optional version
                // parses to a number above 7. A non-numeric version throws, is caught here, and
                // leaves the bar's visibility as it was, while the rest of the response still
                // runs.
                if(page.getSettings().getGeneral().getUpdate_status_android()==1&&Integer.parseInt(page.getSettings().getGeneral().getOptional_version_android())>7)
                    relBottom.setVisibility(View.VISIBLE);
                else
                    relBottom.setVisibility(View.GONE);
            }catch (Exception e){
                e.printStackTrace();
            }
            sharedPreference.setReload(false);
            changeCounter();
            // Each response calls changeCounter, passes its own request key to removeItemOfReq and
            // ends with allItemsDone. A failing response never reaches allItemsDone.
            removeItemOfReq(reqDataHome);
            channelNewItemCount = page.getChannel_count();
            currentTime=page.getCurrent_time();

            sharedPreference.setWalletmin(page.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(page.getWallet());
            sharedPreference.setWalletMax(page.getSettings().getGeneral().getWalletChargeMaximum());
            // Writes the formatted wallet balance only when the second entry of the first drawer
            // group is the wallet-charge title. A drawer with fewer groups or entries throws here,
            // and the outer catch then skips every later step of this response.
            if (adapter_navigation_drawer.getData().get(0).getSubItems().get(1).getTitle().equals("شارژ کیف پول")) {
                adapter_navigation_drawer.getData().get(0).getSubItems().get(1).setContent("(" + Number_Formater_Aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                adapter_navigation_drawer.notifyDataSetChanged();
            }
            sharedPreference.set_wm_color(page.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(page.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(page.getSettings().getGeneral().getWatermark_position());
            // The statement after this loop's closing brace runs once, after both loops finish,
            // not per entry. The loops set the count text on every drawer entry titled as the
            // inbox, at any group and position.
            for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++)
                for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++)
                    if (adapter_navigation_drawer.getData().get(i).getSubItems().get(j).getTitle().equals("صندوق پیام")) {
                        adapter_navigation_drawer.getData().get(i).getSubItems().get(j).setContent(page.getMessage_count() + "");
                        adapter_navigation_drawer.notifyDataSetChanged();
                    } sharedPreference.setMessageCount(page.getMessage_count());
            sharedPreference.setConfigSdStorage(page.getSettings().getGeneral().getConfig_sd_storage());
            sharedPreference.setShowThemeConfig(page.getSettings().getGeneral().getShow_theme_config());
            sharedPreference.setStatusDontShowBuyBag(page.getSettings().getGeneral().isStatus_dont_show_buy_bag() == 1);
            // Any SD-storage config value other than "1" turns stored SD access off. The value 1
            // leaves it unchanged.
            if (!sharedPreference.getConfigSdStorage().equals("1"))
                sharedPreference.setSdAccess(false);
            int messageCount = page.getMessage_count();
            txt_loading.setVisibility(View.GONE);
            txt_loading.clearAnimation();

            if (messageCount > 0)
                initiCountMessage(messageCount);

            allItemsDone();

            // Requires sortConfigData to be set before this response arrives; otherwise the
            // resulting exception skips the rest of the block.
            txt_free_trainings.setText(sortConfigData.getStatic_uuids().getBtn_free_trainings().getTitle());

            initiBtnList(page);
            initiBtnView(page);
            initiUnsfulContent(page);

            // A pending link runs only after the home data has been applied, and either value
            // being non-null is enough to trigger it.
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
        try {
            // Stored stories are read before the table is cleared so their watched state survives
            // the refresh. Clearing first would reset every story to its fresh value.
            dbAdapter.open();
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(reqStorie);
            ll_stories.setVisibility(View.VISIBLE);
            list_story.addAll(ser_stories.getData());
            if (list_story.size() == 0)
                ll_stories.setVisibility(View.GONE);
            else
                ll_stories.setVisibility(View.VISIBLE);
            dbAdapter.open();
            // carry the watched state of stored stories over to the fresh list
            for (int i = 0; i < list_story.size(); i++)
                for (int j = 0; j < list_storyfiles_all.size(); j++)
                    if (list_story.get(i).getUuid().equals(list_storyfiles_all.get(j).getUuid()))
                        list_story.get(i).setIs_watch(list_storyfiles_all.get(j).getIs_watch());
            // After the delete, the table holds only the stories of this response, with any
            // watched state already copied in.
            for (int i = 0; i < list_story.size(); i++)
                dbAdapter.INSERT_Story(list_story.get(i));
            // Both the unwatched subset and the full list are read back after the insert. The
            // adapter receives them with currentTime, which stays 0 until the first-page response
            // has stored the server time.
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = new ArrayList<>();
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();
            // With no stored stories the adapter is never attached and the list is hidden.
            if (list_storyfiles_final_sort.size() > 0) {

                adapter_story.setData(list_storyfiles_final_sort, obj_story_files, currentTime);
                rcl_story.setAdapter(adapter_story);
            } else
                rcl_story.setVisibility(View.GONE);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Responce_ad(Ser_Sliders ser_ads) {
        try {
            changeCounter();
            rcl_ads.setVisibility(View.VISIBLE);
            removeItemOfReq(reqAds);
            // An empty list hides the ads row. A null list throws and is caught, so allItemsDone
            // is skipped.
            list_Ads = ser_ads.getData();

            if (list_Ads.size() == 0)
                rcl_ads.setVisibility(View.GONE);
            else {

                adapter_Ads.setData(list_Ads);
                rcl_ads.setAdapter(adapter_Ads);


            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public RecyclerView rcl_story,rcl_ads;
    public LinearLayout ll_stories;
    public RelativeLayout relBottom;
    public TextView txt_loading,txt_free_trainings;
    /**
     * Request keys passed to removeItemOfReq as each matching response arrives.
     */
    public final String reqDataHome;
    public final String reqStorie;
    public final String reqAds;
    private ClsSharedPreference sharedPreference;
    private String type_link,value_link;
    private List<Obj_Story> list_storyfiles_all,obj_story_files,list_storyfiles_final_sort;

    private Ser_SortConfigs sortConfigData;

    /**
     * Server time from the first-page response, passed to the story adapter. It is 0 until that
     * response arrives.
     */
    private long currentTime=0;

    /**
     * Read by index in the profile entry, so its order matters.
     */
    public List<Obj_Configs> configs ;
    @Override
    public void OnclickListener(String title) {
        try {
            Intent intent = null;
            switch (title) {
                case "ثبت نام/ ورود":
                    intent = new Intent(contInst, Act_Login.class);
                    break;
                case "پروفایل کاربری":

                    // Chooses the profile screen with discussion only when config entry 9 has type
                    // 10 and status 1. configs must therefore hold at least ten entries.
                    if (sharedPreference.isLoggedIn())
                        if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1)
                            intent = new Intent(contInst, Act_Profile_with_fragment.class);
                        else
                            intent = new Intent(contInst, Act_Profile_with_fragment_no_discuss.class);
                    else {
                        // Logged-out users get the login dialog and the method returns without
                        // starting any activity. The same pattern repeats for every member-only
                        // entry.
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

                    intent = new Intent(contInst, Act_WebView.class);
                    // Act_WebView receives the "rules" key under the "link" extra to pick the page
                    // it shows.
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
                case "خروج از حساب کاربری":
                    // Shows the logout dialog only; intent stays null, so no activity is started.
                    showdialog();
                    break;
            }
            if (intent != null)
                startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
