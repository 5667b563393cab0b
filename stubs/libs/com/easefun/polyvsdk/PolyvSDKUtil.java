/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {
    /** The throwable's full stack trace as text; a non-negative code is put in front of it. */
    public static String getExceptionFullMessage(Throwable e, int code) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return code >= 0 ? code + " " + sw : sw.toString();
    }
}
