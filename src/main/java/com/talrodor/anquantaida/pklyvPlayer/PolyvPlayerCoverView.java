package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.video.PolyvVideoView;

/**
 * 盖在播放器上的面板（问答、试看、广告/片头共用）：一段文字和一个按钮
 */
abstract class PolyvPlayerCoverView extends LinearLayout {
    protected PolyvVideoView videoView;
    private final TextView contentText;
    private final TextView actionText;

    PolyvPlayerCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xCC000000);
        setClickable(true);
        contentText = new TextView(context);
        contentText.setTextColor(Color.WHITE);
        contentText.setTextSize(16);
        contentText.setGravity(Gravity.CENTER);
        contentText.setPadding(32, 16, 32, 16);
        addView(contentText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        actionText = new TextView(context);
        actionText.setTextColor(Color.WHITE);
        actionText.setTextSize(15);
        actionText.setPadding(40, 16, 40, 16);
        actionText.setBackgroundColor(0xFF1E88E5);
        actionText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onAction();
            }
        });
        addView(actionText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setPolyvVideoView(PolyvVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * 显示面板；action为空时不显示按钮
     */
    void showCover(String content, String action) {
        contentText.setText(content);
        actionText.setText(action);
        actionText.setVisibility(action == null ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * 点击按钮：默认关闭面板并继续播放
     */
    void onAction() {
        hide();
        if (videoView != null) {
            videoView.start();
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
