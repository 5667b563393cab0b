/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    /** The platform of that name (Wechat.NAME, WechatMoments.NAME). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
