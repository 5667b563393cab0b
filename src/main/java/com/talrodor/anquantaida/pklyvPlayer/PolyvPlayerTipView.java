/*
 * Base for gesture tips: one centred white text on a translucent rounded black background, shown
 * while a gesture moves and hidden when it ends. Subclasses build the text and pass the end flag
 * through showTip.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 手势调节时居中显示的提示框（亮度、音量、进度共用），手指抬起后隐藏
 */
abstract class PolyvPlayerTipView extends FrameLayout {
    private final TextView tipText;

    PolyvPlayerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setTextSize(16);
        tipText.setGravity(Gravity.CENTER);
        // Padding and the corner radius below are raw pixels, so their size varies with screen
        // density.
        tipText.setPadding(32, 20, 32, 20);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xAA leaves the black backdrop partly see-through over the video.
        bg.setColor(0xAA000000);
        bg.setCornerRadius(12);
        tipText.setBackground(bg);
        addView(tipText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until the first showTip call with up false.
        setVisibility(GONE);
    }

    /**
     * up为true表示手势结束，隐藏；否则显示文字
     */
    void showTip(String text, boolean up) {
        // When the gesture ends, the text is left as it was and only visibility changes.
        if (up) {
            hide();
            return;
        }
        tipText.setText(text);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
