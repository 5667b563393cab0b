/*
 * Wraps a private preferences file for face-detection settings and reads values through
 * SpUtils.read.
 */
package com.talrodor.anquantaida.face.facedetectconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrodor.anquantaida.utils.SpUtils;

/**
 * 人脸检测配置的本地存储
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "face_detect_config";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        // Each instance opens the same named file, so all instances see the same values.
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取；没有存过时返回默认值
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        return SpUtils.read(sp, key, defaultObject);
    }
}
