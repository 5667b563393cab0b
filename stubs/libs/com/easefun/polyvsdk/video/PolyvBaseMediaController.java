/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the app's own player controller. The video view it is given to
 * ({@link PolyvVideoView#setMediaController}) is kept in {@link #videoView}; the view hides the
 * controller when it is destroyed.
 */
public abstract class PolyvBaseMediaController extends FrameLayout {
    protected PolyvVideoView videoView;

    public PolyvBaseMediaController(Context context) {
        super(context);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    public abstract boolean isShowing();

    public abstract void show();

    public abstract void hide();
}
