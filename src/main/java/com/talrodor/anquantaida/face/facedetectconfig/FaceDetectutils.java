/*
 * Sets up the Baidu face SDK for this app through a lazily created singleton. initLicense first
 * applies a fixed set of custom quality thresholds through setFaceConfig4LGB. Only then does it
 * start the SDK with the license ids, and the result is reported through a callback. setFaceConfig
 * is a second way to fill the SDK config: it reads a saved quality level, loads the matching
 * thresholds through QualityConfigManager, and adds fixed detection, crop and liveness settings.
 * Both config methods fetch the SDK's current FaceConfig, change it and hand it back with
 * setFaceConfig.
 */
package com.talrodor.anquantaida.face.facedetectconfig;

import android.content.Context;
import android.util.Log;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.face.manager.QualityConfigManager;
import com.talrodor.anquantaida.face.model.QualityConfig;

import java.util.ArrayList;

/**
 * 人脸检测配置
 */

public class FaceDetectutils {
    /**
     * Created on the first getInstance call; the synchronized getter keeps concurrent first calls
     * from building two instances.
     */
    private static FaceDetectutils instance;
    /** 不启用质量控制 **/
    public static final int QUALITY_NORMAL = 0;
    public static final int QUALITY_LOW = 1;
    public static final int QUALITY_HIGH = 2;
    /** 自定义质量控制 **/
    public static final int QUALITY_CUSTOM = 3;
    public static synchronized FaceDetectutils getInstance(){
        if (instance==null){
            instance=new FaceDetectutils();
        }
        return instance;
    }

    /**
     * Both flags start false and are copied into the SDK config by setFaceConfig.
     */
    private boolean isLivenessRandom; //是否启动活体验证随机动作
    private boolean isOpenSound; // 是否开启声音

    /** 活体动作集合 **/
    private ArrayList livenessList = new ArrayList();

