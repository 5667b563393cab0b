/*
 * Stand-in for JVerification one-key login (not served by any registry reachable here): only the members this app calls.
 * The carrier one-key login service is not enabled here: init and login answer with failure codes.
 */
package cn.jiguang.verifysdk.api;

/** Answer of JVerificationInterface.init: code 8000 means ready. */
public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
