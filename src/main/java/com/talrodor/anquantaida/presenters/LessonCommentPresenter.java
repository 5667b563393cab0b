package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LessonCommentContact;
import com.talrodor.anquantaida.entity.LessonCommentEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class LessonCommentPresenter extends BasePresenterImpl<LessonCommentContact.view> implements LessonCommentContact.presenter {
    public LessonCommentPresenter(LessonCommentContact.view view) {
        super(view);
    }

    @Override
    public void getLessionComments() {
        RetrofitFactory.getInstance().getLessionComments()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LessonCommentEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<LessonCommentEntity> list) {
                        getView().getLessionComments(list);
                    }
                });
    }

    @Override
    public void postLessionXommnets(Map<String, Object> map) {
        RetrofitFactory.getInstance().postLessionComments(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().postLessionComments(integer);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
