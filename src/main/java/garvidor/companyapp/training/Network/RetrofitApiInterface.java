package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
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
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * The server's API. Every request carries the app's id ({@code app_id}, 7); the session token
 * goes out as a bearer header (see GitHubComponent).
 */
public interface RetrofitApiInterface {

    // ---- start (Splash) ----

    @GET("settings")
    Observable<Response<Ser_SortConfigs>> getSettings(@Query("app_id") int app_id);

    // ---- login, registration, profile ----

    @FormUrlEncoded
    @POST("store_number")
    Observable<Response<Ser_Status_Change>> store_number(@Field("device_os") String device_os, @Field("mobile") String mobile,
                                                         @Field("device_vendor") String device_vendor, @Field("app_version") String app_version,
                                                         @Field("type") int type, @Field("app_id") int app_id);

    @FormUrlEncoded
    @POST("update")
    Observable<Response<Ser_User_Update>> update(@Field("first_name") String first_name, @Field("last_name") String last_name,
                                                 @Field("mobile") String mobile, @Field("email") String email, @Field("password") String password,
                                                 @Field("city_id") int city_id, @Field("referral") String referral, @Field("gender_id") int gender_id,
                                                 @Field("app_id") int app_id);

    @FormUrlEncoded
    @POST("edit")
    Observable<Response<Ser_User_Update>> edit(@Field("first_name") String first_name, @Field("last_name") String last_name,
                                               @Field("email") String email, @Field("mobile") String mobile,
                                               @Field("city_id") int city_id, @Field("gender_id") int gender_id, @Field("app_id") int app_id);

    @FormUrlEncoded
    @POST("logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                   @Field("device_id") String device_id, @Field("mac") String mac,
                                                   @Field("type") int type, @Field("app_id") int app_id);

    // ---- scores ----

    @GET("scores")
    Observable<Response<Ser_Score>> scoreList(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                              @Query("page") int page, @Query("type") int type, @Query("app_id") int app_id);

    @GET("scores/history")
    Observable<Response<Obj_Score_Paginate>> scoreHistory(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                          @Query("page") int page, @Query("type") int type, @Query("app_id") int app_id);

    @FormUrlEncoded
    @POST("scores/convert")
    Observable<Response<Ser_Submit_Payment>> setScoreConvert(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                             @Field("coin") int coin, @Field("gift") int gift, @Field("app_id") int app_id);

    // ---- payments ----

    @GET("payments")
    Observable<Response<Ser_History_Wallet>> getmyPayments(@Query("data") String data, @Query("tag") String tag,
                                                           @Query("role") int role, @Query("user_id") int user_id, @Query("app_id") int app_id);

    // ---- contact us ----

    @GET("about-us")
    Observable<Response<Ser_AboutUs>> getAboutUs(@Query("app_id") int app_id);

    // ---- courses ----

    @GET("courses/categories")
    Observable<Response<Ser_Category>> getTrainCategories(@Query("page") int page, @Query("type") int type, @Query("app_id") int app_id);

    @GET("courses")
    Observable<Response<Ser_Products_Single>> getTrainsOfCategory(@Query("api_token") String api_token, @Query("uuid") String uuid,
                                                                  @Query("category_uuid") String category_uuid, @Query("type") int type,
                                                                  @Query("page") int page, @Query("sort") int sort, @Query("app_id") int app_id);

    // ---- home ----

    @FormUrlEncoded
    @POST("first-page")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                     @Field("device_id") String device_id, @Field("device_name") String device_name,
                                                     @Field("type") int type, @Field("device_version") String device_version,
                                                     @Field("last_update") String last_update, @Field("push_token") String push_token,
                                                     @Field("app_id") int app_id, @Field("mac") String mac);

    @GET("sliders")
    Observable<Response<Ser_Sliders>> getSliders(@Query("app_id") int app_id);

    @GET("trainings")
    Observable<Response<Ser_Trainings>> getTrains(@Query("app_id") int app_id);

    @GET("banners")
    Observable<Response<Ser_Sliders>> getBanner(@Query("app_id") int app_id);

    @GET("special-offers")
    Observable<Response<Ser_Sliders>> getSpecialOffer(@Query("app_id") int app_id);

    @GET("free-files")
    Observable<Response<Ser_Trainings_Free>> getFreeFiles(@Query("app_id") int app_id);

    @GET("hashtags")
    Observable<Response<Ser_Carets>> getHashtags(@Query("app_id") int app_id);

    @GET("teachers")
    Observable<Response<Ser_Teacher>> getTeachers(@Query("app_id") int app_id);

    @GET("stories")
    Observable<Response<Ser_Stories>> getStories(@Query("app_id") int app_id);

    @GET("ads")
    Observable<Response<Ser_Sliders>> getAd(@Query("app_id") int app_id);

    @GET("shop-products")
    Observable<Response<Ser_Trainings>> getShopProducts(@Query("app_id") int app_id);

    @GET("blogs")
    Observable<Response<Ser_Blogs>> getBlogs(@Query("app_id") int app_id);

    @FormUrlEncoded
    @POST("push-token")
    Observable<Response<Ser_Status_Change>> Send_PushToken(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                           @Field("push_token") String push_token, @Field("device_id") String device_id,
                                                           @Field("mac") String mac, @Field("type") int type, @Field("app_id") int app_id);

    // ---- profile ----

    @GET("discussions")
    Observable<Response<Ser_Discuss>> getMyDiscussions(@Query("app_id") int app_id);

    @GET("user")
    Observable<Response<Ser_User_Show>> userShow(@Query("app_id") int app_id);

    @Multipart
    @POST("photo")
    Observable<Response<Ser_User_Update>> uploadPhoto(@Part MultipartBody.Part photo, @Query("app_id") int app_id);
}
