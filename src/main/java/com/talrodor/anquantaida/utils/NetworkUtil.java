/*
 * Reports whether the active network is connected and whether it is WiFi, using
 * ConnectivityManager. A missing connectivity service and the absence of an active network both
 * yield false.
 */
package com.talrodor.anquantaida.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrodor.anquantaida.App;

/**
 * 网络状态
 */
public class NetworkUtil {

    /**
     * 当前是否有可用网络
     */
    public static boolean isNetworkAvailable() {
        // Uses the static application context, so callers need no context of their own.
        ConnectivityManager cm = (ConnectivityManager) App.mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 WiFi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected WiFi network counts. Mobile data, or WiFi that is still connecting,
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
