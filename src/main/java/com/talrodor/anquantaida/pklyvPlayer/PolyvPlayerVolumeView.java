/*
 * Formats a volume percentage into the shared gesture tip; a true up hides the tip instead.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 右侧上下滑动调节音量时的提示
 */
public class PolyvPlayerVolumeView extends PolyvPlayerTipView {

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewVolumeValue(int value, boolean up) {
        // value is shown as given, with no clamping to 0–100.
        showTip("音量 " + value + "%", up);
    }
}
