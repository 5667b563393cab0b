/*
 * Static helpers that size a dialog's Window. fitWidth sets a pixel width as a fraction of the
 * screen width, and bottom makes a transparent, full-width panel docked at the bottom. Both keep
 * the height wrapping the content. Callers pass getDialog().getWindow() from onCreateView.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.utils.DeviceUtils;

/**
 * 弹窗窗口：fitWidth 宽度取屏幕宽度的 ratio；bottom 为透明背景、贴底、占满宽度的面板。高度都随内容。
 */
final class DialogWindow {
    private DialogWindow() {
    }

    static void fitWidth(Window window, Context context, double ratio) {
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px screen with ratio 0.8 gives 864 px; the int cast truncates any
        // fraction.
        lp.width = (int) (DeviceUtils.getScreenWidthPixels(context) * ratio);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    static void bottom(Window window) {
        window.setBackgroundDrawableResource(R.color.transparent);
        // Clearing the decor view's padding lets the panel reach the screen edges with no default
        // inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
