/*
 * Stand-in for JVerification one-key login (not served by any registry reachable here): only the members this app calls.
 * The carrier one-key login service is not enabled here: init and login answer with failure codes.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** init failure: the one-key login service is not enabled for this app. */
    public static final int CODE_INIT_FAILED = 8004;
    /** loginAuth failure: no one-key login is possible. */
    public static final int CODE_LOGIN_FAILED = 6001;

    /** Answers on the main looper with {@link #CODE_INIT_FAILED} (success would be 8000). */
    public static void init(Context context, final RequestCallback<String> callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(CODE_INIT_FAILED, "one-key login is not enabled");
            }
        });
    }

    /** Whether the network allows one-key login: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** Answers on the main looper with {@link #CODE_LOGIN_FAILED}; no token is ever given. */
    public static void loginAuth(Context context, LoginSettings settings, final VerifyListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(CODE_LOGIN_FAILED, "one-key login is not enabled", "");
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
