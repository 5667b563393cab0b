/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Answer of a platform action (sign-in / share). */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
