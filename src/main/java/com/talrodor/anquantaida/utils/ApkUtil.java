/*
 * Reads the app's own version name from the package manager. A missing package and a null version
 * name both become an empty string, so callers never receive null.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class ApkUtil {

    /**
     * 当前版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details, because only versionName is read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
