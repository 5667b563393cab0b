/*
 * Presenter for the third settled-in step. postData sends a caller-built map to addDeptAndEmp and
 * reports an Integer, while getDeptnature and getIndustry fetch lists of DeptnatureEntity and
 * IndustryEntity for the view. All three share one chain shape: the request runs on the io
 * scheduler, a loading dialog is shown on the main thread at subscribe time, results are delivered
 * on the main thread, and the dialog is dismissed in onCompleteOronError. The presenter keeps no
 * count of open requests, so overlapping calls each show and dismiss the dialog on their own.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SettledInStep3Contract;
import com.talrodor.anquantaida.entity.DeptnatureEntity;
import com.talrodor.anquantaida.entity.IndustryEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class SettledInStep3Presenter extends BasePresenterImpl<SettledInStep3Contract.v> implements SettledInStep3Contract.p {
    public SettledInStep3Presenter(SettledInStep3Contract.v view) {
        super(view);
    }

    @Override
    public void postData(Map<String, Object> map) {
        RetrofitFactory.getInstance()
                .addDeptAndEmp(map)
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
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer s) {
                        // The Integer from the server goes straight to the view; the presenter
                        // does not inspect its value.
                        getView().onPostData(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDeptnature() {
        RetrofitFactory.getInstance()
                .deptnature()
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
                .subscribe(new BaseObserver<List<DeptnatureEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptnatureEntity> s) {
                        // Whatever list onHandleSuccess receives is forwarded without filtering or
                        // sorting.
                        getView().onGetDeptnature(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getIndustry() {
        RetrofitFactory.getInstance()
                .industry()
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
                .subscribe(new BaseObserver<List<IndustryEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<IndustryEntity> s) {
                        getView().onGetIndustry(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
