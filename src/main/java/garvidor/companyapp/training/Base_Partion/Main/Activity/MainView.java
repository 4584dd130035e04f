/*
 * Declares the callbacks MainPresenter drives, grouped by home-tab section with the same shapes:
 * show wait, remove wait, success with the parsed body, server failure with the body, and network
 * failure with a message. For each request removeWait comes before at most one of the other three,
 * always on the main thread, so an implementation can update widgets directly without locking.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;

/**
 * Callbacks of the home tab, one group per section request: wait, success, server failure and
 * network failure. Logout and 401 go through UnauthorizedView.
 */
public interface MainView {
    // first page
    void showWait();

    /**
     * Called first on every answer or error of the first-page request, before any other callback
     * of that request.
     */
    void removeWait();

    void Responce(Ser_First_Page page);

    /**
     * Reached for any status other than 200 and 401; for codes outside 200 to 299 the body is
     * null.
     */
    void onServerFailure(Ser_First_Page getDataJson);

    /**
     * The exception message, which may be null.
     */
    void onFailure(String t);

    // sort configs
    void Responce_SortConfigs(Ser_SortConfigs serSortConfigs);

    void onServerFailure_SortConfigs(Ser_SortConfigs getDataJson);

    void onFailure_SortConfigs(String t);

    // slider
    void showWait_slider();

    void removeWait_slider();

    void Responce_slider(Ser_Sliders ser_sliders);

    void onServerFailure_slider(Ser_Sliders getDataJson);

    void onFailure_slider(String t);

    // trainings
    void showWait_training();

    void removeWait_training();

    void Responce_training(Ser_Trainings ser_trainings);

    void onServerFailure_training(Ser_Trainings getDataJson);

    void onFailure_training(String t);

    // free trainings (one category's products)
    void showWaitCategorySingle();

    void removeWaitCategorySingle();

    /**
     * Called only for status 200.
     */
    void responseCategorySingle(Ser_Products_Single getDataJson);

    void onServerFailureCategorySingle(Ser_Products_Single getDataJson);

    void onFailureCategorySingle(String t);

    // banners
    void showWait_banner();

    void removeWait_banner();

    /**
     * Banners, special offers, ads and sliders share Ser_Sliders; each has its own callback.
     */
    void Responce_banner(Ser_Sliders ser_banners);

    void onServerFailure_banner(Ser_Sliders getDataJson);

    void onFailure_banner(String t);

    // special offers
    void showWait_special_offer();

    void removeWait_special_offer();

    void Responce_special_offer(Ser_Sliders ser_offers);

    void onServerFailure_special_offer(Ser_Sliders getDataJson);

    void onFailure_special_offer(String t);

    // categories
    void showWait_category();

    void removeWait_category();

    void Responce_category(Ser_Category ser_category);

    void onServerFailure_category(Ser_Category getDataJson);

    void onFailure_category(String t);

    // free files
    void showWait_free_files();

    void removeWait_free_files();

    void Responce_free_files(Ser_Trainings_Free ser_free_files);

    void onServerFailure_free_files(Ser_Trainings_Free getDataJson);

    void onFailure_free_files(String t);

    // hashtags
    void showWait_tag();

    void removeWait_tag();

    void Responce_tag(Ser_Carets ser_carets);

    void onServerFailure_tag(Ser_Carets getDataJson);

    void onFailure_tag(String t);

    // teachers
    void showWait_teacher();

    void removeWait_teacher();

    void Responce_teacher(Ser_Teacher ser_teacher);

    void onServerFailure_teacher(Ser_Teacher getDataJson);

    void onFailure_teacher(String t);

    // stories
    void showWait_Stories();

    void removeWait_Stories();

    void Responce_Stories(Ser_Stories ser_stories);

    void onServerFailure_Stories(Ser_Stories getDataJson);

    void onFailure_Stories(String t);

    // ads
    void showWait_ad();

    void removeWait_ad();

    void Responce_ad(Ser_Sliders ser_ads);

    void onServerFailure_ad(Ser_Sliders getDataJson);

    void onFailure_ad(String t);

    // shop products
    void showWait_shop_product();

    void removeWait_shop_product();

    /**
     * Shares Ser_Trainings with Responce_training; the callback, not the type, tells the sections
     * apart.
     */
    void Responce_shop_product(Ser_Trainings ser_shop);

    void onServerFailure_shop_product(Ser_Trainings getDataJson);

    void onFailure_shop_product(String t);

    // blogs
    void showWait_blog();

    void removeWait_blog();

    void Responce_blog(Ser_Blogs ser_blogs);

    void onServerFailure_blog(Ser_Blogs getDataJson);

    /**
     * Like every onFailure_ method, called after removeWait_blog with a message that may be null.
     */
    void onFailure_blog(String t);
}
