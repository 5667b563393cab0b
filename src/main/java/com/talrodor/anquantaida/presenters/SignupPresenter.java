/*
 * Drives a sign-up and edit form for class members. Each public method sends one request through
 * RetrofitFactory, runs it on the io scheduler, delivers the result on the Android main thread and
 * forwards it to one matching view callback. addStudent and editStudent first check their required
 * fields in a fixed order; on the first empty one they show a toast and return without sending any
 * request. Every subscription hands its Disposable to the inherited addDisposable. Every observer
 * closes the view's loading dialog in its onCompleteOronError override, after the base behaviour
 * has run. The class declares no fields, so calls share nothing here beyond what the base class
 * holds.
 */
package com.talrodor.anquantaida.presenters;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.SignupContact;
import com.talrodor.anquantaida.entity.AddStudentJson;
import com.talrodor.anquantaida.entity.EditInfoEntity;
import com.talrodor.anquantaida.entity.EditStudentJson;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.WorkUnitXEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SignupPresenter extends BasePresenterImpl<SignupContact.view> implements SignupContact.presenter {
    /**
     * Passes the view up to BasePresenterImpl; this class keeps no view reference of its own, and
     * every callback reaches the view through getView.
     */
    public SignupPresenter(SignupContact.view view) {
        super(view);
    }


    @Override
    public void getWorkUnit(String code) {
        // Requests the list of work-unit names for code. At subscription this chain only stores
        // the Disposable and opens no loading dialog, unlike getJobCode and the student requests.
        RetrofitFactory.getInstance().getWorkUnit(code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Stores the Disposable with the base presenter as soon as the
                        // subscription exists, before any result can arrive.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    protected void onHandleSuccess(List<String> tList) {
                        // Runs on the main thread because of the observeOn above, so the view can
                        // update its widgets directly with the list.
                        getView().workUnitSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        // Calling super first keeps whatever BaseObserver does in this hook before
                        // the dialog is closed.
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });

    }

    @Override
    public void getWorkUnitX(String code, String szwTrade) {
        // Same pipeline as getWorkUnit, but the request also carries szwTrade and yields
        // WorkUnitXEntity items, which go to workUnitxSuccess.
        RetrofitFactory.getInstance().getWorkUnitX(code, szwTrade)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<WorkUnitXEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<WorkUnitXEntity> tList) {
                        getView().workUnitxSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getJobCode() {
        RetrofitFactory.getInstance().getJobCode()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The only subscribeOn sits upstream of this callback, so it runs on the
                        // thread that called getJobCode; the io scheduler affects only the request
                        // itself.
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<JobCodeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<JobCodeEntity> tList) {
                        getView().jobCodeSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void addStudent(String memberId, String classId, String mName, String mMobile, String mUnit, String mJobCode, String mJob, String remark, String questionId) {
        // Required fields are checked in this order: memberId, classId, name, mobile, unit, job
        // code, job. TextUtils.isEmpty treats null and "" alike, so either one stops the method.
        // Only the first empty field is reported: with mName and mMobile both empty, only the name
        // prompt is shown. remark and questionId are not checked and go into the request as given.
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils.show("memberId为空");
            return;
        }
        if (TextUtils.isEmpty(classId)) {
            ToastUtils.show("classId为空");
            return;
        }
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.show("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(mUnit)) {
            ToastUtils.show("请选择工作单位");
            return;
        }
        if (TextUtils.isEmpty(mJobCode)) {
            ToastUtils.show("jobCode为空");
            return;
        }

        if (TextUtils.isEmpty(mJob)) {
            ToastUtils.show("请选择职务");
            return;
        }

        // Reached only when all seven required fields are non-empty; they are packed into one
        // AddStudentJson body in parameter order.
        RetrofitFactory.getInstance().addStudent(new AddStudentJson(memberId, classId, mName, mMobile, mUnit, mJobCode, mJob, remark, questionId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String tList) {
                        // The server's response string is passed to the view unchanged.
                        getView().addStudentSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void getEditInfo(String classStuId,String memberId) {

        // Loads the existing record for classStuId and memberId; neither is checked here, so empty
        // values go to the server as they are.
        RetrofitFactory.getInstance().getEditInfo(classStuId, memberId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EditInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(EditInfoEntity tList) {
                        getView().getEditInfoSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void editStudent(String memberId, String classId, String mName, String mMobile, String mUnit, String mJobCode, String mJob, String remark, String classStuId, String questionId) {

        // Same checks as addStudent plus classStuId, which is tested after the job code and before
        // the job. With both classStuId and mJob empty, the classStuId toast is the one shown.
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils.show("memberId为空");
            return;
        }
        if (TextUtils.isEmpty(classId)) {
            ToastUtils.show("classId为空");
            return;
        }
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.show("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mMobile)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(mUnit)) {
            ToastUtils.show("请选择工作单位");
            return;
        }
        if (TextUtils.isEmpty(mJobCode)) {
            ToastUtils.show("jobCode为空");
            return;
        }
        if (TextUtils.isEmpty(classStuId)) {
            ToastUtils.show("classStuId为空");
            return;
        }

        if (TextUtils.isEmpty(mJob)) {
            ToastUtils.show("请选择职务");
            return;
        }
        // classStuId sits between remark and questionId in EditStudentJson, the same position it
        // has in this method's parameters.
        RetrofitFactory.getInstance().editStudent(new EditStudentJson(memberId, classId, mName, mMobile, mUnit, mJobCode, mJob, remark, classStuId, questionId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingDialog();
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String tList) {
                        // The result goes through addStudentSuccess, the same view callback
                        // addStudent uses, so the view handles both outcomes in one place.
                        getView().addStudentSuccess(tList);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();
                    }
                });
    }
}
