/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementEventListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnAdvertisementOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionAnswerTipsListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnQuestionOutListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserCountDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnTeaserOutListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoSRTListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

/**
 * The video view. No stream is decoded: a vid "plays" by the view's own clock on the main looper.
 * setVid prepares the clip (length from {@link Video#durationOf}), fires onPrepared and starts;
 * the position advances while started, stops on pause, moves on seek, and at the end the view
 * fires onCompletion. Its videos carry no adverts, teasers, questions or subtitles, so those
 * listeners are kept but never called. Touches become the gesture callbacks when the gesture
 * detector is on.
 */
public class PolyvVideoView extends FrameLayout implements PolyvVideoViewListenerEvent {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4, COMPLETED = 5;
    private static final long PREPARE_DELAY_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView label;
    private String vid;
    private int state = IDLE;
    private long durationMs;
    /** Position at {@link #clockBase}; while playing the position is this plus the elapsed time. */
    private long basePosMs;
    private long clockBase;
    private int bitRate = 2;
    private boolean stoppedWhilePlaying;

    private PolyvBaseMediaController mediaController;
    private PolyvAuxiliaryVideoView auxiliaryVideoView;
    private View bufferingIndicator;
    private boolean needGestureDetector;
    private final GestureDetector gestureDetector;
    /** 0 none, 1 horizontal swipe, 2 vertical on the left half, 3 vertical on the right half. */
    private int gestureKind;
    private boolean lastVerticalUp;
    private boolean lastSwipeRight;
    private float swipeAccum;

