/*
 * Stand-in for JVerification one-key login (not served by any registry reachable here): only the members this app calls.
 * The carrier one-key login service is not enabled here: init and login answer with failure codes.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

/**
 * Look of the one-key login page. The page is never shown here (the service is not enabled),
 * so the builder only accepts the settings.
 */
public class JVerifyUIConfig {
    /** Callback of a custom view on the login page. */
    public interface ClickCallback {
        void onClicked(android.content.Context context, View view);
    }

    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setAuthBGImgPath(String path) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setLogoOffsetY(int y) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setPrivacyOffsetY(int y) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, ClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
