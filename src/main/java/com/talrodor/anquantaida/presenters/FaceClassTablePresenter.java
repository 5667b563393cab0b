package com.talrodor.anquantaida.presenters;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.FaceClassTableContact;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 面授课签到表：重新取班级的面授课程（user/getAllClassCourse.do），并提交签到/签退（user/signInAndSignOut.do）。
 */
public class FaceClassTablePresenter extends BasePresenterImpl<FaceClassTableContact.view> implements FaceClassTableContact.presenter {
    public FaceClassTablePresenter(FaceClassTableContact.view view) {
        super(view);
    }

    /**
     * 回来的 position 是正在上课（timeStatus 1）的第一节课，没有则为 0
     */
    @Override
    public void getFaceClass(CheckOrOutEntity checkOrOutEntity) {
        RetrofitFactory.getInstance().getClassCheckOrOut(LocalModle.getClassStuID())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                        getView().showLoadingDialog();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckOrOutEntity>() {
                    @Override
                    protected void onHandleSuccess(CheckOrOutEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        int position = 0;
                        if (entity.getClassCourseData() != null) {
                            for (int i = 0; i < entity.getClassCourseData().size(); i++) {
                                if (entity.getClassCourseData().get(i).getTimeStatus() == 1) {
                                    position = i;
                                    break;
                                }
                            }
                        }
                        getView().onGetFaceClass(entity, position);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    /**
     * state 1 签到，2 签退
     */
    @Override
    public void activitySigned(String classStuId, String classCourseId, double lat, double lng, String address, final int state) {
        RetrofitFactory.getInstance().signType(classStuId, classCourseId, lat, lng, address, state)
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
                    protected void onHandleSuccess(String result) {
                        if (state == 1) {
                            getView().onActivitySignedIn(result);
                        } else {
                            getView().onActivitySignedOut(result);
                        }
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
