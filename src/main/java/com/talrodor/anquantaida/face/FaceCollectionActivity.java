/*
 * Runs a timed liveness face capture (blink, turn head left, turn head right), takes the
 * highest-scored source image that the face SDK returns as base64, and sends it to one of several
 * upload routes chosen by the caller key in the "from" extra. initViewAndData reads each caller's
 * extras and either starts the camera preview at once or first asks the presenter whether a
 * reference photo exists, in which case getTakePhotoSuccess or getEmpIsTakePhotoSuccess starts the
 * preview. onLivenessCompletion hands the images to getBestImage, which calls photoResult, which
 * picks a direct multipart upload or a presenter call; upImage can chain into a second upload.
 * Fields such as from, userBean, isLoginFacePhoto, imageName and the lesson identifiers are shared
 * by all these steps, and every direct upload in this class shows the blocking mDialog while in
 * flight. A 300-second countdown, a timeout dialog and judgeToActivity decide how the screen is
 * retried or left.
 */
package com.talrodor.anquantaida.face;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.ui.widget.TimeoutDialog;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.contacts.FaceCollectionContract;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntity;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.FaceInteractResultDialog;
import com.talrodor.anquantaida.dialogFragment.IsTakePhotoDialog;
import com.talrodor.anquantaida.dialogFragment.LoginFaceCheckResultDialog;
import com.talrodor.anquantaida.dialogFragment.PhotoExplainDialog;
import com.talrodor.anquantaida.dialogFragment.onLineExamResultDialog;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.FaceCheckEvent;
import com.talrodor.anquantaida.entity.TakePhotoEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.face.manager.QualityConfigManager;
import com.talrodor.anquantaida.face.model.QualityConfig;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.FaceCollectionPresenter;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.TimeUtils;
import com.talrodor.anquantaida.utils.Utils;
import com.nostra13.universalimageloader.utils.L;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class FaceCollectionActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener, FaceCollectionContract.v {
    /**
     * Fetched once when the activity is constructed. Rows go into the local interaction photo log:
     * online "0" when a photo is kept because there is no network, online "1" after a successful
     * upload, both with updateStatus 0.
     */
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    /**
     * Parsed from the JSON "bean" extra only for HumanSocietyFragment, ChangeClassActivity,
     * SelectedClazzActivity and LoginActivity callers, and null otherwise. When non-null,
     * photoResult routes on its photo flags before it looks at "from" at all.
     */
    private UserInfoEntity.UserBean userBean;
    private PhotoExplainDialog photoExplainDialog;
    /**
     * For FaceClassTableActivity and Online callers this holds the "examId" extra rather than a
     * lesson detail id; either way it is sent as the stuHourDetailId form field and stored in log
     * rows.
     */
    private String stuHourDetailId;
    /**
     * Holds "playSerialNo" for video callers and "serialno" for FaceClassTableActivity and Online
     * callers; sent as the serialno form field.
     */
    private String playSerialNo;
    private String photoPoint;
    /**
     * Set in initViewAndData after the caller switch: the decimal millisecond clock for video
     * callers, "online", "faceclass", or "login" otherwise. Used both as the imgName form field
     * and as the filename of the photo part.
     */
    private String imageName;
    /**
     * Caller key that almost every method branches on. It must be present: the switch in
     * initViewAndData on a null String throws NullPointerException, as do the from.equals calls.
     */
    private String from;
    /**
     * Read from extras only for video callers (default true) and for NewHomeFragment and
     * NewFullStaffFragment (default false). In the VideoPlayerAll upload it chooses between type
     * "1" with empty lesson fields and type "2" with them.
     */
    private boolean needFaceRecognition;
    /**
     * Starts true. Overwritten from the presenter's status for VideoPlayer and Online
     * (getTakePhotoSuccess) and for VideoPlayerAll (getEmpIsTakePhotoSuccess). While false, the
     * first photo goes up as a base photo and the interaction upload follows only after that
     * succeeds.
     */
    private boolean isLoginFacePhoto = true;
    private TextView mNoTakePhoto;
    TextView mTime;
    /**
     * Fallback classStuId used by upLoadByInteract when LocalModle holds none.
     */
    private String ClassStuId;
    private TimeoutDialog mTimeoutDialog;
    /**
     * Written on the UI thread by the SDK initialization callbacks in initLicense.
     */
    private boolean mIsInitSuccess;
    /**
     * Remaining countdown in seconds, starting at 300. onTick keeps it current, so the timer
     * rebuilt in onResume continues from the value left at onStop rather than restarting; only
     * onRecollect resets it to 300, and only after it has reached 0.
     */
    private long time = 300;
    /**
     * Recreated in every onResume and cancelled and nulled in onStop and onDestroy, so at most one
     * countdown runs.
     */
    public CountDownTimer timer;
    private String deptEmpId;
    private ImageView toolbar_back;
    private int count;
    /**
     * Non-cancelable spinner built by initDialog. Each direct upload shows it in onSubscribe and
     * dismisses it in onNext or onError.
     */
    private ProgressDialog mDialog;
    /**
     * Static, so it is shared by all instances; holds the time used to name video-caller photos.
     */
    private static long timeMark;//记录当前时间
    /**
     * Extra that defaults to true. When false, photos for a userBean with neither login photo flag
     * go to faceSignIn, and a successful base-photo upload in upImage is followed by faceSignIn.
     */
    private boolean face_switch;

    /**
     * The superclass handles the event first. Only an OK status with mIsCompletion set leads to
     * image selection and upload. A detection timeout shows the background view and the timeout
     * dialog unless the activity is finishing; other statuses are left to the superclass.
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLiveness);
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            if (!getActivity().isFinishing()) {
                showMessageDialog("操作超时", "正对手机，更容易成功");
            }

        }
    }

    /**
     * FaceConstants.livenessList is static and shared, so it is cleared first; without that, each
     * launch would append the three actions again. It must run before setFaceConfig, which passes
     * this list to the SDK config, which is why initViewAndData calls it ahead of initLicense.
     */
    private void addActionLive() {
        FaceConstants.livenessList.clear();
        //添加活体动作顺序
        FaceConstants.livenessList.add(LivenessTypeEnum.Eye);
        FaceConstants.livenessList.add(LivenessTypeEnum.HeadLeft);
        FaceConstants.livenessList.add(LivenessTypeEnum.HeadRight);
    }

    /**
     * Picks the photo to upload from the SDK result maps. Entries are sorted by a score parsed
     * from the key: the third underscore-separated segment read as a float, so "a_b_0.93" sorts
     * ahead of "a_b_0.71". A key with fewer than three segments throws
     * ArrayIndexOutOfBoundsException, and a non-numeric segment throws NumberFormatException. The
     * base64 sent on comes from the first entry of the sorted source-image map.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        String bestImage = null;
        // 最优图
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageCropMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 按分数降序排序
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    // Score of o1 is compared as the argument and o2 as the receiver, which
                    // reverses natural order so higher scores come first.
                    String score = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(score));
                }
            });
        }
        //原图
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list1 = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageSrcMap.entrySet());

            Collections.sort(list1, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 按分数降序排序
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    String score = o1.getKey().split("_")[2];
                    // Same descending order as the crop comparator: for scores 0.71 and 0.93,
                    // comparing 0.93 against 0.71 gives a positive value, so the 0.93 entry moves
                    // to the front.
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(score));
                }
            });
            // After the descending sort, index 0 holds the highest-scoring source image. If the
            // source map is null or empty, bestImage stays null.
            bestImage = list1.get(0).getValue().getBase64();
        }
        L.e("======采集成功了。。。");
        // Online callers get RESULT_OK and the screen closes here without any upload.
        if (from.equals("Online")) {
            setResult(RESULT_OK);
            finish();
        }else {
            // The chosen base64 is stored in the IntentUtils singleton and read back through
            // getBitmap before it reaches photoResult.
            IntentUtils.getInstance().setBitmap(bestImage);
            photoResult(IntentUtils.getInstance().getBitmap());
            Log.e("--->>bmpStr", bestImage);
            Log.e("--->>path", IntentUtils.getInstance().getBitmap());
        }

    }

    /**
     * 人脸配置，使用UI包后必须添加
     */
    private boolean setFaceConfig() {
        // The SDK's current config object is edited in place and written back at the end.
        // Per-feature thresholds come from the quality file for FaceConstants.qualityLevel; crop
        // size 480x640, a 300000 ms detection timeout, three cached images and the liveness list
        // are fixed here.
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // 读取图片质量配置文件
        QualityConfigManager.getInstance().readQualityFile(getApplicationContext(), FaceConstants.qualityLevel);
        // 获取质量配置模型实体
        QualityConfig qualityConfig = QualityConfigManager.getInstance().getConfig();
        // If the quality file cannot be read into a model, nothing is applied to the SDK and false
        // tells initLicense to stop before initialization.
        if (qualityConfig == null) {
            return false;
        }

        // 模糊度
        config.setBlurnessValue(qualityConfig.getBlur());
        // 最小光照
        config.setBrightnessValue(qualityConfig.getMinIllum());
        // 最大光照
        config.setBrightnessMaxValue(qualityConfig.getMaxIllum());
        // 左眼遮挡
        config.setOcclusionLeftEyeValue(qualityConfig.getLeftEyeOcclusion());
        // 右眼遮挡
        config.setOcclusionRightEyeValue(qualityConfig.getRightEyeOcclusion());
        // 鼻子遮挡
        config.setOcclusionNoseValue(qualityConfig.getNoseOcclusion());
        // 嘴巴遮挡
        config.setOcclusionMouthValue(qualityConfig.getMouseOcclusion());
        // 左脸颊遮挡
        config.setOcclusionLeftContourValue(qualityConfig.getLeftContourOcclusion());
        // 右脸颊遮挡
        config.setOcclusionRightContourValue(qualityConfig.getRightContourOcclusion());
        // 下巴遮挡
        config.setOcclusionChinValue(qualityConfig.getChinOcclusion());
        // 人脸俯仰角度
        config.setHeadPitchValue(qualityConfig.getPitch());
        // 人脸偏航角度
        config.setHeadYawValue(qualityConfig.getYaw());
        // 人脸翻滚角度
        config.setHeadRollValue(qualityConfig.getRoll());
        // 可检测到的最小人脸大小
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.6F);
        // 检测闭眼阈值
        config.setEyeClosedValue(0.7F);
        // 图片缓存数量
        config.setCacheImageNum(3);
        // 设置活体动作
        config.setLivenessTypeList(FaceConstants.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(FaceConstants.isLivenessRandom);
        // 设置开启提示音
        config.setSound(FaceConstants.isOpenSound);
        // 原图缩放系数
        config.setScale(1.0F);
        // 抠图高度
        config.setCropHeight(640);
        // 抠图宽度
        config.setCropWidth(480);
        // 抠图人脸框与背景比例
        config.setEnlargeRatio(1.5F);
        // 加密类型
        config.setSecType(0);
        // 检测超时设置（毫秒）
        config.setTimeDetectModule(300000L);
        // 设置采集的最小远点距离
        config.setFaceFarRatio(0.4F);
        // 设置采集的最大远点距离
        config.setFaceClosedRatio(1.0F);

        // Written back before initLicense calls initialize, so the SDK starts with these values.
        FaceSDKManager.getInstance().setFaceConfig(config);
        return true;
    }

    /**
     * Applies the face config and, only if that succeeds, initializes the SDK with the license
     * file from assets. A config failure shows a toast and leaves the SDK uninitialized.
     */
    private void initLicense() {

        boolean isSuccess = setFaceConfig();
        if (!isSuccess) {
            ToastUtils.show("初始化失败 = json配置文件解析出错");
            return;
        }
        // 应用上下文
        // 申请License取得的APPID
        // assets目录下License文件名
        FaceSDKManager.getInstance().initialize(this, "YOUR_LICENSE_ID", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // runOnUiThread moves the flag update onto the main thread, where the rest of the
                // activity's state is read and written.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "初始化成功");
                        mIsInitSuccess = true;
                    }
                });
            }

            @Override
            public void initFailure(final int errCode, final String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error code and message are only logged; the capture flow itself is not
                        // stopped here.
                        Log.e(TAG, "初始化失败2 = " + errCode + " " + errMsg);
                        mIsInitSuccess = false;
                    }
                });
            }
        });
    }


    @Override
    public FaceCollectionPresenter initPresenter() {
        // Gives the presenter this activity as its view, so its results come back through the
        // contract callbacks below.
        return new FaceCollectionPresenter(this);
    }

    /**
     * Order matters: the liveness list and SDK config are set before any views are bound, the
     * caller's extras are read next, then the progress dialog and imageName, and only then does
     * preview start or wait for a presenter answer.
     */
    @Override
    protected void initViewAndData() {
        super.initViewAndData();

        addActionLive();
        initLicense();
        mNoTakePhoto = findViewById(R.id.no_take_photo);
        mTime = findViewById(R.id.time);
        mNoTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                judgeToActivity();
            }
        });
        toolbar_back = findViewById(R.id.toolbar_back);
        // The toolbar back arrow, the "no photo" text and the system back key all leave through
        // judgeToActivity, so every exit uses the same caller-specific rules.
        toolbar_back.setOnClickListener(v -> {
            judgeToActivity();
        });
        // Defaults to true when the caller did not pass it.
        face_switch = getIntent().getBooleanExtra("face_switch", true);
        from = getIntent().getStringExtra("from");
        // Each caller gets its own button text and extras. VideoPlayer and VideoPlayerAll read the
        // same lesson extras; FaceClassTableActivity and Online put "examId" and "serialno" into
        // the same fields.
        switch (from) {
            case "VideoPlayer":
                mNoTakePhoto.setText("暂时不想拍照,返回继续观看");
                stuHourDetailId = getIntent().getStringExtra("stuHourDetailId");
                playSerialNo = getIntent().getStringExtra("playSerialNo");
                photoPoint = getIntent().getStringExtra("photoPoint");
                needFaceRecognition = getIntent().getBooleanExtra("needFaceRecognition", true);
                ClassStuId = getIntent().getStringExtra("ClassStuId");
                deptEmpId = getIntent().getStringExtra("deptEmpId");
                break;
            case "VideoPlayerAll":
                mNoTakePhoto.setText("暂时不想拍照,返回继续观看");
                stuHourDetailId = getIntent().getStringExtra("stuHourDetailId");
                playSerialNo = getIntent().getStringExtra("playSerialNo");
                photoPoint = getIntent().getStringExtra("photoPoint");
                needFaceRecognition = getIntent().getBooleanExtra("needFaceRecognition", true);
                ClassStuId = getIntent().getStringExtra("ClassStuId");
                deptEmpId = getIntent().getStringExtra("deptEmpId");
                break;
            case "FaceClassTableActivity":
                mNoTakePhoto.setText("暂不拍照");
                stuHourDetailId = getIntent().getStringExtra("examId");
                playSerialNo = getIntent().getStringExtra("serialno");
                photoPoint = getIntent().getStringExtra("photoPoint");
                break;
            case "Online":
                mNoTakePhoto.setText("暂不拍照");
                stuHourDetailId = getIntent().getStringExtra("examId");
                playSerialNo = getIntent().getStringExtra("serialno");
                photoPoint = getIntent().getStringExtra("photoPoint");
                break;
            case "SettingRealname":
            case "ShaoXingHumanSociety":
            case "HomeActivity":
                mNoTakePhoto.setText("返回");
                break;
            case "HumanSocietyFragment":
            case "ChangeClassActivity":
                mNoTakePhoto.setText("返回");
                // GsonUtil parses the "bean" JSON extra into the user model, which photoResult
                // later routes on.
                userBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("bean"), UserInfoEntity.UserBean.class);
                break;
            case "SelectedClazzActivity":
            case "LoginActivity": {
                mNoTakePhoto.setText("暂不拍照");
                userBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("bean"), UserInfoEntity.UserBean.class);
                // Login and class-selection callers have the parsed user saved to local
                // preferences as soon as the screen opens, before any photo is taken.
                if (userBean != null) {
                    LocalModle.setLoginInfo2Sp(userBean);
                }
            }
            break;
            case "NewHomeFragment":
            case "NewFullStaffFragment":
                mNoTakePhoto.setText("返回");
                // Unlike the video callers, these two default to false when the extra is missing.
                needFaceRecognition = getIntent().getBooleanExtra("needFaceRecognition", false);
                break;
            default:
                mNoTakePhoto.setText("返回");

                break;
        }
        // Built before any request can start, because every direct upload's onSubscribe shows it.
        initDialog();
        // Video photos get a name from the current millisecond clock, such as "12345" for a clock
        // reading of 12345, so each capture gets its own name; the other callers use a fixed name.
        if ("VideoPlayer".equals(from) || "VideoPlayerAll".equals(from)) {
            timeMark = System.currentTimeMillis();
            imageName = timeMark + "";
        } else if ("Online".equals(from)) {
            imageName = "online";
        }else if ("FaceClassTableActivity".equals(from)) {
            imageName = "faceclass";
        } else {
            imageName = "login";
        }
        // With a stored class-student id, the presenter is asked whether a photo exists and
        // preview waits for getTakePhotoSuccess; without one, preview starts with isLoginFacePhoto
        // still true.
        if ("VideoPlayer".equals(from) || "Online".equals(from)) {
            if (!TextUtils.isEmpty(LocalModle.getClassStuID())) {
                getPresenter().postTakePhoto(LocalModle.getClassStuID());
            } else {
                startPreview();
            }
        } else if ("VideoPlayerAll".equals(from)) {
            // Staff video playback checks by department employee id instead, and
            // getEmpIsTakePhotoSuccess starts the preview.
            if (!TextUtils.isEmpty(LocalModle.getdeptEmpId())) {
                getPresenter().getEmpIsTakePhoto(LocalModle.getdeptEmpId());
            } else {
                startPreview();
            }

        } else {
            startPreview();
        }
    }

    /**
     * Spinner shown while any direct upload is in flight; cancellation by the back key or by touch
     * outside is disabled, so the user cannot dismiss it mid-request.
     */
    private void initDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 环形进度条风格
        mDialog.setMessage("照片上传中,请稍等...");
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
    }

    /**
     * Only the timer is dropped; time keeps the last remaining seconds so onResume can continue
     * the countdown.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    /**
     * Releases the face SDK and the timer, and dismisses the explain dialog if it was ever
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FaceSDKManager.getInstance().release();
        if (timer != null)
            timer.cancel();
        timer = null;
        if (photoExplainDialog != null)
            photoExplainDialog.dismiss();
    }

    /**
     * Any running timer is cancelled before a new one is built from time, so two countdowns never
     * run together. If the screen stopped with 180 seconds left, the new timer runs 180000 ms with
     * a 1000 ms tick.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (timer != null)
            timer.cancel();
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left; the label shows them through TimeUtils.secondToMin_Sec, for
                // example 125 seconds.
                time = millisUntilFinished / 1000;
                mTime.setText(TimeUtils.secondToMin_Sec((int) time));
                Log.e(TAG, "millisUntilFinished s=" + (millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "onFinish");
                // Zero marks the timeout, which tells onRecollect to restart the full 300 seconds.
                time = 0;
                showMessageDialog("操作超时", "正对手机，更容易成功");
            }
        };
        timer.start();
        if (userBean != null && !userBean.isLoginPhoto && !userBean.isLoginFacePhoto) {
        }

    }

    /**
     * Routes the chosen base64 by caller. A non-null userBean takes precedence over every "from"
     * check, then the real-name callers, the video callers, Online, FaceClassTableActivity and the
     * staff and home callers; anything else is treated as a login photo.
     */
    private void photoResult(String base64) {
        Log.d(TAG, "userBean is null==" + (null == userBean) + ";;;;from==" + from);
        // If either login photo flag is set, a base photo goes up through upImage with photoType
        // 1. If both are false, faceSignIn runs only when face_switch is false; with face_switch
        // true, nothing is uploaded.
        if (userBean != null) {
            if (userBean.isLoginFacePhoto || userBean.isLoginPhoto) {
                upImage(base64, 1, imageName);
            } else {
                if (!face_switch) {
                    faceSignIn(base64, 4);
                }
            }
        } else if ("SettingRealname".equals(from) || "ShaoXingHumanSociety".equals(from) || "SettingActivity".equals(from) || "HomeActivity".equals(from) || "ChangeClassActivity".equals(from)) {
            // These callers upload an identity photo file plus this face photo; the file path
            // comes from the "certiFaceCompressFile" extra.
            upLoadByLoginUI3(base64, imageName, getIntent().getStringExtra("certiFaceCompressFile"));
        } else if ("VideoPlayer".equals(from)) {
            // Online with isLoginFacePhoto true goes straight to the interaction upload. Otherwise
            // upImage uploads a base photo first and chains into upLoadByInteract on success.
            if (NetworkUtil.isNetworkAvailable()) {
                //是否拍摄,在线刷脸
                if (isLoginFacePhoto) {
                    upLoadByInteract(base64);
                } else {
                    upImage(base64, 1, imageName);
                }
            } else {
                //存储本地，
                InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                // Offline: the base64 itself is stored in InteractPhotoPath with online "0", and
                // the screen closes with RESULT_OK so playback can continue.
                entity.id = null;
                entity.ClassStuId = LocalModle.getClassStuID();
                entity.StuHourDetailId = stuHourDetailId;
                entity.Serialno = playSerialNo;
                entity.PhotoPoint = photoPoint;
                entity.InteractPhotoPath = base64;
                entity.PhotoName = "";
                entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                entity.online = "0";
                entity.updateStatus = 0;
                mInteractPhotoLogEntityDao.insert(entity);
                setResult(RESULT_OK);
                finish();
            }

        } else if ("VideoPlayerAll".equals(from)) {
            if (NetworkUtil.isNetworkAvailable()) {
                //是否拍摄,在线刷脸
                if (!needFaceRecognition) {
                    // Type "1" sends empty lesson fields, while the needFaceRecognition branch
                    // sends type "2" with the lesson fields and falls back to the deptEmpId extra
                    // when none is stored locally.
                    getPresenter().postTakePhoto2(base64, LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "", "", "", "1", imageName);
                } else {
                    getPresenter().postTakePhoto2(base64, LocalModle.getMemberId(), TextUtils.isEmpty(LocalModle.getdeptEmpId()) ? deptEmpId : LocalModle.getdeptEmpId(), stuHourDetailId, playSerialNo, photoPoint, "2", imageName);
                }
            } else {
                //存储本地，
                InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                // Same offline record as the VideoPlayer branch, keyed by the locally stored
                // class-student id.
                entity.id = null;
                entity.ClassStuId = LocalModle.getClassStuID();
                entity.StuHourDetailId = stuHourDetailId;
                entity.Serialno = playSerialNo;
                entity.PhotoPoint = photoPoint;
                entity.InteractPhotoPath = base64;
                entity.PhotoName = "";
                entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                entity.online = "0";
                entity.updateStatus = 0;
                mInteractPhotoLogEntityDao.insert(entity);
                setResult(RESULT_OK);
                finish();
            }

        } else if ("Online".equals(from)) {
            Log.e("---->>>", "1111111111");
            // True sends the photo as an interaction upload; false sends a base photo through
            // upImage, which chains into upLoadByInteractOnline2 on success.
            if (isLoginFacePhoto) {
                Log.e("---->>>", "222222222");

                upLoadByInteractOnline2(base64);
            } else {
                Log.e("---->>>", "333333333");

                upImage(base64, 1, imageName);
            }
        } else if ("FaceClassTableActivity".equals(from)) {
            // Always an interaction upload, sent with photoType "4".
            upLoadByInteractOnline2(base64);
        } else if ("NewFullStaffFragment".equals(from)) {
            getPresenter().postTakePhoto2(base64, LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "", "", "", "1", imageName);
        } else if ("NewHomeFragment".equals(from)) {
            // The home caller goes through the presenter's uploadPic with type "1" and empty
            // lesson fields.
            getPresenter().uploadPic(base64, LocalModle.getMemberId(), LocalModle.getClassStuID(), "", "", "", "", "1", imageName);
        } else {//登录进来的拍照
            // Any caller not matched above is treated as a login photo with photoType "1".
            upLoadByLogin(base64);
        }
    }

    /**
     * Uploads a base photo. Empty base64 returns without a request or dialog. On status 20000 the
     * user is saved to preferences, and then Online chains into upLoadByInteractOnline2,
     * VideoPlayer into upLoadByInteract, and other callers into faceSignIn or a result dialog
     * depending on face_switch. Any other status shows the server message, and a transport error
     * shows the retake prompt.
     */
    protected void upImage(String base64, int photoType, String imgName) {
        Log.e("---->>>", "5555555555");

        if (TextUtils.isEmpty(base64)) return;
        Log.e("---->>>", "66666666666");

        String memberId = LocalModle.getMemberId();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("photoType", String.valueOf(photoType))
                .addFormDataPart("imgName", imgName)
                .addFormDataPart("online", "1");
        // The base64 is decoded with NO_WRAP into raw image bytes, which become the file part.
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(base64, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imgName, imgBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // subscribeOn affects the source wherever it sits in the chain, so the request runs on the
        // io scheduler while observeOn delivers every callback on the main thread.
        RetrofitFactory.getInstance()
                .uploadPic(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs on the subscribing thread, here the main thread, before
                        // the request starts, so the spinner appears at once.
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        // 20000 is the only status treated as success; every other value shows
                        // entity.message.
                        if (entity.status == 20000) {
                            LocalModle.setLoginInfo2Sp(userBean);
                            if ("Online".equals(from)) {
                                upLoadByInteractOnline2(base64);
                            } else if ("VideoPlayer".equals(from)) {
                                upLoadByInteract(base64);
                            } else {
                                // With face_switch false, a successful base photo is followed by a
                                // second upload of the same bytes as photoType 4.
                                if (!face_switch) {
                                    faceSignIn(base64, 4);
                                } else {
                                    LoginFaceCheckResultDialog dialog = LoginFaceCheckResultDialog.newInstance(entity.data, true);
                                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                    transaction.add(dialog, dialog.getTag());
                                    // commitAllowingStateLoss lets the dialog be added even if the
                                    // response arrives after the activity has saved its state.
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Sign-in upload with the given photoType; callers pass 4. classStuId comes from userBean when
     * present, otherwise from LocalModle. Unlike upImage there is no empty-input check, so the
     * decode always runs.
     */
    protected void faceSignIn(String base64, int photoType) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("classStuId", userBean != null ? userBean.classStuId : LocalModle.getClassStuID())
                .addFormDataPart("photoType", String.valueOf(photoType))
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("online", "1")
                .addFormDataPart("memberId", LocalModle.getMemberId());
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(base64, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imageName, imgBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitFactory.getInstance()
                .uploadPic(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        // On success the user is saved and the login check result dialog is shown;
                        // the activity itself stays open.
                        if (entity.status == 20000) {
                            LocalModle.setLoginInfo2Sp(userBean);
                            LoginFaceCheckResultDialog dialog = LoginFaceCheckResultDialog.newInstance(entity.data, true);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(dialog, dialog.getTag());
                            transaction.commitAllowingStateLoss();
                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getEmpIsTakePhotoSuccess(TakePhotoEntity entity) {
        // This value later decides in postTakePhotoSuccess whether a second, type "2" request is
        // needed.
        isLoginFacePhoto = entity.status;
        startPreview();

    }

    /**
     * Handles a successful presenter upload. For Online and VideoPlayerAll with isLoginFacePhoto
     * false, the flag is set to true and the same base64 is resent as type "2", so the second
     * success takes the logging branch. Trace: the flag is false, the first success resends, and
     * the second success inserts a row and shows the result dialog.
     */
    @Override
    public void postTakePhotoSuccess(String message, String base64) {
        if ("NewFullStaffFragment".equals(from)) {
            FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(message, true);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        } else if ("Online".equals(from) || "VideoPlayerAll".equals(from)) {
            //是否拍摄,在线刷脸
            if (!isLoginFacePhoto) {
                // Flipped before the resend so the next success does not loop back into another
                // resend.
                isLoginFacePhoto = true;
                getPresenter().postTakePhoto2(base64, LocalModle.getMemberId(), LocalModle.getdeptEmpId(), stuHourDetailId, playSerialNo, photoPoint, "2", imageName);
            } else {
                InteractPhotoLogEntity entity = new InteractPhotoLogEntity();
                entity.id = null;
                entity.ClassStuId = LocalModle.getClassStuID();
                entity.StuHourDetailId = stuHourDetailId;
                entity.Serialno = playSerialNo;
                entity.PhotoPoint = photoPoint;
                // This branch stores the literal "path" rather than the image, with online "1".
                entity.InteractPhotoPath = "path";
                entity.PhotoName = "";
                entity.online = "1";
                entity.updateStatus = 0;
                entity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                mInteractPhotoLogEntityDao.insert(entity);
                setResult(RESULT_OK);
                if ("FaceClassTableActivity".equals(from)) {
                    FaceCheckEvent event = new FaceCheckEvent();
                    event.isPass = true;
                    EventBus.getDefault().post(event);
                }
                FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(message, true);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                transaction.commitAllowingStateLoss();
            }
        } else if ("NewHomeFragment".equals(from)) {
            // The home caller clears the local face check flag before showing the result.
            LocalModle.setFaceCheck(false);
            FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(message, true);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void postTakePhotoError(String message) {
        // Presenter failures reuse the timeout dialog, so the user can retry or leave from it.
        showMessageDialog(message, "");

    }

    /**
     * VideoPlayer and Online store the status and start preview either way. Other callers start
     * preview only when a photo exists; otherwise a dialog offers to log out, and cancelling it
     * does nothing, so preview does not start.
     */
    @Override
    public void getTakePhotoSuccess(TakePhotoEntity entity) {

        if ("Online".equals(from) || "VideoPlayer".equals(from)) {
            isLoginFacePhoto = entity.status;
            startPreview();
        } else {
            if (entity.status) {
                startPreview();
            } else {
                IsTakePhotoDialog dialog = IsTakePhotoDialog.newInstance();
                dialog.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... value) {
                        // Logout request parameters: the member id, a userName only for users who
                        // are not online users (empty when no local entity exists), source "1",
                        // and the device maker, model and system version.
                        Map<String, String> params = new HashMap<>();
                        params.put("memberId", LocalModle.getMemberId());
                        if (!LocalModle.isOnlineUser()) {
                            if (null != LocalModle.getLocalEntity()) {
                                params.put("userName", LocalModle.getLocalEntity().memberName);
                            } else {
                                params.put("userName", "");
                            }

                        }
                        params.put("source", "1");
                        params.put("phoneModel", DeviceUtils.getManufacturer());
                        params.put("deviceModel", DeviceUtils.getModel());
                        params.put("phoneVersion", DeviceUtils.getSystemVersion());

                        // The logout request is sent only with a network and its result is
                        // ignored.
                        if (NetworkUtil.isNetworkAvailable()) {
                            RetrofitFactory.getInstance()
                                    .loginOut(params)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<Integer>() {
                                        @Override
                                        protected void onHandleSuccess(Integer entity) {

                                        }
                                    });
                        }

                        // The local logout, closing every activity and opening the password login
                        // run whether or not the request was sent, without waiting for it.
                        ToastUtils.show("退出成功");
                        LocalModle.LoginOut();
                        ActivityManager.getAppInstance().finishAllActivity();
                        FaceCollectionActivity.this.startActivity(new Intent(FaceCollectionActivity.this, PasswordLoginActivity.class));

                    }

                    @Override
                    public void onClickCancle(Object... value) {

                    }
                });
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                transaction.commitAllowingStateLoss();

            }
        }

    }

    /**
     * 上传照片文件，完成后删除该文件
     *
     * @param path 照片文件路径
     */
    private void upLoadByInteractOnline(String path) {
        File file = new File(path);
        Log.e("---->>>pppp", path);
        Log.e("---->>>ffff", file.getAbsolutePath());
        if (file.exists()) {
            Log.e("---->>>", "444444444");
            // 上传
            RequestBody fileBody = null;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM).addFormDataPart("classStuId", LocalModle.getClassStuID())
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", stuHourDetailId)
                    .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                    .addFormDataPart("serialno", playSerialNo)
                    .addFormDataPart("photoPoint", photoPoint)
                    .addFormDataPart("online", "1")
                    .addFormDataPart("memberId", LocalModle.getMemberId());
            // Any caller other than these two sends no photoType field.
            if ("FaceClassTableActivity".equals(from)) {
                builder.addFormDataPart("photoType", "4");
            } else if ("Online".equals(from)) {
                builder.addFormDataPart("photoType", "3");
            }

            // Here the part is built from the file on disk, whereas upLoadByInteractOnline2
            // decodes base64 in memory.
            fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("interactPhoto", file.getName(), fileBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            RetrofitFactory
                    .getInstance()
                    .uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> entity) {
                            mDialog.dismiss();
                            // Only Online callers get a local log row, which stores the file path;
                            // FaceClassTableActivity instead posts a passed FaceCheckEvent on the
                            // EventBus.
                            if (entity.status == 20000) {
                                //本地存储
                                if ("Online".equals(from)) {
                                    InteractPhotoLogEntity entity1 = new InteractPhotoLogEntity();
                                    entity1.id = null;
                                    entity1.ClassStuId = LocalModle.getClassStuID();
                                    entity1.StuHourDetailId = stuHourDetailId;
                                    entity1.Serialno = playSerialNo;
                                    entity1.PhotoPoint = photoPoint;
                                    entity1.InteractPhotoPath = path;
                                    entity1.PhotoName = "";
                                    entity1.online = "1";
                                    entity1.updateStatus = 0;
                                    entity1.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                                    mInteractPhotoLogEntityDao.insert(entity1);
                                }
                                setResult(RESULT_OK);
                                // Deleted only after the response has been handled, because the
                                // file is the request body.
                                file.delete();
                                LogUtils.e("PostDataUtils", "删除file：" + file.getAbsolutePath());
                                if ("FaceClassTableActivity".equals(from)) {
                                    FaceCheckEvent event = new FaceCheckEvent();
                                    event.isPass = true;
                                    EventBus.getDefault().post(event);
                                }
                                FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(entity.data, true);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(dialog, dialog.getTag());
                                transaction.commitAllowingStateLoss();

                            } else {
                                file.delete();
                                FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Guarded by exists because the success or failure branch may already
                            // have removed it.
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Interaction upload built from base64 instead of a file: the argument is decoded with NO_WRAP
     * and sent under imageName. photoType is "4" for FaceClassTableActivity, "3" for Online and
     * omitted otherwise, with the same success handling as the file-based variant.
     */
    private void upLoadByInteractOnline2(String path) {
        Log.e("---->>>", "444444444");
        // 上传
        RequestBody fileBody = null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM).addFormDataPart("classStuId", LocalModle.getClassStuID())
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("stuHourDetailId", stuHourDetailId)
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("serialno", playSerialNo)
                .addFormDataPart("photoPoint", photoPoint)
                .addFormDataPart("online", "1")
                .addFormDataPart("memberId", LocalModle.getMemberId());
        if ("FaceClassTableActivity".equals(from)) {
            builder.addFormDataPart("photoType", "4");
        } else if ("Online".equals(from)) {
            builder.addFormDataPart("photoType", "3");
        }
        // An input that is not valid base64 makes the decode fail before any request is sent.
        fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(path, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imageName, fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitFactory
                .getInstance()
                .uploadPic(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        if (entity.status == 20000) {
                            //本地存储
                            if ("Online".equals(from)) {
                                InteractPhotoLogEntity entity1 = new InteractPhotoLogEntity();
                                entity1.id = null;
                                entity1.ClassStuId = LocalModle.getClassStuID();
                                entity1.StuHourDetailId = stuHourDetailId;
                                entity1.Serialno = playSerialNo;
                                entity1.PhotoPoint = photoPoint;
                                entity1.InteractPhotoPath = path;
                                entity1.PhotoName = "";
                                entity1.online = "1";
                                entity1.updateStatus = 0;
                                entity1.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                                mInteractPhotoLogEntityDao.insert(entity1);
                            }
                            setResult(RESULT_OK);
                            // FaceClassTableActivity learns of the pass through a FaceCheckEvent
                            // posted on the default EventBus rather than through the activity
                            // result.
                            if ("FaceClassTableActivity".equals(from)) {
                                FaceCheckEvent event = new FaceCheckEvent();
                                event.isPass = true;
                                EventBus.getDefault().post(event);
                            }
                            FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(entity.data, true);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(dialog, dialog.getTag());
                            transaction.commitAllowingStateLoss();

                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 推送数据到后台保存
     *
     * @param s 照片的base64
     */
    private void upLoadByInteract(String s) {
        // Empty input returns without a request. Sends photoType "2" with the lesson identifiers,
        // using the ClassStuId extra when LocalModle holds no class-student id. Every 20000
        // response logs a row with the base64 and online "1", sets RESULT_OK and shows the result
        // dialog, leaving the screen open.
        if (TextUtils.isEmpty(s)) return;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("classStuId", TextUtils.isEmpty(LocalModle.getClassStuID()) ? ClassStuId : LocalModle.getClassStuID())
                .addFormDataPart("photoType", "2")
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("stuHourDetailId", stuHourDetailId)
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("serialno", playSerialNo)
                .addFormDataPart("photoPoint", photoPoint)
                .addFormDataPart("online", "1")
                .addFormDataPart("memberId", LocalModle.getMemberId());
        RequestBody requestbody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(s, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imageName, requestbody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitFactory
                .getInstance()
                .uploadPic(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        // Unlike the Online variant, every successful interaction upload here is
                        // logged, whatever the caller.
                        if (entity.status == 20000) {
                            //本地存储
                            InteractPhotoLogEntity entity1 = new InteractPhotoLogEntity();
                            entity1.id = null;
                            entity1.ClassStuId = LocalModle.getClassStuID();
                            entity1.StuHourDetailId = stuHourDetailId;
                            entity1.Serialno = playSerialNo;
                            entity1.PhotoPoint = photoPoint;
                            entity1.InteractPhotoPath = s;
                            entity1.PhotoName = "";
                            entity1.online = "1";
                            entity1.updateStatus = 0;
                            entity1.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                            mInteractPhotoLogEntityDao.insert(entity1);
                            setResult(RESULT_OK);
                            FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance(entity.data, true);
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.add(dialog, dialog.getTag());
                            transaction.commitAllowingStateLoss();

                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Login photo upload with photoType "1". On success the user is saved to preferences.
     * SettingRealname callers get RESULT_OK and the screen closes; every other caller gets the
     * login check result dialog.
     */
    private void upLoadByLogin(String base64) {
        if (TextUtils.isEmpty(base64)) return;
        String memberId = LocalModle.getMemberId();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("photoType", "1")
                .addFormDataPart("imgName", imageName)
                .addFormDataPart("online", "1");
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(base64, Base64.NO_WRAP));
        builder.addFormDataPart("interactPhoto", imageName, imgBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        RetrofitFactory.getInstance()
                .uploadPic(parts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        if (entity.status == 20000) {
                            LocalModle.setLoginInfo2Sp(userBean);
                            if ("SettingRealname".equals(from)) {
                                // Result and finish run first, so the caller sees RESULT_OK
                                // without waiting for any dialog.
                                FaceCollectionActivity.this.getActivity().setResult(RESULT_OK);
                                FaceCollectionActivity.this.finish();
                                LoginFaceCheckResultDialog.newInstance(entity.data, false, "SettingRealname");

                            } else {
                                LoginFaceCheckResultDialog dialog = LoginFaceCheckResultDialog.newInstance(entity.data, true);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(dialog, dialog.getTag());
                                transaction.commitAllowingStateLoss();
                            }
                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 实名认证：上传身份证照片和人脸照片
     *
     * @param fachAuthImgPath       人脸照片的base64
     * @param photoName             人脸照片名称
     * @param certiFaceCompressFile 压缩照片
     */
    public void upLoadByLoginUI3(String fachAuthImgPath, String photoName, String certiFaceCompressFile) {
        Log.d(TAG, "certiFaceCompressImg=" + certiFaceCompressFile + ";;;fachAuthImgPath=" + fachAuthImgPath + ";;;from ==" + from);
        File certiFaceFile = new File(certiFaceCompressFile);
        if (!certiFaceFile.exists()) {
            ToastUtils.show("身份证照片不存在！");
            return;
        } else if (Utils.isEmptyStr(fachAuthImgPath)) {
            ToastUtils.show("人脸照片不存在！");
            return;

        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("memberId", LocalModle.getMemberId());
        Log.d(TAG, "certiFaceFile len =" + certiFaceFile.length() + ";;;from=" + from);
        Observable<BaseEntity<String>> uploadPic;
        // This endpoint adds humanSociety "sx" and names the parts certiFaceImg and
        // fachAuthImgPath instead of faceImg and authImg.
        if (from.equals("ShaoXingHumanSociety")) {//绍兴人社接口
            builder.addFormDataPart("humanSociety", "sx");
            RequestBody faceImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), certiFaceFile);
            builder.addFormDataPart("certiFaceImg", certiFaceFile.getName(), faceImgBody);
            RequestBody faceImgFachBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(fachAuthImgPath, Base64.NO_WRAP));
            builder.addFormDataPart("fachAuthImgPath", photoName, faceImgFachBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            uploadPic = RetrofitFactory
                    .getInstance().saveCertiTypeUI3ShaoXing(parts);
        } else {//正常验证的接口
            RequestBody faceImgBody = RequestBody.create(MediaType.parse("multipart/form-data"), certiFaceFile);
            builder.addFormDataPart("faceImg", certiFaceFile.getName(), faceImgBody);
            RequestBody faceImgFachBody = RequestBody.create(MediaType.parse("multipart/form-data"), Base64Utils.decode(fachAuthImgPath, Base64.NO_WRAP));
            builder.addFormDataPart("authImg", photoName, faceImgFachBody);
            List<MultipartBody.Part> parts = builder.build().parts();
            uploadPic = RetrofitFactory
                    .getInstance().saveCertiTypeUI3(parts);
        }
        // Both branches share one observer, so success and failure handling do not depend on which
        // endpoint was chosen.
        uploadPic.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity<String> entity) {
                        mDialog.dismiss();
                        if (entity.status == 20000) {
                            LocalModle.setLoginInfo2Sp(userBean);
                            Log.d(TAG, "from==" + from);
                            // Settings callers just get RESULT_OK; ShaoXingHumanSociety,
                            // HomeActivity and ChangeClassActivity also see a success toast; any
                            // other caller gets the login check result dialog and stays on the
                            // screen.
                            if ("SettingRealname".equals(from) || "SettingActivity".equals(from)) {
                                FaceCollectionActivity.this.getActivity().setResult(RESULT_OK);
                                FaceCollectionActivity.this.finish();
                            } else if ("ShaoXingHumanSociety".equals(from) || "HomeActivity".equals(from) || "ChangeClassActivity".equals(from)) {
                                ToastUtils.show("实名认证成功");
                                FaceCollectionActivity.this.getActivity().setResult(RESULT_OK);
                                FaceCollectionActivity.this.finish();
                            } else {
                                LoginFaceCheckResultDialog dialog = LoginFaceCheckResultDialog.newInstance(entity.data, true);
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                transaction.add(dialog, dialog.getTag());
                                transaction.commitAllowingStateLoss();
                            }
                        } else {
                            FaceCollectionActivity.this.showMessageDialog(entity.message, "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        FaceCollectionActivity.this.showMessageDialog("检测人脸失败,请重新拍摄", "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Any dialog already open is dismissed and a new, non-cancelable one is built on every call,
     * so only one timeout dialog is shown at a time. It is not shown while the activity is
     * finishing. The activity's onPause is then called directly, which runs the superclass pause
     * logic while the dialog is up; onRecollect pairs it with a direct onResume.
     */
    private void showMessageDialog(String title, String message) {
        if (null != mTimeoutDialog) {
            mTimeoutDialog.dismiss();
        }
        // Nulling the field before the check makes the build branch run every time.
        mTimeoutDialog = null;
        if (null == mTimeoutDialog) {
            mTimeoutDialog = new TimeoutDialog(this, title, message);
            mTimeoutDialog.setDialogListener(this);
            mTimeoutDialog.setCanceledOnTouchOutside(false);
            mTimeoutDialog.setCancelable(false);
        }
        if (!getActivity().isFinishing()) {
            mTimeoutDialog.show();
        }
        onPause();
    }

    /**
     * Retry: closes the dialog and hides the background. Only if the countdown has reached zero is
     * it reset to 300 seconds and the old timer dropped; otherwise onResume continues from the
     * remaining seconds. For example, time 0 becomes a new 300000 ms timer, while time 120 gives a
     * 120000 ms one.
     */
    @Override
    public void onRecollect() {
        if (null != mTimeoutDialog) {
            mTimeoutDialog.dismiss();
            mTimeoutDialog = null;
        }
        if (null != mViewBg) {
            mViewBg.setVisibility(View.GONE);
        }

        if (time == 0) {
            time = 300;
            if (timer != null)
                timer.cancel();
            timer = null;
        }

        // Called directly so the superclass resume logic and the rebuilt timer run again without a
        // real lifecycle change.
        onResume();

    }

    @Override
    public void onReturn() {
        if (null != mTimeoutDialog) {
            mTimeoutDialog.dismiss();
            mTimeoutDialog = null;
        }
        // Leaving from the timeout dialog follows the same caller rules as the back button.
        judgeToActivity();
    }

    @Override
    public void onLookFace() {
        // Staff callers identify the user by department employee id with an empty classStuId, and
        // all others do the reverse.
        if ("VideoPlayerAll".equals(from) || "NewFullStaffFragment".equals(from)) {
            startActivity(new Intent(this, LookFaceActivity.class).putExtra("classStuId", "").putExtra("deptEmpId", LocalModle.getdeptEmpId()));
        } else {
            startActivity(new Intent(this, LookFaceActivity.class).putExtra("classStuId", LocalModle.getClassStuID()).putExtra("deptEmpId", ""));
        }
    }

    /**
     * Exit rules by caller. Video callers and NewFullStaffFragment return result code -200 with
     * "data" set to "action" on their own launch intent. LoginActivity and HumanSocietyFragment
     * open HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. Online and FaceClassTableActivity only show
     * a confirmation dialog and stay open. All others simply finish.
     */
    public void judgeToActivity() {
        if ("ChangeClassActivity".equals(from)) {
            finish();//回到换班列表
            return;
        }
        if ("VideoPlayer".equals(from) || "VideoPlayerAll".equals(from)) {
            // The launch intent is reused as the result intent, so the caller gets back its own
            // extras plus "data".
            Intent intent = getIntent();
            intent.putExtra("data", "action");
            setResult(-200, intent);
            finish();
            return;
        }
        else if ("SelectedClazzActivity".equals(from)) {
            finish();
            return;
        } else if ("LoginActivity".equals(from)) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        } else if ("Online".equals(from)) {
            // The exam caller is asked to confirm quitting instead of the screen closing at once.
            onLineExamResultDialog dialog = onLineExamResultDialog.newInstance("是否退出考试", false);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
            return;

        } else if ("FaceClassTableActivity".equals(from)) {
            FaceInteractResultDialog dialog = FaceInteractResultDialog.newInstance("是否退出签到/签退", true);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
            return;

        } else if ("HumanSocietyFragment".equals(from)) {
            //直接返回
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // HomeActivity receives "from" so it can tell it was reached from this caller.
            intent.putExtra("from", "HumanSocietyFragment");
            startActivity(intent);
            finish();
            return;
        } else if ("NewFullStaffFragment".equals(from)) {
            Intent intent = getIntent();
            intent.putExtra("data", "action");
            setResult(-200, intent);
            finish();
            return;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back uses the same caller-specific exit as the on-screen buttons.
        judgeToActivity();
    }

    /**
     * 显示拍照说明dialog
     */
    protected void showPhotoExplain() {
        // Created once and reused. Agreeing only closes the dialog; disagreeing also finishes the
        // activity.
        if (photoExplainDialog == null) {
            photoExplainDialog = new PhotoExplainDialog(getActivity());
            photoExplainDialog.setOnClickListener(new PhotoExplainDialog.OnClickListener() {
                @Override
                public void onAgreeClick() {
                    photoExplainDialog.dismiss();
                }

                @Override
                public void onDisAgreeClick() {
                    photoExplainDialog.dismiss();
                    FaceCollectionActivity.this.finish();
                }
            });
        }
        photoExplainDialog.show();
    }

    /**
     * 将字节数组保存为文件
     *
     * @param bytes    字节数组
     * @param savePath 保存路径+文件名+后缀
     */
    public static void byteArrayToFile(byte[] bytes, String savePath) {

        // 字节数组转输入流
        InputStream is = new ByteArrayInputStream(bytes);

        // Writes the bytes to savePath through a 1024-byte buffer. Exceptions are printed and
        // swallowed, so a failed write leaves the caller with no signal; the output stream is
        // closed in finally.
        FileOutputStream os = null;
        File file = new File(savePath);
        // Everything before the last '/' is taken as the parent directory: "/a/b/c.jpg" gives
        // "/a/b". A path with no '/' makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        String savePath_2 = savePath.substring(0, savePath.lastIndexOf("/"));
        if (!file.exists()) {
            // mkdir creates only the last directory level, so a missing grandparent leaves the
            // open below to fail and be swallowed.
            new File(savePath_2).mkdir();
        }
        try {
            os = new FileOutputStream(file);

            int len;
            byte[] buffer = new byte[1024];
            // read returns -1 at the end of the array; until then each chunk of up to 1024 bytes
            // is written.
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将文件转换成Byte数组
     *
     * @param file 文件
     * @return byte[] 字节数组
     */
    public static byte[] fileToByte(File file) {
        // Reads the whole file into memory in 1024-byte chunks; a 2500-byte file is read as 1024,
        // 1024 and 452 bytes. A missing file or a read error is printed and null is returned, so
        // callers must check for null.
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            // The buffer variable is reused to hold the complete byte array that is returned.
            b = bos.toByteArray();
            return b;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
