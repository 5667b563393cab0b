/*
 * Plays one video full screen from the VideoDownloadEntity JSON in "data", seeking to playPoint
 * seconds once the player is prepared. The toolbar back button and the system back key both end
 * through finishWithPoint, which returns RESULT_OK with the position as minutes and seconds plus
 * the detail id.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

/**
 * 全屏播放一个视频（公开课、商协活动课程）：extra "data" 为 VideoDownloadEntity 的 json（Vvid、StuHourDetailId，
 * playPoint 秒为续播点）。退出时以 RESULT_OK 带回播放到的位置 "point"（mm:ss）和 "detailId"，由启动方记录进度。
 */
public class PlayDownloadedVideoActivity extends BaseActivityMvc {
    private PolyvVideoView mVideoView;
    private VideoDownloadEntity mEntity;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_play_downloaded_video;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mEntity = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), VideoDownloadEntity.class);
        // A missing or unparsable extra becomes an empty entity, so the field reads below have an
        // object to read from.
        if (mEntity == null) {
            mEntity = new VideoDownloadEntity();
        }
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finishWithPoint());
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setOnPreparedListener(() -> {
            // The seek waits until the video is prepared; seconds become milliseconds, so 75
            // becomes 75,000. Zero or less plays from the start.
            if (mEntity.playPoint > 0) {
                mVideoView.seekTo(mEntity.playPoint * 1000);
            }
        });
        ((App) getApplication()).initPolyvCilent();
        // The client is initialised before the video id is set, which begins loading.
        mVideoView.setVid(mEntity.Vvid);
    }

    /**
     * 播放位置按整秒带回
     */
    private void finishWithPoint() {
        Intent data = new Intent();
        // Integer division drops the fraction, so 83,400 ms becomes 83 seconds before formatting
        // as minutes and seconds.
        data.putExtra("point", TimeUtils.secondToMin_Sec(mVideoView.getCurrentPosition() / 1000));
        data.putExtra("detailId", mEntity.StuHourDetailId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithPoint();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses whenever the activity leaves the foreground.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity's own teardown.
        mVideoView.destroy();
        super.onDestroy();
    }
}
