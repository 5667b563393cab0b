/*
 * Makes an activity's layout extend under the status bar and paints the bar black with the given
 * alpha.
 */
package com.talrodor.anquantaida.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class BarUtils {

    /**
     * 内容延伸到状态栏下，状态栏为黑色并设置透明度
     *
     * @param alpha 0 完全透明 ~ 255 不透明
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        Window window = activity.getWindow();
        // The translucent-status flag would override the colour set below, so it is cleared. The
        // system-bar-background flag is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // ORing keeps the visibility flags already on the decor view while adding the two layout
        // flags.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Example: alpha 128 gives a half-transparent black bar over the content.
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }
}
