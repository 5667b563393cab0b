/*
 * An empty FrameLayout that starts hidden; nothing here adds children or makes it visible again.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 首次播放前的预览层（播放页只声明了这个字段，没有使用）
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so it takes no layout space until shown.
        setVisibility(GONE);
    }
}
