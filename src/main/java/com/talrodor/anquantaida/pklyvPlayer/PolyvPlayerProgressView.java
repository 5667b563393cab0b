/*
 * Turns a seek gesture's target and total time into text for the shared centred tip, which handles
 * showing and hiding.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.talrodor.anquantaida.utils.TimeUtils;

/**
 * 左右滑动快退/快进时显示目标位置
 */
public class PolyvPlayerProgressView extends PolyvPlayerTipView {

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param pos      目标位置（毫秒，快退到头时为-1）
     * @param duration 总时长（毫秒）
     * @param end      true快进，false快退
     */
    public void setViewProgressValue(int pos, int duration, boolean up, boolean end) {
        // A negative pos is raised to 0, and integer division drops milliseconds: pos 65999,
        // duration 600000, end true gives 快进 with 65 and 600 seconds formatted.
        String text = (end ? "快进 " : "快退 ") + TimeUtils.secondToMin_Sec(Math.max(pos, 0) / 1000)
                + " / " + TimeUtils.secondToMin_Sec(duration / 1000);
        showTip(text, up);
    }
}
