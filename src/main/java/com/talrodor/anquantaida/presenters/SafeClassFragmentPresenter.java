/*
 * Fetches all public course sections for one category and hands them to the view as a list, with
 * the view's loading dialog covering the request.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelfClassFragmentContract;
import com.talrodor.anquantaida.entity.SectionEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SafeClassFragmentPresenter extends BasePresenterImpl<SelfClassFragmentContract.v> implements SelfClassFragmentContract.p {

    public SafeClassFragmentPresenter(SelfClassFragmentContract.v mBaseVew) {
        super(mBaseVew);
    }


    @Override
    public void getVideoList(String category) {
        // The category is the only filter. The call runs on io and the result is observed on the
        // main thread, so the view callbacks below run on the main thread.
        RetrofitFactory.getInstance().getPublicCourseAll(category).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                addDisposable(disposable);
                getView().showLoadingDialog("");
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<List<SectionEntity>>() {
            @Override
            protected void onHandleSuccess(List<SectionEntity> sectionEntities) {
                getView().onGetVideoList(sectionEntities);
            }

            @Override
            public void onCompleteOronError() {
                super.onCompleteOronError();
                // Called after the base end handling whether the request completed or failed, so
                // the dialog shown at subscription is closed in both outcomes.
                getView().dismissLoadingDialog();
            }
        });
    }
}