    /**
     * 初始化SDK(只需调用一次)
     */
    public void initLicense(Context context) {

        // The thresholds are applied before initialize so that the SDK starts with them. If this
        // step reports false, a toast is shown and the SDK is not initialized.
        boolean isSuccess = setFaceConfig4LGB();// 使用项目定制配置

        if (!isSuccess) {

            showToast("初始化失败 = json配置文件解析出错");

            return;

        }
        // The result comes back through the callback. Success is only logged; failure is logged
        // with its code and message and also shown as a toast.
        FaceSDKManager.getInstance().initialize(context, "ZSPXTProduct-face-android",
                "idl-license.face-android", new IInitCallback() {


                    @Override
                    public void initSuccess() {
                        Log.e("BaiDuConfig","百度初始化成功");
                    }


                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        Log.e("百度","初始化失败 = " + errCode + " " + errMsg);
                        showToast("初始化失败 = ");

                    }

                });
    }

    /**
     * 按本地保存的质量等级读取质量配置，写入SDK
     */
    private boolean setFaceConfig(Context context) {
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(context);
        // A missing key yields the default -1, which falls back to QUALITY_NORMAL; for example,
        // with nothing saved, -1 becomes 0 and level 0's thresholds are loaded.
        int qualitySave = (int) sharedPreferencesUtil.getSharedPreference(
                "quality_save", -1);
        if (qualitySave == -1) {
            qualitySave = QUALITY_NORMAL;
        }

        // readQualityFile loads the thresholds for the given level into the manager, and getConfig
        // then returns them or null.
        QualityConfigManager qualityManager = QualityConfigManager.getInstance();
        qualityManager.readQualityFile(context.getApplicationContext(),
                qualitySave);
        QualityConfig qualityConfig = qualityManager.getConfig();
        // Returns before any setter runs, so when no thresholds could be loaded the SDK config
        // stays as it was.
        if (qualityConfig == null) {
            return false;
        }
        // 模糊
        float blur = qualityConfig.getBlur();
        faceConfig.setBlurnessValue(blur);

        // 最小光照
        int minIllum = qualityConfig.getMinIllum();

        faceConfig.setBrightnessValue(minIllum);

        // 最大光照
        int maxIllum = qualityConfig.getMaxIllum();

        faceConfig.setBrightnessMaxValue(maxIllum);

        // 左眼遮挡
        float leftEye = qualityConfig.getLeftEyeOcclusion();

        faceConfig.setOcclusionLeftEyeValue(leftEye);

        // 右眼遮挡
        float rightEye = qualityConfig.getRightEyeOcclusion();

        faceConfig.setOcclusionRightEyeValue(rightEye);

        // 鼻子遮挡
        float nose = qualityConfig.getNoseOcclusion();

        faceConfig.setOcclusionNoseValue(nose);

        // 嘴巴遮挡
        float mouth = qualityConfig.getMouseOcclusion();

        faceConfig.setOcclusionMouthValue(mouth);

        // 左脸部遮挡
        float leftCheek = qualityConfig.getLeftContourOcclusion();

        faceConfig.setOcclusionLeftContourValue(leftCheek);

        // 右脸部遮挡
        float rightCheek = qualityConfig.getRightContourOcclusion();

        faceConfig.setOcclusionRightContourValue(rightCheek);

        // 下颌部遮挡
        float chin = qualityConfig.getChinOcclusion();

        faceConfig.setOcclusionChinValue(chin);

        // 上下偏移角度
        int pitch = qualityConfig.getPitch();

        faceConfig.setHeadPitchValue(pitch);

        // 左右偏移角度
        int yaw = qualityConfig.getYaw();

        faceConfig.setHeadYawValue(yaw);

        // 偏斜角度
        int roll = qualityConfig.getRoll();

        faceConfig.setHeadRollValue(roll);

        // 设置最小检测人脸
        faceConfig.setMinFaceSize(200);

        // 设置非正脸阀值
        faceConfig.setNotFaceValue(0.6f);

        // 设置闭眼阀值
        faceConfig.setEyeClosedValue(0.7f);

        // Like the size, non-face and eye thresholds above, these settings are fixed and do not
        // depend on the saved quality level.
        faceConfig.setCacheImageNum(3);
        faceConfig.setLivenessTypeList(livenessList);
        faceConfig.setLivenessRandom(isLivenessRandom);
        faceConfig.setSound(isOpenSound);
        faceConfig.setScale(1.0f);
        faceConfig.setCropHeight(640); // 裁剪高
        faceConfig.setCropWidth(480); // 裁剪宽
        faceConfig.setEnlargeRatio(1.5f);
        faceConfig.setSecType(0); // 设置加密类型, 0-Base64加密

        faceConfig.setTimeDetectModule(15 * 1000); //15s没有动作活体超时

        faceConfig.setFaceFarRatio(0.4f);
        faceConfig.setFaceClosedRatio(1.0f);



        // Hands the edited config object back to the SDK; the method returns true once this is
        // done.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);

        return true;
    }

    /******************** 项目定制 start ******************/
    private boolean setFaceConfig4LGB() {

        // Edits the SDK's current config with hard-coded values. Unlike setFaceConfig, no saved
        // level or file is read, so nothing can fail to load and the method returns true on every
        // path.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();

        // 质量控制参数
        faceConfig.setQualityLevel(QUALITY_CUSTOM);

        faceConfig.setTimeDetectModule(15*1000);

        // 模糊度阀值
        faceConfig.setBlurnessValue(0.95f);
        // 最小光照阀值
        faceConfig.setBrightnessValue(20);
        // 最大光照阀值
        faceConfig.setBrightnessMaxValue(240);
        // 左眼遮挡阀值
        faceConfig.setOcclusionLeftEyeValue(1.0f);
        // 右眼遮挡阀值
        faceConfig.setOcclusionRightEyeValue(1.0f);
        // 鼻子遮挡阀值
        faceConfig.setOcclusionNoseValue(1.0f);
        // 嘴巴遮挡阀值
        faceConfig.setOcclusionMouthValue(1.0f);
        // 左脸遮挡阀值
        faceConfig.setOcclusionLeftContourValue(1.0f);
        // 右脸遮挡阀值
        faceConfig.setOcclusionRightContourValue(1.0f);
        // 下颚遮挡阀值
        faceConfig.setOcclusionChinValue(1.0f);
        // 人脸上下偏移角度
        faceConfig.setHeadPitchValue(50);
        // 人脸左右偏移角度
        faceConfig.setHeadYawValue(50);
        // 人脸旋转角度
        faceConfig.setHeadRollValue(50);

        FaceSDKManager.getInstance().setFaceConfig(faceConfig);

        return true;
    }

    /******************** 项目定制 end  *********************/

    private void showToast(String msg){
        ToastUtils.show(msg);
    }


}
