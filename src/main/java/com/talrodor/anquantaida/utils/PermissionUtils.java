/*
 * Requests runtime permissions through RxPermissions and reports the combined outcome to a
 * GetPermissionStatus callback. The status argument may be null, in which case no callback is
 * made.
 */
package com.talrodor.anquantaida.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtils {
    private static final String TAG = PermissionUtils.class.getSimpleName();
    /**
     * 申请传入的权限，并通过回调返回是否全部授予
     */
    public static void getLocationPosition(Activity activity, final GetPermissionStatus status, String... permissionsStr) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        //申请权限
        rxPermissions.request(permissionsStr)
                .subscribe(new Consumer<Boolean>() {
                    // request emits true only when every requested permission is granted. A single
                    // denial among several permissions therefore leads to getFailPermission.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        //false说明没有开启权限
                        if (!aBoolean) {
                            if (status != null)
                                status.getFailPermission();
                        } else {
                            if (status != null)
                                status.getSuccessPermission();
                        }
                    }
                });

    }

    /**
     * 申请权限的接口
     */
    public interface GetPermissionStatus {
        /**
         * Called once all requested permissions have been granted.
         */
        void getSuccessPermission();

        /**
         * Called when at least one requested permission is denied.
         */
        void getFailPermission();
    }
}
