package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.LessonContentsContact;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 播放页的线下课程目录（video/realCourse.do）。
 */
public class LessonContentsPresenter2 extends BasePresenterImpl<LessonContentsContact.view2> implements LessonContentsContact.presenter2 {
    public LessonContentsPresenter2(LessonContentsContact.view2 view) {
        super(view);
    }

    @Override
    public void getVideoList2(String classStuId) {
        RetrofitFactory.getInstance().getVideoList2(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoListEntity>() {
                    @Override
                    protected void onHandleSuccess(VideoListEntity entity) {
                        getView().onGetVideoList2(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
