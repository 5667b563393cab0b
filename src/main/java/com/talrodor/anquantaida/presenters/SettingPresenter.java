/*
 * Presenter for the settings screen that turns view requests into calls on
 * RetrofitFactory.getInstance(): binding an account by code, reading bind status, unregistering a
 * member and checking the app version. Each method builds the same RxJava chain. The request runs
 * on the io scheduler, the subscription's Disposable is passed to the base class's addDisposable,
 * and results come back on the Android main thread to a BaseObserver subclass that forwards them
 * to the view from getView(). The first three methods show a loading dialog when subscribed and
 * dismiss it from the observer, while postAppVersion shows none. The calls are independent and
 * need no order.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettingContract;
import com.talrodor.anquantaida.entity.BindWxStatusEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenterImpl<SettingContract.v> implements SettingContract.p {
    public SettingPresenter(SettingContract.v view) {
        super(view);
    }

    @Override
    public void bindWx(String code, String state, String appId, Integer type, String unionId, String avatar) {
        // The first subscribeOn(io) is the one nearest the source, so the network call runs on io.
        // The later subscribeOn(mainThread) sits below doOnSubscribe, so showLoadingDialog runs on
        // the main thread, where the view can touch its UI. observeOn(mainThread) then delivers
        // onHandleSuccess and the dialog dismissal on the main thread too.
        RetrofitFactory.getInstance()
                .bindWxByCode(code, state, appId, type, unionId, avatar)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The String payload from the bind call is passed to the view unchanged;
                        // the presenter does no parsing of it.
                        getView().onBindWx(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // The base hook runs first, then the dialog opened in doOnSubscribe is
                        // dismissed; in this chain no other callback closes it.
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWxStatus(String code) {
        // Same threading as bindWx; the view receives the BindWxStatusEntity through
        // onGetWxStatus.
        RetrofitFactory.getInstance()
                .bindStatus(code)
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
                .subscribe(new BaseObserver<BindWxStatusEntity>() {
                    @Override
                    protected void onHandleSuccess(BindWxStatusEntity object) {
                        getView().onGetWxStatus(object);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Both callbacks below dismiss the dialog; only a success calls onGetUnregister. The success
     * value is ignored because the observer is raw.
     */
    @Override
    public void getUnregister(String memberId) {
        RetrofitFactory.getInstance()
                .unregister(memberId)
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
                .subscribe(new BaseObserver() {
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    protected void onHandleSuccess(Object object) {
                        // Dismisses before notifying the view, so onGetUnregister runs after the
                        // dialog has already been asked to close.
                        getView().dismissLoadingDialog();
                        getView().onGetUnregister();
                    }
                });
    }

    @Override
    public void postAppVersion(String appId, String versionCode, String platform) {
        // Unlike the other three methods, this chain has no subscribeOn(mainThread) after
        // doOnSubscribe and shows no dialog. The doOnSubscribe callback, which only registers the
        // Disposable, therefore runs on the thread that calls this method.
        RetrofitFactory
                .getInstance()
                .getAppVersion(appId, versionCode, platform)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAppEntity>() {
                    @Override
                    protected void onHandleSuccess(UpdateAppEntity object) {
                        // The presenter compares nothing itself; the entity is handed to
                        // onUpdateApp as received.
                        getView().onUpdateApp(object);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
