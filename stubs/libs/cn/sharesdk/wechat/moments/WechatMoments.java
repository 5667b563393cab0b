/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.wechat.moments;

/** WeChat moments platform: its name for ShareSDK.getPlatform. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
