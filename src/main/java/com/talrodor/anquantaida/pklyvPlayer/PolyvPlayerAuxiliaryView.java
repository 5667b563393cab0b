package com.talrodor.anquantaida.pklyvPlayer;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.vo.PolyvADMatterVO;

/**
 * 广告和片头的覆盖层。暂停时出现的广告记为暂停广告，播放页恢复播放时据此把它关掉
 */
public class PolyvPlayerAuxiliaryView extends PolyvPlayerCoverView {
    private boolean pauseAdvert;

    public PolyvPlayerAuxiliaryView(Context context) {
        this(context, null);
    }

    public PolyvPlayerAuxiliaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 显示广告；视频暂停中出现的是暂停广告，可点“关闭”继续播放
     */
    public void show(PolyvADMatterVO adMatter) {
        pauseAdvert = videoView != null && !videoView.isPlaying();
        showCover("广告", pauseAdvert ? "关闭" : null);
    }

    /**
     * 显示片头倒计时文字
     */
    public void show(String teaserCountDownText) {
        pauseAdvert = false;
        showCover(teaserCountDownText, null);
    }

    public boolean isPauseAdvert() {
        return pauseAdvert && getVisibility() == VISIBLE;
    }

    @Override
    public void hide() {
        super.hide();
        pauseAdvert = false;
    }
}
