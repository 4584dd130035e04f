package garvidor.companyapp.training.Network;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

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
}
