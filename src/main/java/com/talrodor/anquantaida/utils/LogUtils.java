/*
 * Thin wrappers over android.util.Log, gated by the compile-time isDebug flag. The d method and
 * both e overloads all write at error level.
 */
package com.talrodor.anquantaida.utils;

import android.util.Log;

/**
 * 日志工具类
 */

public class LogUtils {
    /**
     * While this is false, every method here returns without logging.
     */
    public static final boolean isDebug = false;

    public static void d(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    public static void e(Class clazz, String msg) {
        if (isDebug) {
            Log.e(clazz.getSimpleName(), msg);
        }
    }
    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }
}
