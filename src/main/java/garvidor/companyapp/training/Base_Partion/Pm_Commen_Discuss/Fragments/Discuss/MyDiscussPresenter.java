/*
 * Runs the discussions request on an IO thread and delivers its outcome on the main thread,
 * sorting replies by HTTP status: 200 to Response, 401 to SetLogOut, anything else to
 * onServerFailure, and transport errors to onFailure. Every subscription goes into one
 * CompositeDisposable, which onDestroy clears.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Discuss;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Discuss;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/** Loads the user's discussions; a 401 goes to unauthorizedView.SetLogOut. */
public class MyDiscussPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private MyDiscussView myDiscussView;
    private UnauthorizedView unauthorizedView;
    private CompositeDisposable disposable;

    public MyDiscussPresenter(RetrofitApiInterface retrofitApiInterface, MyDiscussView myDiscussView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myDiscussView = myDiscussView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void GetMyDiscussions() {
        // showWait runs before the request, and every outcome path calls removeWait first, so the
        // indicator closes exactly once per reply or error.
        myDiscussView.showWait();
        // subscribeOn moves the network call onto Schedulers.io whatever its place in the chain;
        // observeOn makes the callbacks below run on the main thread so they can touch views.
        retrofitApiInterface.getMyDiscussions(7).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Response<Ser_Discuss>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable.add(d);
            }

            @Override
            public void onNext(Response<Ser_Discuss> response) {
                myDiscussView.removeWait();
                if (response.code() == 200) {
                    myDiscussView.Response(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    myDiscussView.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                myDiscussView.removeWait();
                myDiscussView.onFailure(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void onDestroy() {
        // clear, unlike dispose, leaves the container usable, so GetMyDiscussions can still
        // subscribe after it.
        disposable.clear();
    }
}
