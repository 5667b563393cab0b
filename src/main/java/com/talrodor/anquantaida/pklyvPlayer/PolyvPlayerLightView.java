package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 左侧上下滑动调节亮度时的提示
 */
public class PolyvPlayerLightView extends PolyvPlayerTipView {

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewLightValue(int value, boolean up) {
        showTip("亮度 " + value + "%", up);
    }
}