    private IPolyvOnPlayPauseListener onPlayPauseListener;
    private IPolyvOnPreparedListener2 onPreparedListener;
    private IPolyvOnCompletionListener2 onCompletionListener;
    private IPolyvOnVideoPlayErrorListener2 onVideoPlayErrorListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            state = PREPARED;
            durationMs = Video.durationOf(vid);
            basePosMs = 0;
            showBuffering(false);
            label.setText(vid);
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (state == PREPARED) {
                start();
            }
        }
    };

    private final Runnable completionTask = new Runnable() {
        @Override
        public void run() {
            if (state != PLAYING) {
                return;
            }
            basePosMs = durationMs;
            state = COMPLETED;
            if (onPlayPauseListener != null) {
                onPlayPauseListener.onCompletion();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        label = new TextView(context);
        label.setTextColor(Color.GRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gestureKind = 0;
                swipeAccum = 0;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onGestureClickListener != null) {
                    onGestureClickListener.callback(false, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (gestureKind == 0) {
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        gestureKind = 1;
                    } else {
                        gestureKind = (e1 != null ? e1.getX() : e2.getX()) < getWidth() / 2f ? 2 : 3;
                    }
                }
                if (gestureKind == 1) {
                    // one swipe step per 40 px of travel
                    swipeAccum -= distanceX;
                    while (Math.abs(swipeAccum) >= 40) {
                        lastSwipeRight = swipeAccum > 0;
                        swipeAccum -= lastSwipeRight ? 40 : -40;
                        fireSwipe(lastSwipeRight, true, false);
                    }
                } else if (distanceY != 0) {
                    lastVerticalUp = distanceY > 0;
                    fireVertical(gestureKind == 2, lastVerticalUp, true, false);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (gestureKind == 1) {
                fireSwipe(lastSwipeRight, false, true);
            } else if (gestureKind == 2 || gestureKind == 3) {
                fireVertical(gestureKind == 2, lastVerticalUp, false, true);
            }
            gestureKind = 0;
        }
        return true;
    }

    private void fireSwipe(boolean right, boolean down, boolean up) {
        if (right && onGestureSwipeRightListener != null) {
            onGestureSwipeRightListener.callback(down, up);
        } else if (!right && onGestureSwipeLeftListener != null) {
            onGestureSwipeLeftListener.callback(down, up);
        }
    }

    private void fireVertical(boolean left, boolean moveUp, boolean down, boolean up) {
        if (left) {
            if (moveUp && onGestureLeftUpListener != null) {
                onGestureLeftUpListener.callback(down, up);
            } else if (!moveUp && onGestureLeftDownListener != null) {
                onGestureLeftDownListener.callback(down, up);
            }
        } else {
            if (moveUp && onGestureRightUpListener != null) {
                onGestureRightUpListener.callback(down, up);
            } else if (!moveUp && onGestureRightDownListener != null) {
                onGestureRightDownListener.callback(down, up);
            }
        }
    }

    // ---- playback ----

    /** Loads the vid and, once prepared, plays it from the start (the caller may seek in onPrepared). */
    public void setVid(String vid) {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        state = IDLE;
        basePosMs = 0;
        stoppedWhilePlaying = false;
        if (!PolyvSDKClient.getInstance().isInitialized()) {
            reportError(PolyvPlayErrorReason.NOT_INIT);
            return;
        }
        if (TextUtils.isEmpty(vid)) {
            reportError(PolyvPlayErrorReason.VID_ERROR);
            return;
        }
        this.vid = vid;
        state = PREPARING;
        showBuffering(true);
        handler.postDelayed(prepareTask, PREPARE_DELAY_MS);
    }

    private void reportError(int reason) {
        if (onVideoPlayErrorListener != null) {
            onVideoPlayErrorListener.onVideoPlayError(reason);
        }
    }

    public void start() {
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            return;
        }
        if (basePosMs >= durationMs) {
            basePosMs = 0;
        }
        clockBase = SystemClock.uptimeMillis();
        state = PLAYING;
        scheduleCompletion();
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPlay();
        }
    }

    public void pause() {
        if (state != PLAYING) {
            return;
        }
        basePosMs = livePosition();
        handler.removeCallbacks(completionTask);
        state = PAUSED;
        if (onPlayPauseListener != null) {
            onPlayPauseListener.onPause();
        }
    }

    public void seekTo(int msec) {
        if (!isInPlaybackState()) {
            return;
        }
        basePosMs = Math.max(0, Math.min(msec, durationMs));
        if (state == PLAYING) {
            clockBase = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionTask);
        handler.postDelayed(completionTask, Math.max(0, durationMs - basePosMs));
    }

    private long livePosition() {
        if (state == PLAYING) {
            return Math.min(durationMs, basePosMs + SystemClock.uptimeMillis() - clockBase);
        }
        return basePosMs;
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) livePosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? (int) durationMs : 0;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public boolean isInPlaybackState() {
        return state == PREPARED || state == PLAYING || state == PAUSED || state == COMPLETED;
    }

    public boolean isCompletedState() {
        return state == COMPLETED;
    }

    /** Switches the bit rate (0..3). The stand-in has one stream, so only the choice is kept. */
    public void changeBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /** Pauses for the activity's stop; returns whether it was playing. */
    public boolean onActivityStop() {
        boolean wasPlaying = state == PLAYING;
        if (wasPlaying) {
            pause();
            stoppedWhilePlaying = true;
        }
        return wasPlaying;
    }

    /** Plays again if {@link #onActivityStop} paused it. */
    public void onActivityResume() {
        if (stoppedWhilePlaying) {
            stoppedWhilePlaying = false;
            start();
        }
    }

    public void destroy() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completionTask);
        state = IDLE;
        basePosMs = 0;
        stoppedWhilePlaying = false;
        showBuffering(false);
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    public void clearGestureInfo() {
        gestureKind = 0;
        swipeAccum = 0;
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }

    // ---- brightness and volume (0..100) ----

    public int getBrightness(Activity activity) {
        float b = activity.getWindow().getAttributes().screenBrightness;
        return b < 0 ? 50 : Math.round(b * 100);
    }

    public void setBrightness(Activity activity, int value) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(0, Math.min(100, value)) / 100f;
        activity.getWindow().setAttributes(lp);
    }

    public int getVolume() {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : am.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int value) {
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(100, value)) * max / 100, 0);
    }

    // ---- settings ----

    public void setOpenAd(boolean open) {
    }

    /**
     * setOpenAd, setOpenTeaser, setOpenQuestion and setOpenSRT have empty bodies in this stub, so
     * their flags change nothing. In the SDK's view, these calls switch adverts, teasers, in-video
     * questions and subtitles on or off.
     */
    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int count) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
        this.needGestureDetector = need;
    }

    public void setMediaController(PolyvBaseMediaController controller) {
        this.mediaController = controller;
        controller.setVideoView(this);
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView view) {
        this.auxiliaryVideoView = view;
    }

    public void setPlayerBufferingIndicator(View indicator) {
        this.bufferingIndicator = indicator;
        if (indicator != null) {
            indicator.setVisibility(GONE);
        }
    }

    /**
     * The ratio is ignored in this stub and the view's layout never changes. The SDK's view scales
     * or crops the picture by the given aspect-ratio mode.
     */
    public void setAspectRatio(int ratio) {
    }

    // ---- listeners ----

    public void setOnPlayPauseListener(IPolyvOnPlayPauseListener l) {
        this.onPlayPauseListener = l;
    }

    @Override
    public void setOnPreparedListener(IPolyvOnPreparedListener2 l) {
        this.onPreparedListener = l;
    }

    @Override
    public void setOnCompletionListener(IPolyvOnCompletionListener2 l) {
        this.onCompletionListener = l;
    }

    /**
     * The listener is dropped in this stub, so no info events reach the app. The SDK's view passes
     * its player's info events, such as buffering start and end, to this listener.
     */
    @Override
    public void setOnInfoListener(IPolyvOnInfoListener2 l) {
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener l) {
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener l) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 l) {
        this.onVideoPlayErrorListener = l;
    }

    /** Errors of local (downloaded) files; the stand-in plays none. */
    public void setOnErrorListener(IPolyvOnErrorListener2 l) {
    }

    public void setOnAdvertisementOutListener(IPolyvOnAdvertisementOutListener2 l) {
    }

    public void setOnAdvertisementCountDownListener(IPolyvOnAdvertisementCountDownListener l) {
    }

    public void setOnAdvertisementEventListener(IPolyvOnAdvertisementEventListener2 l) {
    }

    public void setOnQuestionOutListener(IPolyvOnQuestionOutListener2 l) {
    }

    public void setOnTeaserOutListener(IPolyvOnTeaserOutListener l) {
    }

    public void setOnTeaserCountDownListener(IPolyvOnTeaserCountDownListener l) {
    }

    public void setOnQuestionAnswerTipsListener(IPolyvOnQuestionAnswerTipsListener l) {
    }

    public void setOnVideoSRTListener(IPolyvOnVideoSRTListener l) {
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener l) {
        this.onGestureClickListener = l;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener l) {
        this.onGestureLeftUpListener = l;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener l) {
        this.onGestureLeftDownListener = l;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener l) {
        this.onGestureRightUpListener = l;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener l) {
        this.onGestureRightDownListener = l;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener l) {
        this.onGestureSwipeLeftListener = l;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener l) {
        this.onGestureSwipeRightListener = l;
    }
}
