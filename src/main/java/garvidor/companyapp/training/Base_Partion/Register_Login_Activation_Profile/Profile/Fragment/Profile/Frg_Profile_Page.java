/*
 * Shows the signed-in user's tabbed profile area, or a panel asking the user to log in, and
 * handles taking and uploading a profile photo. The login flag is checked each time the view is
 * built or resumed. On the first signed-in check a ProfilePresenter is created, and OnCreateFrags,
 * the Profile_View callback that receives the page list, builds the pager and its page-change
 * handling. A camera request comes in as an EventBus event, and the photo's MediaStore entry is
 * kept in imageUri across recreation. handleActivityResult is called from this fragment or from
 * its host activity, and sends a picture under the size limit to the Frg_Profile tab.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.ForumViewPagerModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss.Frg_MyDiscuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.ProfilePresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Profile_View;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Frg_MyPayments;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Adapter.Adapter_ProfileTab;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.FileUtils;
import garvidor.companyapp.training.Component.RtlViewPager.RtlViewPager;
import garvidor.companyapp.training.R;

public class Frg_Profile_Page extends Fragment implements Profile_View {


    public RecyclerTabLayout tabLayout;
    public RtlViewPager viewPager;
    /**
     * Index of the selected tab. It is 2 (profile) with discussions and reset to 1 in onCreate
     * without them, so the page starts on the last tab. onPageSelected updates it, and uploads go
     * to the tab at this index.
     */
    public int pageViewPager = 2;
    public TextView titleView;

    private ClsSharedPreference sharedPreference;

    private View rootView;
    private ProfilePresenter profilePresenter;
    private ViewPager_Forum adapter;

    private Uri imageUri;

    /**
     * Request code that marks results of the camera started in onMessageEvent.
     */
    private static final int PICTURE_RESULT = 122;
    public FragmentActivity activity;
    private boolean withDiscuss = true;
    /**
     * When true the back button is hidden, because it would finish the host activity.
     */
    private boolean embedded;
    private View profileContent;
    private View loginRequired;
    /**
     * Set on the first signed-in applyLoginState, so the presenter is created and content fetched
     * only once, even though onCreateView and onResume both call it.
     */
    private boolean contentLoaded;

    private static final String ARG_WITH_DISCUSS = "with_discuss";
    private static final String ARG_EMBEDDED = "embedded";
    private static final String STATE_IMAGE_URI = "image_uri";

    public Frg_Profile_Page() {
        // Required empty public constructor
    }


    /**
     * The flags go in the arguments bundle because Android rebuilds a fragment through the empty
     * constructor and restores only its arguments and saved state.
     */
    public static Frg_Profile_Page newInstance(boolean withDiscuss, boolean embedded) {
        Frg_Profile_Page fragment = new Frg_Profile_Page();
        Bundle args = new Bundle();
        args.putBoolean(ARG_WITH_DISCUSS, withDiscuss);
        args.putBoolean(ARG_EMBEDDED, embedded);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Missing arguments fall back to the same defaults as the fields: discussions shown,
            // not embedded.
            withDiscuss = getArguments().getBoolean(ARG_WITH_DISCUSS, true);
            embedded = getArguments().getBoolean(ARG_EMBEDDED, false);
        }
        pageViewPager = withDiscuss ? 2 : 1;
        // The camera may outlive this page: its photo's entry is read back after a recreation.
        if (savedInstanceState != null)
            imageUri = savedInstanceState.getParcelable(STATE_IMAGE_URI);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_IMAGE_URI, imageUri);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile_page, container, false);
        activity = getActivity();
        sharedPreference = new ClsSharedPreference(activity);

        // _bindViews must run first because applyLoginState toggles the two panels it looks up and
        // reads the login flag from sharedPreference, set just above.
        _bindViews();
        applyLoginState();

        return rootView;
    }

    private void _bindViews() {
        profileContent = rootView.findViewById(R.id.flProfileContent);
        loginRequired = rootView.findViewById(R.id.flProfileLoginRequired);
        tabLayout = rootView.findViewById(R.id.recycler_tab_layout);
        viewPager = rootView.findViewById(R.id.viewpager);
        titleView = rootView.findViewById(R.id.tv_title);

        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
            handleBackClick(v);
        });

        loginRequired.findViewById(R.id.tvLoginRequiredAction).setOnClickListener(v -> handleLoginRequiredClick(v));

        // An embedded page has no back button, because back finishes the whole host activity
        // rather than closing this page.
        if (embedded) {
            rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        }
    }

    private void applyLoginState() {
        // Visibility follows the flag on every call, so logging out and returning hides the
        // content again. Once contentLoaded is set, the presenter is not rebuilt.
        boolean loggedIn = sharedPreference.isLoggedIn();
        profileContent.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        loginRequired.setVisibility(loggedIn ? View.GONE : View.VISIBLE);

        if (loggedIn && !contentLoaded) {
            contentLoaded = true;
            profilePresenter = new ProfilePresenter(this, activity);
            profilePresenter.OnCreateOrders();
        }
    }

    private void handleBackClick(View view) {
        back(view);
    }

    private void handleLoginRequiredClick(View view) {
        // No result is awaited: onResume re-reads the login flag when the user returns from
        // Act_Login.
        startActivity(new Intent(activity, Act_Login.class));
    }

    @Override
    public void OnCreateFrags(List<ForumViewPagerModel> responseViewPager) {
        adapter = new ViewPager_Forum(getChildFragmentManager(), responseViewPager);
        viewPager.setAdapter(adapter);
        // Clearing the three flags makes each tab's first selection run its load method in
        // onPageSelected.
        sharedPreference.set_frg_mypayment(false);
        sharedPreference.set_frg_mydiscuss(false);
        sharedPreference.set_frg_profile(false);
        // Called before the listener is added, so the opening tab's onPageSelected branch does not
        // run here.
        viewPager.setCurrentItem(pageViewPager);
        titleView.setText(R.string.user_profie);
        tabLayout.setUpWithAdapter(new Adapter_ProfileTab(activity, viewPager));

        // Only onPageSelected does anything; the indicator serves purely as the pager's
        // page-change listener.
        PageIndicator mIndicator = new PageIndicator() {
            @Override
            public void setViewPager(ViewPager view) {

            }

            @Override
            public void setViewPager(ViewPager view, int initialPosition) {

            }

            @Override
            public void notifyDataSetChanged() {

            }

            @Override
            public void setCurrentItem(int item) {

            }

            @Override
            public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab indices depend on withDiscuss. With it, 0 is payments, 1 is discussions and
                // 2 is profile; without it, index 1 falls to the else branch as the profile tab.
                // Example: with withDiscuss false, position 1 sets pageViewPager to 1, the inner
                // test fails, and Frg_Profile.getInfo runs if its flag is false.
                pageViewPager = position;
                if (position == 0) {
                    if (!sharedPreference.get_frg_mypayment())
                        ((Frg_MyPayments) adapter.getItem(pageViewPager)).InitList();

                    titleView.setText(R.string.mypayment);
                } else {
                    if (withDiscuss && pageViewPager == 1) {
                        // The load runs only while the discussion flag reads false, but the
                        // add-conversation control is hidden on every selection of this tab.
                        if (!sharedPreference.get_frg_mydiscuss())
                            ((Frg_MyDiscuss) adapter.getItem(pageViewPager)).initi_list();
                        ((Frg_MyDiscuss) adapter.getItem(pageViewPager)).cl_add_conversation.setVisibility(View.GONE);
                        titleView.setText(R.string.mydiscuss);
                    } else {
                        if (!sharedPreference.get_frg_profile())
                            ((Frg_Profile) adapter.getItem(pageViewPager)).getInfo();
                        titleView.setText(R.string.user_profie);
                    }
                }

            }
        };

        viewPager.addOnPageChangeListener(mIndicator);
    }

    @Override
    public void onStart() {
        // onStart runs on each return to the foreground; the check avoids a second register, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Registration lasts from onStart until here, so a stopped page still gets events;
        // onMessageEvent filters them with isResumed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public void back(View view) {
        requireActivity().finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // Only the page on screen answers: a page under another activity (Act_Main's tab below a
        // host activity) stays registered until onDestroy and would start a second camera.
        if (event instanceof EventModel && isResumed()) {
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.intent_camera) {
                // An empty MediaStore entry is inserted first and its uri passed as EXTRA_OUTPUT.
                // The camera writes the photo into that entry, and the result step reads it back
                // through imageUri.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "MyPicture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "Photo taken on " + System.currentTimeMillis());
                imageUri = requireActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                startActivityForResult(intent, PICTURE_RESULT);
            }
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before OnCreateFrags has built the tabs are dropped, since there is
        // no tab to upload to.
        if (adapter == null)
            return;
        // EasyImage acts only on its own request codes, so the same result is also checked against
        // PICTURE_RESULT below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // Size is counted in thousands of bytes by integer division and must be strictly
                // below the stored limit. For example, 2,499,999 bytes gives 2499 and passes a
                // limit of 2500, while 2,500,000 bytes gives 2500 and does not.
                long file_size = imageFile.length() / 1000;
                if ((file_size < sharedPreference.get_max_size_upload())) {
                    ((Frg_Profile) adapter.getItem(pageViewPager)).UploadImage(imageFile, activity);

                } else {
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // Remove the photo taken by a canceled camera capture
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });


        if (requestCode == PICTURE_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // FileUtils turns the MediaStore uri saved before the capture into a File, whose
                // length gives the size check below.
                File file = FileUtils.getFile(activity, imageUri);
                long file_size = file.length() / 1000;


                // As above, the upload goes to the tab at pageViewPager cast to Frg_Profile, so
                // the profile tab must be the selected one when the result arrives.
                if ((file_size < sharedPreference.get_max_size_upload())) {
                    ((Frg_Profile) adapter.getItem(pageViewPager)).UploadImage(file, activity);

                } else {
                    Toast.makeText(activity, R.string.max_size_error, Toast.LENGTH_SHORT).show();
                }
            } else if (imageUri != null) {
                // A canceled capture leaves no empty entry in the gallery.
                activity.getContentResolver().delete(imageUri, null, null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of this fragment's own startActivityForResult arrive here and take the same path
        // as those forwarded by the host activity.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the login state here shows the content after a login started from the login
        // panel.
        applyLoginState();
    }

    @Override
    public boolean isWithDiscuss() {
        return withDiscuss;
    }

}
