/*
 * Fetches four kinds of points-detail data for one user (daily, weekly, monthly and news) and
 * hands each result to the matching view callback. Every method builds the same Rx chain. The
 * RetrofitFactory request runs on the io scheduler, and the subscription is registered with the
 * base presenter while a loading dialog is shown at subscribe time. Results are delivered on the
 * Android main thread. Errors notify the view through onNetError, and the dialog is dismissed on
 * either terminal event. The four calls share no state here, so they can be issued in any order or
 * together, each showing and dismissing its own dialog.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.IntegralDetailDailyContract;
import com.talrodor.anquantaida.entity.IntegralDetailDailyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailMonthlyEntity;
import com.talrodor.anquantaida.entity.IntegralDetailNewsEntity;
import com.talrodor.anquantaida.entity.IntegralDetailWeeklyEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IntegralDetailDailyPresenter extends BasePresenterImpl<IntegralDetailDailyContract.v>
        implements IntegralDetailDailyContract.p{

    public IntegralDetailDailyPresenter(IntegralDetailDailyContract.v view) {
        super(view);
    }

    @Override
    public void getEveryDayQuestionDetail(String userid) {
        // The first subscribeOn(io) decides where the network request subscribes. The later
        // subscribeOn(mainThread) sits downstream of doOnSubscribe, and because subscription
        // travels upstream it makes that callback run on the main thread, which showLoadingDialog
        // needs since it touches the UI.
        RetrofitFactory.getInstance()
                .getEveryDayQuestionDetail(userid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The Disposable is handed to the base presenter through addDisposable;
                        // this class keeps no reference to it of its own.
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<IntegralDetailDailyEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IntegralDetailDailyEntity> list) {
                        getView().onGetEveryDayQuestionDetail(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so BaseObserver's own error handling happens
                        // before the view reacts. The dialog must be dismissed here too, because
                        // an Rx stream that ends in error never reaches onComplete.
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        // Completion is the other terminal event, so between this and onError the
                        // dialog opened in doOnSubscribe is closed once the request ends either
                        // way.
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWeeklyQuestionDetail(String userId) {
        // Same chain as getEveryDayQuestionDetail, but the payload is a single
        // IntegralDetailWeeklyEntity rather than a list.
        RetrofitFactory.getInstance()
                .getWeeklyQuestionDetail(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralDetailWeeklyEntity>() {
                    @Override
                    protected void onHandleSuccess(IntegralDetailWeeklyEntity entity) {
                        getView().onGetWeeklyQuestionDetail(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMonthlyQuestionDetail(String userId) {
        // Same chain again, delivering one IntegralDetailMonthlyEntity to
        // onGetMonthlyQuestionDetail.
        RetrofitFactory.getInstance()
                .getMonthlyQuestionDetail(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IntegralDetailMonthlyEntity>() {
                    @Override
                    protected void onHandleSuccess(IntegralDetailMonthlyEntity entity) {
                        getView().onGetMonthlyQuestionDetail(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getNewsDetail(String userId) {
        // Same chain, delivering a list of IntegralDetailNewsEntity to onGetNewsDetail.
        RetrofitFactory.getInstance()
                .getNewsDetail(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<IntegralDetailNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IntegralDetailNewsEntity> list) {
                        getView().onGetNewsDetail(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().onNetError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
