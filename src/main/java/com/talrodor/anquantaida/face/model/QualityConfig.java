/*
 * Holds one quality level's capture thresholds, built only through parse from a JSON object and
 * then read through getters; there are no setters, so a parsed config does not change.
 */
package com.talrodor.anquantaida.face.model;

import org.json.JSONObject;

/**
 * 一个质量等级的人脸采集阈值（来自 assets/quality_config.json）
 */
public class QualityConfig {
    /**
     * Read from key "blur" as a float.
     */
    private float blur;
    /**
     * minIllum and maxIllum form the allowed brightness range.
     */
    private int minIllum;
    private int maxIllum;
    /**
     * One occlusion value per face region, each read as a float.
     */
    private float leftEyeOcclusion;
    private float rightEyeOcclusion;
    private float noseOcclusion;
    /**
     * Filled from the JSON key "mouthOcclusion", not from a key matching the field or getter name.
     */
    private float mouseOcclusion;
    private float leftContourOcclusion;
    private float rightContourOcclusion;
    private float chinOcclusion;
    /**
     * pitch, yaw and roll are the three head-angle thresholds, read as ints.
     */
    private int pitch;
    private int yaw;
    private int roll;

    /**
     * 从一个等级的JSON对象读取，缺少字段时抛出异常
     */
    public static QualityConfig parse(JSONObject json) throws org.json.JSONException {
        // Reads keys one by one and throws JSONException at the first missing or non-numeric one,
        // so a partly filled config never escapes.
        QualityConfig config = new QualityConfig();
        // getDouble then a cast to float, so precision beyond float is dropped.
        config.blur = (float) json.getDouble("blur");
        // getInt truncates a fractional number, so 2.7 in the file becomes 2.
        config.minIllum = json.getInt("minIllum");
        config.maxIllum = json.getInt("maxIllum");
        config.leftEyeOcclusion = (float) json.getDouble("leftEyeOcclusion");
        config.rightEyeOcclusion = (float) json.getDouble("rightEyeOcclusion");
        config.noseOcclusion = (float) json.getDouble("noseOcclusion");
        config.mouseOcclusion = (float) json.getDouble("mouthOcclusion");
        config.leftContourOcclusion = (float) json.getDouble("leftContourOcclusion");
        config.rightContourOcclusion = (float) json.getDouble("rightContourOcclusion");
        config.chinOcclusion = (float) json.getDouble("chinOcclusion");
        config.pitch = json.getInt("pitch");
        config.yaw = json.getInt("yaw");
        config.roll = json.getInt("roll");
        return config;
    }

    public float getBlur() {
        return blur;
    }

    public int getMinIllum() {
        return minIllum;
    }

    public int getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public int getPitch() {
        return pitch;
    }

    public int getYaw() {
        return yaw;
    }

    public int getRoll() {
        return roll;
    }
}
