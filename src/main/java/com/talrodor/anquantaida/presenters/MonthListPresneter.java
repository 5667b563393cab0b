package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.MonthAnsContract;
import com.talrodor.anquantaida.entity.MonthBean;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Monthly exam list and the paper of the month, the monthly counterpart of SpecialAnswerPresneter.
 */
public class MonthListPresneter extends BasePresenterImpl<MonthAnsContract.v> implements MonthAnsContract.p {
    public MonthListPresneter(MonthAnsContract.v view) {
        super(view);
    }

    @Override
    public void everydayQuestion(String memberId, String deptEmpId, final String type, String empTaskId, boolean isAnew) {
        RetrofitFactory.getInstance().MoonQuestions(memberId, deptEmpId, type, empTaskId, isAnew)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthShiti>() {
                    @Override
                    protected void onHandleSuccess(MonthShiti entity) {
                        getView().onGeteverydayQuestion(entity, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getAnswerList(String deptEmpId) {
        RetrofitFactory.getInstance().getMonthAnswerList(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MonthBean>>() {
                    @Override
                    protected void onHandleSuccess(List<MonthBean> list) {
                        getView().onGetAnswerList(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
