/*
 * Reads screen size, device make, model and OS version, and the status bar height, and creates a
 * random identifier. Screen values come from the given context's display metrics in pixels. The
 * status bar height is looked up in the system resources without a context.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 分辨率，如 "1080*1920"
     */
    public static String getScreenPixels(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /**
     * 手机厂商
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 手机型号
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 系统版本
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 本机唯一标识（图形验证码用），调用方只在本地没有时生成一次并保存
     */
    public static String getNotSame() {
        // A random UUID with its four hyphens removed, which leaves 32 hex characters. Each call
        // returns a new value.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks up the platform's own dimension by name and returns 0 when the resource id is not
        // found.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
