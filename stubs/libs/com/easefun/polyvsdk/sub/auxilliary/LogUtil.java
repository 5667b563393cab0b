/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.sub.auxilliary;

import android.util.Log;

/** The SDK's log helper, which the app also uses for its own logs. */
public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
