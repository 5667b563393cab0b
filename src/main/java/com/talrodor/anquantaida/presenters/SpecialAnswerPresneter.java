/*
 * Loads two kinds of data for a special-answer screen: a SpecialBean list for a member, and an
 * OrderSubsEntity for a member and class. Both methods follow one pattern. Each sends its request
 * through RetrofitFactory on the io scheduler, stores the Disposable and opens the loading dialog
 * at subscription, delivers the result on the main thread to one view callback, and closes the
 * dialog in onCompleteOronError.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SpecialAnswerContract;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.SpecialBean;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SpecialAnswerPresneter extends BasePresenterImpl<SpecialAnswerContract.v> implements SpecialAnswerContract.p {
    public SpecialAnswerPresneter(SpecialAnswerContract.v view) {
        super(view);
    }

    @Override
    public void getAnswerList(String memberId) {
        RetrofitFactory.getInstance().getSpecilAnswerList(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        // The Disposable is stored before the dialog opens. The
                        // subscribeOn(mainThread) further down makes this callback run on the main
                        // thread. The network call stays on io because the upstream subscribeOn
                        // decides where the source runs.
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SpecialBean>>() {
                    @Override
                    protected void onHandleSuccess(List<SpecialBean> mListBeans) {
                        // The list is forwarded as received; no empty or null check is made here.
                        getView().onGetAnswerList(mListBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void everydayQuestion(String memberId, String classId) {
        // Same chain as getAnswerList, but keyed by the member and class pair, with the result
        // delivered to onGeteverydayQuestion.
        RetrofitFactory.getInstance().SpecialQuestions(memberId, classId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSubsEntity>() {
                    @Override
                    protected void onHandleSuccess(OrderSubsEntity mEveryDayQuestionEntity) {
                        getView().onGeteverydayQuestion(mEveryDayQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
