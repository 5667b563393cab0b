/*
 * Reads orientation from the context's current configuration; any orientation other than landscape
 * counts as false.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 屏幕方向工具
 */
public class PolyvScreenUtils {

    /**
     * 当前是否横屏
     */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
