package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.ThreePostsContract;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.GraduationExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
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
 * Class-study page of three-posts students, the sibling of HumanSocietyPresenter with the
 * graduation exam rule of GraduationExamEntity. Banner, log uploads and the check-in table run
 * without the loading dialog.
 */
public class ThreePostsPresenter extends BasePresenterImpl<ThreePostsContract.v> implements ThreePostsContract.p {
    public ThreePostsPresenter(ThreePostsContract.v view) {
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
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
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
                });
    }

    @Override
    public void getGraduationExamRule(String classStuId) {
        RetrofitFactory.getInstance().getGraduationExamRules(classStuId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GraduationExamEntity>() {
                    @Override
                    protected void onHandleSuccess(GraduationExamEntity entity) {
                        getView().onGetGraduationExamRule(entity);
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
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
