/*
 * Shows, hides and toggles the soft keyboard through the InputMethodManager obtained from
 * App.mContext, and estimates whether the keyboard is open from the window's visible frame. The
 * show path first makes the EditText focusable and focused and then asks the input method to show
 * it. The hide paths take the window token either from a view or from a window's decor view.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.talrodor.anquantaida.App;

public class KeyboardUtils {

    /**
     * 动态显示软键盘
     *
     * @param editText 编辑框
     */
    public static void showSoftInput(EditText editText) {
        // The manager is looked up from the application-wide context, so App.mContext must be set
        // before any method here runs.
        InputMethodManager imm = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is moved to the field before the show request so that the keyboard is raised for
        // this field.
        editText.requestFocus();
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param view 触发的视图
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // A flags value of 0 places no restriction on hiding, so the keyboard is hidden
            // however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param window Window
     */
    public static void hideSoftInput(Window window) {
        InputMethodManager imm = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 切换软键盘的显示状态
     */
    public static void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) App.mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * 判断软键盘是否显示了
     *
     * @param window 当前窗口
     * @return 软键盘是否显示
     */
    public static boolean isSoftShowing(Window window) {
        //获取当前屏幕内容的高度
        int screenHeight = window.getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        // The product is taken before the division, so the threshold is exact in integer math.
        // With a decor height of 1800 the threshold is 1200: a visible bottom of 1000 reports the
        // keyboard as shown, while 1700 does not.
        if (screenHeight * 2 / 3 > rect.bottom) { //可见区域底部高于屏幕2/3，说明被顶起来了
            return true;
        }
        return false;
    }
}
