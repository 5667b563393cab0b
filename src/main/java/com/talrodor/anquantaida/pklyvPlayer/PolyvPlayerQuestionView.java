/*
 * Shows an in-video question on the inherited cover, pausing playback first, and reuses the same
 * cover and button text for the tip shown after answering.
 */
package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 视频中弹出的问答（类型0）：暂停播放并显示题目，点“继续观看”后关闭并继续
 */
public class PolyvPlayerQuestionView extends PolyvPlayerCoverView {

    public PolyvPlayerQuestionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(PolyvQuestionVO question) {
        // The inherited videoView may be unset; pausing is then skipped, but the cover is still
        // shown.
        if (videoView != null) {
            videoView.pause();
        }
        showCover(question.getQuestion(), "继续观看");
    }

    /**
     * 答题后的提示
     */
    public void showAnswerTips(String tipsText) {
        showCover(tipsText, "继续观看");
    }
}
