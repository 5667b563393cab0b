/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform.listener;

/** Answer of FaceSDKManager.initialize. */
public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
