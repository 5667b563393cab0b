/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk;

import android.content.Context;

/**
 * The SDK's client settings, set once by the application before a video view is used
 * (App.initPolyvCilent). The stand-in keeps only the application context; a video view
 * asked to play before this reports {@link com.easefun.polyvsdk.video.PolyvPlayErrorReason#NOT_INIT}.
 */
public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();
    private Context context;

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    public void initSetting(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isInitialized() {
        return context != null;
    }
}
