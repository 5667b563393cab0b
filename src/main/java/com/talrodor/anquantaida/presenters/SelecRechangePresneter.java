/*
 * Loads the recharge options for an exam type and submits a new recharge order, passing each
 * result to the bound view. Both methods build the request from RetrofitFactory's singleton, run
 * the call on the io scheduler and deliver results on the Android main thread. Each registers its
 * subscription through the base presenter's addDisposable and shows a loading dialog when the
 * subscription starts. The dialog is hidden again when the stream ends.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SelecRechangeContact;
import com.talrodor.anquantaida.entity.RechangeTypeEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SelecRechangePresneter extends BasePresenterImpl<SelecRechangeContact.view>
        implements SelecRechangeContact.presneter {
    public SelecRechangePresneter(SelecRechangeContact.view view) {
        super(view);
    }

    @Override
    public void getRechangeList(String examtype) {
        // The member id is read from LocalModle when this runs, so the list is requested for
        // whatever id it holds at that moment, not when the presenter was built.
        RetrofitFactory
                .getInstance()
                .getRechangeList(examtype, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<RechangeTypeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<RechangeTypeEntity> rechangeTypeEntity) {
                        getView().onGetRechangeList(rechangeTypeEntity);
                    }

                    // Dismissal is split across onComplete and onError, each calling super first;
                    // an Rx stream ends with exactly one of them, so the dialog is dismissed once
                    // per request.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void newRecharge(String mExamType, String classId, int coutat, String payWay, String cardCode, String phone, String cardName, String code) {
        // The arguments go to newChangeExam in the same order; unlike getRechangeList, no member
        // id from LocalModle is added here.
        RetrofitFactory
                .getInstance()
                .newChangeExam(mExamType,classId,coutat,payWay,cardCode,phone,cardName,code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // The second subscribeOn below moves the subscribe call, and with it this
                    // callback, to the main thread; the io subscribeOn above it is nearest the
                    // source and still runs the request.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog("");
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onnewRecharge(s);
                    }

                    // A single onCompleteOronError override hides the dialog here, instead of the
                    // separate onComplete and onError overrides used above; super runs first.
                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
