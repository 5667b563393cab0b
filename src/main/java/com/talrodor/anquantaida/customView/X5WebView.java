package com.talrodor.anquantaida.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The agreement / privacy page web view, an ordinary android.webkit.WebView; the screen sets its
 * client, settings and bridge.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
