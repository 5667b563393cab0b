/*
 * Stand-in for JVerification one-key login (not served by any registry reachable here): only the members this app calls.
 * The carrier one-key login service is not enabled here: init and login answer with failure codes.
 */
package cn.jiguang.verifysdk.api;

/** Options of a one-key login. */
public class LoginSettings {
    private boolean autoFinish;
    private int timeout;

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
