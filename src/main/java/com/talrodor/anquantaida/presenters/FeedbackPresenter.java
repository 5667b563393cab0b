package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.FeedbackContact;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 意见反馈：取问题类型列表，提交反馈（JSON 请求体）
 */
public class FeedbackPresenter extends BasePresenterImpl<FeedbackContact.view> implements FeedbackContact.presenter {
    public FeedbackPresenter(FeedbackContact.view view) {
        super(view);
    }

    @Override
    public void getFeedback() {
        RetrofitFactory.getInstance().getReports()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onHandleSuccess(List<String> list) {
                        getView().onGetFeedbck(list);
                    }
                });
    }

    @Override
    public void postFeedback(RequestBody body) {
        RetrofitFactory.getInstance().postReports(body)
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
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String result) {
                        getView().onPostFeedback(result);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
