/*
 * Application subclass that runs once per process. onCreate stores itself as the global Context
 * and opens the greenDAO database whose session getDaoSession hands out. It starts the one-click
 * login SDK only when either of two LocalModle flags is already set; otherwise screens call
 * initThreePlugin after consent. The login SDK reports back asynchronously into initJVSucc, and
 * the video SDK is set up on demand through initPolyvCilent, which is guarded so it runs once.
 */
package com.talrodor.anquantaida;

import android.app.Application;
import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.dao.DaoMaster;
import com.talrodor.anquantaida.dao.DaoSession;
import com.talrodor.anquantaida.utils.LogUtils;

/**
 * 应用入口：保存全局 Context、打开 greenDAO 数据库，并在用户同意隐私政策后初始化三方插件。
 */
public class App extends Application {
    private static final String TAG = "App";
    /**
     * 数据库文件名
     */
    private static final String DB_NAME = "anquantaida.db";

    public static Context mContext;
    private static DaoSession mDaoSession;

    /**
     * 一键登录 SDK 是否初始化成功，PasswordLoginActivity 轮询此值
     */
    public boolean initJVSucc = false;
    private boolean polyvInited = false;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        ToastUtils.init(this);
        initGreenDao();
        // 已同意过隐私政策（与 IntroductionActivity 的判断一致）时，启动即初始化三方插件；
        // 否则等用户在协议弹窗中同意后由界面调用 initThreePlugin()
        if (LocalModle.hasReadpolicy() || LocalModle.isFirstInstalled()) {
            initThreePlugin();
        }
    }

    private void initGreenDao() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 初始化三方插件（同意隐私政策之后才调用）
     */
    public void initThreePlugin() {
        initJVerificationInterface();
    }

    /**
     * 初始化极光一键登录，结果异步回调，成功码 8000
     */
    public void initJVerificationInterface() {
        JVerificationInterface.init(this, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String msg) {
                LogUtils.e(TAG, "JVerification init code=" + code + ", msg=" + msg);
                // This runs in the SDK's callback. Any code but 8000 stores false, so a failed
                // init reads the same as one still pending.
                initJVSucc = code == 8000;
            }
        });
    }

    /**
     * 初始化保利威视频 SDK（只初始化一次）
     */
    public void initPolyvCilent() {
        // Repeat calls return here, so initSetting reaches the SDK once per App instance.
        if (polyvInited) {
            return;
        }
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.initSetting(this);
        polyvInited = true;
    }
}
