/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.wechat.friends;

/** WeChat friends platform: its name for ShareSDK.getPlatform. */
public class Wechat {
    public static final String NAME = "Wechat";
}
