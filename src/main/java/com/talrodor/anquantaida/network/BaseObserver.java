/*
 * Turns each BaseEntity response of an RxJava stream into callbacks. onNext sorts on the status
 * code: it hands the data to the subclass's onHandleSuccess, shows a login dialog, or passes the
 * message to onHandleError and valueMessage. onError and onComplete both end in the
 * onCompleteOronError hook, which subclasses can override for cleanup.
 */
package com.talrodor.anquantaida.network;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.base.retroft.ExceptionHelper;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.utils.EventBusUtils;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {
    private static final String TAG = "BaseObserver";
    private static boolean isShowed;

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseEntity<T> baseModel) {
        // 20000: success
        if (baseModel.status == 20000) {
            // A success with null data fires onCompleteOronError first and then still calls
            // onHandleSuccess with null, so implementations must accept null; onComplete may fire
            // the hook again later.
            if (baseModel.data == null) {
                onCompleteOronError();
            }
            onHandleSuccess(baseModel.data);
        } else if (baseModel.status == 10002) {
            // 10002: not logged in, ask the user to log in
            Activity activity = ActivityManager.getAppInstance().currentActivity();
            // The title and buttons are fixed; the body uses the server message, or a fixed prompt
            // when that message is empty.
            LoginOptionDialog dialog = LoginOptionDialog.newInstance("请登录", Utils.isEmptyStr(baseModel.message)?"此功能需要您的账号信息，请先登录!":baseModel.message, "登录", "取消");
            dialog.setListener(new DialogfragmentClickListener() {
                @Override
                public void onClickConfirm(Object... object) {
                    LocalModle.setMemberId("");
                    // activity is captured from the enclosing scope; the dialog is only shown when
                    // it is non-null, so confirm never runs with a null activity.
                    activity.startActivity(new Intent(activity, PasswordLoginActivity.class));
                }

                @Override
                public void onClickCancle(Object... object) {

                }
            });
            if (activity != null) {
                FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                ft.add(dialog, dialog.getTag());
                // commitAllowingStateLoss adds the dialog even after the activity has saved its
                // state, where commit would throw.
                ft.commitAllowingStateLoss();
            }

        } else if (baseModel.status == 9000) {
            // Status 9000 also posts the status and message on the default EventBus for
            // subscribers elsewhere.
            onHandleError(baseModel.message);
            valueMessage(baseModel.message);
            EventBus.getDefault().post(new EventBusUtils.poststuatMesEvent(baseModel.status, baseModel.message));
        } else if (baseModel.status == 0) {
            // Status 0 calls valueMessage before onHandleError, the reverse of the 9000 order; any
            // other status only reaches onHandleError.
            valueMessage(baseModel.message);
            onHandleError(baseModel.message);
        } else {
            onHandleError(baseModel.message);
        }
    }


    @Override
    public void onError(Throwable e) {
        LogUtils.e(TAG, "error:" + e.toString());
        ExceptionHelper.handleException(e);
        onCompleteOronError();
    }

    @Override
    public void onComplete() {
        LogUtils.e(TAG, "onComplete:");
        onCompleteOronError();
    }

    /**
     * 处理成功
     */
    protected abstract void onHandleSuccess(T t);

    protected void onHandleError(String s) {
        LogUtils.e(TAG, "onHandleError");
        // These known messages are not toasted, and neither is a null message, so contains is only
        // called on a non-null s.
        if (!(s == null || "身份证号为空".equals(s) || "memberId is null".equals(s) || "员工ID无效".equals(s)||s.contains("企业不存在"))) {
            ToastUtils.show(s);
        }
    }

    /**
     * 处理完成...
     */
    public void onCompleteOronError() {

    }

    /**
     * Empty hook that receives the message for statuses 9000 and 0.
     */
    public void valueMessage(String message) {

    }
}
