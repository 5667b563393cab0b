/*
 * Holds app-wide helpers: a logout routine that wipes local login state and restarts at the
 * password login screen, a format and check-digit test for ID numbers, and the package name read
 * from the static application context.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;

/**
 * App 相关工具
 */
public class AppUtils {

    /**
     * 退出登录：清除本地登录信息，关闭所有页面，打开密码登录页
     *
     * @param msg 不为空时先提示
     */
    public static void logoutApp(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
        // Login data is cleared before the activities close and the login screen opens, so nothing
        // started afterwards sees the old session.
        LocalModle.LoginOut();
        ActivityManager.getAppInstance().finishAllActivity();
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and gives it a task after every
        // other activity has been finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 身份证号校验：15 位全数字，或 18 位（前 17 位数字，末位数字或 X）且校验码正确
     */
    public static boolean isId(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("[0-9]{15}")) {
            return true;
        }
        if (!id.matches("[0-9]{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 characters is a digit, because the regex above has already
            // matched, so subtracting '0' yields 0 to 9.
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum selects the expected last character. For example, a sum of 189 gives
        // 189 % 11 = 2, so the last character must be 'X' or 'x'.
        return Character.toUpperCase(id.charAt(17)) == checkCodes[sum % 11];
    }

    /**
     * 当前应用包名
     */
    public static String getAppPackageName() {
        return App.mContext.getPackageName();
    }
}
