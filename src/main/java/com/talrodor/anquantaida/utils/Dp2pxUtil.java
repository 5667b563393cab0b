/*
 * Converts between dp and pixels by display density, rounding to the nearest integer. dp2px uses
 * the system display density, while px2dip uses the given context's density.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class Dp2pxUtil {

    /**
     * dp 转 px（按系统屏幕密度）
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds the result. For example, 10 dp at density 1.5 is
        // 15.0 + 0.5, giving 15; 3 dp at density 2.75 is 8.25 + 0.5, giving 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Example: 100 px at density 3 is 33.3 + 0.5, which truncates to 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
