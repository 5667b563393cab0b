/*
 * The builder writes straight into the private fields of one CustomPopWindow, and create() turns
 * them into a PopupWindow once. Content, size, focus and outside-touch settings are read only
 * then, while the dimming flag, alpha and dismiss listener are read later, at show and dismiss
 * time. The instance registers itself as the popup's dismiss listener, so the background is
 * restored however the popup closes, and only then is the caller's listener run.
 */
package com.talrodor.anquantaida.customView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow set up through PopupWindowBuilder. With enableBackgroundDark the host activity's
 * window is dimmed to the given alpha while the popup shows and restored when it closes.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    /**
     * Used only to find the Activity whose window gets dimmed.
     */
    private final Context mContext;
    private View mContentView;
    /**
     * Stays WRAP_CONTENT in both directions unless size() replaces it.
     */
    private int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mBackgroundDark;
    /**
     * Read on each showAsDropDown, so a value set on the builder after create() still takes
     * effect.
     */
    private float mBgDarkAlpha = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    /**
     * Null until build() runs; show, dismiss and isShowing all check it first.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set only when dimming actually happened; non-null tells onDismiss there is an alpha to
     * restore.
     */
    private Window mDarkWindow;

    private CustomPopWindow(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new PopupWindow from the current fields; calling create() again replaces the
     * previous one, which then no longer gets dissmiss calls.
     */
    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // A background is what lets outside touches and Back dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Registering this instance rather than the caller's listener is what chains the restore
        // step before the caller's callback.
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            // Dims before showing, so the popup never appears over an undimmed background.
            dimBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /**
     * Dismissing fires onDismiss through the registered listener, so the background is restored
     * here too.
     */
    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Does nothing unless dimming was enabled and the context leads to an Activity; for an
     * application context findActivity returns null and the popup shows without dimming.
     */
    private void dimBackground() {
        if (!mBackgroundDark) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            return;
        }
        mDarkWindow = activity.getWindow();
        WindowManager.LayoutParams lp = mDarkWindow.getAttributes();
        lp.alpha = mBgDarkAlpha;
        mDarkWindow.setAttributes(lp);
    }

    @Override
    public void onDismiss() {
        if (mDarkWindow != null) {
            WindowManager.LayoutParams lp = mDarkWindow.getAttributes();
            // Restores full opacity, not whatever alpha the window had before dimming.
            lp.alpha = 1.0f;
            mDarkWindow.setAttributes(lp);
            // Cleared so a later dismiss without a dimmed show leaves the window untouched.
            mDarkWindow = null;
        }
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * Walks the wrapper chain, for example a ContextThemeWrapper around an Activity, until it
     * meets an Activity; it returns null once a context is not a ContextWrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Each builder owns exactly one CustomPopWindow from its constructor on, so all setters act on
     * that instance.
     */
    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View contentView) {
            mWindow.mContentView = contentView;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            mWindow.mFocusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            mWindow.mOutsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        /**
         * 0 is fully dark, 1 leaves the background as it is.
         */
        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            // Not clamped; the value goes straight into the window's alpha when it is shown.
            mWindow.mBgDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return mWindow.build();
        }
    }
}
