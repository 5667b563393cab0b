/*
 * Stand-in for the Baidu face SDK (not served by any registry reachable here): only the members this app calls.
 * No camera work and no liveness engine; its licence check always refuses.
 */
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

/** Base64 decoding (flags as android.util.Base64). */
public class Base64Utils {
    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
