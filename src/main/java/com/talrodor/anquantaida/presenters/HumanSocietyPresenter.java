package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.HumanSocietyContract;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.GraduationExamHumaEntiy;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Class-study page of social (human-society) students. Every refusal goes to the view's onError,
 * which toasts it. Banner, log uploads, the daily question and the check-in table run without the
 * loading dialog.
 */
public class HumanSocietyPresenter extends BasePresenterImpl<HumanSocietyContract.v> implements HumanSocietyContract.p {
    public HumanSocietyPresenter(HumanSocietyContract.v view) {
        super(view);
    }

    @Override
    public void getAuthentication(String memberId) {
        RetrofitFactory.getInstance().findUser(memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuthenticationEntity>() {
                    @Override
                    protected void onHandleSuccess(AuthenticationEntity entity) {
                        getView().onGetAuthentication(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getOnlineExamInfo(String classStuId) {
        RetrofitFactory.getInstance().onlineExamInfo(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OnlineExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(OnlineExamInfoEntity entity) {
                        getView().onGetOnlineExamInfo(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getHomeData(String classStuId) {
        RetrofitFactory.getInstance().getHomeData(classStuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RefreshHomeData>() {
                    @Override
                    protected void onHandleSuccess(RefreshHomeData data) {
                        getView().onRefreshHomeData(data);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getCourses(String classStuId) {
        RetrofitFactory.getInstance().getCourses(classStuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<SelectCourseEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<SelectCourseEntity> list) {
                        getView().onGetCourses(list);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getBitRate(String deptEmpId, String classStuId) {
        RetrofitFactory.getInstance().getBitRate(deptEmpId, classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BitRateEntity>() {
                    @Override
                    protected void onHandleSuccess(BitRateEntity entity) {
                        getView().onGetBitRate(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getDailyStudyEntity(String classStuId) {
        RetrofitFactory.getInstance().getDailyStudy(classStuId, LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DailyStudyEntity>() {
                    @Override
                    protected void onHandleSuccess(DailyStudyEntity entity) {
                        getView().onPostDailyStudyEntity(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }
                });
    }

    @Override
    public void getPicBanner(String classStuId) {
        RetrofitFactory.getInstance().advertisePicture("", classStuId)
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
                        getView().onGetBanner(list);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }
                });
    }

    /**
     * Uploads the stored play logs; the header carries the send time in milliseconds.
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

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }
                });
    }

    @Override
    public void postAnswerLog(RequestBody body) {
        RetrofitFactory.getInstance().postAnswerLog(body)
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
                        getView().onPostAnswerLog(integer);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }
                });
    }

    @Override
    public void getFaceClass(String classStuId) {
        RetrofitFactory.getInstance().getClassCheckOrOut(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckOrOutEntity>() {
                    @Override
                    protected void onHandleSuccess(CheckOrOutEntity entity) {
                        getView().onGetFaceClass(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }
                });
    }

    @Override
    public void getFaceSiginResult(String classStuId) {
        RetrofitFactory.getInstance().faceSiginResult(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FaceSiginResultEntity>() {
                    @Override
                    protected void onHandleSuccess(FaceSiginResultEntity entity) {
                        getView().onFaceSiginResult(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getGraduationExamRule(String classStuId) {
        RetrofitFactory.getInstance().getGraduationExamRuleHumam(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GraduationExamHumaEntiy>() {
                    @Override
                    protected void onHandleSuccess(GraduationExamHumaEntiy entity) {
                        getView().onGetGraduationExamRule(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Binds a study card by its password; the view only needs to know it worked.
     */
    @Override
    public void postBindCardInfo(String classStuId, String memberId, String cardNo) {
        RetrofitFactory.getInstance().postBindInfo(classStuId, memberId, cardNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().onBindCardSuccess();
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getCertiType() {
        RetrofitFactory.getInstance().getCertiType()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<CertiTypeEntity>>() {
                    @Override
                    protected void onHandleSuccess(ArrayList<CertiTypeEntity> list) {
                        getView().getCertiType(list);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void findQuestionsAll(String classStuId, String version) {
        RetrofitFactory.getInstance().findQuestionsAll(classStuId, version)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSubsEntity>() {
                    @Override
                    protected void onHandleSuccess(OrderSubsEntity entity) {
                        getView().onFindQuestionsAll(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void changeClass(int userType, String memberId, boolean tjInterprise) {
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
                        getView().onChangeClass(entity);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * Saves the identity entered in AuthenticationDialog for the current class student. The request
     * has no field for the photo url; the photo status goes as its type.
     */
    @Override
    public void update(String name, String certiNo, String certiType, String certiName, String photoStatus, String photoUrl) {
        RetrofitFactory.getInstance().update(photoStatus, LocalModle.getClassStuID(), name, certiNo, certiType, certiName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        getView().update(s);
                    }

                    @Override
                    protected void onHandleError(String s) {
                        getView().onError(s);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
