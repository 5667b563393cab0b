/*
 * Stand-in for JVerification one-key login (not served by any registry reachable here): only the members this app calls.
 * The carrier one-key login service is not enabled here: init and login answer with failure codes.
 */
package cn.jiguang.verifysdk.api;

/** Answer of loginAuth: code 6000 carries a login token in content, any other code is a failure. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
