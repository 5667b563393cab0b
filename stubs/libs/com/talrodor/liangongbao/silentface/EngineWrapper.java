/*
 * Stand-in for the native silent-liveness engine wrapper (its native library can't be had here): only the
 * members this app calls. There is no engine, so init() always fails and the player takes its no-engine path.
 */
package com.talrodor.liangongbao.silentface;

import android.content.res.AssetManager;

public class EngineWrapper {

    /** Result of one frame's detection. */
    public static class DetectionResult {
        private final float confidence;

        DetectionResult(float confidence) {
            this.confidence = confidence;
        }

        /** Liveness confidence 0..1. */
        public float getConfidence() {
            return confidence;
        }
    }

    private final AssetManager assetManager;

    public EngineWrapper(AssetManager assetManager) {
        this.assetManager = assetManager;
    }

    /** Loads the engine's models: there are none, so false. */
    public boolean init() {
        return false;
    }

    /** Without an engine nothing is detected: confidence 0. */
    public DetectionResult detect(byte[] data, int width, int height, int orientation) {
        return new DetectionResult(0f);
    }

    public void destroy() {
    }
}
