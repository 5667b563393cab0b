/*
 * Runs one camera-capture screen that several callers open. A "from" extra picks the button label,
 * which extras are read, which form fields are uploaded and how the screen closes. A button click,
 * sometimes after the presenter answers through getTakePhoto, requests the camera permission and
 * starts capture through SelectPhotoUtils. onActivityResult then compresses the image and hands it
 * to one of five multipart upload methods. Each upload shows the shared progress dialog, posts the
 * file as the "interactPhoto" part to uploadPic and reports in a result dialog; upImage can hand
 * the same file to a second upload. For the video-player caller a countdown can close the screen
 * on its own, and with no network the capture is stored in the local photo log instead.
 */
package com.talrodor.anquantaida.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.TackePhotoContract;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntity;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.FaceInteractResultDialog;
import com.talrodor.anquantaida.dialogFragment.IsTakePhotoDialog;
import com.talrodor.anquantaida.dialogFragment.LoginFaceCheckResultDialog;
import com.talrodor.anquantaida.dialogFragment.onLineExamResultDialog;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.FaceCheckEvent;
import com.talrodor.anquantaida.entity.TakePhotoEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.TakePhotoPresenter;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.PhotoCompress;
import com.talrodor.anquantaida.utils.SelectPhotoUtils;
import com.talrodor.anquantaida.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录拍照，在线考试答题拍照，上课拍照
 */

