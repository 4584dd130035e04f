/*
 * Runs the three network calls behind the score screen: balance with exchange options, one page of
 * history, and a point conversion, and reports each outcome to a ScoreHistoryView. Each call first
 * shows its own wait state, runs the request on an IO thread and delivers on the Android main
 * thread, where it clears the wait state before passing on success or failure. All subscriptions
 * go into one CompositeDisposable, so onDestroy cancels every pending request at once.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.History;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Obj_Score_Paginate;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model.Ser_Score;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ScoreHistoryPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    private ScoreHistoryView scoreHistoryView;

    /**
     * After dispose, RxJava disposes any subscription added to this later right away.
     */
    private CompositeDisposable disposable;

    public ScoreHistoryPresenter(RetrofitApiInterface retrofitApiInterface, ScoreHistoryView scoreHistoryView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.scoreHistoryView = scoreHistoryView;
        disposable = new CompositeDisposable();
    }

    /**
     * Reads an error body as Ser_Submit_Payment with Gson so the server's message can be shown; it
     * returns null when the body is null or parsing throws.
     */
    private Ser_Submit_Payment parseErrorConvert(ResponseBody response) {
        if (response != null) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(response.charStream(), Ser_Submit_Payment.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    /**
     * page and type are passed through unchanged; the result goes to Responce, onServerFailure or
     * onFailure.
     */
    public void getScoreData(String token, String uuid, int page, int type) {
        scoreHistoryView.showWait();

        // observeOn puts the callbacks on the main thread so they can touch views, while
        // subscribeOn runs the request on an IO thread.
        retrofitApiInterface.scoreList(token, uuid, page, type, 7).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Score>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Score> value) {
                        scoreHistoryView.removeWait();
                        // Only 200 counts as success; for codes outside 200 to 299 Retrofit's
                        // body() is null, so onServerFailure receives null.
                        if (value.code() == 200) {
                            scoreHistoryView.Responce(value.body());
                        } else {
                            scoreHistoryView.onServerFailure(value.body());
                        }
                    }

                    // Reached when no HTTP response arrives, such as on a connection or conversion
                    // error.
                    @Override
                    public void onError(Throwable e) {
                        scoreHistoryView.removeWait();

                        scoreHistoryView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * initi_view calls this for page 1 and the scroll listener calls it for later pages; the page
     * number is passed through unchanged.
     */
    public void getScoreHistory(String token, String uuid, int page, int type) {
        // History has its own wait and failure callbacks, apart from the score data's.
        scoreHistoryView.showWaitHistory();

        retrofitApiInterface.scoreHistory(token, uuid, page, type, 7).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Obj_Score_Paginate>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Obj_Score_Paginate> value) {
                        scoreHistoryView.removeWaitHistory();
                        if (value.code() == 200) {
                            scoreHistoryView.ResponceHistory(value.body());
                        } else {
                            scoreHistoryView.onServerFailureHistory(value.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        scoreHistoryView.removeWaitHistory();

                        scoreHistoryView.onFailureHistory(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }

    /**
     * Cancels any request still in flight, so no callback reaches the view after this.
     */
    public void onDestroy() {
        disposable.dispose();
    }

    /**
     * coin and gift are passed through unchanged; the activity sends the selected exchange value
     * as coin and 0 as gift.
     */
    public void setScoreConvert(String token, String uuid, int coin, int gift) {
        scoreHistoryView.showWaitConvert();

        retrofitApiInterface.setScoreConvert(token, uuid, coin, gift, 7).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).
                subscribe(new Observer<Response<Ser_Submit_Payment>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Submit_Payment> value) {
                        scoreHistoryView.removeWaitConvert();
                        // 200 and 201 both count as success; for other codes the body is null, so
                        // the message is taken from the error body instead.
                        if (value.code() == 200 || value.code() == 201) {
                            scoreHistoryView.ResponceConvert(value.body());
                        } else {
                            scoreHistoryView.onServerFailureConvert(parseErrorConvert(value.errorBody()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        scoreHistoryView.removeWaitConvert();

                        scoreHistoryView.onFailureConvert(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }
}
