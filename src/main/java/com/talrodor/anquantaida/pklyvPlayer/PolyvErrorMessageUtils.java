package com.talrodor.anquantaida.pklyvPlayer;

import com.easefun.polyvsdk.video.PolyvPlayErrorReason;

/**
 * 播放错误码转成提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
        switch (playErrorReason) {
            case PolyvPlayErrorReason.NOT_INIT:
                return "播放器未初始化";
            case PolyvPlayErrorReason.VID_ERROR:
                return "视频id不正确，请设置正确的视频id进行播放";
            default:
                return "视频播放失败";
        }
    }
}
