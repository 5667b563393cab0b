/*
 * Updates the user's profile in two ways, and both report success through the view's
 * onSetNickName. setNickNameOffLine uploads a list of multipart parts via postUserImgInfo.
 * setNickNameOnLine sends nickname, header image, sex and user id as separate values via
 * postUserImgInfoOnline. Each request runs on the io scheduler, registers its subscription with
 * addDisposable while showing a loading dialog, and is observed on the main thread. The dialog is
 * hidden by overriding onError and onComplete directly.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettingNickNameContact;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class SettingNickNamePresenter extends BasePresenterImpl<SettingNickNameContact.v>
        implements SettingNickNameContact.p {
    public SettingNickNamePresenter(SettingNickNameContact.v view) {
        super(view);
    }

    @Override
    public void setNickNameOffLine(final List<MultipartBody.Part> list) {
        // The parts list is passed as given, so the caller has to build every part, including any
        // image part, before calling.
        RetrofitFactory
                .getInstance()
                .postUserImgInfo(list)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable Disposable) throws Exception {
                        addDisposable(Disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onSetNickName(s);
                    }

                    // An Rx stream ends with either onError or onComplete, never both, so this
                    // pair dismisses the dialog once per upload; super runs first in each.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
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
    public void setNickNameOnLine(String nickname, String headerImg, String sex, String userid) {
        // The four values are forwarded by position to postUserImgInfoOnline, so their order must
        // match that method's parameters.
        RetrofitFactory
                .getInstance()
                .postUserImgInfoOnline(nickname,headerImg,sex,userid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable Disposable) throws Exception {
                        addDisposable(Disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onSetNickName(s);
                    }

                    // Uses the same end-of-stream handling as the multipart upload: super first,
                    // then the dialog is dismissed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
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
