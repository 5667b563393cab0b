/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.IntDef;

/** Reasons a video view reports through IPolyvOnVideoPlayErrorListener2. */
public class PolyvPlayErrorReason {
    /** The SDK client was not set up by the application. */
    public static final int NOT_INIT = 20001;
    /** The vid is empty. */
    public static final int VID_ERROR = 20002;

    @IntDef({NOT_INIT, VID_ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayErrorReason {
    }
}
