/*
 * Runs VideoPlayerActivity unchanged except for the activities it starts. Any intent with from
 * "VideoPlayer" is rewritten before launch to from "VideoPlayerAll", with the employee's deptEmpId
 * added. All other intents pass through as they are.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.talrodor.anquantaida.LocalModle;

/**
 * 企业员工的课程播放页：播放、目录、记录和交互都同 VideoPlayerActivity（员工身份下它按 deptEmpId 取视频、记日志）。
 * extras：from、configValue、bitRate，课程包进来时还有 coursePackId、isDeptCourse。
 * 播放中的拍照核验按员工流程进人脸采集页（from "VideoPlayerAll"，带 deptEmpId）。
 */
public class VideoPlayerAllActivity extends VideoPlayerActivity {

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // In Activity, both the two-argument startActivityForResult and plain startActivity end up
        // in this overload, so every launch from the parent player is checked here.
        if ("VideoPlayer".equals(intent.getStringExtra("from"))) {
            intent.putExtra("from", "VideoPlayerAll");
            intent.putExtra("deptEmpId", LocalModle.getdeptEmpId());
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
