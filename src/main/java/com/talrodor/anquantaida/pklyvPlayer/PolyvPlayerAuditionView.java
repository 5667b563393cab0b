package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

/**
 * 试看提示（问答类型1）：暂停播放并显示提示内容，点“我知道了”后关闭并继续
 */
public class PolyvPlayerAuditionView extends PolyvPlayerCoverView {

    public PolyvPlayerAuditionView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(PolyvQuestionVO question) {
        if (videoView != null) {
            videoView.pause();
        }
        showCover(question.getQuestion(), "我知道了");
    }
}
