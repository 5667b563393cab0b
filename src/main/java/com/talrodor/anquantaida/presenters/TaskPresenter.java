/*
 * Fetches a student's daily, weekly and monthly question data and monthly exam lists, each through
 * one RetrofitFactory call. Every method runs its request on the io scheduler, stores the
 * Disposable and opens the loading dialog when subscribed, then switches to the main thread and
 * calls a single view callback with the result. onCompleteOronError closes the dialog after the
 * base behaviour. getWeeklyQuestion also sends the app's version name, and getMonthlyExam reorders
 * its arguments; the other methods pass theirs straight through.
 */
package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.TaskContacts;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.ApkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TaskPresenter extends BasePresenterImpl<TaskContacts.v> implements TaskContacts.p {
    public TaskPresenter(TaskContacts.v view) {
        super(view);
    }

    @Override
    public void getEveryDayQuestion(String stuid) {
        RetrofitFactory.getInstance().getEveryDayQuestion(stuid)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        // No second subscribeOn follows in this chain, so the Disposable is stored
                        // and the dialog opened on whichever thread called getEveryDayQuestion.
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EveryDayQuestionEntity>() {
                    @Override
                    protected void onHandleSuccess(EveryDayQuestionEntity mEveryDayQuestionEntity) {
                        // A single EveryDayQuestionEntity is forwarded as received.
                        getView().onGetEveryDayQuestion(mEveryDayQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getWeeklyQuestion(String stuId, boolean isOwner) {
        // Besides stuId and isOwner, the request carries the version name that ApkUtil reads from
        // App.mContext at call time, plus null as the fourth argument.
        RetrofitFactory.getInstance().getWeeklyQuestion(stuId, isOwner, ApkUtil.getVersionName(App.mContext),null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WeeklyQuestionBean>>() {
                    @Override
                    protected void onHandleSuccess(List<WeeklyQuestionBean> mEveryDayQuestionEntity) {
                        // The weekly result is a list of WeeklyQuestionBean, unlike the single
                        // entities returned by the daily and monthly calls.
                        getView().onGetWeeklyQuestion(mEveryDayQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMonthlyQuestion(String stuId) {
        // Monthly info comes back as one MonthlyQuestionInfoEntity for the student, with no extra
        // arguments beyond stuId.
        RetrofitFactory.getInstance().getMonthlyQuestion(stuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthlyQuestionInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(MonthlyQuestionInfoEntity mEveryDayQuestionEntity) {
                        getView().onGetMonthlyQuestion(mEveryDayQuestionEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getMonthlyExam(String year, String month, String id) {
        // The parameters arrive as year, month, id, but the request takes the id first. For
        // example, getMonthlyExam(y, m, s) sends (s, y, m). Callers must keep this parameter order
        // even though the network call uses a different one.
        RetrofitFactory.getInstance().getMonthlyExam(id, year, month)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // 请求之前
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> mListBeans) {
                        // The exam list is forwarded as received; an empty list still reaches the
                        // view.
                        getView().onGetMonthlyExam(mListBeans);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }


}
