/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;

/**
 * Information about one video (by its vid). The stand-in has no video service behind it: every
 * vid is a clip of the same length (system property "polyv.standin.durationMs", default 60 s),
 * and its file size per bit rate follows from that length.
 */
public class Video {
    private static final long DEFAULT_DURATION_MS = 60_000L;
    /** Nominal bit rates in kbit/s for bit rate 1 (流畅), 2 (高清), 3 (超清); 0 (自动) is taken as 2. */
    private static final int[] KBPS = {800, 400, 800, 1600};

    private final String vid;
    private final long durationMs;

    private Video(String vid, long durationMs) {
        this.vid = vid;
        this.durationMs = durationMs;
    }

    /** The clip length every vid has in the stand-in. */
    public static long durationOf(String vid) {
        try {
            return Long.parseLong(System.getProperty("polyv.standin.durationMs", String.valueOf(DEFAULT_DURATION_MS)));
        } catch (NumberFormatException e) {
            return DEFAULT_DURATION_MS;
        }
    }

    /** Answers on the main looper; an empty vid gives null. */
    public static void loadVideo(final String vid, final PolyvVideoVOLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onloaded(TextUtils.isEmpty(vid) ? null : new Video(vid, durationOf(vid)));
            }
        });
    }

    /** File size in bytes of the video at the given bit rate (0..3). */
    public long getFileSizeMatchVideoType(int bitRate) {
        int kbps = KBPS[bitRate >= 0 && bitRate < KBPS.length ? bitRate : 0];
        return kbps * 1000L / 8 * (durationMs / 1000);
    }

    public String getVid() {
        return vid;
    }
}
