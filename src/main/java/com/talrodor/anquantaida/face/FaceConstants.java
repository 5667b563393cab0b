/*
 * Process-wide face liveness settings kept in public static mutable fields, so a change made by
 * any class is seen by every later reader.
 */
package com.talrodor.anquantaida.face;

import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class FaceConstants {

    /**
     * 活体动作
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();

    /**
     * 活体动作是否随机
     */
    public static boolean isLivenessRandom = true;

    /**
     * 是否开启声音
     */
    public static boolean isOpenSound = false;
    public static boolean isActionLive = true;

    /**
     * 质量控制
     */
    public static int qualityLevel=0;

}
