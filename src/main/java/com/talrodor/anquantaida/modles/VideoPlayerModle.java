package com.talrodor.anquantaida.modles;

/**
 * 视频播放相关的数据层（目前仅被 SafeMonthFragmentPresenter 持有，没有被调用的成员）
 */
public class VideoPlayerModle {
}
