package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.MyIntegralContract;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyIntegralPresenter extends BasePresenterImpl<MyIntegralContract.View> implements MyIntegralContract.Presenter {
    public MyIntegralPresenter(MyIntegralContract.View view) {
        super(view);
    }

    /**
     * The questions come back with the type they were asked for, so the view knows which screen to
     * open.
     */
    @Override
    public void everydayQuestion(String memberId, String deptEmpId, final String type) {
        RetrofitFactory.getInstance().getEveryDayQuestions(memberId, deptEmpId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>>() {
                    @Override
                    protected void onHandleSuccess(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list) {
                        getView().onEverydayQuestion(list, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getConfigValue(String deptEmpId) {
        RetrofitFactory.getInstance().getConfigValue(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ConfigValueEntity>() {
                    @Override
                    protected void onHandleSuccess(ConfigValueEntity entity) {
                        getView().onGetConfigValue(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The study-points summary with its earning tasks.
     */
    @Override
    public void getTask(String deptEmpId) {
        RetrofitFactory.getInstance().getNewTask(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NewTaskEntity>() {
                    @Override
                    protected void onHandleSuccess(NewTaskEntity entity) {
                        getView().onGetTask(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
