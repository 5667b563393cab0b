/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The second surface the SDK plays adverts and teasers in. The stand-in's videos have none, so
 * it stays hidden; it only keeps the buffering indicator it is given.
 */
public class PolyvAuxiliaryVideoView extends FrameLayout {
    private View bufferingIndicator;

    public PolyvAuxiliaryVideoView(Context context) {
        this(context, null);
    }

    public PolyvAuxiliaryVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
    }
}
