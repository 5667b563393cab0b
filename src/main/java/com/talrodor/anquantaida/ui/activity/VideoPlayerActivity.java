/*
 * Plays a course's video sections and records how far each learner watched. Each play, pause,
 * completion, exit, section switch or failed interaction writes a row to a local database; a row's
 * start point and time usually come from the end of the previous row for that section. A separate
 * status table holds the resume second for each section, and a download table holds its play rate.
 * The stored rows are uploaded together and deleted once the upload succeeds. A background ticker
 * sends one message a second; on the main thread, the handler reads the current second and, at a
 * section's interaction points, opens a question screen (request 110) or a face photo screen
 * (request 120), whose results come back through onActivityResult. When monitoring is on, frames
 * from the front camera preview go to a detection engine, which pauses playback and shows dialogs
 * when the check fails.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.idl.face.platform.ui.utils.CameraUtils;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.srt.PolyvSRTItemVO;
import com.easefun.polyvsdk.video.PolyvPlayErrorReason;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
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
import com.easefun.polyvsdk.vo.PolyvADMatterVO;
import com.easefun.polyvsdk.vo.PolyvQuestionVO;
import com.easefun.polyvsdk.vo.listener.PolyvVideoVOLoadedListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.LessonContentsAdapter;
import com.talrodor.anquantaida.adapters.LessonContentsAdapter2;
import com.talrodor.anquantaida.adapters.ViewpagerAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dao.InteractLogEntityDao;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntity;
import com.talrodor.anquantaida.dao.InteractPhotoLogEntityDao;
import com.talrodor.anquantaida.dao.PlayStatusEntity;
import com.talrodor.anquantaida.dao.PlayStatusEntityDao;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.dao.VideoDownloadEntityDao;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.FaceCheckDialog;
import com.talrodor.anquantaida.dialogFragment.GiveMarkDialog;
import com.talrodor.anquantaida.dialogFragment.PrivacyWebViewDialog;
import com.talrodor.anquantaida.dialogFragment.SilentFaceDialog;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.entity.SectionEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.interfc.DialogClickListenerOKandCancel;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.modles.LoginModle;
import com.talrodor.anquantaida.pklyvPlayer.PolyvErrorMessageUtils;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerAuditionView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerAuxiliaryView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerLightView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerMediaController;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerPreviewView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerProgressView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerQuestionView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvPlayerVolumeView;
import com.talrodor.anquantaida.pklyvPlayer.PolyvScreenUtils;
import com.talrodor.anquantaida.silentface.MoveView;
import com.talrodor.anquantaida.ui.fragment.ChapterExeListFragment;
import com.talrodor.anquantaida.ui.fragment.LessonContentsFragment;
import com.talrodor.anquantaida.ui.fragment.LessonContentsFragment2;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.MD5Utils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.TimeUtils;
import com.talrodor.liangongbao.silentface.EngineWrapper;
import com.nostra13.universalimageloader.utils.L;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VideoPlayerActivity extends BaseActivityMvc {
    public static final int CONTINUE = 0;
    private static final String TAG = VideoPlayerActivity.class.getSimpleName();
    private RelativeLayout viewLayout = null;
    private PolyvVideoView videoView = null;/*视频播放器*/
    private PolyvPlayerMediaController mediaController = null;/*播放器的控制组件*/
    private TextView srtTextView = null;
    private PolyvPlayerQuestionView questionView = null;
    private PolyvPlayerAuditionView auditionView = null;
    private PolyvAuxiliaryVideoView auxiliaryVideoView = null;
    private ProgressBar auxiliaryLoadingProgress = null;
    private PolyvPlayerAuxiliaryView auxiliaryView = null;
    private TextView advertCountDown = null;
    private PolyvPlayerPreviewView firstStartView = null;
    private PolyvPlayerLightView lightView = null;
    private PolyvPlayerVolumeView volumeView = null;
    private PolyvPlayerProgressView progressView = null;
    @BindView(R.id.rl_change_rate)
    ImageView rl_change_rate;
    private boolean isShowMoniter = false;    //是否是实时监控

    /**
     * 1 when the playing section was found in mSectionEntityList and 2 when it was found in
     * mSectionEntityList2. onPlay sets it, and onCompletion uses it to choose which list to
     * advance through.
     */
    private int mlistPos;
    /**
     * Time in milliseconds of the last sync accepted by the sync button. It starts at 0, so
     * currentTimeMillis minus 0 is far over 30000 and the first press always passes.
     */
    private long oldTime;
    private boolean isPause;/*记录播放器自行暂停*/
    public String classCourseId;/*选课传递过来的*/
    /**
     * Set by setLessonContentsAdapter when a rating is requested. The next onPlay pauses the
     * player once and clears it.
     */
    private boolean mEvaluate;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private ViewpagerAdapter adapter;
    /**
     * Target position in milliseconds that a horizontal swipe builds up. 0 means no swipe is in
     * progress. A rewind past the start is stored as -1 so the next callback does not take it for
     * 0 and read the player position again.
     */
    private int fastForwardPos = 0;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.vp)
    ViewPager mVp;
    public LessonContentsFragment lessonContentsFragment;
    public LessonContentsFragment2 lessonContentsFragment2;
    private ChapterExeListFragment mChapterExeListFragment;
    /**
     * Holds the value returned by videoView.onActivityStop in onStop. onResume resumes the player
     * only when it is true.
     */
    private boolean isPlay = true;
    private ProgressBar loadingProgress = null;
    private boolean interactFaildNeedPause;/*标记交互失败行为  再开始时 自动暂停*/
    private boolean interactFaildNeedRecordPause = true;    /*标记交互失败 行为 是否需要记录日志*/
    private boolean isNeedRecord;   /*标记是否需要记录日志*/
    /**
     * Set from the "from" extra in initViewAndData. getClassStuId and getLogType read them to fill
     * the id and log type of every log row.
     */
    private boolean isFromMyCourseActivity, isFromSelectCourseActivity;
    /**
     * Current playback second, set from the player on each handler tick. It becomes the end point
     * of pause and exit rows and the stored resume position, so it can trail the player by up to
     * one second.
     */
    private int pos;
    private boolean isPlayDown;/*标记视频播放完成*/
    /**
     * Interaction points of the playing section. onPlay replaces the list from
     * sectionsBean.interacts each time. Each entry has a second (playCurrPoint), a type (1 photo,
     * 0 question) and a serial number.
     */
    private List<VideoListEntity.ChaptersBean.SectionsBean.InteractsBean> interactBeanlist = new ArrayList<>();
    public String stuHourDetailId; //与 sectionsBean 同步的当前课时id
    private ImageView rl_back;  //左上角的返回

    /**
     * DAOs from the application's shared session. Every table is queried by stuHourDetailId; the
     * interact log is also queried by question id.
     */
    public VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    private InteractLogEntityDao mInteractLogEntityDao = App.getDaoSession().getInteractLogEntityDao();
    private PlayStatusEntityDao mPlayStatusEntityDao = App.getDaoSession().getPlayStatusEntityDao();
    private InteractPhotoLogEntityDao mInteractPhotoLogEntityDao = App.getDaoSession().getInteractPhotoLogEntityDao();
    private VideoDownloadEntityDao mVideoDownloadEntityDao = App.getDaoSession().getVideoDownloadEntityDao();

    /**
     * Gate for the ticker and for launching an interaction. It is cleared when an interaction
     * launches, in onStop and by a failing face frame. It is set again in onResume, when the face
     * policy is declined, and when a face check passes. It is volatile because the ticker thread
     * reads it.
     */
    private volatile boolean continueThread = true;
    /**
     * The newest ticker thread. An older ticker sees that it no longer matches and stops, so each
     * call to startTicker replaces the ticker rather than adding another.
     */
    private volatile Thread mTickThread;
    /**
     * Background ticker. While continueThread is true and it is the latest ticker started, it
     * posts message 0 once a second. All the
     * interaction checks run in mHandler on the main thread, not here. Clearing the flag ends the
     * loop after its current sleep.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (continueThread && Thread.currentThread() == mTickThread) {
                try {
                    Thread.sleep(1000);
                    // Checked again after the sleep so that a ticker stopped or replaced while
                    // sleeping posts no stale tick.
                    if (!continueThread || Thread.currentThread() != mTickThread) {
                        break;
                    }
                    Message msg = new Message();
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Created by the activity on the main thread, so every tick, and every DAO call and launch it
     * makes, runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Set to false by playPracticalOperationVideo. No interaction point is checked
                // while that video plays, and pos is not refreshed. setInteractBeanlist sets it
                // back to true when a section is played again.
                if (!isNeedLoop) {
                    return;
                }
                int lastPos = pos;
                pos = videoView.getCurrentPosition() / 1000;
                if (interactBeanlist != null && interactBeanlist.size() > 0) {   /*当视频播放到交互点*/
                    LogUtils.e("interactBeanlist", GsonUtil.parseTypeToString(interactBeanlist));
                    for (int i = 0; i < interactBeanlist.size(); i++) {
                        LogUtils.e(TAG, "当前播放点-->   " + pos + "      需要暂停的播放点--> " + interactBeanlist.get(i).playCurrPoint);
                        // Interaction points are matched on whole seconds against the
                        // one-per-second tick. A point in the one second skipped between two
                        // consecutive ticks is matched too, and pos is set to that point.
                        if (interactBeanlist.get(i).playCurrPoint == pos - 1 && lastPos == pos - 2) {
                            pos = interactBeanlist.get(i).playCurrPoint;
                        }
                        if (interactBeanlist.get(i).playCurrPoint == pos) {
                            /*如果是拍照*/
                            if (interactBeanlist.get(i).interactType == 1 && LocalModle.getLocalEntity().faceRecognitionAreaSwitch) {
                                List<InteractPhotoLogEntity> photoLogEntities = mInteractPhotoLogEntityDao.queryBuilder().where(InteractPhotoLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();//拍照只需要记住当前学习
                                if (photoLogEntities != null && photoLogEntities.size() != 0) {
                                    if (!isPhotoed(photoLogEntities, pos) && continueThread) {
                                        isNeedRecord = true;
                                        // Clearing continueThread ends the ticker, so the point
                                        // fires once. onResume starts a new ticker when the
                                        // launched screen returns.
                                        continueThread = false;
                                        playSerialNo = interactBeanlist.get(i).playSerialNo;/*记录当前交互点*/
                                        LogUtils.e(TAG, pos + "s 弹出拍照 ");
                                        startGetPhoneDetectLive();
                                        return;
                                    }
                                } else if (continueThread) {
                                    isNeedRecord = true;
                                    continueThread = false;
                                    playSerialNo = interactBeanlist.get(i).playSerialNo;/*记录当前交互点*/
                                    LogUtils.e(TAG, pos + "s 弹出拍照 ");
                                    startGetPhoneDetectLive();
                                    return;
                                }
                            }
                            /*如果是答题*/
                            if (interactBeanlist.get(i).interactType == 0 && LocalModle.getLocalEntity().answer_switch) {
                                List<?> interactLogEntities = mInteractLogEntityDao.queryBuilder().where(InteractLogEntityDao.Properties.QuesId.eq(interactBeanlist.get(i).quesId), InteractLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                                if ((interactLogEntities == null || interactLogEntities.size() == 0) && continueThread) {
                                    continueThread = false;
                                    isNeedRecord = true;
                                    playSerialNo = interactBeanlist.get(i).playSerialNo;/*记录当前交互点*/
                                    LogUtils.e(TAG, pos + "s 弹出试题 ");
                                    Intent intent = new Intent(VideoPlayerActivity.this, InteractActivity.class);
                                    intent.putExtra("stuHourDetailId", stuHourDetailId);
                                    intent.putExtra("data", GsonUtil.parseTypeToString(interactBeanlist.get(i)));
                                    // Request code 110 sends the answer result to
                                    // onActivityResult, where a wrong answer moves playback back.
                                    startActivityForResult(intent, 110);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Makes a new thread the current ticker and starts it. Any earlier ticker leaves its loop
     * after its next sleep, because mTickThread no longer refers to it.
     */
    private void startTicker() {
        mTickThread = new Thread(mRunnable);
        mTickThread.start();
    }

    /**
     * Builds the face capture intent with the section id, the interaction serial and the photo
     * second, and opens it with request code 120. If the face info policy has not been accepted, a
     * playing video is stopped and held at the point, and the policy dialog opens instead;
     * accepting the dialog opens the same intent.
     */
    private void startGetPhoneDetectLive() {
        Intent intent = getJupIntent(LocalModle.getLocalEntity().isDetectLive);
        intent.putExtra("stuHourDetailId", stuHourDetailId);
        intent.putExtra("playSerialNo", playSerialNo + "");
        intent.putExtra("photoPoint", pos + "");
        intent.putExtra("from", "VideoPlayer");
        if (!LocalModle.hasReadFaceInfoPolicy()) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.onActivityStop();
                videoView.seekTo(pos * 1000);
            }
            showWebviewInInPlay("1", intent);
        } else {
            startActivityForResult(intent, 120);
        }
    }

    /**
     * 根据当前点判断是否拍过照
     */
    private boolean isPhotoed(List<InteractPhotoLogEntity> photoLogEntities, int pos) {
        for (int i = 0; i < photoLogEntities.size(); i++) {
            if (Integer.parseInt(photoLogEntities.get(i).PhotoPoint) == pos) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前交互点的序号
     */
    private int playSerialNo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 110) {
            if (resultCode == 100) {
                LogUtils.e("VideoPlayLogEntity", "答题正确交互-->");
            } else if (resultCode == 200) {
                // A wrong answer sets interactFaildNeedPause, so the next onPlay pauses at once
                // instead of playing on from the earlier point.
                interactFaildNeedPause = true;
                LogUtils.e("VideoPlayLogEntity", "答题错误交互-->");
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 6;
                videoPlayLogEntity.id = null;
                videoPlayLogEntity.memberId = LocalModle.getMemberId();
                videoPlayLogEntity.classStuId = getClassStuId();
                videoPlayLogEntity.logType = getLogType();
                videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                LogUtils.e("VideoPlayLogEntity", "答题互动无响应-->" + videoPlayLogEntity.toString());
                // playSerialNo counts from 1. Stepping back one picks the earlier point: a wrong
                // answer at serial 3 gives 2, and playback seeks to the second of list index 1
                // plus one second, landing just after that point.
                playSerialNo--;
                if (playSerialNo == 0) {/*第一个交互点答错，从头播放*/
                    videoView.seekTo(0);
                    playSerialNo = 1;
                    videoPlayLogEntity.playStartPoint = 0;
                    videoPlayLogEntity.playEndPoint = 0;
                } else if (playSerialNo >= 1) {/*跳到上一个交互点*/
                    videoPlayLogEntity.playStartPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    videoPlayLogEntity.playEndPoint = interactBeanlist.get(playSerialNo - 1).playCurrPoint;
                    videoView.seekTo(interactBeanlist.get(playSerialNo - 1).playCurrPoint * 1000 + 1000);
                }
                // The wrong-answer row (playType 6) has the same start and end point, so it marks
                // a position, not a span of watching.
                mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
            }
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // A comment result updates the comment state only when the lesson list page is the one
            // showing.
            String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
            LogUtils.e("fragmentName", fragmentName);
            if ("LessonContentsFragment".equals(fragmentName)) {
                lessonContentsFragment.changeCommentStates(data.getStringExtra("detailId"));
            }
        } else if (requestCode == 120) {/*人脸拍照*/
            if (resultCode == -200) {
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                if (data != null) {
                    // "noaction" (playType 7) also sets interactFaildNeedPause, and "action"
                    // (playType 8) clears it; both pause and seek to 0. With no data the row is
                    // still inserted, but no playType or points are set here.
                    if ("noaction".equals(data.getStringExtra("data"))) {
                        videoPlayLogEntity.playType = 7;
                        interactFaildNeedPause = true;
                        videoView.pause();
                        videoView.seekTo(0);
                        videoPlayLogEntity.playStartPoint = 0;
                        videoPlayLogEntity.playEndPoint = 0;
                        LogUtils.e("VideoPlayLogEntity", "拍照互动无响应-->" + videoPlayLogEntity.toString());
                    } else if ("action".equals(data.getStringExtra("data"))) {
                        interactFaildNeedPause = false;
                        videoPlayLogEntity.playType = 8;
                        videoView.pause();
                        videoView.seekTo(0);
                        videoPlayLogEntity.playStartPoint = 0;
                        videoPlayLogEntity.playEndPoint = 0;
                        LogUtils.e("VideoPlayLogEntity", "拍照互动点击返回-->" + videoPlayLogEntity.toString());
                    }
                }
                videoPlayLogEntity.id = null;
                videoPlayLogEntity.memberId = LocalModle.getMemberId();
                videoPlayLogEntity.classStuId = getClassStuId();
                videoPlayLogEntity.logType = getLogType();
                videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
            } else if (resultCode == -1) {
                LogUtils.e("VideoPlayLogEntity", "拍照正确交互-->");
            }
        }
        isPauseBeforeChangeSection = false;/*避免切换时暂停 添加的记录*/
    }

    /**
     * 播放日志类型
     */
    public String getLogType() {
        if (LocalModle.isFullStaff()) {/*员工*/
            return "2";
        } else if (isFromSelectCourseActivity) {/*网页代开，切换成员*/
            return logtype;
        }
        return "1";
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("lifecycle", "onResume");
        isNeedRecord = true;
        continueThread = true;
        startTicker();
        hideNetStatus();
        if (isPlay) {
            videoView.onActivityResume();
            if (auxiliaryView.isPauseAdvert()) {
                auxiliaryView.hide();
            }
        }
        mediaController.resume();
        if (isShowMoniter) {  //如果是实时监控 返回的时候需要进行人脸识别
            if (!LocalModle.hasReadFaceInfoPolicy()) {
                showWebviewDialogInMonitor("1");  //同意之后再开始计时
            } else {
                // The countdown checks once a second whether the video is playing and shows the
                // monitoring notice when it is.
                countDownTimee.start();
                if (webviewDialogMonitor != null) {
                    webviewDialogMonitor.dismissAllowingStateLoss();
                }
            }
        }

        // Monitoring needs the camera. Without monitoring, the camera view is hidden and no
        // permission is requested.
        if (isShowMoniter) {
            requestPermission();
        } else {
            inview.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        AssetManager mgr = getAssets();
        if (null != mgr) {
            engineWrapper = new EngineWrapper(mgr);
            enginePrepared = engineWrapper.init();
        }

        if (!enginePrepared) {
            Toast.makeText(this, "Engine init failed.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearGestureInfo();
        LogUtils.e("lifecycle", "onPause");
        mediaController.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.e("lifecycle", "onStop");

        continueThread = false;
        isPlay = videoView.onActivityStop();
        mHandler.removeMessages(0);
        if (engineWrapper != null) {
            engineWrapper.destroy();
            engineWrapper = null;
        }
        enginePrepared = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PolyvScreenUtils.isLandscape(this) && mediaController != null) {
                mediaController.changeToPortrait();
                return true;
            } else {
                insertPlayLog();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from onPause so the brightness, volume and seek overlays do not stay on screen after
     * the user leaves.
     */
    private void clearGestureInfo() {
        videoView.clearGestureInfo();
        progressView.hide();
        volumeView.hide();
        lightView.hide();

    }

    /**
     * Set first in onDestroy. From then on performPause returns at once, so pause callbacks during
     * teardown write nothing.
     */
    private boolean isdestory;

    @Override
    protected void onDestroy() {
        LogUtils.e("lifecycle", "onDestroy");
        isdestory = true;
        countDownTimee.cancel();
        videoView.destroy();
        questionView.hide();
        auditionView.hide();
        auxiliaryView.hide();
        mediaController.disable();
        super.onDestroy();
    }

    /**
     * Staff use their department employee id. Sessions opened with from=MyCourseActivity use the
     * first non-empty value among classStuId, deptEmpId and memberCourseId, then the stored class
     * student id. All other sessions use the stored class student id.
     */
    public String getClassStuId() {
        if (LocalModle.isFullStaff()) {
            return LocalModle.getdeptEmpId();
        }
        if (isFromSelectCourseActivity) {
            if (!TextUtils.isEmpty(classStuId)) {
                return classStuId;
            }
            if (!TextUtils.isEmpty(deptEmpId)) {
                return deptEmpId;
            }
            if (!TextUtils.isEmpty(memberCourseId)) {
                return memberCourseId;
            }
            return LocalModle.getClassStuID();
        }
        if (isFromMyCourseActivity) {
            return LocalModle.getClassStuID();
        }
        return LocalModle.getClassStuID();
    }

    @Override
    public void initViewAndData() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(android.R.color.transparent).init();
        Intent intent0 = getIntent();
        isShowMoniter = intent0.getBooleanExtra("isMoniter", false);
        LogUtils.e("lifecycle", "initViewAndData");
        ((App) getApplication()).initPolyvCilent();
        findIdAndNew();
        initView();

        course_drag_switch = LocalModle.getTheDrag();

        boolean isJiLinHunmanSociety = getIntent().getBooleanExtra("isJiLinHumanSociety", false);

        // from=SelectCourseActivity sets isFromMyCourseActivity and reads classCourseId.
        // from=MyCourseActivity sets isFromSelectCourseActivity, hides the tabs and reads the ids,
        // the log type, the drag flag and the validity flag that getClassStuId, getLogType and
        // autoPlay use.
        if ("SelectCourseActivity".equals(getIntent().getStringExtra("from"))) {// 选课过来
            isFromMyCourseActivity = true;
            classCourseId = getIntent().getStringExtra("classCourseId");
        }
        if ("MyCourseActivity".equals(getIntent().getStringExtra("from"))) {//网页代开课程
            mTablayout.setVisibility(View.GONE);
            isFromSelectCourseActivity = true;
            classStuId = getIntent().getStringExtra("classStuId");
            deptEmpId = getIntent().getStringExtra("deptEmpId");
            memberCourseId = getIntent().getStringExtra("memberCourseId");
            coursePackId = getIntent().getStringExtra("coursePackId");
            logtype = getIntent().getStringExtra("logtype");
            isDrag_swicth = getIntent().getBooleanExtra("drag_switch", false);
            isValid = getIntent().getBooleanExtra("isValid", false);
        }
        if (isJiLinHunmanSociety) {
            mTablayout.setVisibility(View.GONE);
        }
        /**播放记录 id*/
        stuHourDetailId = getIntent().getStringExtra("lastStuHoursDetailId");
        // A matching course name extra stores page 1 through LocalModle.
        if ("实时更新".equals(getIntent().getStringExtra("couseName"))) {
            LocalModle.setVideoPlayPage(1);
        }
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                LocalModle.setVideoPlayPage(position);
                if (position == 0) {
                    showRefreshButton();
                } else {
                    showRefreshButton();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // classStuId, deptEmpId, memberCourseId and coursePackId are still empty strings here
        // unless the MyCourseActivity branch above filled them.
        lessonContentsFragment = LessonContentsFragment.newInstance(classStuId, deptEmpId, memberCourseId, coursePackId);
        lessonContentsFragment2 = LessonContentsFragment2.newInstance(classCourseId);
        mChapterExeListFragment = ChapterExeListFragment.newInstance("");
        fragments.add(lessonContentsFragment);
        UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
        if (mediaController != null && localEntity != null) {
            // The controller gets playSwitch from the stored user entity. Sessions from
            // MyCourseActivity force it on just below.
            mediaController.setPlaySwitch(localEntity.playSwitch);
        }
        /*网页代开播放*/
        if ("MyCourseActivity".equals(getIntent().getStringExtra("from"))) {
            mediaController.setPlaySwitch(true);
        }

        fragments.add(mChapterExeListFragment);
        adapter = new ViewpagerAdapter(getSupportFragmentManager(), fragments);
        // With two pages, a limit of 2 keeps both fragments attached, so the lesson list can still
        // be refreshed while the exercise page is showing.
        mVp.setOffscreenPageLimit(2);
        mVp.setAdapter(adapter);
        mTablayout.setupWithViewPager(mVp);
        // A non-staff session with no stored user entity returns here and keeps the tabs that
        // setupWithViewPager created.
        if (!LocalModle.isFullStaff()) {
            if (localEntity == null) {
                return;
            }
            if (localEntity.memberRole == 3) {
                titleList.add("人员类别");
            } else {
                titleList.add("课程目录");
            }
        } else {
            titleList.add("课程目录");
        }
        if (LocalModle.getUserBean().isJiLinHumanSociety) {
            titleList.add("随堂考核");
        } else {
            titleList.add("章节习题");
        }

        // The tabs from setupWithViewPager are replaced with ones built from titleList.
        mTablayout.removeAllTabs();
        for (int i = 0; i < titleList.size(); i++) {
            mTablayout.addTab(mTablayout.newTab().setText(titleList.get(i)));
        }
        LogUtils.e("VideoPlayLogEntity", "initViewAndDatas----》stuHourDetailId-->" + stuHourDetailId);
    }

    /**
     * 获取当前播放课时在列表中的位置
     */
    private int currentSectionPos = -1;

    /**
     * Linear search by detailId. It stores and returns the first matching index, and returns -1
     * without changing the field. secbean and its detailId must not be null.
     */
    private int getCurrentSectionPos(List<SectionEntity> mSectionEntityList, SectionEntity secbean) {
        for (int i = 0; i < mSectionEntityList.size(); i++) {
            if (secbean.detailId.equals(mSectionEntityList.get(i).detailId)) {
                currentSectionPos = i;
                return currentSectionPos;
            }
        }
        return -1;
    }

    /**
     * The section playing or about to play. Its detailId keys the log and status rows, its
     * interacts become interactBeanlist, and the mobile-data panel's play button loads its vVID.
     */
    private SectionEntity sectionsBean;
    /**
     * From the drag_switch extra. It allows seeking before the section has been watched to the
     * end.
     */
    private boolean isDrag_swicth;
    /**
     * From the isValid extra. When it is false, MyCourseActivity sessions refuse to play and show
     * an expiry toast.
     */
    private boolean isValid;
    private String classStuId = "";
    private String deptEmpId = "";
    private String memberCourseId = "";
    private String coursePackId = "";
    private String logtype;

    /**
     * Drag switch read from LocalModle. In onPrepared it enables seeking before any other check.
     */
    private boolean course_drag_switch;

    /**
     * 进入页面后的自动播放
     */
    public void autoPlay(VideoListEntity videoListEntity, int fromType) {
        if (LocalModle.getUserBean().isJiLinHumanSociety) {
            return;
        }
        LogUtils.e("lifecycle", "autoPlay");
        /*学员判断课程到期*/
        if (LocalModle.getUserType() == 0 && !"MyCourseActivity".equals(getIntent().getStringExtra("from"))) {
            if (LocalModle.getLocalEntity().classStatus == 0) {
                ToastUtils.show("课程到期");
                return;
            }
        } else if ("MyCourseActivity".equals(getIntent().getStringExtra("from"))) {/*网页代开播放判断课程到期*/
            if (!isValid) {
                ToastUtils.show("课程到期");
                return;
            }
        }
        if ("HomeFragment".equals(getIntent().getStringExtra("from")) || "SelectCourseActivity".equals(getIntent().getStringExtra("from"))) {
            if (!TextUtils.isEmpty(stuHourDetailId)) {
                rl_back.setVisibility(View.GONE);
                // If the saved id is not in this list, nothing plays and no section is chosen.
                SectionEntity sectionbeanBystuHourDetailId = getSectionsBeanByDetailId(stuHourDetailId, videoListEntity);
                if (sectionbeanBystuHourDetailId != null) {
                    this.sectionsBean = sectionbeanBystuHourDetailId;
                    LocalModle.setDetailId(sectionsBean.detailId);
                    LogUtils.e("VideoPlayLogEntity", "autoPlay有播放记录----》stuHourDetailId-->" + sectionsBean.detailId);
                    if (sectionsBean.playRate == 100) {/*看完了，可以拖动*/
                        isCanDrag = true;
                        mediaController.setSeekBarStatus(true);
                    } else if (isDrag_swicth) {/*可以拖动*/
                        isCanDrag = true;
                        mediaController.setSeekBarStatus(true);

                    } else {/*不能拖动*/
                        isCanDrag = false;
                        mediaController.setSeekBarStatus(false);

                    }
                    // On mobile data only the size panel is shown; playback waits for its play
                    // button.
                    if (!NetworkUtil.isWifi(this)) {
                        showNetStatus(sectionsBean.vVID);
                        LogUtils.e(TAG, "有播放记录,非wifi");
                    } else {
                        hideNetStatus();
                        videoView.setVid(sectionsBean.vVID);
                        LogUtils.e(TAG, "有播放记录,有wifi");
                    }
                }

            } else {
                // No saved section: start at index 0 and show the back button.
                currentSectionPos = 0;
                rl_back.setVisibility(View.VISIBLE);
                sectionsBean = getFirstSectionsBean(videoListEntity);
                if (sectionsBean == null) {
                    return;
                }
                LocalModle.setDetailId(sectionsBean.detailId);
                // On Wi-Fi the first section plays straight away. On mobile data the size panel
                // is shown first.
                if (!NetworkUtil.isWifi(this)) {
                    // stuHourDetailId is set here only on the mobile-data path. On Wi-Fi, onPlay
                    // sets it when the video starts.
                    stuHourDetailId = sectionsBean.detailId;
                    showNetStatus(sectionsBean.vVID);
                    LogUtils.e(TAG, "没有播放记录,非wifi");
                } else {
                    hideNetStatus();
                    videoView.setVid(sectionsBean.vVID);
                    LogUtils.e(TAG, "没有播放记录,有wifi");
                }
            }
        }
    }

    /**
     * 插入播放状态记录
     */
    public void insertPlayLog() {
        if (!TextUtils.isEmpty(stuHourDetailId)) {
            // After completion, the end point is the controller's total time converted by
            // TimeUtils.getIntTime, not pos.
            if (isPlayDown) {
                if (pos > 0) {
                    VideoPlayLogEntity dbvideoPlayLogEntity = getLastSecbeanByDb(stuHourDetailId);
                    VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                    videoPlayLogEntity.playType = 3;
                    videoPlayLogEntity.id = null;
                    videoPlayLogEntity.memberId = LocalModle.getMemberId();
                    videoPlayLogEntity.classStuId = getClassStuId();
                    videoPlayLogEntity.logType = getLogType();
                    videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                    if (dbvideoPlayLogEntity != null) {
                        videoPlayLogEntity.playStartPoint = dbvideoPlayLogEntity.playEndPoint;
                        videoPlayLogEntity.playEndPoint = TimeUtils.getIntTime(mediaController.getTotalTime());
                        videoPlayLogEntity.playStartTime = dbvideoPlayLogEntity.playEndTime;
                        videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    } else if (sectionsBean != null) {/*最后一个播放记录为空时*/
                        if (lastVideoPlayLogEntity == null) {
                            videoPlayLogEntity.playStartPoint = sectionsBean.videoCurrPoint;
                            videoPlayLogEntity.playEndPoint = TimeUtils.getIntTime(mediaController.getTotalTime());
                            videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        } else {
                            videoPlayLogEntity.playStartPoint = lastVideoPlayLogEntity.playEndPoint;
                            videoPlayLogEntity.playEndPoint = TimeUtils.getIntTime(mediaController.getTotalTime());
                            videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        }
                    }
                    LogUtils.e("VideoPlayLogEntity", "返回-->" + videoPlayLogEntity.toString());
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                    List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                    if (playStatusEntities.size() > 0) {
                        PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                        if (dbplayStatusEntity == null) {
                            PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                            playStatusEntity.id = null;
                            playStatusEntity.playRate = 0;
                            playStatusEntity.playPos = pos;
                            playStatusEntity.stuHourDetailId = stuHourDetailId;
                            playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            mPlayStatusEntityDao.insert(playStatusEntity);
                        } else {
                            dbplayStatusEntity.playRate = 0;
                            dbplayStatusEntity.playPos = pos;
                            dbplayStatusEntity.stuHourDetailId = stuHourDetailId;
                            dbplayStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            mPlayStatusEntityDao.update(dbplayStatusEntity);
                        }
                    } else {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.id = null;
                        playStatusEntity.playRate = 0;
                        playStatusEntity.playPos = pos;
                        playStatusEntity.stuHourDetailId = stuHourDetailId;
                        playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    }
                    VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                    if (videoDownloadEntity != null) {
                        // The assignment inside the cast also stores pos as playPoint. The rate is
                        // a whole percent rounded down: pos 45 with videoLength 120 gives 37. It
                        // only ever grows, so watching again from the start does not lower it.
                        int rate = (int) ((videoDownloadEntity.playPoint = pos) * 1.0 / videoDownloadEntity.videoLength * 100);
                        if (rate > videoDownloadEntity.playRate) {
                            videoDownloadEntity.playRate = rate;
                        }
                        mVideoDownloadEntityDao.update(videoDownloadEntity);
                        UserInfoEntity.UserBean loginInfo = LocalModle.getLocalEntity();
                        if (loginInfo != null) {
                            // lastPlayDuration in the stored login entity is updated only when a
                            // download row exists for the section.
                            loginInfo.lastPlayDuration = pos;
                            LocalModle.setLoginInfo2Sp(loginInfo);
                        }
                    }
                    // Cleared so a second exit does not take the completed branch again.
                    isPlayDown = false;
                }
            } else {
                if (pos > 0) {
                    VideoPlayLogEntity dbvideoPlayLogEntity = getLastSecbeanByDb(stuHourDetailId);
                    VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                    videoPlayLogEntity.playType = 3;
                    videoPlayLogEntity.id = null;
                    videoPlayLogEntity.memberId = LocalModle.getMemberId();
                    videoPlayLogEntity.classStuId = getClassStuId();
                    videoPlayLogEntity.logType = getLogType();
                    videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                    if (dbvideoPlayLogEntity != null) {
                        videoPlayLogEntity.playStartPoint = dbvideoPlayLogEntity.playEndPoint;
                        videoPlayLogEntity.playEndPoint = pos;
                        videoPlayLogEntity.playStartTime = dbvideoPlayLogEntity.playEndTime;
                        videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    } else if (sectionsBean != null) {/*最后一个播放记录为空时*/
                        if (lastVideoPlayLogEntity == null) {
                            videoPlayLogEntity.playStartPoint = sectionsBean.videoCurrPoint;
                            videoPlayLogEntity.playEndPoint = pos;
                            videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        } else {
                            videoPlayLogEntity.playStartPoint = lastVideoPlayLogEntity.playEndPoint;
                            videoPlayLogEntity.playEndPoint = pos;
                            videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        }
                    }

                    LogUtils.e("VideoPlayLogEntity", "返回-->" + videoPlayLogEntity.toString());
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                    List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                    if (playStatusEntities.size() > 0) {
                        PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                        if (dbplayStatusEntity == null) {
                            PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                            playStatusEntity.id = null;
                            playStatusEntity.playRate = 0;
                            // On this path the position is read from the player, in seconds, not
                            // taken from pos.
                            if (isPlayDown) {
                                playStatusEntity.playPos = videoView.getDuration() / 1000;
                            } else {
                                playStatusEntity.playPos = videoView.getCurrentPosition() / 1000;
                            }
                            playStatusEntity.stuHourDetailId = stuHourDetailId;
                            playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            mPlayStatusEntityDao.insert(playStatusEntity);
                        } else {
                            dbplayStatusEntity.playRate = 0;
                            if (isPlayDown) {
                                dbplayStatusEntity.playPos = videoView.getDuration() / 1000;
                            } else {
                                dbplayStatusEntity.playPos = videoView.getCurrentPosition() / 1000;
                            }
                            dbplayStatusEntity.stuHourDetailId = stuHourDetailId;
                            dbplayStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                            mPlayStatusEntityDao.update(dbplayStatusEntity);
                        }
                    } else {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.id = null;
                        playStatusEntity.playRate = 0;
                        playStatusEntity.playPos = pos;
                        playStatusEntity.stuHourDetailId = stuHourDetailId;
                        playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    }
                    VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                    if (videoDownloadEntity != null) {
                        int rate = (int) ((videoDownloadEntity.playPoint = pos) * 1.0 / videoDownloadEntity.videoLength * 100);
                        if (rate > videoDownloadEntity.playRate) {
                            videoDownloadEntity.playRate = rate;
                        }
                        mVideoDownloadEntityDao.update(videoDownloadEntity);
                        UserInfoEntity.UserBean loginInfo = LocalModle.getLocalEntity();
                        if (loginInfo != null) {
                            loginInfo.lastPlayDuration = pos;
                            LocalModle.setLoginInfo2Sp(loginInfo);
                        }
                    }


                }
            }
        }

    }

    /**
     * 播放实操视频，不自动跳转下一个视频
     */
    public void playPracticalOperationVideo(PublicCourseEntity publicCourseEntity) {
        videoView.setVid(publicCourseEntity.vvid);
        // Turns off interaction checks, and with them the updates to pos, until a section is
        // played again. The play callbacks log nothing for this video and do not advance.
        isNeedLoop = false;
    }

    /**
     * Whether swipe seeking is allowed. autoPlay and onPrepared set it together with the seek bar
     * state.
     */
    private boolean isCanDrag = false;
    /**
     * Resume second worked out in setInteractBeanlist, from the newest status row or else the
     * section's server point.
     */
    private int lastPlayDuration;

    /**
     * Switches playback to a section picked from a list or reached by auto-advance. Before
     * switching, while pos > 0, it closes out the previous section: a pause row (playType 1)
     * unless a player pause was just logged, then its resume position and download rate. It then
     * refreshes the visible list adapter and either plays the new section or shows the mobile-data
     * panel.
     */
    public void setInteractBeanlist(SectionEntity sectionEntity, int mlistPos) {
        if (sectionEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(sectionEntity.detailId)) {
            return;
        }
        // The same section while it is playing needs nothing. The same section while paused or
        // finished goes on, so it resumes or restarts.
        if (sectionEntity.detailId.equals(stuHourDetailId) && videoView.isPlaying()) {
            return;
        }
        /*学员判断课程到期*/
        if (LocalModle.getUserType() == 0 && !"MyCourseActivity".equals(getIntent().getStringExtra("from"))) {
            if (LocalModle.getLocalEntity().classStatus == 0) {
                ToastUtils.show("课程到期");
                return;
            }
        } else if ("MyCourseActivity".equals(getIntent().getStringExtra("from"))) {/*网页代开播放判断课程到期*/
            if (!isValid) {
                ToastUtils.show("课程到期");
                return;
            }
        }
        isPause = false;
        // Turns interaction checks back on after a practical-operation video turned them off.
        isNeedLoop = true;
        this.mlistPos = mlistPos;
        rl_back.setVisibility(View.GONE);
        List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionEntity.detailId)).build().list();
        if (playStatusEntities.size() > 0) {
            PlayStatusEntity playStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
            if (playStatusEntity == null) {
                lastPlayDuration = sectionEntity.videoCurrPoint;
            } else {
                lastPlayDuration = playStatusEntity.playPos;
            }
        } else {
            lastPlayDuration = sectionEntity.videoCurrPoint;
        }
        if (!TextUtils.isEmpty(stuHourDetailId)) {
            if (!isPauseBeforeChangeSection) {/*当上一个视频是暂停时,再记录会重复记录,所以只管之前播放的视频记录*/
                if (pos > 0) {
                    VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                    videoPlayLogEntity.id = null;
                    videoPlayLogEntity.playType = 1;
                    videoPlayLogEntity.memberId = LocalModle.getMemberId();
                    videoPlayLogEntity.classStuId = getClassStuId();
                    videoPlayLogEntity.logType = getLogType();
                    videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                    // The row continues from the section's last stored row. With none, it starts
                    // at the stored resume second (or 0) and at the current time.
                    VideoPlayLogEntity videoPlayLogEntity2 = getLastSecbeanByDb(videoPlayLogEntity.stuHourDetailId);
                    if (videoPlayLogEntity2 != null) {
                        videoPlayLogEntity.playStartPoint = videoPlayLogEntity2.playEndPoint;
                        videoPlayLogEntity.playStartTime = videoPlayLogEntity2.playEndTime;
                    } else {
                        List<PlayStatusEntity> playStatusEntities2 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                        if (playStatusEntities2.size() > 0) {
                            PlayStatusEntity playStatusEntity = playStatusEntities2.get(playStatusEntities2.size() - 1);
                            if (playStatusEntity != null) {
                                videoPlayLogEntity.playStartPoint = playStatusEntity.playPos;
                            } else {
                                videoPlayLogEntity.playStartPoint = 0;
                            }
                        } else {
                            videoPlayLogEntity.playStartPoint = 0;
                        }
                        videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    }
                    videoPlayLogEntity.playEndPoint = pos;
                    videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    LogUtils.e("VideoPlayLogEntity", "切换,上一个视频模拟暂停-->" + videoPlayLogEntity.toString());
                    mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                }
            }
            // The resume position and download rate are saved even when the pause row was skipped.
            // The newest status row is updated, or one is added.
            if (pos > 0) {
                List<PlayStatusEntity> playStatusEntities2 = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                if (playStatusEntities2.size() > 0) {
                    PlayStatusEntity playStatusEntity = playStatusEntities2.get(playStatusEntities2.size() - 1);
                    if (playStatusEntity == null) {
                        PlayStatusEntity playStatusEntity2 = new PlayStatusEntity();
                        playStatusEntity2.id = null;
                        playStatusEntity2.playRate = 0;
                        playStatusEntity2.playPos = pos;
                        playStatusEntity2.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        playStatusEntity2.stuHourDetailId = stuHourDetailId;
                        mPlayStatusEntityDao.insert(playStatusEntity2);
                    } else {
                        playStatusEntity.playRate = 0;
                        playStatusEntity.playPos = pos;
                        playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        playStatusEntity.stuHourDetailId = stuHourDetailId;
                        mPlayStatusEntityDao.update(playStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity2 = new PlayStatusEntity();
                    playStatusEntity2.id = null;
                    playStatusEntity2.playRate = 0;
                    playStatusEntity2.playPos = pos;
                    playStatusEntity2.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    playStatusEntity2.stuHourDetailId = stuHourDetailId;
                    mPlayStatusEntityDao.insert(playStatusEntity2);
                }
                VideoDownloadEntity videoDownloadEntity = mVideoDownloadEntityDao.queryBuilder().where(VideoDownloadEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().unique();
                if (videoDownloadEntity != null) {
                    int rate = (int) ((videoDownloadEntity.playPoint = pos) * 1.0 / videoDownloadEntity.videoLength * 100);
                    if (rate > videoDownloadEntity.playRate) {
                        videoDownloadEntity.playRate = rate;
                    }
                    mVideoDownloadEntityDao.update(videoDownloadEntity);
                }
            }

        }

        LocalModle.setDetailId(sectionEntity.detailId);
        // Only the adapter behind the visible page is refreshed, so it redraws with the new detail
        // id just stored.
        String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
        if ("LessonContentsFragment".equals(fragmentName)) {
            if (mLessonContentsAdapter != null) {
                mLessonContentsAdapter.notifyDataSetChanged();
            }
        } else if ("LessonContentsFragment2".equals(fragmentName)) {
            if (mLessonContentsAdapter2 != null) {
                mLessonContentsAdapter2.notifyDataSetChanged();
            }
        }
        // needShowContinueRelativelayout becomes false once the user taps play on the panel, so
        // later switches in this activity play without asking.
        if (!NetworkUtil.isWifi(this) && needShowContinueRelativelayout) {
            // 在非wifi情况下，弹出确定框
            this.sectionsBean = sectionEntity;
            // Returning here leaves stuHourDetailId on the old section. onPlay moves it once the
            // panel's play button starts the video.
            showNetStatus(sectionsBean.vVID);
            return;
        }
        // After completion, choosing the same section restarts the loaded video with start instead
        // of loading it again.
        if (isPlayDown) {
            if (sectionEntity.detailId.equals(stuHourDetailId)) {/*播放完成后点击当前课时继续播放*/
                videoView.start();
            } else {
                videoView.setVid(sectionEntity.vVID);
            }
        } else {
            videoView.setVid(sectionEntity.vVID);
        }
        // The state moves to the new section only after playback was requested. Clearing the pause
        // flag makes the next switch write its own pause row.
        isPauseBeforeChangeSection = false;
        this.sectionsBean = sectionEntity;
        stuHourDetailId = sectionEntity.detailId;
        isPlayDown = false;
    }

    /**
     * Returns the last row that the query gives for the section, or null when there is none. A
     * successful upload deletes rows, so callers fall back to lastVideoPlayLogEntity when this is
     * null.
     */
    public VideoPlayLogEntity getLastSecbeanByDb(String stuHourDetailId) {
        List<VideoPlayLogEntity> videoPlayLogEntities = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).list();
        if (videoPlayLogEntities.size() > 0) {
            VideoPlayLogEntity dbvideoPlayLogEntity = videoPlayLogEntities.get(videoPlayLogEntities.size() - 1);
            return dbvideoPlayLogEntity;
        } else {
            return null;
        }
    }

    /**
     * Turns on player features and registers every player callback. The play and pause callbacks
     * do the logging: onPlay writes a start row and loads the interaction points, onPause passes
     * to performPause, and onCompletion writes an end row, marks the section finished, uploads and
     * moves on.
     */
    private void initView() {
        videoView.setOpenAd(true);
        videoView.setOpenTeaser(true);
        videoView.setOpenQuestion(true);
        videoView.setOpenSRT(true);
        videoView.setOpenPreload(true, 2);
        videoView.setAutoContinue(true);
        videoView.setNeedGestureDetector(true);

        videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {/*会多次触发*/
                // Type 1 marks this as a player pause, so setInteractBeanlist does not write a
                // second pause row for it.
                performPause(1);
            }

            @Override
            public void onPlay() {
                if (!isNeedLoop) {/*实操视频不是课时，不记录*/
                    return;
                }
                /*播放的时候获取当前课时所在的列表和位置*/
                if (getCurrentSectionPos(mSectionEntityList, sectionsBean) != -1) {
                    mlistPos = 1;
                    getCurrentSectionPos(mSectionEntityList, sectionsBean);
                } else {
                    mlistPos = 2;
                    getCurrentSectionPos(mSectionEntityList2, sectionsBean);
                }
                isPlayDown = false;
                isPause = false;
                if (interactFaildNeedPause) { // 交互失败 需要继续播放再停止
                    LogUtils.e("VideoPlayLogEntity", "互动失败自动暂停-->");
                    videoView.pause();
                    interactFaildNeedPause = false;
                    interactFaildNeedRecordPause = false;/*交互失败跳到上一个点，这次暂停不需记录*/
                    return;
                }
                // A rating prompt pauses the first play once. The start row below is still
                // written.
                if (mEvaluate) {
                    videoView.pause();
                    mEvaluate = false;
                }
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
                videoPlayLogEntity.playType = 0;
                videoPlayLogEntity.id = null;
                videoPlayLogEntity.classStuId = getClassStuId();
                videoPlayLogEntity.logType = getLogType();
                videoPlayLogEntity.stuHourDetailId = sectionsBean.detailId;
                stuHourDetailId = sectionsBean.detailId;
                LocalModle.setDetailId(sectionsBean.detailId);
                VideoPlayLogEntity dbvideoPlayLogEntity = getLastSecbeanByDb(sectionsBean.detailId);
                // The start row has equal start and end points: where the section was last logged,
                // else the stored resume second, else 0.
                if (dbvideoPlayLogEntity != null) {
                    videoPlayLogEntity.playStartPoint = dbvideoPlayLogEntity.playEndPoint;
                    videoPlayLogEntity.playEndPoint = dbvideoPlayLogEntity.playEndPoint;
                } else {
                    List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();
                    if (playStatusEntities.size() > 0) {
                        PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                        if (dbplayStatusEntity != null) {
                            videoPlayLogEntity.playStartPoint = dbplayStatusEntity.playPos;
                            videoPlayLogEntity.playEndPoint = dbplayStatusEntity.playPos;
                        } else {
                            videoPlayLogEntity.playStartPoint = 0;
                            videoPlayLogEntity.playEndPoint = 0;
                        }
                    } else {
                        videoPlayLogEntity.playStartPoint = 0;
                        videoPlayLogEntity.playEndPoint = 0;
                    }
                }
                videoPlayLogEntity.memberId = LocalModle.getMemberId();
                videoPlayLogEntity.playStartTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                LogUtils.e("VideoPlayLogEntity", "SDK自动开始-->" + videoPlayLogEntity.toString());
                mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                // The interaction points are taken from the section on every play, so the ticker
                // checks the new section's points after a switch.
                interactBeanlist = sectionsBean.interacts;
            }

            @Override
            public void onCompletion() {
                if (!isNeedLoop) {/*实操视频不是课时，不记录也不自动跳转*/
                    return;
                }
                // isPlayDown lets insertPlayLog and setInteractBeanlist treat the section as
                // finished.
                isPlayDown = true;
                isPause = false;
                VideoPlayLogEntity dbvideoPlayLogEntity = getLastSecbeanByDb(sectionsBean.detailId);
                VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();//最后一次暂停记录
                videoPlayLogEntity.playType = 2;
                videoPlayLogEntity.id = null;
                videoPlayLogEntity.classStuId = getClassStuId();
                videoPlayLogEntity.logType = getLogType();
                videoPlayLogEntity.memberId = LocalModle.getMemberId();
                videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
                // The end row starts at the previous row's end point but takes that row's start
                // time. With neither a stored row nor an uploaded one, the start fields are left
                // unset.
                if (dbvideoPlayLogEntity != null) {
                    videoPlayLogEntity.playStartTime = dbvideoPlayLogEntity.playStartTime;
                    videoPlayLogEntity.playStartPoint = dbvideoPlayLogEntity.playEndPoint;
                } else {
                    if (lastVideoPlayLogEntity != null) {
                        videoPlayLogEntity.playStartTime = lastVideoPlayLogEntity.playStartTime;
                        videoPlayLogEntity.playStartPoint = lastVideoPlayLogEntity.playEndPoint;
                    }
                }
                videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                // The end point is the section's videoTime, not the last ticked second.
                videoPlayLogEntity.playEndPoint = sectionsBean.videoTime;
                LogUtils.e("VideoPlayLogEntity", "SDK自动结束-->" + videoPlayLogEntity.toString());
                mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
                List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(stuHourDetailId)).build().list();
                if (playStatusEntities.size() > 0) {
                    PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                    if (dbplayStatusEntity == null) {
                        PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                        playStatusEntity.id = null;
                        // A finished section is stored with playRate 100 and position 0, so
                        // reopening it starts from the beginning.
                        playStatusEntity.playRate = 100;
                        playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        playStatusEntity.playPos = 0;
                        playStatusEntity.stuHourDetailId = stuHourDetailId;
                        mPlayStatusEntityDao.insert(playStatusEntity);
                    } else {
                        dbplayStatusEntity.playRate = 100;
                        dbplayStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                        dbplayStatusEntity.playPos = 0;
                        dbplayStatusEntity.stuHourDetailId = stuHourDetailId;
                        mPlayStatusEntityDao.update(dbplayStatusEntity);
                    }
                } else {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.id = null;
                    playStatusEntity.playRate = 100;
                    playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    playStatusEntity.playPos = 0;
                    playStatusEntity.stuHourDetailId = stuHourDetailId;
                    mPlayStatusEntityDao.insert(playStatusEntity);
                }
                /*上传播放记录，然后自动播放下一个课时*/
                checkVideoPlayLogLogInDB();
                // Moves to the next entry of the same list; the last entry does not wrap around.
                // isJiLinHumanSociety users never move on by themselves.
                if (mlistPos == 1) {
                    if (LocalModle.getUserBean().isJiLinHumanSociety) {
                        return;
                    }
                    if (currentSectionPos < mSectionEntityList.size() - 1) {
                        setInteractBeanlist(mSectionEntityList.get(currentSectionPos + 1), 1);
                    }
                } else if (mlistPos == 2) {
                    if (LocalModle.getUserBean().isJiLinHumanSociety) {
                        return;
                    }
                    if (currentSectionPos < mSectionEntityList2.size() - 1) {
                        setInteractBeanlist(mSectionEntityList2.get(currentSectionPos + 1), 2);
                    }
                }
            }
        });

        /*视频准备*/
        ((PolyvVideoViewListenerEvent) videoView).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                if (getIntent().getStringExtra("bitRate") != null) {
                    String bitRate = getIntent().getStringExtra("bitRate");
                    switch (bitRate) {
                        case "0":
                            videoView.changeBitRate(0);
                            break;
                        case "1":
                            videoView.changeBitRate(1);
                            break;
                        case "2":
                            videoView.changeBitRate(2);
                            break;
                        case "3":
                            videoView.changeBitRate(3);
                            break;
                        default:
                            videoView.changeBitRate(1);
                            break;

                    }
                } else {
                    videoView.changeBitRate(2);
                }

                mediaController.preparedView();
                // Seeking is allowed by the global switch first, then by a finished section
                // (playRate 100), then by the drag_switch extra; otherwise it is locked.
                if (course_drag_switch) {
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);
                } else if (sectionsBean.playRate == 100) {/*看完了，可以拖动*/
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);
                } else if (isDrag_swicth) {/*可以拖动*/
                    isCanDrag = true;
                    mediaController.setSeekBarStatus(true);

                } else {/*不能拖动*/
                    isCanDrag = false;
                    mediaController.setSeekBarStatus(false);

                }
                // isChangeRate marks a prepare caused by a bitrate switch in the controller. The
                // player then keeps its own position, so the resume seek is skipped. The flag is
                // cleared after each prepare. A practical-operation video has no saved position.
                if (!mediaController.isChangeRate && isNeedLoop) {

                    List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();
                    if (playStatusEntities.size() > 0) {
                        PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                        if (dbplayStatusEntity != null) {
                            // A resume second equal to videoTime means the end was stored, so
                            // playback starts from 0. With videoTime 300: playPos 300 seeks to 0,
                            // playPos 120 seeks to 120000 ms.
                            if (dbplayStatusEntity.playPos == sectionsBean.videoTime) {
                                videoView.seekTo(0);
                            } else {
                                videoView.seekTo(dbplayStatusEntity.playPos * 1000);
                            }
                        } else {
                            videoView.seekTo(sectionsBean.videoCurrPoint * 1000);

                        }
                    } else {
                        // With no status row, the section's server point is used, converted from
                        // seconds to milliseconds.
                        videoView.seekTo(sectionsBean.videoCurrPoint * 1000);
                    }
                }
                mediaController.isChangeRate = false;
            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
            }
        });

        videoView.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {

            }
        });

        ((PolyvVideoViewListenerEvent) videoView).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                return true;
            }
        });

        videoView.setOnVideoStatusListener(new IPolyvOnVideoStatusListener() {

            @Override
            public void onStatus(int status) {
                // Statuses below 60 are shown to the user as errors; all others are only logged.
                if (status < 60) {
                    Toast.makeText(VideoPlayerActivity.this, "状态错误 " + status, Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, String.format("状态正常 %d", status));
                }
            }
        });

        videoView.setOnVideoPlayErrorListener(new IPolyvOnVideoPlayErrorListener2() {
            @Override
            public boolean onVideoPlayError(@PolyvPlayErrorReason.PlayErrorReason int playErrorReason) {
                // The message from PolyvErrorMessageUtils for the reason is shown with the numeric
                // code after it. The dialog is skipped while the activity is finishing, because a
                // dialog on a closing window can fail.
                String msg = PolyvErrorMessageUtils.getPlayErrorMessage(playErrorReason) + "(error code " + playErrorReason + ")";
                // 显示“确定”按钮的对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoPlayerActivity.this)
                        .setTitle("错误")
                        .setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                if (!isFinishing()) {
                    builder.show();
                }

                return true;
            }
        });

        videoView.setOnErrorListener(new IPolyvOnErrorListener2() {
            @Override
            public boolean onError() {
                // 显示“确定”按钮的对话框
                new AlertDialog.Builder(VideoPlayerActivity.this)
                        .setTitle("错误")
                        .setMessage("当前文件下载出现错误(code 20001),请删除后重新下载。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                return true;
            }
        });

        videoView.setOnAdvertisementOutListener(new IPolyvOnAdvertisementOutListener2() {
            @Override
            public void onOut(PolyvADMatterVO adMatter) {
                auxiliaryView.show(adMatter);
            }
        });

        videoView.setOnAdvertisementCountDownListener(new IPolyvOnAdvertisementCountDownListener() {
            @Override
            public void onCountDown(int time) {
                advertCountDown.setText("广告也精彩：" + time + "秒");
                advertCountDown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onEnd() {
                advertCountDown.setVisibility(View.GONE);
                auxiliaryView.hide();
            }
        });

        videoView.setOnAdvertisementEventListener(new IPolyvOnAdvertisementEventListener2() {
            @Override
            public void onShow(PolyvADMatterVO adMatter) {
                Log.i(TAG, "开始播放视频广告");
            }

            @Override
            public void onClick(PolyvADMatterVO adMatter) {
                // The ad address is first parsed as a URL. A malformed address is logged and
                // nothing opens; a valid one opens in a viewer activity.
                if (!TextUtils.isEmpty(adMatter.getAddrUrl())) {
                    try {
                        new URL(adMatter.getAddrUrl());
                    } catch (MalformedURLException e) {
                        Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(adMatter.getAddrUrl()));
                    startActivity(intent);
                }
            }
        });

        videoView.setOnQuestionOutListener(new IPolyvOnQuestionOutListener2() {
            @Override
            public void onOut(PolyvQuestionVO question) {
                // Question type 0 goes to the question view and type 1 to the audition view. Any
                // other type is ignored.
                switch (question.getType()) {
                    case 0:
                        questionView.show(question);
                        break;
                    case 1:
                        auditionView.show(question);
                        break;
                }
            }
        });

        videoView.setOnTeaserOutListener(new IPolyvOnTeaserOutListener() {
            @Override
            public void onOut(String teaserCountDownText) {
                auxiliaryView.show(teaserCountDownText);
            }
        });

        videoView.setOnTeaserCountDownListener(new IPolyvOnTeaserCountDownListener() {
            @Override
            public void onEnd() {
                auxiliaryView.hide();
            }
        });

        videoView.setOnQuestionAnswerTipsListener(new IPolyvOnQuestionAnswerTipsListener() {
            @Override
            public void onTips(String tipsText) {
                questionView.showAnswerTips(tipsText);
            }

            @Override
            public void onTips(String tips, int status) {

            }
        });

        videoView.setOnVideoSRTListener(new IPolyvOnVideoSRTListener() {
            @Override
            public void onVideoSRT(PolyvSRTItemVO videoSRT) {
                // A null item clears the subtitle text but leaves the view visible.
                if (videoSRT == null) {
                    srtTextView.setText("");
                } else {
                    srtTextView.setText(videoSRT.getSubTitle());
                }
                srtTextView.setVisibility(View.VISIBLE);
            }
        });

        videoView.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("LeftUp %b %b brightness %d", down, up, videoView.getBrightness(VideoPlayerActivity.this)));
                // Each left-side upward callback raises brightness by 5, capped at 100; the
                // downward listener lowers it by 5, floored at 0. The overlay gets the new value
                // and whether the finger has lifted.
                int curValue = videoView.getBrightness(VideoPlayerActivity.this);
                curValue += 5;
                if (curValue > 100) {
                    curValue = 100;
                }
                videoView.setBrightness(VideoPlayerActivity.this, curValue);
                lightView.setViewLightValue(curValue, up);
            }
        });

        videoView.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("LeftDown %b %b brightness %d", down, up, videoView.getBrightness(VideoPlayerActivity.this)));
                int curValue = videoView.getBrightness(VideoPlayerActivity.this);
                curValue -= 5;
                if (curValue < 0) {
                    curValue = 0;
                }
                videoView.setBrightness(VideoPlayerActivity.this, curValue);
                lightView.setViewLightValue(curValue, up);
            }
        });

        videoView.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("RightUp %b %b volume %d", down, up, videoView.getVolume()));
                // The right side works the same way for volume, in steps of 10 within 0 to 100.
                int curValue = videoView.getVolume();
                curValue += 10;
                if (curValue > 100) {
                    curValue = 100;
                }
                videoView.setVolume(curValue);
                volumeView.setViewVolumeValue(curValue, up);
            }
        });

        videoView.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean down, boolean up) {
                Log.d(TAG, String.format("RightDown %b %b volume %d", down, up, videoView.getVolume()));
                int curValue = videoView.getVolume();
                curValue -= 10;
                if (curValue < 0) {
                    curValue = 0;
                }
                videoView.setVolume(curValue);
                volumeView.setViewVolumeValue(curValue, up);
            }
        });

        /*左划快退，不能拖动时提示*/
        videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean down, boolean up) {
                if (!isCanDrag) {
                    ToastUtils.show("首次播放不能拖动!");
                    return;
                }
                Log.d(TAG, String.format("SwipeLeft %b %b", down, up));
                // The first callback of a swipe takes the current position, each further callback
                // moves it back 10 s, and lifting the finger seeks there and resets. At 25 s,
                // three callbacks give 15000, 5000 and then -1; on release that is clamped to 0
                // and the seek goes to 0.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (up) {/*手势离开屏幕*/
                    if (fastForwardPos < 0) {
                        fastForwardPos = 0;
                    }
                    videoView.seekTo(fastForwardPos);
                    // A finished video is started again after the seek, so it plays from the new
                    // point.
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos -= 1000 * 10;
                    if (fastForwardPos <= 0) {
                        fastForwardPos = -1;
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), up, false);

            }
        });

        /*右划快进，不能拖动时提示*/
        videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean down, boolean up) {
                if (!isCanDrag) {
                    ToastUtils.show("首次播放不能拖动!");
                    return;
                }
                Log.d(TAG, String.format("SwipeRight %b %b", down, up));
                // Forward swipes step 10 s and are clamped to the duration on each step and at
                // release. For a 60 s video at 55 s, one step gives 60000.
                if (fastForwardPos == 0) {
                    fastForwardPos = videoView.getCurrentPosition();
                }
                if (up) {/*手势离开屏幕*/
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                    videoView.seekTo(fastForwardPos);
                    if (videoView.isCompletedState()) {
                        videoView.start();
                    }
                    fastForwardPos = 0;
                } else {
                    fastForwardPos += 1000 * 10;
                    if (fastForwardPos > videoView.getDuration()) {
                        fastForwardPos = videoView.getDuration();
                    }
                }
                progressView.setViewProgressValue(fastForwardPos, videoView.getDuration(), up, true);

            }
        });
        videoView.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean down, boolean up) {
                // Taps show or hide the controller only while playback is active.
                if (videoView.isInPlaybackState() && mediaController != null) {
                    if (mediaController.isShowing()) {
                        mediaController.hide();
                    } else {
                        mediaController.show();
                    }
                }
            }
        });

    }

    /**
     * Searches every chapter in order and returns a new SectionEntity copied from the first
     * section with that detailId, or null. The copy shares the source's interacts list. The id,
     * the chapters and each chapter's sections must not be null.
     */
    public SectionEntity getSectionsBeanByDetailId(String stuHourDetailId, VideoListEntity videoListEntity) {
        SectionEntity sectionBean = new SectionEntity();
        for (int i = 0; i < videoListEntity.chapters.size(); i++) {
            for (int j = 0; j < videoListEntity.chapters.get(i).sections.size(); j++) {
                if (stuHourDetailId.equals(videoListEntity.chapters.get(i).sections.get(j).detailId)) {
                    sectionBean.videoTime = videoListEntity.chapters.get(i).sections.get(j).videoTime;
                    sectionBean.attachmentId = videoListEntity.chapters.get(i).sections.get(j).attachmentId;
                    sectionBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                    sectionBean.detailId = videoListEntity.chapters.get(i).sections.get(j).detailId;
                    sectionBean.sectionSerialno = videoListEntity.chapters.get(i).sections.get(j).sectionSerialno;
                    sectionBean.sectionName = videoListEntity.chapters.get(i).sections.get(j).sectionName;
                    sectionBean.vVID = videoListEntity.chapters.get(i).sections.get(j).vVID;
                    sectionBean.videoPlayDuration = videoListEntity.chapters.get(i).sections.get(j).videoPlayDuration;
                    sectionBean.sectionContent = videoListEntity.chapters.get(i).sections.get(j).sectionContent;
                    sectionBean.playRate = videoListEntity.chapters.get(i).sections.get(j).playRate;
                    sectionBean.videoCurrPoint = videoListEntity.chapters.get(i).sections.get(j).videoCurrPoint;
                    sectionBean.playCount = videoListEntity.chapters.get(i).sections.get(j).playCount;
                    sectionBean.fileSize = videoListEntity.chapters.get(i).sections.get(j).fileSize;
                    sectionBean.teacherName = videoListEntity.chapters.get(i).sections.get(j).teacherName;
                    sectionBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                    sectionBean.coursewareName = videoListEntity.chapters.get(i).sections.get(j).coursewareName;
                    sectionBean.interacts = videoListEntity.chapters.get(i).sections.get(j).interacts;
                    sectionBean.evalStatus = videoListEntity.chapters.get(i).sections.get(j).evalStatus;
                    sectionBean.chapterId = videoListEntity.chapters.get(i).sections.get(j).chapterId;
                    sectionBean.packId = videoListEntity.chapters.get(i).sections.get(j).packId;
                    sectionBean.chapterSerialno = videoListEntity.chapters.get(i).sections.get(j).chapterSerialno;
                    return sectionBean;
                }
            }
        }
        return null;
    }

    /**
     * Fills the first list. onPlay searches it first and onCompletion advances through it.
     */
    public void getSectionEntityList(VideoListEntity videoListEntity) {
        mSectionEntityList = geneSectionbeanList(videoListEntity);
    }

    public void getSectionEntityList2(VideoListEntity videoListEntity) {
        mSectionEntityList2 = geneSectionbeanList(videoListEntity);
    }

    private List<SectionEntity> mSectionEntityList = new ArrayList<>();
    private List<SectionEntity> mSectionEntityList2 = new ArrayList<>();

    /**
     * Flattens the chapters in order into copied sections. A null entity or null chapter list
     * gives an empty list, but each chapter's sections must not be null.
     */
    private List<SectionEntity> geneSectionbeanList(VideoListEntity videoListEntity) {
        List<SectionEntity> sectionBeanList = new ArrayList<>();
        if (videoListEntity == null || videoListEntity.chapters == null) {
            return sectionBeanList;
        }
        for (int i = 0; i < videoListEntity.chapters.size(); i++) {
            for (int j = 0; j < videoListEntity.chapters.get(i).sections.size(); j++) {
                SectionEntity sectionBean = new SectionEntity();
                sectionBean.videoTime = videoListEntity.chapters.get(i).sections.get(j).videoTime;
                sectionBean.attachmentId = videoListEntity.chapters.get(i).sections.get(j).attachmentId;
                sectionBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                sectionBean.detailId = videoListEntity.chapters.get(i).sections.get(j).detailId;
                sectionBean.sectionSerialno = videoListEntity.chapters.get(i).sections.get(j).sectionSerialno;
                sectionBean.sectionName = videoListEntity.chapters.get(i).sections.get(j).sectionName;
                sectionBean.vVID = videoListEntity.chapters.get(i).sections.get(j).vVID;
                sectionBean.videoPlayDuration = videoListEntity.chapters.get(i).sections.get(j).videoPlayDuration;
                sectionBean.sectionContent = videoListEntity.chapters.get(i).sections.get(j).sectionContent;
                sectionBean.playRate = videoListEntity.chapters.get(i).sections.get(j).playRate;
                sectionBean.videoCurrPoint = videoListEntity.chapters.get(i).sections.get(j).videoCurrPoint;
                sectionBean.playCount = videoListEntity.chapters.get(i).sections.get(j).playCount;
                sectionBean.fileSize = videoListEntity.chapters.get(i).sections.get(j).fileSize;
                sectionBean.teacherName = videoListEntity.chapters.get(i).sections.get(j).teacherName;
                sectionBean.coursewareId = videoListEntity.chapters.get(i).sections.get(j).coursewareId;
                sectionBean.coursewareName = videoListEntity.chapters.get(i).sections.get(j).coursewareName;
                sectionBean.interacts = videoListEntity.chapters.get(i).sections.get(j).interacts;
                sectionBean.evalStatus = videoListEntity.chapters.get(i).sections.get(j).evalStatus;
                sectionBean.chapterId = videoListEntity.chapters.get(i).sections.get(j).chapterId;
                sectionBean.packId = videoListEntity.chapters.get(i).sections.get(j).packId;
                sectionBean.chapterSerialno = videoListEntity.chapters.get(i).sections.get(j).chapterSerialno;
                sectionBeanList.add(sectionBean);
            }
        }
        return sectionBeanList;
    }

    /**
     * Copy of the first section of the first chapter, or null when that chapter is missing or
     * empty. Later chapters are not tried.
     */
    public SectionEntity getFirstSectionsBean(VideoListEntity videoListEntity2) {
        SectionEntity sectionBean = new SectionEntity();
        /*考虑第一个课程目录是没有任何课程*/
        if (videoListEntity2.chapters == null || videoListEntity2.chapters.size() == 0) {
            return null;
        }
        if (videoListEntity2.chapters.get(0).sections == null || videoListEntity2.chapters.get(0).sections.size() == 0) {
            return null;
        }
        sectionBean.videoTime = videoListEntity2.chapters.get(0).sections.get(0).videoTime;
        sectionBean.attachmentId = videoListEntity2.chapters.get(0).sections.get(0).attachmentId;
        sectionBean.coursewareId = videoListEntity2.chapters.get(0).sections.get(0).coursewareId;
        sectionBean.detailId = videoListEntity2.chapters.get(0).sections.get(0).detailId;
        sectionBean.sectionSerialno = videoListEntity2.chapters.get(0).sections.get(0).sectionSerialno;
        sectionBean.sectionName = videoListEntity2.chapters.get(0).sections.get(0).sectionName;
        sectionBean.vVID = videoListEntity2.chapters.get(0).sections.get(0).vVID;
        sectionBean.videoPlayDuration = videoListEntity2.chapters.get(0).sections.get(0).videoPlayDuration;
        sectionBean.sectionContent = videoListEntity2.chapters.get(0).sections.get(0).sectionContent;
        sectionBean.playRate = videoListEntity2.chapters.get(0).sections.get(0).playRate;
        sectionBean.videoCurrPoint = videoListEntity2.chapters.get(0).sections.get(0).videoCurrPoint;
        sectionBean.playCount = videoListEntity2.chapters.get(0).sections.get(0).playCount;
        sectionBean.fileSize = videoListEntity2.chapters.get(0).sections.get(0).fileSize;
        sectionBean.teacherName = videoListEntity2.chapters.get(0).sections.get(0).teacherName;
        sectionBean.coursewareId = videoListEntity2.chapters.get(0).sections.get(0).coursewareId;
        sectionBean.coursewareName = videoListEntity2.chapters.get(0).sections.get(0).coursewareName;
        sectionBean.interacts = videoListEntity2.chapters.get(0).sections.get(0).interacts;
        sectionBean.evalStatus = videoListEntity2.chapters.get(0).sections.get(0).evalStatus;
        sectionBean.chapterId = videoListEntity2.chapters.get(0).sections.get(0).chapterId;
        sectionBean.packId = videoListEntity2.chapters.get(0).sections.get(0).packId;
        sectionBean.chapterSerialno = videoListEntity2.chapters.get(0).sections.get(0).chapterSerialno;
        return sectionBean;
    }


    private LessonContentsAdapter mLessonContentsAdapter;

    /**
     * Keeps the adapter for later refreshes and expands the playing section's chapter, or group 0
     * when there is none. chapterSerialno counts from 1, so 1 expands group 0. With isEvaluate it
     * also shows the rating dialog and sets mEvaluate, so the next play pauses.
     */
    public void setLessonContentsAdapter(LessonContentsAdapter lessonContentsAdapter, boolean isEvaluate) {
        if (lessonContentsAdapter != null) {
            if (sectionsBean != null) {
                lessonContentsAdapter.expand(sectionsBean.chapterSerialno - 1, false, false);
            } else {
                lessonContentsAdapter.expand(0, false, false);
            }
            this.mLessonContentsAdapter = lessonContentsAdapter;
            this.mEvaluate = isEvaluate;
            if (mEvaluate) {/*提醒评价*/
                GiveMarkDialog mGiveMarkDialog = GiveMarkDialog.getInstance();
                FragmentTransaction fg = getFragmentManager().beginTransaction();
                fg.add(mGiveMarkDialog, "1");
                fg.commitAllowingStateLoss();
            }
        }
    }

    private LessonContentsAdapter2 mLessonContentsAdapter2;

    /**
     * Same as the first adapter: keeps it for refreshes and expands the playing section's chapter
     * or group 0, without the rating step.
     */
    public void setLessonContentsAdapter2(LessonContentsAdapter2 lessonContentsAdapter2) {
        if (lessonContentsAdapter2 != null) {
            if (sectionsBean != null) {
                lessonContentsAdapter2.expand(sectionsBean.chapterSerialno - 1, false, false);
            } else {
                lessonContentsAdapter2.expand(0, false, false);
            }
            this.mLessonContentsAdapter2 = lessonContentsAdapter2;

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_play;
    }

    /**
     * Binds the views and wires the mobile-data panel, both back buttons and the sync button, then
     * connects the controller, overlays and buffering indicators to the player. It must run before
     * initView, which registers callbacks on the same videoView.
     */
    private void findIdAndNew() {
        rl_continue = findViewById(R.id.rl_continue);
        tv_wifi_size = findViewById(R.id.tv_wifi_size);
        not_wifi_start_play = findViewById(R.id.not_wifi_start_play);
        rl_continue_back = findViewById(R.id.rl_continue_back);
        rl_back = findViewById(R.id.rl_back);


        not_wifi_start_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetStatus();
                /*设置为不需要显示网络继续状态view*/
                needShowContinueRelativelayout = false;
                // The play button loads sectionsBean, so callers set it before showing the panel.
                videoView.setVid(sectionsBean.vVID);
            }
        });

        rl_continue_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        viewLayout = findViewById(R.id.view_layout);
        videoView = findViewById(R.id.polyv_video_view);
        mediaController = findViewById(R.id.polyv_player_media_controller);
        srtTextView = findViewById(R.id.srt);
        questionView = findViewById(R.id.polyv_player_question_view);
        auditionView = findViewById(R.id.polyv_player_audition_view);
        auxiliaryVideoView = findViewById(R.id.polyv_auxiliary_video_view);
        auxiliaryLoadingProgress = findViewById(R.id.auxiliary_loading_progress);
        auxiliaryView = findViewById(R.id.polyv_player_auxiliary_view);
        advertCountDown = findViewById(R.id.count_down);
        lightView = findViewById(R.id.polyv_player_light_view);
        volumeView = findViewById(R.id.polyv_player_volume_view);
        progressView = findViewById(R.id.polyv_player_progress_view);
        loadingProgress = findViewById(R.id.loading_progress);

        mediaController.initConfig(viewLayout);

        questionView.setPolyvVideoView(videoView);
        auditionView.setPolyvVideoView(videoView);
        auxiliaryVideoView.setPlayerBufferingIndicator(auxiliaryLoadingProgress);
        auxiliaryView.setPolyvVideoView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setAuxiliaryVideoView(auxiliaryVideoView);
        videoView.setPlayerBufferingIndicator(loadingProgress);
        videoView.setAspectRatio(3);
        videoView.setKeepScreenOn(true);
        mediaController.setSensorEnable(true);
        rl_change_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sync works only while not paused. Presses less than 30 s apart are refused with
                // the wait left: 12 s after the last sync the toast asks for 18 s. A sync writes a
                // pause row with type 0, so a later switch still logs, and then uploads.
                if (!isPause) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if ((currentTimeMillis - oldTime) > 30000) {//30秒内只能同步一次
                        performPause(0);
                        checkVideoPlayLogLogInDB();
                        oldTime = currentTimeMillis;
                    } else {
                        ToastUtils.show("请在" + (30 - ((currentTimeMillis - oldTime) / 1000)) + "秒后操作");
                    }
                    isPause = false;
                }
            }
        });
    }

    /**
     * 显示同步按钮
     */
    public void showRefreshButton() {
        rl_change_rate.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏同步按钮
     */
    public void hideRefreshButton() {
        rl_change_rate.setVisibility(View.GONE);
    }

    /**
     * Newest row of the last upload attempt. It is set before the request, so even a failed upload
     * updates it. Callers start the next row from it when the section has no stored row.
     */
    private VideoPlayLogEntity lastVideoPlayLogEntity;

    /**
     * 上传本地的播放记录，成功后清空并刷新列表
     */
    private void checkVideoPlayLogLogInDB() {
        List<VideoPlayLogEntity> localVideoPlayLogEntityList = mVideoPlayLogEntityDao.queryBuilder()
                .where(
                        VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                        VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()
                ).build().list();
        if (localVideoPlayLogEntityList == null || localVideoPlayLogEntityList.size() == 0) {
            return;
        } else {
            // MD5Utils.sgin is applied to the rows before they are turned into JSON, so the posted
            // body includes what it sets on them.
            MD5Utils.sgin(localVideoPlayLogEntityList);
            // Kept in memory because a successful upload removes the uploaded rows. Later pause,
            // exit and completion logs can then still chain their start point and time from the
            // last uploaded record.
            lastVideoPlayLogEntity = localVideoPlayLogEntityList.get(localVideoPlayLogEntityList.size() - 1);
            String courseRecordRecords = GsonUtil.parseTypeToString(localVideoPlayLogEntityList);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), courseRecordRecords);
            new LoginModle().postCommonVideoPlayLog(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseEntity<Integer>>() {
                        @Override
                        public void accept(BaseEntity<Integer> baseEntity) throws Exception {
                            ToastUtils.show("同步数据成功!");
                            mVideoPlayLogEntityDao.deleteInTx(localVideoPlayLogEntityList);
                            String fragmentName = fragments.get(mVp.getCurrentItem()).getClass().getSimpleName();
                            LogUtils.e("fragmentName", fragmentName);
                            if ("LessonContentsFragment".equals(fragmentName)) {
                                lessonContentsFragment.setRefreshType(1);
                                lessonContentsFragment.getData();

                            } else if ("LessonContentsFragment2".equals(fragmentName)) {
                                lessonContentsFragment2.setRefreshType(1);
                                lessonContentsFragment2.getData();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * 记录暂停日志和播放状态
     *
     * @param type 1为播放器暂停回调，0为同步按钮触发
     */
    private void performPause(int type) {
        if (isdestory) {
            return;
        }
        if (sectionsBean == null) {
            return;
        }
        isPlayDown = false;
        isPause = true;
        if (type == 1) {/*设置切换暂停状态*/
            isPauseBeforeChangeSection = true;
        } else {
            isPauseBeforeChangeSection = false;
        }
        // After a failed interaction, the next pause was made by onPlay itself. It is skipped once
        // and the flag is set back.
        if (!interactFaildNeedRecordPause) {
            LogUtils.e("VideoPlayLogEntity", "互动失败不记录日志-->");
            interactFaildNeedRecordPause = true;
            return;
        }
        if (isNeedRecord) {/*是否需要记录日志*/
            VideoPlayLogEntity dbvideoPlayLogEntity = getLastSecbeanByDb(sectionsBean.detailId);
            VideoPlayLogEntity videoPlayLogEntity = new VideoPlayLogEntity();
            videoPlayLogEntity.id = null;
            videoPlayLogEntity.playType = 1;
            videoPlayLogEntity.classStuId = getClassStuId();/*注意这个值可能会不同*/
            videoPlayLogEntity.logType = getLogType();/*注意这个值可能会不同*/
            videoPlayLogEntity.stuHourDetailId = stuHourDetailId;
            videoPlayLogEntity.memberId = LocalModle.getMemberId();
            if (dbvideoPlayLogEntity != null) {
                LogUtils.e("VideoPlayLogEntity", " videoPlayLogEntity!=null");
                videoPlayLogEntity.playStartTime = dbvideoPlayLogEntity.playEndTime;
                videoPlayLogEntity.playStartPoint = dbvideoPlayLogEntity.playEndPoint;
            } else {
                // With no row to continue from, neither a pause row nor a resume position is
                // written.
                if (lastVideoPlayLogEntity == null) {
                    return;
                }
                videoPlayLogEntity.playStartTime = lastVideoPlayLogEntity.playEndTime;
                videoPlayLogEntity.playStartPoint = lastVideoPlayLogEntity.playEndPoint;
                LogUtils.e("VideoPlayLogEntity", " videoPlayLogEntity==null");
            }
            videoPlayLogEntity.playEndTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
            // The end point is the last ticked second, so it can trail the player by up to one
            // second.
            videoPlayLogEntity.playEndPoint = pos;
            LogUtils.e("VideoPlayLogEntity", "SDK自动暂停-->" + videoPlayLogEntity.toString());
            mVideoPlayLogEntityDao.insert(videoPlayLogEntity);
            List<PlayStatusEntity> playStatusEntities = mPlayStatusEntityDao.queryBuilder().where(PlayStatusEntityDao.Properties.StuHourDetailId.eq(sectionsBean.detailId)).build().list();
            if (playStatusEntities.size() > 0) {
                PlayStatusEntity dbplayStatusEntity = playStatusEntities.get(playStatusEntities.size() - 1);
                if (dbplayStatusEntity == null) {
                    PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                    playStatusEntity.id = null;
                    playStatusEntity.playRate = 0;
                    playStatusEntity.playPos = pos;
                    playStatusEntity.stuHourDetailId = stuHourDetailId;
                    playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    mPlayStatusEntityDao.insert(playStatusEntity);
                } else {
                    dbplayStatusEntity.playRate = 0;
                    dbplayStatusEntity.playPos = pos;
                    dbplayStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                    dbplayStatusEntity.stuHourDetailId = stuHourDetailId;
                    mPlayStatusEntityDao.update(dbplayStatusEntity);
                }
            } else {
                PlayStatusEntity playStatusEntity = new PlayStatusEntity();
                playStatusEntity.id = null;
                playStatusEntity.playRate = 0;
                playStatusEntity.playPos = pos;
                playStatusEntity.stuHourDetailId = stuHourDetailId;
                playStatusEntity.endTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                mPlayStatusEntityDao.insert(playStatusEntity);
            }
        }

    }


    /**
     * Shows the mobile-data panel at once and fills in the size when the video info loads. The
     * size is the file size for the bitrate chosen by the bitRate extra, in whole MiB: 52428800
     * bytes shows "50M". If the info is null, the text is left as it was.
     */
    public void showNetStatus(String vid) {
        Video.loadVideo(vid, new PolyvVideoVOLoadedListener() {

            @Override
            public void onloaded(Video video) {
                if (video == null) {
                    return;
                }
                if (getIntent().getStringExtra("bitRate") != null) {
                    String bitRate = getIntent().getStringExtra("bitRate");
                    switch (bitRate) {
                        case "0":
                            int size0 = (int) ((video.getFileSizeMatchVideoType(0)) / 1024 / 1024);
                            tv_wifi_size.setText(size0 + "M");
                            break;
                        case "1":
                            int size1 = (int) ((video.getFileSizeMatchVideoType(1)) / 1024 / 1024);
                            tv_wifi_size.setText(size1 + "M");
                            break;
                        case "2":
                            int size2 = (int) ((video.getFileSizeMatchVideoType(2)) / 1024 / 1024);
                            tv_wifi_size.setText(size2 + "M");
                            break;
                        case "3":
                            int size3 = (int) ((video.getFileSizeMatchVideoType(3)) / 1024 / 1024);
                            tv_wifi_size.setText(size3 + "M");
                            break;
                        default:
                            int size4 = (int) ((video.getFileSizeMatchVideoType(2)) / 1024 / 1024);
                            tv_wifi_size.setText(size4 + "M");
                            break;
                    }
                } else {
                    int size = (int) ((video.getFileSizeMatchVideoType(2)) / 1024 / 1024);
                    tv_wifi_size.setText(size + "M");
                }
            }
        });
        rl_continue.setVisibility(View.VISIBLE);
    }

    public void hideNetStatus() {
        rl_continue.setVisibility(View.GONE);
    }

    private TextView tv_wifi_size;
    private TextView not_wifi_start_play;
    private RelativeLayout rl_continue;
    private ImageView rl_continue_back;
    /*是否需要显示继续观看的网络switch*/
    private boolean needShowContinueRelativelayout = true;
    private boolean isPauseBeforeChangeSection = false;

    /**
     * False while a practical-operation video plays. It gates the tick checks, onPlay,
     * onCompletion and the resume seek in onPrepared.
     */
    private boolean isNeedLoop = true;

    /**
     * Set in onStart from the engine's init result, and cleared in onStop and when permission is
     * denied. Frames are analysed only while it is true.
     */
    private Boolean enginePrepared = false;

    protected void showWebviewInInPlay(String flag, Intent intent) {
        // The policy dialog is built once and reused. Its listeners are set on every call, so
        // they use the intent passed most recently.
        if (webviewDetectorAndPhoto == null) {
            webviewDetectorAndPhoto = PrivacyWebViewDialog.newInstance("https://cdn.app.example/eula/face_policy.html");
        }
        webviewDetectorAndPhoto.setOnClick(new DialogClickListenerOKandCancel() {
            @Override
            public void onClickForRight() {
                LocalModle.setHasReadFaceInfoPolicy(true);
                startActivityForResult(intent, 120);
                webviewDetectorAndPhoto.dismiss();
            }

            @Override
            public void onClickForLeft() {
                // Declining the policy steps the resume point back 3 s, never below 0. For
                // example, 10 becomes 7 and 2 becomes 0. Polling then starts again.
                pos = pos - 3 > 0 ? pos - 3 : 0;
                videoView.onActivityStop();
                videoView.seekTo(pos * 1000);
                continueThread = true;
                startTicker();
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(webviewDetectorAndPhoto, webviewDetectorAndPhoto.getTag());
        ft.commitAllowingStateLoss();

    }


    private EngineWrapper engineWrapper;
    PrivacyWebViewDialog webviewDetectorAndPhoto;
    protected Camera mCamera;
    FaceCheckDialog facecheckdialog;
    protected Camera.Parameters mCameraParam;
    protected int mCameraId;
    protected int mPreviewDegree, mPreviewWidth, mPreviewHight, mModelCmd;

    /**
     * Receives each frame's verdict. A failing frame pauses playback, stops the ticker and shows
     * the face check dialog, but only while isOneTime and continueThread are both true, so a run
     * of failing frames opens it once. A passing frame closes an open dialog and resumes playback
     * and the ticker.
     */
    public void fisrt(boolean react) {
        Log.e("facecheck", react + "");
        if (!react) {
            if (isOneTime && continueThread) {
                videoView.pause();
                continueThread = false;
                if (facecheckdialog != null && facecheckdialog.getDialog() != null) {
                    if (facecheckdialog.getDialog().isShowing()) {
                        isisFaceCheckDialog();
                    }
                } else {
                    isisFaceCheckDialog();
                }
            }
        } else {
            if (facecheckdialog != null) {
                facecheckdialog.dismiss();
                facecheckdialog = null;
                continueThread = true;
                startTicker();
                isOneTime = true;
                videoView.start();
            }
        }
    }

    /**
     * Replaces any face check dialog with a new one. Its right button only closes it, so playback
     * stays paused until a passing frame arrives.
     */
    private void isisFaceCheckDialog() {
        if (facecheckdialog != null)
            facecheckdialog.dismissAllowingStateLoss();
        facecheckdialog = new FaceCheckDialog();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(facecheckdialog, facecheckdialog.getTag());
        ft.commitAllowingStateLoss();
        facecheckdialog.setOnClick(new FaceCheckDialog.LeftDialogOnClick() {
            @Override
            public void onClickForRight() {
                facecheckdialog.dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Builds a new policy dialog on each call. Accepting starts the monitoring countdown;
     * declining only closes the dialog, so monitoring does not start on this resume.
     */
    protected void showWebviewDialogInMonitor(String flag) {
        if (webviewDialogMonitor != null)
            webviewDialogMonitor.dismissAllowingStateLoss();
        webviewDialogMonitor = PrivacyWebViewDialog.newInstance("https://cdn.app.example/eula/face_policy.html");
        webviewDialogMonitor.setOnClick(new DialogClickListenerOKandCancel() {
            @Override
            public void onClickForRight() {
                LocalModle.setHasReadFaceInfoPolicy(true);
                countDownTimee.start();
                webviewDialogMonitor.dismiss();
            }

            @Override
            public void onClickForLeft() {
                webviewDialogMonitor.dismiss();
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(webviewDialogMonitor, webviewDialogMonitor.getTag());
        ft.commitAllowingStateLoss();
    }

    PrivacyWebViewDialog webviewDialogMonitor;

    /**
     * Asks for camera and storage access. If all are granted, the camera surface callback is
     * added. If not, playback stops and the monitoring dialogs, the countdown and the engine are
     * torn down.
     */
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            initEngine();
                            Log.e(TAG, granted + " is granted.");
                        } else {
                            Toast.makeText(VideoPlayerActivity.this, "请打开文件读写相关权限", Toast.LENGTH_LONG).show();
                            if (null != videoView) {
                                videoView.onActivityStop();
                            }
                            if (null != studyDialog) {
                                studyDialog.dismissAllowingStateLoss();
                            }
                            if (null != webviewDialogMonitor) {
                                webviewDialogMonitor.dismiss();
                            }
                            if (null != webviewDetectorAndPhoto) {
                                webviewDetectorAndPhoto.dismiss();
                            }

                            if (null != countDownTimee) {
                                countDownTimee.cancel();
                            }
                            if (null != engineWrapper) {
                                engineWrapper.destroy();
                                engineWrapper = null;
                            }
                            enginePrepared = false;

                            Log.e(TAG, granted + " is denied.");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }


    /**
     * Passed to fisrt for frames below the threshold. It is false here, so those frames count as
     * failures.
     */
    private boolean isShowFirst = false;

    private Rect mPreviewRect = new Rect();
    private int frameOrientation = 7;
    /**
     * Preview size requested from the camera and passed to the engine with every frame, so the
     * engine reads the buffer with the same size.
     */
    private int previewWidth = 640;
    private int previewHeight = 480;

    /**
     * A frame is skipped while detection of another is still marked as running.
     */
    private boolean working = false;
    /**
     * Makes sure the surface callback is added only once across repeated resumes.
     */
    private boolean surfaceCallbackAdded = false;

    float detectionResult;
    /**
     * A confidence below 0.25 counts as a failed check.
     */
    private static final Float threshold = 0.25f;
    protected SurfaceHolder mSurfaceHolder;
    MoveView mSurfaceView;
    /**
     * Starts at 1. If opening that camera fails, 0 is used and kept for the orientation step.
     */
    private int cameraId = 1;
    private Camera camera = null;
    private boolean isOneTime;  // 首次实时检测与退出或唤醒时区分开来，避免检测两次

    /* 人脸监控 */
    CountDownTimer countDownTimee = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //视频开始播放后打开监控窗口
            if (videoView != null && videoView.isPlaying()) {
                ShowFaceDialog("学习过程会打开实时监控窗口,请保持人脸在监控视频窗口内,谢谢!", 0);
                countDownTimee.cancel();
            }
        }

        @Override
        public void onFinish() {
            videoView.destroy();
            ShowFaceDialog("请退出重新进入！", 0);
        }
    };

    /**
     * Stops playback and replaces any open face dialogs with a new notice. Confirm finishes the
     * activity. Cancel acts by type: 0 resumes playback, enables face checks through isOneTime and
     * shows the camera view; 1 only closes; 2 finishes.
     */
    public void ShowFaceDialog(String message, int type) {
        Log.d(TAG, "ShowFaceDialog");
        if (null != videoView && videoView.isPlaying()) {
            videoView.onActivityStop();
        }

        if (null != facecheckdialog) {
            facecheckdialog.dismiss();
        }


        if (null != studyDialog) {
            studyDialog.dismissAllowingStateLoss();
        }
        studyDialog = SilentFaceDialog.newInstance(message, type);
        studyDialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... args) {
                finish();
            }

            @Override
            public void onClickCancle(Object... args) {
                switch (type) {
                    case 0:
                        videoView.onActivityResume();
                        isOneTime = true;
                        inview.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        break;
                    case 2:
                        finish();
                        break;
                }
                studyDialog.dismiss();
            }
        });
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(studyDialog, studyDialog.getTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * Hooks the camera view's surface. On creation it opens camera cameraId, falling back to 0,
     * and attaches the preview. On each change it restarts the preview at 640x480 with the
     * detection callback and sets the orientation. On destruction it releases the camera.
     */
    private void calculateSize() {
        if (surfaceCallbackAdded) {
            return;
        }
        surfaceCallbackAdded = true;
        inview.getHolder().setFormat(16);
        inview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    camera = Camera.open(cameraId);        // 不存在该相机时抛出RuntimeException
                } catch (Exception e) {
                    cameraId = 0;
                    camera = Camera.open(cameraId);
                }
                try {
                    camera.setPreviewDisplay(inview.getHolder());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                L.e("========surfaceChanged:");
                PreviewCallback callback = new PreviewCallback();
                camera.setPreviewCallback(callback);
                if (holder.getSurface() == null) {
                    return;
                }

                if (camera == null) {
                    return;
                }

                try {
                    camera.stopPreview();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Camera.Parameters param = camera.getParameters();
                param.setPreviewSize(previewWidth, previewHeight); // 预览尺寸
                camera.setParameters(param);

                camera.startPreview();
                camera.setPreviewCallback(callback); // 在预览开启后重新设置预览回调
                setCameraDisplayOrientation();  // 在startPreview()后设置预览方向
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                L.e("========surfaceDestroyed:");
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        });
    }

    /**
     * The front camera is mirrored. With sensor orientation 270 and rotation 0, (270 + 0) % 360 is
     * 270 and (360 - 270) % 360 is 90. A back camera at 90 with rotation 90 gives (90 - 90 + 360)
     * % 360 = 0.
     */
    private void setCameraDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // CameraId 0 表示设备后置的相机
        // CameraId 1 表示设备前置的相机
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras > 0) {
            Camera.getCameraInfo(cameraId, info);
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = (info.orientation + degrees) % 360;      // 计算角度
                result = (360 - result) % 360;
            } else {
                result = (info.orientation - degrees + 360) % 360;
            }
            if (null != camera) {
                camera.setDisplayOrientation(result);
            }
        } else {
            Toast.makeText(getApplicationContext(), "没有可以使用的摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    private void myView() {
        mSurfaceView = findViewById(R.id.inview);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.setSizeFromLayout();
        mSurfaceHolder.setType(3);
    }

    /**
     * 打开前置摄像头，没有则打开第一个摄像头
     */
    private Camera open() {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            return null;
        }
        int index;
        for (index = 0; index < numberOfCameras; index++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(index, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        Camera openedCamera;
        if (index < numberOfCameras) {
            openedCamera = Camera.open(index);
            mCameraId = index;
        } else {
            openedCamera = Camera.open(0);
            mCameraId = 0;
        }
        return openedCamera;
    }

    /**
     * Works on mCamera, not on the camera field used by the monitoring surface. The camera is
     * released and the field cleared even if stopping throws.
     */
    protected void stopPreview() {
        if (mCamera != null) {
            try {
                mCamera.setErrorCallback(null);
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CameraUtils.releaseCamera(mCamera);
                mCamera = null;
            }
        }
    }

    /**
     * Runs detection on each frame once the engine is ready and passes the confidence on to fisrt.
     * A confidence of 0.1 is below the threshold and sends isShowFirst; 0.8 sends true.
     */
    private class PreviewCallback implements Camera.PreviewCallback {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

            if (enginePrepared && null != data && !working) {
                working = true;
                detectionResult = engineWrapper.detect(data,
                        previewWidth, previewHeight,
                        frameOrientation).getConfidence();
                Log.i("MainA", "threshold" + threshold + ",confidence" + detectionResult);
                working = false;
                if (threshold > detectionResult) {
                    fisrt(isShowFirst);
                } else {
                    fisrt(true);
                }
            }
        }


    }

    /*初始化引擎*/
    private void initEngine() {
        calculateSize();
    }

    /**
     * The current monitoring notice. Each call to ShowFaceDialog replaces it, and a permission
     * denial closes it.
     */
    SilentFaceDialog studyDialog;

    /**
     * Camera preview surface for monitoring. It is hidden when monitoring is off and shown after
     * the first notice is cancelled.
     */
    @BindView(R.id.inview)
    MoveView inview;

}
