/*
 * Runs one timed face capture on the front camera. A subclass calls startPreview, which opens the
 * camera and posts a timeout; the preview is attached only once both the camera and the surface
 * exist, so startPreview and surfaceCreated each start it if the other already happened. The
 * capture ends in onLivenessCompletion, either from outside with a result or from the timeout
 * task, and that stops the preview and releases the camera. onPause always stops, and onResume
 * restarts only a capture that was started and did not end with OK.
 */
package com.talrodor.anquantaida.face;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.presenters.FaceCollectionPresenter;

import java.io.IOException;
import java.util.HashMap;

/**
 * 活体采集页面：打开前置摄像头预览，由百度人脸SDK做动作活体检测，结果通过 onLivenessCompletion 回调给子类。
 * 检测超过 FaceConfig 的超时时间仍未完成时，回调 DetectRemindCodeTimeout。
 * 页面暂停时停止预览和计时，恢复时重新开始。
 */
public abstract class FaceLivenessActivity extends BaseActivity<FaceCollectionPresenter> implements SurfaceHolder.Callback {

    /**
     * 采集结果出来前盖住预览的背景
     */
    protected View mViewBg;
    /**
     * 活体动作全部完成、拿到图片时为true
     */
    protected boolean mIsCompletion;
    protected TextView mTipsText;
    protected SurfaceView mSurfaceView;
    protected SurfaceHolder mSurfaceHolder;
    protected Camera mCamera;
    /**
     * 子类调用过 startPreview，恢复页面时要重新开始采集
     */
    private boolean mPreviewStarted;
    /**
     * Set and cleared by the SurfaceHolder callbacks; without it the camera could be pointed at a
     * surface that does not exist yet.
     */
    private boolean mSurfaceCreated;
    /**
     * Bound to the main looper so the timeout runs on the UI thread, where it may set mTipsText.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // The timeout passes null for both image maps and 0 for currentLiveness, so overrides
            // must handle null maps.
            onLivenessCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "采集超时", null, null, 0);
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_face_liveness;
    }

    @Override
    protected void initViewAndData() {
        mSurfaceView = findViewById(R.id.liveness_surface);
        mViewBg = findViewById(R.id.liveness_bg);
        mTipsText = findViewById(R.id.liveness_tips);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    /**
     * 开始采集：打开摄像头预览，并按配置的检测超时开始计时
     */
    protected void startPreview() {
        // Set before the camera is tried, so a failed open is retried by onResume.
        mPreviewStarted = true;
        mIsCompletion = false;
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        // Reuses an already open camera so a repeated call does not open it twice.
        if (mCamera == null) {
            mCamera = openCamera();
        }
        // Even with no camera the timeout below is still posted, so the page still ends with
        // DetectRemindCodeTimeout.
        if (mCamera == null) {
            mTipsText.setText("没有可以使用的摄像头");
        } else {
            mTipsText.setText("请将脸移入取景框，按提示完成动作");
            // If the surface is not ready yet, surfaceCreated starts the preview later.
            if (mSurfaceCreated) {
                startCameraPreview();
            }
        }
        // Removing first keeps repeated calls, such as from onResume, from stacking timers; each
        // call restarts the full wait, which postDelayed treats as milliseconds.
        mHandler.removeCallbacks(mTimeoutTask);
        mHandler.postDelayed(mTimeoutTask, FaceSDKManager.getInstance().getFaceConfig().getTimeDetectModule());
    }

    /**
     * 停止预览、释放摄像头、停止计时
     */
    protected void stopPreview() {
        // Cancelled first so a timeout cannot fire after the page has paused.
        mHandler.removeCallbacks(mTimeoutTask);
        if (mCamera != null) {
            // stopPreview can throw on a camera in a bad state; it is caught so the release below
            // still runs.
            try {
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            CameraUtils.releaseCamera(mCamera);
            // Cleared so the next startPreview opens a fresh camera instead of using a released
            // one.
            mCamera = null;
        }
    }

    /**
     * 采集结束（成功或超时）。子类覆写后先调用super
     *
     * @param base64ImageCropMap 抠图，key 形如 xxx_xxx_分数
     * @param base64ImageSrcMap  原图，key 同上
     */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        // Only OK counts as done; after a timeout the flag stays false, so onResume starts capture
        // again.
        mIsCompletion = status == FaceStatusNewEnum.OK;
        mTipsText.setText(message);
        // Also cancels the timer, so a result that arrives first keeps the timeout from firing
        // later.
        stopPreview();
    }

    /**
     * 打开前置摄像头，没有则打开第一个；没有摄像头或打不开时返回null
     */
    private Camera openCamera() {
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            return null;
        }
        // Stays 0 when no camera faces front; for example with a back camera at 0 and a front one
        // at 1, the loop picks 1.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        try {
            // Camera.open throws RuntimeException when the camera is busy or permission is
            // missing, which becomes null here.
            return Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed: " + e.getMessage());
            return null;
        }
    }

    private void startCameraPreview() {
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
            // The rotation is fixed at 90 degrees; device orientation is not checked.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview failed: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
        if (mCamera != null) {
            startCameraPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag changes; the camera stays open until stopPreview.
        mSurfaceCreated = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A capture that finished with OK is not restarted, so its result is kept.
        if (mPreviewStarted && !mIsCompletion) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause so the camera is released while the activity is still
        // pausing.
        stopPreview();
        super.onPause();
    }
}
