/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.idl.face.platform.listener.IInitCallback;

/**
 * Entry point of the SDK. initialize() checks the licence, which the stand-in never grants:
 * every call answers initFailure on the main looper, whatever licence id and file are given.
 */
public class FaceSDKManager {
    /** Error code of a refused licence. */
    public static final int LICENSE_REFUSED = -1;
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        this.faceConfig = config;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, final IInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.initFailure(LICENSE_REFUSED, "license refused: face service unavailable");
            }
        });
    }

    public void release() {
    }
}
