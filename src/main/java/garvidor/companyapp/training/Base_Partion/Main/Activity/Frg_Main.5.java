package garvidor.companyapp.training.Base_Partion.Main.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.List;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Main extends Fragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {

    public final String fragmentTag;
    private PermissionDialog permissionDialog;
    public RelativeLayout headerLayout;
    public TextView userNameText;
    public ImageView profileImage;
    public LinearLayout categoryLayout, specialOfferLayout, trainingLayout, categorySingleLayout, storiesLayout;
    public RecyclerView contentRecyclerView;
    private ClsSharedPreference sharedPreference;
    /**
     * All custom dialogs share this field, and their click handlers dismiss through it, so a
     * handler always acts on the most recently created dialog.
     */
    private Dialog_Custom Dialog_CustomeInst;

    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    public RecyclerView blogMainList;
    public List<Obj_Configs> configs;
    private Ser_SortConfigs sortConfigData;

    private Context contInst;

    //region Main Methods
    private void setUpNavigationDrawer() {
        // Any exception in this method, including a missing config type or a null sort config, is
        // caught below and only printed, so the drawer adapter is never set and the list stays as
        // it was.
        try {
            if (sharedPreference.isLoggedIn()) {
                userNameText.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                // The null check comes before equals() so that a missing photo cannot throw. With
                // no photo path, profileImage keeps whatever it already shows.
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    // The image URL is the file base URL with the stored photo path appended
                    // directly, so the base is expected to end where the path begins.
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

            // A new list is built on each call, so calling this again replaces the drawer contents
            // instead of appending to them.
            navigation_drawer_items = new ArrayList<>();
            // Top-level items are built in a fixed order from index 0 to 5. Guests get five
            // entries because index 5 is skipped. In cases 0, 2, 3 and 4, i also becomes each
            // sub-item's parent position.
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
                            for (int z = 0; z < 2; z++) {
                                Obj_SubItem_NavigationDrawer subItem = new Obj_SubItem_NavigationDrawer();
                                if (z == 0) {
                                    // The first sub-item switches between login and profile
                                    // depending on login state. The wallet amount is appended to
                                    // the second only for logged-in users.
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

                            Obj_SubItem_NavigationDrawer subItem = new Obj_SubItem_NavigationDrawer();
                            subItem.setTitle("امتیازهای من");
                            subItem.setParent_position(1);
                            subItems.add(subItem);

                            Obj_SubItem_NavigationDrawer subItem1 = new Obj_SubItem_NavigationDrawer();
                            subItem1.setTitle("لیست اقساط");
                            subItem1.setParent_position(1);
                            subItems.add(subItem1);

                            info.setSubItems(subItems);
                            break;
                        }
                        case 1:
                            info.setTitle(getResources().getString(R.string.trains));
                            info.setIcone(R.drawable.ic_open_book_dark_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();

                            // Every optional sub-item in this group is added in a fixed order, so
                            // the position of each later item depends on which earlier ones passed
                            // their checks. Both the sort config flag and, where present, the
                            // config status must equal 1.
                            if (checkTypeSortStatus(sortConfigData.getSort_config(), 6) == 1) {
                                Obj_SubItem_NavigationDrawer subItemLive = new Obj_SubItem_NavigationDrawer();
                                subItemLive.setTitle("دسته\u200cبندی ها");
                                subItemLive.setParent_position(1);
                                subItems.add(subItemLive);
                            }

                            if (checkTypeSortStatus(sortConfigData.getSort_config(), 5) == 1) {
                                Obj_SubItem_NavigationDrawer subItemSub = new Obj_SubItem_NavigationDrawer();
                                subItemSub.setTitle("پیشنهاد ویژه");
                                subItemSub.setParent_position(1);
                                subItems.add(subItemSub);
                            }

                            // This assumes the config type is present in configs, because get() is
                            // called on the returned position directly. If that lookup throws, the
                            // catch above abandons the whole drawer.
                            if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1 && checkTypeSortStatus(sortConfigData.getSort_config(), 8) == 1) {
                                Obj_SubItem_NavigationDrawer subItemSub = new Obj_SubItem_NavigationDrawer();
                                subItemSub.setTitle("اساتید");
                                subItemSub.setParent_position(1);
                                subItems.add(subItemSub);
                            }

                            Obj_SubItem_NavigationDrawer subItemSub2 = new Obj_SubItem_NavigationDrawer();
                            subItemSub2.setTitle(getResources().getString(R.string.my_train));
                            subItemSub2.setParent_position(1);
                            subItems.add(subItemSub2);

                            if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                                Obj_SubItem_NavigationDrawer subItemSub3 = new Obj_SubItem_NavigationDrawer();
                                subItemSub3.setTitle(getResources().getString(R.string.Favorite));
                                subItemSub3.setParent_position(1);
                                subItems.add(subItemSub3);
                            }

                            // The articles item and the favorite blogs item are added or left out
                            // together.
                            if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1 && checkTypeSortStatus(sortConfigData.getSort_config(), 12) == 1) {
                                Obj_SubItem_NavigationDrawer subItemSub4 = new Obj_SubItem_NavigationDrawer();
                                subItemSub4.setTitle("مقالات");
                                subItemSub4.setParent_position(1);
                                subItems.add(subItemSub4);

                                Obj_SubItem_NavigationDrawer subItemSub41 = new Obj_SubItem_NavigationDrawer();
                                subItemSub41.setTitle(getResources().getString(R.string.favorites_blogs));
                                subItemSub41.setParent_position(1);
                                subItems.add(subItemSub41);
                            }

                            Obj_SubItem_NavigationDrawer subItemSub8 = new Obj_SubItem_NavigationDrawer();
                            subItemSub8.setTitle(getResources().getString(R.string.webinar));
                            subItemSub8.setParent_position(1);
                            subItems.add(subItemSub8);

                            Obj_SubItem_NavigationDrawer subItemSub5 = new Obj_SubItem_NavigationDrawer();
                            subItemSub5.setTitle(getResources().getString(R.string.channels));
                            subItemSub5.setParent_position(1);
                            subItems.add(subItemSub5);

                            info.setSubItems(subItems);
                            break;
                        case 2:
                            info.setTitle(getResources().getString(R.string.shop_product));
                            info.setIcone(R.drawable.ic_shopping_cart_gray_14dp);
                            info.setExpand(true);

                            subItems = new ArrayList<>();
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
                            // getRuleUrl() is dereferenced directly, so it must return a non-null
                            // string. An empty string leaves the rules item out.
                            if (sharedPreference.getRuleUrl().length() != 0) {
                                counting = 4;
                            }
                            // When counting is 3, the else branch is never reached. When it is 4,
                            // z == 3 adds the rules item last, after about us.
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
                            // Because of the guard in the loop, this case is only reached for
                            // logged-in users. The sign-out entry has an empty sub-item list.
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

            // This gives a single-column list for the drawer, using the app's RTL grid layout
            // manager.
            Global.RtlGridLayoutManager mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, 1, false);
            blogMainList.setLayoutManager(mLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            // Clicks on drawer items are routed back to this fragment through its
            // Adapter_Navigation_Drawer.OnclickListener implementation.
            adapter_navigation_drawer.setListener(this);
            blogMainList.setAdapter(adapter_navigation_drawer);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Because the dialog is not cancelable, the user must press a button. The negative button has
     * no listener, so it only closes the dialog.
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

    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("دسترسی به اعلانات")
                .setMessage("دسترسی رد شده است. برای فعال\u200cسازی نوتفیکیشن باید از طریق تنظیمات اقدام کنید")
                .setPositiveButton("تنظیمات", new NotificationPermissionClickListener(1, this))
                .setNegativeButton("بعدا\u064b", null)
                .setCancelable(false)
                .show();
    }

    private void showPermissionDialog() {
        // The listener reads permissionDialog when it is clicked, and by then the field has
        // already been assigned below.
        permissionDialog = new PermissionDialog(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                permissionDialog.dismiss();
                // The seen flag is stored before permissions are requested, so it is recorded even
                // if the request flow does not return here.
                sharedPreference.setSeenPermission(true);
                invokeGetAllPermissions();
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    private void showdialog() {
        // The OK and cancel buttons are both handled by MainClickListener, with 17 and 18
        // identifying which button was pressed.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new MainClickListener(this, 17), new MainClickListener(this, 18));
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    private void showdialogSingle() {
        // Only OK can close this blocked-account dialog, since it is not cancelable. Closing it
        // logs out and then finishes the host activity.
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                Dialog_CustomeInst.dismiss();
                mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
                requireActivity().finish();
                requireActivity().overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("\u062e\u064c\u0628");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * OK opens Act_Login and cancel only closes the dialog. This fragment stays in place either
     * way.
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
     * The header is used as the snackbar anchor only while it is attached to a parent. Otherwise
     * the activity's content view is used, and requireActivity() throws if the fragment is
     * detached.
     */
    private View snackbarParent() {
        if (headerLayout != null && headerLayout.getParent() != null) {
            return headerLayout;
        } else {
            return requireActivity().findViewById(android.R.id.content);
        }
    }
    //endregion
}
