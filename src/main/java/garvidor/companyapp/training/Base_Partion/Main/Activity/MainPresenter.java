/*
 * Starts one Retrofit request per home-tab section and routes each answer back to the view. Every
 * method follows the same pattern: show the section's wait, subscribe on the IO scheduler, receive
 * the single Response on the main thread, remove the wait, then branch on the HTTP status code.
 * All subscriptions go into one CompositeDisposable shared by the methods, and onDestroy disposes
 * it, which ends the presenter's use. Sections are independent, so any number may be in flight at
 * once and their answers may arrive in any order.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Sends the home tab's requests, one per section. Each answer reaches the view on the main
 * thread: the section's wait is removed, 200 goes to its response callback, 401 to SetLogOut,
 * other codes to its server-failure callback and network errors to its failure callback.
 */
public class MainPresenter {
    /**
     * Builds the request observables; a Retrofit observable is cold, so nothing goes over the
     * network until subscribe runs.
     */
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Receives the wait, success and failure callbacks of every section except logout.
     */
    private MainView mainView;
    /**
     * Receives every 401 from any request, and all of the logout callbacks.
     */
    private UnauthorizedView unauthorizedView;
    /**
     * Holds the subscription of each request started since construction, so onDestroy can cancel
     * all of them at once; it is never cleared, only disposed.
     */
    private CompositeDisposable disposable;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, MainView mainView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.mainView = mainView;
        this.unauthorizedView = unauthorizedView;
        // Created once per presenter; once onDestroy disposes it, any disposable added later is
        // disposed at once, so a request started after that is cancelled as soon as it subscribes,
        // while its showWait call has already run.
        disposable = new CompositeDisposable();
    }

    /** The first page: wallet, counts, settings and the useful content; the loading bar shows while it is asked. */
    public void getDataHome(String uuid, String api_token, String device_id, String device_name, int type, String device_version,
                            String last_update, String push_token, int app_id, String mac) {
        // The wait is shown before subscribing, on the caller's thread, so the indicator is up
        // even if the answer comes back very fast.
        mainView.showWait();
        // subscribeOn moves the network call to the IO pool and observeOn delivers every callback
        // below on the main thread, so the view can touch widgets directly; the order of the two
        // operators in the chain does not change this.
        retrofitApiInterface.getDataHome(uuid, api_token, device_id, device_name, type, device_version, last_update, push_token, app_id, mac).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_First_Page>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering here, before any answer, lets onDestroy cancel the call even while
                // it is still waiting on the network.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_First_Page> response) {
                // The wait is removed first in every branch, including 401, so no status code
                // leaves the indicator on screen.
                mainView.removeWait();
                if (response.code() == 200) {
                    // Only exactly 200 counts as success; another 2xx such as 204 falls to
                    // onServerFailure with whatever body Retrofit parsed.
                    mainView.Responce(response.body());
                } else if (response.code() == 401) {
                    // A 401 skips the main view entirely and hands control to the logout path.
                    unauthorizedView.SetLogOut();
                } else {
                    // Retrofit's body() is null for codes outside 200 to 299, so for a usual 4xx
                    // or 5xx the view receives null here and must not read from it.
                    mainView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // With a Response wrapper, HTTP error codes arrive in onNext; onError is reached
                // only by failures such as no connection, a timeout or a body that cannot be
                // parsed.
                mainView.removeWait();
                // getMessage() may be null, so the view gets a null string for an exception thrown
                // without a message.
                mainView.onFailure(e.getMessage());
            }

            // Left empty because the single onNext already ended the wait; Retrofit completes
            // right after it.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The slider section, with its own wait pair so it can load beside the other sections.
     */
    public void getSliders() {
        mainView.showWait_slider();
        retrofitApiInterface.getSliders(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Sliders> response) {
                mainView.removeWait_slider();
                if (response.code() == 200) {
                    // Sliders, banners, special offers and ads all arrive as Ser_Sliders; the
                    // callback name, not the body type, tells which section an answer belongs to.
                    mainView.Responce_slider(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_slider(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_slider();
                mainView.onFailure_slider(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The trainings section; its body type Ser_Trainings is shared with getShopProducts.
     */
    public void getTrains() {
        mainView.showWait_training();
        retrofitApiInterface.getTrains(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Trainings> response) {
                mainView.removeWait_training();
                if (response.code() == 200) {
                    mainView.Responce_training(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_training(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_training();
                mainView.onFailure_training(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** One page of the products of a single category (the free trainings). */
    public void get_category_single(String api_token, String uuid, String product_uuid, int type, int page, int sort) {
        // page and sort are passed through unchanged, so each call fetches one page and loading
        // more means calling again with the next page value chosen by the caller.
        mainView.showWaitCategorySingle();
        retrofitApiInterface.getTrainsOfCategory(api_token, uuid, product_uuid, type, page, sort, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Products_Single>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Products_Single> response) {
                mainView.removeWaitCategorySingle();
                if (response.code() == 200) {
                    // This section's callbacks use a camel-case naming (responseCategorySingle)
                    // instead of the Responce_ prefix of the others, which matters when searching
                    // for them.
                    mainView.responseCategorySingle(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailureCategorySingle(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWaitCategorySingle();
                mainView.onFailureCategorySingle(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** The three banners, in one answer. */
    public void getBanner() {
        mainView.showWait_banner();
        retrofitApiInterface.getBanner(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Sliders> response) {
                mainView.removeWait_banner();
                if (response.code() == 200) {
                    mainView.Responce_banner(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_banner(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_banner();
                mainView.onFailure_banner(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getSpecialOffer() {
        // Special offers reuse the slider shape and the same status branching; a 401 here logs out
        // just like a 401 from the first page.
        mainView.showWait_special_offer();
        retrofitApiInterface.getSpecialOffer(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Sliders> response) {
                mainView.removeWait_special_offer();
                if (response.code() == 200) {
                    mainView.Responce_special_offer(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_special_offer(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_special_offer();
                mainView.onFailure_special_offer(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** The first page of the course categories. */
    public void getCategories() {
        mainView.showWait_category();
        // Categories come back as Ser_Category from the Forum model package, the only body type
        // here not taken from the Main model.
        retrofitApiInterface.getTrainCategories(1, 0, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Category>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Category> response) {
                mainView.removeWait_category();
                if (response.code() == 200) {
                    mainView.Responce_category(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_category(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_category();
                mainView.onFailure_category(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getFreeFiles() {
        // Free files arrive as Ser_Trainings_Free, separate from get_category_single, which loads
        // the free trainings.
        mainView.showWait_free_files();
        retrofitApiInterface.getFreeFiles(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings_Free>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Trainings_Free> response) {
                mainView.removeWait_free_files();
                if (response.code() == 200) {
                    mainView.Responce_free_files(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_free_files(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_free_files();
                mainView.onFailure_free_files(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getHashtags() {
        // Hashtags are parsed into Ser_Carets and shown through the _tag callbacks.
        mainView.showWait_tag();
        retrofitApiInterface.getHashtags(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Carets>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Carets> response) {
                mainView.removeWait_tag();
                if (response.code() == 200) {
                    mainView.Responce_tag(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_tag(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_tag();
                mainView.onFailure_tag(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getTeachers() {
        // Takes no parameters, so after onFailure_teacher it can be run again simply by calling
        // it, as long as onDestroy has not run.
        mainView.showWait_teacher();
        retrofitApiInterface.getTeachers(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Teacher>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Teacher> response) {
                mainView.removeWait_teacher();
                if (response.code() == 200) {
                    mainView.Responce_teacher(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_teacher(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_teacher();
                mainView.onFailure_teacher(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getStories() {
        // The stories callbacks use a capitalised suffix (showWait_Stories, Responce_Stories),
        // unlike the lowercase suffixes of the other sections.
        mainView.showWait_Stories();
        retrofitApiInterface.getStories(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Stories>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Stories> response) {
                mainView.removeWait_Stories();
                if (response.code() == 200) {
                    mainView.Responce_Stories(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_Stories(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_Stories();
                mainView.onFailure_Stories(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getAd() {
        // Ads are a fourth use of Ser_Sliders, next to sliders, banners and special offers.
        mainView.showWait_ad();
        retrofitApiInterface.getAd(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Sliders>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Sliders> response) {
                mainView.removeWait_ad();
                if (response.code() == 200) {
                    mainView.Responce_ad(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_ad(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_ad();
                mainView.onFailure_ad(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getShopProducts() {
        // Shop products come back as Ser_Trainings, the same type as getTrains, and are told apart
        // only by Responce_shop_product.
        mainView.showWait_shop_product();
        retrofitApiInterface.getShopProducts(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Trainings>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Trainings> response) {
                mainView.removeWait_shop_product();
                if (response.code() == 200) {
                    mainView.Responce_shop_product(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_shop_product(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_shop_product();
                mainView.onFailure_shop_product(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getBlogs() {
        // Blogs take no user token, like every section request except the first page and the
        // single category.
        mainView.showWait_blog();
        retrofitApiInterface.getBlogs(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Blogs>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Blogs> response) {
                mainView.removeWait_blog();
                if (response.code() == 200) {
                    mainView.Responce_blog(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    mainView.onServerFailure_blog(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                mainView.removeWait_blog();
                mainView.onFailure_blog(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Logs the user out on the server; its wait and its results go to unauthorizedView, not
     * mainView.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac, int type) {
        unauthorizedView.showWait_logout();
        // The API call takes api_token before uuid, the reverse of this method's own parameter
        // order.
        retrofitApiInterface.logout(api_token, uuid, device_id, mac, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Success here is 201, not the 200 every other request checks for; a 200 would
                // fall to onServerFailure_logout.
                if (response.code() == 201) {
                    unauthorizedView.Responce_logout(response.body());
                } else if (response.code() == 401) {
                    // A 401 during logout ends in SetLogOut rather than in the logout failure
                    // callback.
                    unauthorizedView.SetLogOut();
                } else {
                    // As in the other requests, body() is null for codes outside 200 to 299.
                    unauthorizedView.onServerFailure_logout(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                unauthorizedView.removeWait_logout();
                unauthorizedView.onFailure_logout(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** Sends the push token of this device for the logged-in user. */
    public void Send_PushToken(String api_token, String uuid, String push_token, String device_id, String mac, int type) {
        // Runs without any wait indicator, so the user sees nothing while the token is sent.
        retrofitApiInterface.Send_PushToken(api_token, uuid, push_token, device_id, mac, type, 7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Status_Change>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                // Only a 401 has an effect; any other status leaves the view untouched.
                if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /** Cancels every pending request, so no answer reaches the view after it is gone. */
    public void onDestroy() {
        // After this the composite stays disposed, so further requests need a new presenter.
        disposable.dispose();
    }
}
