/*
 * Shows training categories in a horizontal strip and the trains of one category in a vertical
 * list. Both lists are paged from the server through All_TrainPresenter, which answers through the
 * All_TrainView callbacks. Loading starts in initi_list with category page 1. Each category
 * response loads trains for its page's first category through retryListTrain, and tapping a
 * category does the same for that category. Each list has its own page counter and a more-to-load
 * flag that is set when a page comes back full, and its endless scroll listener asks for the next
 * page only while that flag is true.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Category_List_Train;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's view, as its unauthorized handler and as the category adapter's click
 * listener, so all three feed into this fragment's shared list and paging state.
 */
public class Frg_All_Train extends Fragment implements All_TrainView, UnauthorizedView, Adapter_Category_List_Train.onClickListener {


    /**
     * Argument key read in onCreate; when its value is true, the back button is hidden.
     */
    private static final String ARG_EMBEDDED = "embedded";
    @Inject
    public RetrofitApiInterface retrofitInterface;
    public Adapter_TrainsProduct_All adapterTrains;
    public TextView titleText;
    public View loadingProgressView;
    public RecyclerView categoriesRecycler;
    public TextView noCategoriesText;
    public RecyclerView trainsRecycler;
    public TextView noTrainsText;
    public LinearLayout mainLayout;
    public RelativeLayout noWifiLayout;
    public RelativeLayout loadingLayout;
    public RelativeLayout noWifiMainLayout;
    public RelativeLayout loadingMainLayout;
    public RelativeLayout retryLayout;
    public RelativeLayout retryMainLayout;
    private int current_pagingCategories = 1;
    /**
     * Page counter for the trains of the selected category; it is reset to 1 on each category
     * change and read by showWait.
     */
    private int current_pagingTrains = 1;
    /**
     * Page counter for categories: reset to 1 by initi_list, raised by the category scroll
     * listener, and read by showWaitcategory to choose between full-screen and inline loading.
     */
    private int current_paging = 1;
    /**
     * True only when the last trains page came back full; while it is false, the next trains
     * response is handled as a first page and attaches the adapter instead of notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    /** The same for the category pages, which page apart from the trains. */
    private boolean mHaveMoreCategoriesToLoad = false;
    private boolean first_loading = true;
    private All_TrainPresenter all_trainPresenter;
    private List<Obj_Category> categories;
    private List<Obj_Data> trains;
    private Context context;
    private Adapter_Category_List_Train adapterCategories;
    private ClsSharedPreference sharedPreference;
    private View rootView;
    private Global.RtlGridLayoutManager layoutManagerCategories;
    private LinearLayoutManager layoutManagerTrains;
    private LinearLayoutManager mLayoutManager;
    private boolean embedded;
    /**
     * Set by every retryListTrain call; category_uuid is the category being shown and is sent
     * again by the trains scroll listener for later pages.
     */
    private boolean categoryClicked = false;
    private String category_uuid = "";

    /**
     * Puts the embedded flag into the arguments bundle, which the system keeps when it recreates
     * the fragment.
     */
    public static Frg_All_Train newInstance(boolean embedded) {
        Frg_All_Train fragment = new Frg_All_Train();
        Bundle args = new Bundle();
        args.putBoolean(ARG_EMBEDDED, embedded);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs rootView to be inflated, and it reads embedded, which onCreate has already set. All
     * four retry and try-again buttons restart the whole load through tvAll_tryconnection.
     */
    private void _bindViews() {
        noWifiLayout = rootView.findViewById(R.id.rlNoWifi);
        loadingLayout = rootView.findViewById(R.id.rlLoading);
        noWifiMainLayout = rootView.findViewById(R.id.rlNoWif_main);
        loadingMainLayout = rootView.findViewById(R.id.rlLoading_main);

        mainLayout = rootView.findViewById(R.id.ll_main);
        loadingProgressView = rootView.findViewById(R.id.pv_loadingbt);
        retryLayout = rootView.findViewById(R.id.rlRetry);
        retryMainLayout = rootView.findViewById(R.id.rlRetry_main);

        titleText = rootView.findViewById(R.id.tv_title);
        categoriesRecycler = rootView.findViewById(R.id.recycler_categories);
        noCategoriesText = rootView.findViewById(R.id.tvNoitemCategories);
        trainsRecycler = rootView.findViewById(R.id.recycler_Train_Product);
        noTrainsText = rootView.findViewById(R.id.tvNoitemTrains);

        rootView.findViewById(R.id.iv_back).setOnClickListener(v -> Back());
        if (embedded)
            rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);

        rootView.findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> tvAll_tryconnection());
        rootView.findViewById(R.id.tvRetry).setOnClickListener(v -> tvAll_tryconnection());
        rootView.findViewById(R.id.tvAll_tryconnection_main).setOnClickListener(v -> tvAll_tryconnection());
        rootView.findViewById(R.id.tvRetry_main).setOnClickListener(v -> tvAll_tryconnection());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as not embedded, so the back button stays visible.
        embedded = getArguments() != null && getArguments().getBoolean(ARG_EMBEDDED, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_list_category_product, container, false);

