/*
 * Handles an exam's question list, a check on whether a student may start an exam, and the
 * combined online exam info, each as one RetrofitFactory request. Each request runs on io, stores
 * its Disposable and opens the loading dialog when subscribed, then delivers its result on the
 * main thread to one view callback. onCompleteOronError closes the dialog after the base
 * behaviour. The three calls are independent, and the presenter imposes no order among them.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.TestListContract;
import com.talrodor.anquantaida.entity.IsExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.TestListEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TestListPresenter extends BasePresenterImpl<TestListContract.v> implements TestListContract.p {

    public TestListPresenter(TestListContract.v view) {
        super(view);
    }

    @Override
    public void getTestListActivity(String examId) {
        RetrofitFactory.getInstance().getTestList(examId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        // With no later subscribeOn in this chain, this callback runs on the
                        // thread that called getTestListActivity.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<TestListEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<TestListEntity> mListBeans) {
                        // The list is forwarded unchanged to onGetTestListActivity.
                        getView().onGetTestListActivity(mListBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void startisExam(String stuId, String examId) {
        // Arguments go as stuId then examId, the reverse of the order getOnlineExamInfo passes to
        // onlineExamInfoAll.
        RetrofitFactory.getInstance().isExam(stuId, examId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        // The subscribeOn(mainThread) after this callback makes it, and the dialog
                        // call, run on the main thread; the io subscribeOn upstream keeps the
                        // request itself off the main thread.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IsExamEntity>() {
                    @Override
                    protected void onHandleSuccess(IsExamEntity isExamEntity) {
                        // The view receives the IsExamEntity whole and decides from it whether the
                        // exam can start.
                        getView().onGetIsExam(isExamEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getOnlineExamInfo(String examId, String stuId) {
        // examId comes first here, in the same order as this method's own parameters.
        RetrofitFactory.getInstance().onlineExamInfoAll(examId, stuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity onlineExamInfoEntity) {
                        // The entity is forwarded whole; no field of it is read in this presenter.
                        getView().onGetOnlineExamInfo(onlineExamInfoEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });


    }
}
