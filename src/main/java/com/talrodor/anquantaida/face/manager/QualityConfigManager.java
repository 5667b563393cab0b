/*
 * Loads one quality level from a JSON asset into a shared singleton: readQualityFile replaces the
 * held QualityConfig and getConfig returns it. A level outside 0 to 2, a missing file, bad JSON or
 * a missing key all leave the config null, so getConfig must be called after readQualityFile and
 * checked for null.
 */
package com.talrodor.anquantaida.face.manager;

import android.content.Context;
import android.util.Log;

import com.talrodor.anquantaida.face.model.QualityConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 读取 assets/quality_config.json 中的质量等级配置。
 * 等级：0 正常(normal)，1 宽松(low)，2 严格(high)；其他等级或文件读不出时配置为null。
 */
public class QualityConfigManager {
    private static final String TAG = "QualityConfigManager";
    private static final String FILE_NAME = "quality_config.json";
    /**
     * The array index is the quality level, so level 2 reads the "high" object.
     */
    private static final String[] LEVEL_KEYS = {"normal", "low", "high"};
    private static QualityConfigManager instance;
    private QualityConfig config;

    /**
     * Lazily created under the class lock; all callers share one instance and its config.
     */
    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    public void readQualityFile(Context context, int qualityLevel) {
        // Cleared first so a failed or out-of-range read leaves null rather than the previous
        // level.
        config = null;
        if (qualityLevel < 0 || qualityLevel >= LEVEL_KEYS.length) {
            return;
        }
        try {
            // The whole file is read and parsed again on every call.
            JSONObject json = new JSONObject(readAsset(context, FILE_NAME));
            config = QualityConfig.parse(json.getJSONObject(LEVEL_KEYS[qualityLevel]));
        } catch (Exception e) {
            Log.e(TAG, "read " + FILE_NAME + " failed: " + e.getMessage());
        }
    }

    public QualityConfig getConfig() {
        return config;
    }

    private static String readAsset(Context context, String name) throws java.io.IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Decoded once after all bytes are collected, so a multibyte character split across
            // two 1024-byte reads is not broken.
            return out.toString("UTF-8");
        } finally {
            // Closed in finally so the stream is released even when reading throws.
            in.close();
        }
    }
}
