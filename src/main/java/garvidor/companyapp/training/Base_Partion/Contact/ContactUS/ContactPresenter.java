/*
 * Presenter between the Retrofit API and a ContactView. getAboutUs shows the wait state, runs the
 * request on an IO thread and reports back on the main thread through exactly one of Response,
 * onServerFailure or onFailure. Every subscription is added to the CompositeDisposable this
 * presenter owns.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the about-us data for a ContactView and delivers the result on the main thread.
 */
public class ContactPresenter {
    private Context context;
    private RetrofitApiInterface retrofitApiInterface;
    private ContactView contactView;
    private CompositeDisposable disposable;

    public ContactPresenter(RetrofitApiInterface retrofitApiInterface, ContactView contactView, Context context) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.contactView = contactView;
        this.context = context;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait is always paired with removeWait, which both onNext and onError call. Only 200
     * counts as success; for other codes Retrofit leaves body() null.
     */
    public void getAboutUs() {
        contactView.showWait();
        // subscribeOn(Schedulers.io()) moves the network call off the main thread wherever it sits
        // in the chain; observeOn(mainThread) makes the callbacks below run where views may be
        // touched.
        retrofitApiInterface.getAboutUs(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_AboutUs>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // onSubscribe runs before any result, so the request is registered even if it
                // fails at once.
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_AboutUs> ser_aboutUsResponse) {
                contactView.removeWait();
                if (ser_aboutUsResponse.code() == 200) {
                    contactView.Response(ser_aboutUsResponse.body());
                } else {
                    contactView.onServerFailure(ser_aboutUsResponse.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                contactView.removeWait();
                // Network errors and exceptions from the call arrive here; e.getMessage() may be
                // null.
                contactView.onFailure(e.getMessage());
            }

            // With the Response wrapper one call ends with onNext and then onComplete, so nothing
            // is left to do here.
            @Override
            public void onComplete() {

            }
        });
    }
}
