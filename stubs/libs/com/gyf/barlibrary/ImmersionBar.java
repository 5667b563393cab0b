/*
 * Stand-in for the ImmersionBar library (not served by any registry reachable here), written from this
 * app's calls: only the members the app uses.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sets an activity's status bar: ImmersionBar.with(activity).statusBarColor(..).statusBarDarkFont(..)
 * .init(). reset() first puts the bar back to how the activity's window had it before the first
 * with(activity), so styles asked for earlier do not carry over.
 */
public class ImmersionBar {
    private static final int BAR_FLAGS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
    /** Per activity: {status bar colour, system UI visibility, bar window flags} before any change. */
    private static final Map<Activity, int[]> ORIGINAL = new WeakHashMap<>();

    private final Activity mActivity;
    private boolean mReset;
    private Integer mStatusBarColorRes;
    private Boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (!ORIGINAL.containsKey(activity)) {
            Window window = activity.getWindow();
            ORIGINAL.put(activity, new int[]{
                    window.getStatusBarColor(),
                    window.getDecorView().getSystemUiVisibility(),
                    window.getAttributes().flags & BAR_FLAGS});
        }
        return new ImmersionBar(activity);
    }

    /** Forget what this builder was asked so far and restore the window's original bar at init(). */
    public ImmersionBar reset() {
        mReset = true;
        mStatusBarColorRes = null;
        mDarkFont = null;
        return this;
    }

    /** Dark (true) or light (false) status bar icons and text. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mDarkFont = isDarkFont;
        return this;
    }

    /** Status bar colour, as a colour resource id. */
    public ImmersionBar statusBarColor(int statusBarColorRes) {
        mStatusBarColorRes = statusBarColorRes;
        return this;
    }

    /** Forgets the bar that the activity's window had before the first with(activity). */
    public void destroy() {
        ORIGINAL.remove(mActivity);
    }

    /** Applies what was asked for to the activity's window. */
    public void init() {
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        if (mReset) {
            int[] original = ORIGINAL.get(mActivity);
            window.clearFlags(BAR_FLAGS);
            window.addFlags(original[2]);
            window.setStatusBarColor(original[0]);
            decor.setSystemUiVisibility(original[1]);
        }
        if (mStatusBarColorRes != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
        if (mDarkFont != null) {
            int visibility = decor.getSystemUiVisibility();
            if (mDarkFont) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(visibility);
        }
    }
}
