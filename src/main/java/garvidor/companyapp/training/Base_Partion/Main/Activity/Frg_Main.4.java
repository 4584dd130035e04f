package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Main screen fragment. It acts as the presenter's view, handles unauthorized responses, and
 * listens for navigation drawer and drawer adapter clicks.
 */
public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {
    public List<Obj_Configs> configs;
    public RelativeLayout chatLayout;
    public final String fragmentTag;
    public LinearLayout shopLayout;
    public LinearLayout blogLayout;
    public ImageView bannerImage;
    public ImageView adImage;
    public ImageView profileImage;
    public ImageView banner3Image;
    public RelativeLayout shopContainer;
    public RecyclerView storyRecycler;
    public RecyclerView adsRecycler;
    public RecyclerView mainRecycler;
    public RecyclerView teacherList;
    public ViewPager bannerPager;

    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Names of presenter requests waiting to be re-sent. Entries must equal the case labels in
     * retryReq exactly, or they are ignored there.
     */
    private List<String> requested = new ArrayList<>();
    private Adapter_Btn_Main adapter_btn;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private Context contInst;
    private MainPresenter mainPresenter;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private ClsSharedPreference sharedPreference;
    private Ser_SortConfigs sortConfigData;

    public static Frg_Main newInstance() {
        return new Frg_Main();
    }

    /**
     * Opens the system details page for this app. The settings screen expects a "package:" URI
     * carrying this app's package name, with no fragment.
     */
    private void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        String[] uriParts = new String[2];
        uriParts[0] = "package";
        uriParts[1] = requireActivity().getPackageName();
        intent.setData(Uri.fromParts(uriParts[0], uriParts[1], null));
        startActivity(intent);
    }

    private void onCancelClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * The dialog is dismissed before the logout request goes out, so it is closed even if the
     * request fails. The final 0 is passed as the presenter's logout flag.
     */
    private void onLogoutClick(View v) {
        Dialog_CustomeInst.dismiss();
        String uuid = sharedPreference.get_uuid();
        String apiToken = sharedPreference.get_api_token();
        String deviceId = Global.getDeviceId(contInst);
        String macAddr = Global.getMacAddr();
        int logoutFlag = 0;
        mainPresenter.Logout(uuid, apiToken, deviceId, macAddr, logoutFlag);
    }

    /**
     * Removes only the first entry equal to the given name, so a name added twice needs two calls.
     * An unknown name is a no-op.
     */
    private void removeItemOfReq(String str) {
        int i = 0;
        try {
            for (; i < requested.size(); i++) {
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
        // Request code 3 marks the read-storage request in the permission result. Write uses 1, so
        // the two can be told apart.
        ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 3);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }

    // Re-sends the request whose presenter method name was recorded in the pending list
    private void retryReq(String str) {
        try {
            switch (str) {
                case "getSliders":
                    mainPresenter.getSliders();
                    break;
                case "getTrains":
                    mainPresenter.getTrains();
                    break;
                case "getFreeTrains":
                    // Needs sortConfigData and its static uuids to be loaded. If they are missing,
                    // this throws and the retry is silently dropped by the catch below.
                    mainPresenter.get_category_single(sharedPreference.get_api_token(), sharedPreference.get_uuid(), sortConfigData.getStatic_uuids().getBtn_free_trainings().getUuid(), 1, 1, 0);
                    break;
                case "getBanner":
                    mainPresenter.getBanner();
                    break;
                case "getSpecialOffer":
                    mainPresenter.getSpecialOffer();
                    break;
                case "getCategories":
                    mainPresenter.getCategories();
                    break;
                case "getHashtags":
                    mainPresenter.getHashtags();
                    break;
                case "getTeachers":
                    mainPresenter.getTeachers();
                    break;
                case "getStories":
                    mainPresenter.getStories();
                    break;
                case "getAd":
                    mainPresenter.getAd();
                    break;
                case "getShopProducts":
                    mainPresenter.getShopProducts();
                    break;
                case "getBlogs":
                    mainPresenter.getBlogs();
                    break;
                case "getFreeFiles":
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
     * Re-sends every pending request in list order without removing it. Entries leave the list
     * only through removeItemOfReq.
     */
    private void retryReqList() {
        for (int i = 0; i < requested.size(); i = i + 1) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }
    }

    /**
     * Updates every button whose title equals the given one. Each match triggers a full adapter
     * refresh.
     */
    private void setBadgeItemBtn(String title, boolean hasBadge) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (((Obj_Btn) adapter_btn.getData().get(i)).title.equals(title)) {
                ((Obj_Btn) adapter_btn.getData().get(i)).hasBadge = hasBadge;
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    /**
     * Can only turn the badge on. Passing false leaves the view's current badge unchanged.
     */
    private void setBadgeItemBtnView(BtnView view, boolean hasBadge) {
        if (hasBadge) {
            view.setBadge(true);
        }
    }

    /**
     * Applies server feature switches to this screen. For each config whose status is 0 it hides
     * views (8 is View.GONE) and removes drawer entries. Any other status leaves things as they
     * are, and this method never makes anything visible again. An exception stops processing of
     * all remaining configs, because the catch sits outside the loop.
     */
    private void setConfig() {
        try {
            int i = 0;
            for (; i < configs.size(); i = i + 1) {
                // Types with no case here fall out of the switch and are ignored. Types 12, 13 and
                // 22 read the status but have no effect.
                switch (configs.get(i).getType()) {
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            this.mainRecycler.setVisibility(8);
                            continue;
                        }
                        continue;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            teacherList.setVisibility(8);
                            shopContainer.setVisibility(8);
                            int i4 = 0;
                            for (; i4 < navigation_drawer_items.size(); i4 = i4 + 1) {
                                int i2 = 0;
                                for (; i2 < navigation_drawer_items.get(i4).getSubItems().size(); i2 = i2 + 1) {
                                    // Drawer entries are found by exact match on their displayed
                                    // title text. Renaming an entry in the drawer data stops this
                                    // removal from finding it.
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i4).getSubItems().get(i2)).getTitle().equals("لیست اساتید")) {
                                        navigation_drawer_items.get(i4).getSubItems().remove(i2);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        // Stops after the first match in each group, so a
                                        // duplicate title in the same group stays. Other groups
                                        // are still scanned.
                                        break;
                                    }
                                }
                            }
                        }
                        continue;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            storyRecycler.setVisibility(8);
                            continue;
                        }
                        continue;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            adsRecycler.setVisibility(8);
                            continue;
                        }
                        continue;
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            shopLayout.setVisibility(8);
                            int j = 0;
                            for (; j < navigation_drawer_items.size(); j++) {
                                // Removes a whole top-level drawer group rather than a sub-item.
                                if (navigation_drawer_items.get(j).getTitle().equals("محصولات فروشگاهی")) {
                                    navigation_drawer_items.remove(j);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        continue;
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
                            int i6 = 0;
                            for (; i6 < navigation_drawer_items.size(); i6 = i6 + 1) {
                                int i3 = 0;
                                for (; i3 < navigation_drawer_items.get(i6).getSubItems().size(); i3 = i3 + 1) {
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i6).getSubItems().get(i3)).getTitle().equals("آموزش اپلیکیشن")) {
                                        navigation_drawer_items.get(i6).getSubItems().remove(i3);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        continue;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            chatLayout.setVisibility(8);
                            continue;
                        }
                        continue;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            int i5 = 0;
                            for (; i5 < navigation_drawer_items.size(); i5 = i5 + 1) {
                                int i8 = 0;
                                for (; i8 < navigation_drawer_items.get(i5).getSubItems().size(); i8 = i8 + 1) {
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i5).getSubItems().get(i8)).getTitle().equals("فایل های نشان شده")) {
                                        navigation_drawer_items.get(i5).getSubItems().remove(i8);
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
                            int i7 = 0;
                            for (; i7 < navigation_drawer_items.size(); i7 = i7 + 1) {
                                int i9 = 0;
                                for (; i9 < navigation_drawer_items.get(i7).getSubItems().size(); i9 = i9 + 1) {
                                    // Three titles are removed for this type. There is no break,
                                    // so the scan goes on through the rest of the group.
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i7).getSubItems().get(i9)).getTitle().equals("علاقه مندی ها")
                                            || ((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i7).getSubItems().get(i9)).getTitle().equals("محصولات مورد علاقه")
                                            || ((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i7).getSubItems().get(i9)).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(i7).getSubItems().remove(i9);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        continue;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            blogLayout.setVisibility(8);
                            int i01 = 0;
                            for (; i01 < navigation_drawer_items.size(); i01 = i01 + 1) {
                                int i02 = 0;
                                for (; i02 < navigation_drawer_items.get(i01).getSubItems().size(); i02 = i02 + 1) {
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i01).getSubItems().get(i02)).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(i01).getSubItems().remove(i02);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            int i10 = 0;
                            for (; i10 < navigation_drawer_items.size(); i10 = i10 + 1) {
                                int i11 = 0;
                                for (; i11 < navigation_drawer_items.get(i10).getSubItems().size(); i11 = i11 + 1) {
                                    if (((Obj_SubItem_NavigationDrawer) navigation_drawer_items.get(i10).getSubItems().get(i11)).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                                        navigation_drawer_items.get(i10).getSubItems().remove(i11);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams layoutParams = bannerPager.getLayoutParams();
        // Banner pager height is the screen size minus 160dp in pixels. For example, a size of
        // 1080 with 160dp equal to 480px gives 600.
        layoutParams.height = (Global.getSizeScreen(contInst))-Global.converDpToPixel(160,contInst);
        bannerPager.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams profileParams = profileImage.getLayoutParams();
        // Square profile image one quarter of the screen size. For example, 1080 / 4 = 270 on both
        // sides.
        profileParams.height = Global.getSizeScreen(contInst) / 4;
        profileParams.width = Global.getSizeScreen(contInst) / 4;
        profileImage.setLayoutParams(profileParams);
        ViewGroup.LayoutParams layoutParams1 = this.adImage.getLayoutParams();
        // Screen size minus a _10mdp margin on each side, divided by 5, truncated to int. For
        // example, 1080 with a 30px margin gives (1080 - 60) / 5 = 204.
        layoutParams1.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 5.0f);
        adImage.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = bannerImage.getLayoutParams();
        // Same inset as the ad image but divided by 3. For example, (1080 - 60) / 3 = 340. The
        // third banner below uses the same height.
        layoutParams2.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 3.0f);
        bannerImage.setLayoutParams(layoutParams2);
        ViewGroup.LayoutParams layoutParams3 = banner3Image.getLayoutParams();
        layoutParams3.height = (int) ((((float) Global.getSizeScreen(contInst)) - (getResources().getDimension(R.dimen._10mdp) * 2.0f)) / 3.0f);
        banner3Image.setLayoutParams(layoutParams3);
    }
}
