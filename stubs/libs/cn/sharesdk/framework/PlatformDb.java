/*
 * Stand-in for ShareSDK (not served by any registry reachable here): only the members this app calls.
 * The WeChat client is never present here, so sign-in and sharing answer through onError.
 */
package cn.sharesdk.framework;

/** Stored authorisation of a platform (empty here: no sign-in ever succeeds). */
public class PlatformDb {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