        context = getActivity();
        _bindViews();
        sharedPreference = new ClsSharedPreference(context);
        titleText.setText(R.string.trains);

        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_alltrain_list_frg(this);
        all_trainPresenter = new All_TrainPresenter(retrofitInterface, this, context, this);
        // create_adapter must run before initi_list, which clears the lists and attaches its
        // scroll listener to mLayoutManager.
        create_adapter();
        initi_list();


        return rootView;
    }


    /**
     * Creates the empty lists, adapters and layout managers but attaches no adapter; the response
     * callbacks attach each adapter on its first page.
     */
    private void create_adapter() {
        trains = new ArrayList<>();
        categories = new ArrayList<>();

        adapterCategories = new Adapter_Category_List_Train(context);
        adapterCategories.setListener(this);
        adapterTrains = new Adapter_TrainsProduct_All(context, "train");

        // A one-row grid laid out horizontally, so categories scroll sideways in a single strip;
        // the category scroll listener in initi_list watches this manager.
        mLayoutManager = new Global.RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false);
        layoutManagerTrains = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

        categoriesRecycler.setHasFixedSize(true);
        categoriesRecycler.setNestedScrollingEnabled(true);
        categoriesRecycler.setLayoutManager(mLayoutManager);

        trainsRecycler.setHasFixedSize(true);
        trainsRecycler.setNestedScrollingEnabled(true);
        trainsRecycler.setLayoutManager(layoutManagerTrains);
    }

    /**
     * When online, restarts both lists from category page 1. When offline, it only shows the
     * full-screen no-connection layout and leaves the lists and listeners as they were.
     */
    private void initi_list() {
        if (Global.NetworkConnection(context)) {
            if (categories.size() > 0) categories.clear();

            if (trains.size() > 0) trains.clear();
            current_paging = 1;
            // Both flags start false so that the first category and trains responses attach their
            // adapters instead of notifying them.
            mHaveMoreDataToLoad = false;
            mHaveMoreCategoriesToLoad = false;
            first_loading = true;
            all_trainPresenter.Get_Listcategory(current_paging, 0);
            // A retry replaces the listener, so one scroll asks for one page.
            categoriesRecycler.clearOnScrollListeners();
            categoriesRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {

                @Override
                public void onLoadMore(int current_page) {
                    // The listener's own page number is ignored; current_paging is the page that
                    // gets sent.
                    if (mHaveMoreCategoriesToLoad) {
                        current_paging++;
                        all_trainPresenter.Get_Listcategory(current_paging, 0);
                    }
                }
            });
        } else {
            noWifiMainLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches the trains list to one category and is called both for a tapped category and for
     * the first category of each category page. The old trains are cleared and the category is
     * remembered even when offline, in which case only the no-connection layout over the trains
     * area appears.
     */
    private void retryListTrain(String category_id) {
        this.trains.clear();
        this.categoryClicked = true;
        this.category_uuid = category_id;
        if (Global.NetworkConnection(context)) {
            current_pagingTrains = 1;
            mHaveMoreDataToLoad = false;
            all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 0, current_pagingTrains, 0);
            // Another category replaces the listener, so one scroll asks for one page.
            trainsRecycler.clearOnScrollListeners();
            trainsRecycler.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManagerTrains) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        current_pagingTrains++;
                        all_trainPresenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), category_uuid, 0, current_pagingTrains, 0);
                    }
                }
            });
        } else {
            noWifiLayout.setVisibility(View.VISIBLE);
        }
        adapterCategories.notifyDataSetChanged();
    }

    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    public void Back() {
        requireActivity().finish();
    }





    @Override
    public void onItemClick(String category_id, int position) {
        retryListTrain(category_id);
    }

    @Override
    public void Get_List_Files(Ser_Products_Single trains_product) {
        mainLayout.setVisibility(View.VISIBLE);
        trains.addAll(trains_product.getData().getList());
        adapterTrains.setData(this.trains);
        // The empty-categories notice is only turned on here, never hidden again.
        if (categories.size() == 0) noCategoriesText.setVisibility(View.VISIBLE);
        if (trains.size() == 0) noTrainsText.setVisibility(View.VISIBLE);
        else noTrainsText.setVisibility(View.GONE);

        if (!mHaveMoreDataToLoad) {
            if (!categoryClicked)
                categoriesRecycler.setAdapter(adapterCategories);

            trainsRecycler.setAdapter(adapterTrains);
        } else {
            adapterTrains.notifyDataSetChanged();
            adapterCategories.notifyDataSetChanged();
        }
        // A full page means another page may exist. With perPage 10, a page of 10 allows the next
        // page to load on scroll, and a page of 7 stops paging. A category with exactly 20 trains
        // costs one more request, whose empty page then stops it.
        if (trains_product.getData().getList().size() == trains_product.getData().getMeta().getPerPage())
            mHaveMoreDataToLoad = true;
        else mHaveMoreDataToLoad = false;
    }

    @Override
    public void Responce_logout(Ser_Status_Change response_logout) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);

        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void Responsecategory(Ser_Category ser) {
        mainLayout.setVisibility(View.VISIBLE);
        categories.addAll(ser.getData());
        adapterCategories.setData(this.categories, 0);

        if (!mHaveMoreCategoriesToLoad)
            categoriesRecycler.setAdapter(adapterCategories);
        else {
            adapterCategories.notifyDataSetChanged();
        }
        if (ser.getData().size() == ser.getMeta().getPerPage())
            mHaveMoreCategoriesToLoad = true;
        else mHaveMoreCategoriesToLoad = false;
        // An empty page has no first category to load trains for
        if (!ser.getData().isEmpty()) {
            // Runs for every non-empty category page, later pages included, so each of them
            // restarts the trains list with that page's first category.
            String category_uuid = ser.getData().get(0).getUuid();
            retryListTrain(category_uuid);
        }

    }

    @Override
    public void SetLogOut() {
        // Without a login, only the retry view is shown. Otherwise the logout request is sent, the
        // session cleared and Splash opened at once: finishing disposes the request's answer.
        if (!sharedPreference.isLoggedIn()) {
            retryLayout.setVisibility(View.VISIBLE);
        } else {
            all_trainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(context), Global.getMacAddr(), 0);
            sharedPreference.logoutUser();
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
            startActivity(intent);
            requireActivity().finish();
        }
    }

    @Override
    public void removeWait() {
        loadingLayout.setVisibility(View.GONE);
        loadingProgressView.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWaitcategory() {
        loadingMainLayout.setVisibility(View.GONE);
        noWifiMainLayout.setVisibility(View.GONE);
        retryMainLayout.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void showWait() {
        noWifiLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        // Page 1 of trains covers the trains area with the loading layout; later pages show only
        // the small progress view, so the loaded trains stay visible.
        if (current_pagingTrains == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingProgressView.setVisibility(View.GONE);
        } else {
            loadingProgressView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWaitcategory() {
        noWifiMainLayout.setVisibility(View.GONE);
        retryMainLayout.setVisibility(View.GONE);
        // Only the first category page covers the screen; later pages keep the lists shown.
        if (current_paging == 1) {
            mainLayout.setVisibility(View.GONE);
            loadingMainLayout.setVisibility(View.VISIBLE);
        } else {
            loadingMainLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void onDestroy() {
        if (all_trainPresenter != null) {
            all_trainPresenter.onDestroy();
        }
        if (categoriesRecycler != null) {
            categoriesRecycler.clearOnScrollListeners();
            categoriesRecycler.setAdapter(null);
        }
        if (trainsRecycler != null) {
            trainsRecycler.clearOnScrollListeners();
            trainsRecycler.setAdapter(null);
        }
        if (adapterCategories != null) adapterCategories.setData(new ArrayList<>(), 0);
        if (adapterTrains != null) adapterTrains.setData(new ArrayList<>());
        adapterCategories = null;
        adapterTrains = null;
        super.onDestroy();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response_logout) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailurecategory(String error) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        retryMainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailurecategory(Ser_Category response) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        retryMainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by all four retry buttons; it always reloads from the categories, even after a failed
     * trains request.
     */
    public void tvAll_tryconnection() {
        initi_list();

    }


}
