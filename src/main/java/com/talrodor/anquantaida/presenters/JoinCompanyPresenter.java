/*
 * Handles the join-company screen with three server requests: the list of person types, a
 * department lookup by invitation code, and adding an employee. Inputs are checked first, and a
 * failed check shows a toast and returns before any request is made, so no dialog appears. Each
 * request then runs on the io scheduler, with the loading dialog shown on the main thread at
 * subscribe time. Results go to the view's success callbacks, and the dialog is dismissed in
 * BaseObserver's onCompleteOronError hook. This class itself reports no failures to the view.
 */
package com.talrodor.anquantaida.presenters;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.base.mvpbase.BasePresenterImpl;
import com.talrodor.anquantaida.contacts.JoinCompanyContact;
import com.talrodor.anquantaida.entity.AddEmployeeJson;
import com.talrodor.anquantaida.entity.DepartmentEntity;
import com.talrodor.anquantaida.entity.JobCodeEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JoinCompanyPresenter extends BasePresenterImpl<JoinCompanyContact.view>
        implements JoinCompanyContact.presenter {


    public JoinCompanyPresenter(JoinCompanyContact.view view) {
        super(view);
    }

    /**
     * 获取添加用户的类型
     */
    @Override
    public void getTjPersonType() {
        // Takes no input, so there is nothing to validate. The two subscribeOn calls put the
        // request on io and the doOnSubscribe dialog on the main thread.
        RetrofitFactory.getInstance()
                .getTjPersonType()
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
                .subscribe(new BaseObserver<List<JobCodeEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<JobCodeEntity> jobCodeEntities) {
                        getView().getTjPersonTypeSuccess(jobCodeEntities);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });


    }

    /**
     * 添加员工
     *
     * @param memberName
     * @param user
     * @param type
     * @param memberId
     * @param depastCode
     * @param depastName
     */
    @Override
    public void addEmployee(String memberName, String user, String type, String memberId, String depastCode, String depastName) {
        // Checks run in a fixed order and stop at the first empty field, so when name and type are
        // both empty only the name toast appears. TextUtils.isEmpty treats null as empty, so a
        // null field fails the same way. The user argument is never checked and may be empty or
        // null.
        if (TextUtils.isEmpty(memberName)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            ToastUtils.show("请选择人员类型");
            return;
        }
        if (TextUtils.isEmpty(memberId)) {
            ToastUtils.show("会员不存在");
            return;
        }
        // depastCode and depastName are checked separately but show the same department prompt, so
        // the toast does not say which of the two was missing.
        if (TextUtils.isEmpty(depastCode)) {
            ToastUtils.show("请选择部门");
            return;
        }
        if (TextUtils.isEmpty(depastName)) {
            ToastUtils.show("请选择部门");
            return;
        }
        // All six values, including the unchecked user, go into one AddEmployeeJson body that
        // forms the request.
        RetrofitFactory.getInstance()
                .addEmployee(
                        new AddEmployeeJson(
                                memberName,
                                user,
                                type,
                                memberId,
                                depastCode,
                                depastName
                        )
                )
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
                .subscribe(new BaseObserver<UserInfoEntity.EmpBean>() {
                    @Override
                    protected void onHandleSuccess(UserInfoEntity.EmpBean empBean) {
                        getView().addEmployeeSuccess(empBean);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });
    }

    /**
     * 获取部门信息
     *
     * @param invitationCode 六位邀请码
     */
    @Override
    public void getDepartment(String invitationCode) {
        // The code must be non-empty and exactly six characters long, but its contents are not
        // checked, so "12345" is rejected while "abcdef" is sent to the server. isEmpty is tested
        // first and short-circuits, so a null code is rejected before length() is called.
        if (TextUtils.isEmpty(invitationCode) || invitationCode.length() != 6) {
            ToastUtils.show("邀请码格式不正确！");
            return;
        }
        RetrofitFactory.getInstance()
                .getDepartment(invitationCode)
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
                .subscribe(new BaseObserver<DepartmentEntity>() {
                    @Override
                    protected void onHandleSuccess(DepartmentEntity departmentEntity) {
                        getView().getDepartmentSuccess(departmentEntity);
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        getView().dismissLoadingDialog();

                    }
                });

    }
}