public class TakePhoeoActivity extends BaseActivity<TackePhotoContract.p> implements TackePhotoContract.v {
    /**
     * Created on the first granted camera request and reused after that; onActivityResult reads
     * its imgFile, so a result is only handled after takePhoto has created it.
     */
    private SelectPhotoUtils selectPhotoUtils;
    /**
     * Caller name read in initViewAndData; almost every branch in this class compares against it.
     * It must be non-null, because a Java switch on a null String throws NullPointerException.
     */
    private String from;
    /**
     * Parsed from the "bean" extra only for HumanSocietyFragment, ChangeClassActivity,
     * LoginActivity and SelectedClazzActivity; for the other callers it stays null, which sends
     * onActivityResult straight to the per-caller branches.
     */
    private UserInfoEntity.UserBean userBean;
    /**
     * Fetched while the activity is being constructed, so App's DAO session must already exist by
     * then; used to insert photo-log rows for offline video captures and successful interaction
     * uploads.
     */
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    /**
     * For VideoPlayer this comes from "stuHourDetailId"; for Online and FaceClassTableActivity it
     * holds the "examId" extra. Either way it is sent under the stuHourDetailId key and written to
     * the log entity.
     */
    private String stuHourDetailId;
    private String playSerialNo;
    /**
     * Passed through unchanged from the launching intent into the upload form and the photo-log
     * row.
     */
    private String photoPoint;
    /**
     * Single dialog shared by every upload. Each request shows it in onSubscribe and dismisses it
     * in onNext or onError, so a chained second upload can show it again after the first one
     * dismisses it.
     */
    private ProgressDialog mDialog;
    /**
     * Non-null only while a countdown is running; onStop and onDestroy cancel it and set it back
     * to null so that onResume can start a fresh one.
     */
    private TimeCount timeCount;
    /**
     * Seconds left on the countdown, starting at 300. onTick keeps it updated, so a timer rebuilt
     * in onResume carries on from the remaining time instead of starting over.
     */
    private long time = 5 * 60;
    /**
     * Holds entity.status from getTakePhoto for the Online and VideoPlayer callers;
     * onActivityResult uses it to choose the interaction upload over upImage. It defaults to false
     * until that callback runs.
     */
    private boolean isLoginFacePhoto;
    @BindView(R.id.take_photo)
    ImageView mTakePhoto;
    @BindView(R.id.no_take_photo)
    TextView mNoTakePhoto;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Defaults to true when the caller sends no "face_switch" extra; only when it is false do the
     * paths that reach faceSignIn send the second upload.
     */
    private boolean face_switch;
    /**
     * Static, so every instance shares it; it holds the System.currentTimeMillis() value of the
     * last VideoPlayer capture, and that value is used as the capture tag.
     */
    private static long timeMark;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_take_phoeo;
    }

    /**
     * Left empty so the Back key does nothing; the screen closes only through the buttons, the
     * countdown, a finished offline save or code outside this class.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    protected void initViewAndData() {
        face_switch = getIntent().getBooleanExtra("face_switch", true);
        from = getIntent().getStringExtra("from");
        // Unknown "from" values match no case, so the label keeps its layout text and no extras
        // are read.
        switch (from) {
            case "HumanSocietyFragment":
            case "ChangeClassActivity":
                mNoTakePhoto.setText("返回");
                // The same "bean" extra is parsed for both callers; ChangeClassActivity and
                // HumanSocietyFragment only differ later, in what the "返回" button does.
                userBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("bean"), UserInfoEntity.UserBean.class);
                break;
            case "LoginActivity":
            case "SelectedClazzActivity":
                mNoTakePhoto.setText("暂不拍照");
                userBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("bean"), UserInfoEntity.UserBean.class);
                // For these two callers the parsed user is saved through LocalModle right away,
                // before any photo is taken. Upload successes may save it again.
                LocalModle.setLoginInfo2Sp(userBean);
                break;
            case "VideoPlayer":
                mNoTakePhoto.setText("暂时不想拍照,返回继续观看");
                stuHourDetailId = getIntent().getStringExtra("stuHourDetailId");
                playSerialNo = getIntent().getStringExtra("playSerialNo");
                // VideoPlayer reads its ids under their own extra names; Online and
                // FaceClassTableActivity below read the same three fields from "examId" and
                // "serialno" instead.
                photoPoint = getIntent().getStringExtra("photoPoint");
                break;
            case "Online":
                mNoTakePhoto.setText("暂不拍照");
                stuHourDetailId = getIntent().getStringExtra("examId");
                playSerialNo = getIntent().getStringExtra("serialno");
                photoPoint = getIntent().getStringExtra("photoPoint");
                break;
            case "FaceClassTableActivity":
                mNoTakePhoto.setText("暂不拍照");
                stuHourDetailId = getIntent().getStringExtra("examId");
                playSerialNo = getIntent().getStringExtra("serialno");
                photoPoint = getIntent().getStringExtra("photoPoint");
                break;
        }
        // Must run before any upload can start, because every upload's onSubscribe calls
        // mDialog.show().
        initDialog();
    }

    private void initDialog() {
        mDialog = new ProgressDialog(this);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMessage("照片上传中,请稍等...");
        // Both Back and outside touches are blocked, so only the dismiss calls in the upload
        // callbacks can close the spinner.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        //设置点击进度对话框外的区域对话框不消失
        mDialog.setCancelable(false);
        //设置是否可以通过点击Back键取消
    }

    @Override
    protected void onStop() {
        // The countdown is stopped whenever the screen is hidden; it is not paused. onResume
        // builds a new timer from the seconds saved in time.
        super.onStop();
        if (timeCount != null) {
            timeCount.cancel();
        }
        // Setting the field to null is what lets the timeCount == null check in onResume start a
        // replacement.
        timeCount = null;
    }

    @Override
    protected void onDestroy() {
        // Repeats the onStop cleanup, so a timer still held here cannot call finish on a destroyed
        // activity.
        super.onDestroy();
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = null;
    }

    @Override
    public TackePhotoContract.p initPresenter() {
        // Built once through the base class; onViewClicked reaches it with getPresenter() to ask
        // whether a face photo exists.
        return new TakePhotoPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the VideoPlayer caller gets a countdown, and only one timer exists at a time, since
        // a second onResume with a live timer does nothing.
        if (from.equals("VideoPlayer") && timeCount == null) {
            // time is in seconds, so this converts it to milliseconds. First start: 1000 * 300 =
            // 300000 ms, ticking every 1000 ms. After a stop with 120 seconds left, the new timer
            // runs for 120000 ms.
            timeCount = new TimeCount(1000 * time, 1000);
            timeCount.start();
        }

    }

    /**
     * 设置倒计时
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Reuses the launching intent as the result and marks it "noaction", where the skip
            // button sends "action". Both go back with result code -200, so the caller tells them
            // apart by the "data" extra.
            Intent intent = getIntent();
            intent.putExtra("data", "noaction");
            setResult(-200, intent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the fraction: 299500 ms left gives 299 seconds. The value is
            // stored in time, so a restart after onStop resumes from it.
            time = millisUntilFinished / 1000;
            mTime.setText(TimeUtils.secondToMin_Sec((int) time));

        }
    }

    /**
     * Entry point for capture. It checks for a camera, asks for the CAMERA permission and, once
     * granted, starts capture with a tag chosen from "from".
     */
    @SuppressLint("CheckResult")
    public void takePhoto() {
        //首先判断是否有相机功能
        PackageManager pm = this.getPackageManager();
        // If the device has no camera feature, no permission is requested and only a toast is
        // shown.
        boolean permission = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
        if (permission) {
            RxPermissions rxPermission = new RxPermissions(this);
            // requestEach emits one Permission result for each requested permission, here just
            // CAMERA. The result handling runs in this Consumer.
            rxPermission.requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (permission.granted) {
                        // `permission.name` is granted !
                        String tag;
                        //VideoPlayer视频播放拍照 Online在线考试答题拍照 login 登入拍照
                        if ("VideoPlayer".equals(from)) {
                            // VideoPlayer captures get a fresh timestamp tag each time, so
                            // repeated captures get different tags. The other callers use fixed
                            // tags.
                            timeMark = System.currentTimeMillis();
                            tag = timeMark + "";
                        } else if ("Online".equals(from)) {
                            tag = "online";
                        } else if ("FaceClassTableActivity".equals(from)) {
                            tag = "faceclass";
                        } else {
                            tag = "login";
                        }
                        if (selectPhotoUtils == null) {
                            selectPhotoUtils = new SelectPhotoUtils(TakePhoeoActivity.this);
                        }
                        // Capture starts only on the granted branch; the denied branches below
                        // just log, and the screen stays open for another try.
                        selectPhotoUtils.takePhone(tag);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.e(TAG, permission.name + " is denied. More info should be provided.");
                    } else {
                        Log.e(TAG, permission.name + " is denied.");
                    }
                }
            });
        } else {
            // No camera feature: the user gets a toast and nothing else happens.
            ToastUtils.show("请检查您的相机功能是否正常!");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is handled. A cancelled capture is ignored, and the
        // screen stays open so the user can press the button again.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            // Compresses the file that SelectPhotoUtils captured and returns the path to upload;
            // an empty result aborts with a retake toast.
            String imgPath = PhotoCompress.compressImage2(selectPhotoUtils.imgFile.getAbsolutePath());
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.show("请重新拍照！");
                return;
            }
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.show("请重新拍照！");
                return;
            }
            // Users loaded from "bean" whose faceCheckInAreaSwitch is set take this branch,
            // whatever the caller is. Everyone else is sent by caller name in the else branch.
            if (userBean != null && userBean.faceCheckInAreaSwitch) {
                // If either login-photo flag is set, the photo goes through upImage with type 1,
                // and upImage may then chain into faceSignIn.
                if (userBean.isLoginFacePhoto || userBean.isLoginPhoto) {
                    upImage(imgPath, 1);
                } else {
                    // If neither login-photo flag is set and face_switch is true, nothing is
                    // uploaded here and the screen stays open.
                    if (!face_switch) {
                        faceSignIn(imgPath, 4);
                    }

                }
            } else {
                if ("VideoPlayer".equals(from)) {
                    if ("".equals(imgPath)) {
                        ToastUtils.show("图片压缩错误!");
                        return;
                    }
                    // With a network the capture is uploaded now. Without one it is saved as a log
                    // row pointing at the compressed file, and that file is left in place.
                    if (NetworkUtil.isNetworkAvailable()) {
                        // isLoginFacePhoto came from getTakePhoto. When it is true the photo goes
                        // straight to the interaction upload; otherwise upImage runs first and, on
                        // success, chains into upLoadByInteract.
                        if (isLoginFacePhoto) {
                            upLoadByInteract(imgPath);
                        } else {
                            upImage(imgPath, 1);
                        }
                    } else {
                        // 没有网时把照片记录保存到本地
                        InteractPhotoLogEntity mInteractPhotoLogEntity = new InteractPhotoLogEntity();
                        mInteractPhotoLogEntity.id = null;
                        mInteractPhotoLogEntity.ClassStuId = LocalModle.getClassStuID();
                        mInteractPhotoLogEntity.StuHourDetailId = stuHourDetailId;
                        mInteractPhotoLogEntity.Serialno = playSerialNo;
                        mInteractPhotoLogEntity.PhotoPoint = photoPoint;
                        mInteractPhotoLogEntity.InteractPhotoPath = imgPath;
                        mInteractPhotoLogEntity.PhotoName = "";
                        mInteractPhotoLogEntity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                        // "0" marks a row saved without uploading; rows written after a successful
                        // upload use "1". updateStatus starts at 0 in both cases.
                        mInteractPhotoLogEntity.online = "0";
                        mInteractPhotoLogEntity.updateStatus = 0;
                        mInteractPhotoLogEntityDao.insert(mInteractPhotoLogEntity);
                        // The offline save counts as success: the caller gets RESULT_OK and the
                        // screen closes with no request made.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                } else if ("Online".equals(from)) {
                    if ("".equals(imgPath)) {
                        ToastUtils.show("图片压缩错误!");
                        return;
                    }
                    // Same choice as the VideoPlayer branch, but with no offline fallback. A
                    // missing network shows up as the upload's onError dialog.
                    if (isLoginFacePhoto) {
                        upLoadByInteractOnline(imgPath);
                    } else {
                        upImage(imgPath, 1);
                    }
                } else if ("FaceClassTableActivity".equals(from)) {
                    //签到签退拍照
                    if ("".equals(imgPath)) {
                        ToastUtils.show("图片压缩错误!");
                        return;
                    }
                    // Check-in and check-out photos always take the interaction upload, which
                    // sends photoType 4 for this caller.
                    upLoadByInteractOnline(imgPath);
                } else {
                    //进入系统照片上传
                    if ("".equals(imgPath)) {
                        ToastUtils.show("图片压缩错误!");
                        return;
                    }
                    // Every other caller goes through the login photo upload, which sends only
                    // memberId, photoType 1, imgName and online.
                    upLoadByLogin(imgPath);
                }
            }


        }
    }

    /**
     * 照片上传互动
     */
    private void upLoadByInteractOnline(final String imgPath) {
        // Builds a multipart form with class, exam/hour, serial and point ids plus the current
        // time, posts it with the photo, and reports the result in a FaceInteractResultDialog.
        final File file = new File(imgPath);
        // If the compressed file is missing nothing happens: no request, no dialog, and the screen
        // stays as it is.
        if (file.exists()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM)
                    .addFormDataPart("classStuId", LocalModle.getClassStuID())
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", stuHourDetailId)
                    .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                    .addFormDataPart("serialno", playSerialNo)
                    .addFormDataPart("photoPoint", photoPoint)
                    .addFormDataPart("online", "1").addFormDataPart("memberId", LocalModle.getMemberId());
            // photoType depends on the caller: 4 for FaceClassTableActivity, 3 for Online, and no
            // photoType part for anyone else.
            if ("FaceClassTableActivity".equals(from)) {
                builder.addFormDataPart("photoType", "4");
            } else if ("Online".equals(from)) {
                builder.addFormDataPart("photoType", "3");
            }
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //"interactPhoto"为后台接收文件时候的key
            builder.addFormDataPart("interactPhoto", file.getName(), body);
            // Only the list of parts is passed to uploadPic, so the FORM type set on the builder
            // is not sent along with them.
            List<MultipartBody.Part> parts = builder.build().parts();
            // subscribeOn affects the upload wherever it sits in the chain, so the request runs on
            // the io scheduler and every callback below runs on the main thread.
            RetrofitFactory.getInstance()
                    .uploadPic(parts)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseEntity<String>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The spinner is shown when the request is subscribed, which happens
                            // on the thread that called this method.
                            mDialog.show();
                        }

                        @Override
                        public void onNext(BaseEntity<String> s) {
                            mDialog.dismiss();
                            // Only status 20000 takes the success branch; any other status shows
                            // s.message in a failure dialog.
                            if (s.status == 20000) {
                                // Only Online successes are written to the photo log, with online
                                // "1". FaceClassTableActivity successes are not logged here.
                                if ("Online".equals(from)) {
                                    InteractPhotoLogEntity mInteractPhotoLogEntity = new InteractPhotoLogEntity();
                                    mInteractPhotoLogEntity.id = null;
                                    mInteractPhotoLogEntity.ClassStuId = LocalModle.getClassStuID();
                                    mInteractPhotoLogEntity.StuHourDetailId = stuHourDetailId;
                                    mInteractPhotoLogEntity.Serialno = playSerialNo;
                                    mInteractPhotoLogEntity.PhotoPoint = photoPoint;
                                    mInteractPhotoLogEntity.InteractPhotoPath = imgPath;
                                    mInteractPhotoLogEntity.PhotoName = "";
                                    mInteractPhotoLogEntity.online = "1";
                                    mInteractPhotoLogEntity.updateStatus = 0;
                                    mInteractPhotoLogEntity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                                    mInteractPhotoLogEntityDao.insert(mInteractPhotoLogEntity);
                                }

                                // RESULT_OK is set before the dialog appears but the activity is
                                // not finished here; closing it is left to the result dialog or
                                // the user.
                                setResult(Activity.RESULT_OK);

                                // The compressed file is deleted once the server has accepted it;
                                // on failure it is deleted too, so each capture is uploaded at
                                // most once.
                                file.delete();
                                LogUtils.e("PostDataUtils", "删除file：" + file.getAbsolutePath());
                                if ("FaceClassTableActivity".equals(from)) {
                                    //刷新页面状态
                                    FaceCheckEvent checkEvent = new FaceCheckEvent();
                                    checkEvent.isPass = true;
                                    EventBus.getDefault().post(checkEvent);
                                }
                                FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance(s.data, true);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                // commitAllowingStateLoss lets the dialog be added even if the
                                // response arrives after the activity has saved its state, where a
                                // plain commit would throw.
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                file.delete();
                                FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance(s.message, false);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a network or parse error the file is removed if it still exists,
                            // and a fixed retake message is shown with the failure flag.
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 照片上传互动
     */
    private void upLoadByInteract(final String imgPath) {
        // Same flow as upLoadByInteractOnline but with photoType fixed at "2"; on success it
        // always writes an online "1" photo-log row. Reached for VideoPlayer, either directly or
        // chained from upImage.
        final File file = new File(imgPath);
        if (file.exists()) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM)
                    .addFormDataPart("classStuId", LocalModle.getClassStuID())
                    .addFormDataPart("photoType", "2")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("stuHourDetailId", stuHourDetailId)
                    .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                    .addFormDataPart("serialno", playSerialNo)
                    .addFormDataPart("photoPoint", photoPoint)
                    .addFormDataPart("online", "1").addFormDataPart("memberId", LocalModle.getMemberId());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //"interactPhoto"为后台接收文件时候的key
            builder.addFormDataPart("interactPhoto", file.getName(), body);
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
                        public void onNext(BaseEntity<String> s) {
                            mDialog.dismiss();
                            if (s.status == 20000) {
                                InteractPhotoLogEntity mInteractPhotoLogEntity = new InteractPhotoLogEntity();
                                mInteractPhotoLogEntity.id = null;
                                mInteractPhotoLogEntity.ClassStuId = LocalModle.getClassStuID();
                                mInteractPhotoLogEntity.StuHourDetailId = stuHourDetailId;
                                mInteractPhotoLogEntity.Serialno = playSerialNo;
                                mInteractPhotoLogEntity.PhotoPoint = photoPoint;
                                mInteractPhotoLogEntity.InteractPhotoPath = imgPath;
                                mInteractPhotoLogEntity.PhotoName = "";
                                mInteractPhotoLogEntity.online = "1";
                                mInteractPhotoLogEntity.updateStatus = 0;
                                mInteractPhotoLogEntity.PhotoTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis());
                                mInteractPhotoLogEntityDao.insert(mInteractPhotoLogEntity);
                                // RESULT_OK is set but the activity stays open behind the success
                                // dialog, which receives the server's s.data text.
                                setResult(Activity.RESULT_OK);
                                file.delete();
                                LogUtils.e("PostDataUtils", "删除file：" + file.getAbsolutePath());
                                FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance(s.data, true);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                // A rejection still deletes the file, so the user has to take a
                                // new photo to try again.
                                file.delete();
                                FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance(s.message, false);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 进入系统照片上传
     */
    private void upLoadByLogin(final String imgPath) {
        // Upload for callers with no class context. Only memberId and image fields are sent, and
        // the outcome appears in a LoginFaceCheckResultDialog rather than the interaction dialog.
        final File file = new File(imgPath);
        if (file.exists()) {
            String memberId = LocalModle.getMemberId();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM)
                    .addFormDataPart("memberId", memberId)
                    .addFormDataPart("photoType", "1")
                    .addFormDataPart("imgName", file.getName())
                    .addFormDataPart("online", "1");
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //"interactPhoto"为后台接收文件时候的key
            builder.addFormDataPart("interactPhoto", file.getName(), body);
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
                        public void onNext(BaseEntity<String> s) {
                            mDialog.dismiss();
                            if (s.status == 20000) {
                                // Only after the server accepts the photo is the user stored again
                                // through LocalModle.
                                LocalModle.setLoginInfo2Sp(userBean);
                                file.delete();
                                LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.data, true);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            } else {
                                file.delete();
                                LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.message, false);
                                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(newInstance, newInstance.getTag());
                                fragmentTransaction.commitAllowingStateLoss();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (file.exists()) {
                                file.delete();
                            }
                            mDialog.dismiss();
                            LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @OnClick({R.id.take_photo, R.id.no_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_photo:
                // These two callers first ask the presenter with the class-student id; capture
                // starts later, from getTakePhoto, once isLoginFacePhoto is set. Other callers
                // start capture directly.
                if ("VideoPlayer".equals(from) || "Online".equals(from)) {
                    //判断人脸是否保存
                    getPresenter().postTakePhoto(LocalModle.getClassStuID());
                } else {
                    takePhoto();
                }
                break;
            case R.id.no_take_photo:
                // ChangeClassActivity skips every branch and falls through to finish() with no
                // result and no navigation.
                if (!"ChangeClassActivity".equals(from)) {
                    if ("VideoPlayer".equals(from)) {
                        //视频播放暂不拍照返回
                        Intent intent = getIntent();
                        // VideoPlayer skip returns "action" with code -200, while the countdown's
                        // onFinish sends "noaction" with the same code.
                        intent.putExtra("data", "action");
                        setResult(-200, intent);
                    } else if ("SelectedClazzActivity".equals(from)) {
                        //班级选择器直接关闭本页面
                    } else if ("LoginActivity".equals(from)) {
                        //登入暂不拍照
                        Intent intent = new Intent(this, HomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and
                        // clears the activities above it instead of stacking a new copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if ("Online".equals(from)) {
                        //在线考试拍照退出考试
                        onLineExamResultDialog newInstance = onLineExamResultDialog.newInstance("是否退出考试", false);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(newInstance, newInstance.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                        // Returning here skips finish(), so the screen stays open behind the
                        // exit-exam dialog.
                        return;
                    } else if ("FaceClassTableActivity".equals(from)) {
                        //退出签到/签退
                        FaceInteractResultDialog newInstance = FaceInteractResultDialog.newInstance("是否退出签到/签退", true);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(newInstance, newInstance.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                        // Same as Online: the screen stays open and the FaceInteractResultDialog
                        // handles the choice.
                        return;
                    } else if ("HumanSocietyFragment".equals(from)) {
                        //返回首页
                        Intent intent = new Intent(this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // The "from" extra lets HomeActivity see that this return came from
                        // HumanSocietyFragment.
                        intent.putExtra("from", "HumanSocietyFragment");
                        startActivity(intent);
                    }
                }
                // Reached by every skip path except Online and FaceClassTableActivity, which
                // returned above.
                finish();

                break;
        }
    }

    @Override
    public void getTakePhoto(TakePhotoEntity entity) {
        if ("Online".equals(from) || "VideoPlayer".equals(from)) {
            // Stored for onActivityResult: true sends the photo straight to the interaction
            // upload, false sends it through upImage first.
            isLoginFacePhoto = entity.status;
            takePhoto();
        } else {
            if (entity.status) {
                takePhoto();
            } else {
                IsTakePhotoDialog newInstance = IsTakePhotoDialog.newInstance();
                // Confirming logs the user out; cancelling does nothing and leaves this screen
                // open.
                newInstance.setListener(new DialogfragmentClickListener() {
                    @Override
                    public void onClickConfirm(Object... objs) {
                        Map<String, String> mData = new HashMap<>();
                        mData.put("memberId", LocalModle.getMemberId());
                        // userName is sent only for users that are not online users, and is an
                        // empty string when there is no local entity.
                        if (!LocalModle.isOnlineUser()) {
                            if (LocalModle.getLocalEntity() != null) {
                                mData.put("userName", LocalModle.getLocalEntity().memberName);
                            } else {
                                mData.put("userName", "");

                            }
                        }
                        mData.put("source", "1");
                        //手机型号
                        mData.put("phoneModel", DeviceUtils.getManufacturer());
                        //设备型号
                        mData.put("deviceModel", DeviceUtils.getModel());
                        //手机系统版本
                        mData.put("phoneVersion", DeviceUtils.getSystemVersion());
                        // The server logout is sent only if a network is available, and its result
                        // is ignored. The local logout below runs either way.
                        if (NetworkUtil.isNetworkAvailable()) {
                            RetrofitFactory.getInstance().loginOut(mData)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseObserver<Integer>() {
                                        @Override
                                        protected void onHandleSuccess(Integer integer) {
                                        }
                                    });
                        }

                        ToastUtils.show("退出成功");
                        // Local logout runs without waiting for the server call. All tracked
                        // activities are then finished, and the password login screen is started
                        // from this activity.
                        LocalModle.LoginOut();
                        ActivityManager.getAppInstance().finishAllActivity();
                        startActivity(new Intent(TakePhoeoActivity.this, PasswordLoginActivity.class));
                    }

                    @Override
                    public void onClickCancle(Object... objs) {
                    }
                });
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(newInstance, newInstance.getTag());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

    }

    /**
     * Uploads with the given photoType and only member and image fields. On success it stores the
     * user and then either chains to a second upload of the same file or shows the login result.
     */
    protected void upImage(final String imgPath, int type) {
        final File file = new File(imgPath);
        // A missing file returns quietly: no spinner, no dialog.
        if (!file.exists()) {
            return;
        }
        String memberId = LocalModle.getMemberId();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("memberId", memberId)
                .addFormDataPart("photoType", type + "")
                .addFormDataPart("imgName", file.getName())
                .addFormDataPart("online", "1");
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //"interactPhoto"为后台接收文件时候的key
        builder.addFormDataPart("interactPhoto", file.getName(), body);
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
                    public void onNext(BaseEntity<String> s) {
                        mDialog.dismiss();
                        if (s.status == 20000) {
                            // On success the current userBean is stored through LocalModle before
                            // any chained upload starts.
                            LocalModle.setLoginInfo2Sp(userBean);
                            // In the chained branches the file is not deleted here, because the
                            // follow-up upload opens the same path and deletes it when done.
                            if ("Online".equals(from)) {
                                //在线考试签到
                                upLoadByInteractOnline(imgPath);
                            } else if ("VideoPlayer".equals(from)) {
                                //上课互动签到
                                upLoadByInteract(imgPath);
                            } else {
                                // With face_switch false a second upload of type 4 follows through
                                // faceSignIn; otherwise the file is removed and the success dialog
                                // shows s.data.
                                if (!face_switch) {
                                    faceSignIn(imgPath, 4);
                                } else {
                                    file.delete();
                                    LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.data, true);
                                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                                    fragmentTransaction.add(newInstance, newInstance.getTag());
                                    fragmentTransaction.commitAllowingStateLoss();
                                }
                            }
                        } else {
                            // A rejection ends the chain: the file is deleted and no follow-up
                            // upload runs.
                            file.delete();
                            LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.message, false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (file.exists()) {
                            file.delete();
                        }
                        mDialog.dismiss();
                        LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(newInstance, newInstance.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 二次验证照片上传
     */
    protected void faceSignIn(final String imgPath, int type) {
        // Second-verification upload, called with type 4 from onActivityResult and from upImage.
        // It sends class, time and member fields with the photo and reports in a
        // LoginFaceCheckResultDialog.
        final File file = new File(imgPath);
        if (!file.exists()) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("classStuId", (null != userBean) ? userBean.classStuId : LocalModle.getClassStuID())
                .addFormDataPart("photoType", type + "")
                .addFormDataPart("imgName", file.getName())
                .addFormDataPart("photoTime", TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()))
                .addFormDataPart("online", "1")
                .addFormDataPart("memberId", LocalModle.getMemberId());
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //"interactPhoto"为后台接收文件时候的key
        builder.addFormDataPart("interactPhoto", file.getName(), body);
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
                    public void onNext(BaseEntity<String> s) {
                        mDialog.dismiss();
                        if (s.status == 20000) {
                            // Success stores userBean again and deletes the file, then shows the
                            // success dialog with the server's s.data.
                            LocalModle.setLoginInfo2Sp(userBean);
                            file.delete();
                            LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.data, true);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        } else {
                            file.delete();
                            LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance(s.message, false);
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.add(newInstance, newInstance.getTag());
                            fragmentTransaction.commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (file.exists()) {
                            file.delete();
                        }
                        mDialog.dismiss();
                        LoginFaceCheckResultDialog newInstance = LoginFaceCheckResultDialog.newInstance("检测人脸失败,请重新拍摄", false);
                        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                        fragmentTransaction.add(newInstance, newInstance.getTag());
                        fragmentTransaction.commitAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
