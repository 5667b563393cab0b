/*
 * Asks the server, through RetrofitFactory's getIsTakePhoto, for the photo state of one student id
 * and hands the returned TakePhotoEntity to the view's getTakePhoto. The request runs on io and
 * the result arrives on the main thread. The loading dialog opens at subscription and closes in
 * onCompleteOronError.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.TackePhotoContract;
import com.talrodor.anquantaida.entity.TakePhotoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TakePhotoPresenter extends BasePresenterImpl<TackePhotoContract.v> implements TackePhotoContract.p {
    public TakePhotoPresenter(TackePhotoContract.v view) {
        super(view);
    }

    @Override
    public void postTakePhoto(String stuId) {
        RetrofitFactory.getInstance().getIsTakePhoto(stuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        getView().showLoadingDialog();
                        // The subscribeOn(mainThread) placed after this callback makes it, and the
                        // dialog call before it, run on the main thread. The io subscribeOn above
                        // still decides where the request itself runs.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TakePhotoEntity>() {
                    @Override
                    protected void onHandleSuccess(TakePhotoEntity tList) {
                        // The entity is forwarded whole; no field of it is read here.
                        getView().getTakePhoto(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
