package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.NewFullStaffContract;
import com.talrodor.anquantaida.entity.ChangeDeptEmpEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Employee study page. The lists loaded together when the page starts (banner, department, notices,
 * knowledge base) and the log upload run without the loading dialog; requests started by a tap show
 * it.
 */
public class NewFullStaffPresenter extends BasePresenterImpl<NewFullStaffContract.v> implements NewFullStaffContract.p {
    public NewFullStaffPresenter(NewFullStaffContract.v view) {
        super(view);
    }

    /**
     * The request takes (deptEmpId, empTaskId, ruleId).
     */
    @Override
    public void getMonthlyExam(String empTaskId, String ruleId, String deptEmpId) {
        RetrofitFactory.getInstance().getMonthlyExam(deptEmpId, empTaskId, ruleId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ExamInfoEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ExamInfoEntity> list) {
                        getView().onGetMonthlyExam(list);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Uploads the stored play logs of course packs; the header carries the send time in milliseconds.
     */
    @Override
    public void postVideoPlayLog(RequestBody body) {
        RetrofitFactory.getInstance().postCommonVideoLog(System.currentTimeMillis() + "", body)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        getView().onPostVideoPlayLog(integer);
                    }
                });
    }

    @Override
    public void getAllDept(String memberId, final int type) {
        RetrofitFactory.getInstance().getAllDept(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> list) {
                        getView().onGetAllDept(list, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getPicBanner(String deptEmpId) {
        RetrofitFactory.getInstance().advertisePicture(deptEmpId, "")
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
                        getView().onGetPicBanner(list);
                    }
                });
    }

    @Override
    public void getDeptEmp(String memberId) {
        RetrofitFactory.getInstance().getDeptEmp(memberId, LocalModle.getdeptEmpId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeptEmpInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(DeptEmpInfoEntity entity) {
                        getView().onGetDeptEmp(entity);
                    }
                });
    }

    @Override
    public void changeDept(String memberId, String deptId) {
        RetrofitFactory.getInstance().changeDept(memberId, deptId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<UserInfoEntity.EmpBean>>() {
                    @Override
                    protected void onHandleSuccess(List<UserInfoEntity.EmpBean> list) {
                        getView().onChangeDept(list);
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

    @Override
    public void getNotices(String deptEmpId, final int type) {
        RetrofitFactory.getInstance().getDeptNotice(deptEmpId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<DeptNoticeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<DeptNoticeEntity> list) {
                        getView().onGetNotices(list, type);
                    }
                });
    }

    @Override
    public void homeListNews(String memberId) {
        RetrofitFactory.getInstance().homeListNews(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<ListNewsEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<ListNewsEntity> list) {
                        getView().homeListNewsSuccess(list);
                    }
                });
    }

    @Override
    public void changeDeptEmp(String deptEmpId) {
        RetrofitFactory.getInstance().changeDeptEmp(deptEmpId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChangeDeptEmpEntity>() {
                    @Override
                    protected void onHandleSuccess(ChangeDeptEmpEntity entity) {
                        getView().onChangeDeptEmp(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void changeClass(final int userType, String memberId, boolean tjInterprise) {
        RetrofitFactory.getInstance().changeClass(userType, memberId, tjInterprise)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity entity) {
                        getView().onChangeClass(entity, userType);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * type "0" daily questions, "2" the challenge; it comes back with the questions.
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
                        getView().onEveryDayQuestion(list, type);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * The study-points summary, which opens the points screen.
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
                        getView().onNewGetTask(entity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
