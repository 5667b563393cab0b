/*
 * Runs a learner's home screen. It shows the current class and its dates, study progress, a banner
 * and ordered-practice progress, and routes clicks to exams, video study, live lessons, sharing
 * and class switching. Requests go out through the presenter and come back through the view
 * callbacks, which often chain: a video click can ask for the face sign-in result, then the bit
 * rate, then the authentication status, and end in a certificate dialog, a course picker or the
 * video player. On each start, users for whom LocalModle.isOnlineUser() is false and who have a
 * network upload their stored video and answer logs; when video logs were sent, the home data
 * refresh follows that upload's reply. The ordered-practice bank is one OrderSubEntity row per
 * classStuId, rebuilt by onFindQuestionsAll and read back by the order_study click and
 * onActivityResult.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.HumanSocietyContract;
import com.talrodor.anquantaida.customView.CostomProgress;
import com.talrodor.anquantaida.dao.AnswerLogEntity;
import com.talrodor.anquantaida.dao.AnswerLogEntityDao;
import com.talrodor.anquantaida.dao.OrderSubEntity;
import com.talrodor.anquantaida.dao.OrderSubEntityDao;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.AuthenticationDialog;
import com.talrodor.anquantaida.dialogFragment.BindStudyCardDialog;
import com.talrodor.anquantaida.dialogFragment.DailyStudyDialog;
import com.talrodor.anquantaida.dialogFragment.SharePicDialog;
import com.talrodor.anquantaida.dialogFragment.SharePlatformDialog;
import com.talrodor.anquantaida.dialogFragment.onLineTestsDialog;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.GraduationExamHumaEntiy;
import com.talrodor.anquantaida.entity.LogEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.interfc.BindCardListener;
import com.talrodor.anquantaida.interfc.DialogClickListener;
import com.talrodor.anquantaida.presenters.HumanSocietyPresenter;
import com.talrodor.anquantaida.ui.activity.ChangeClassActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.FaceClassTableActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.HumanCertiForActivity;
import com.talrodor.anquantaida.ui.activity.KungFuActivity;
import com.talrodor.anquantaida.ui.activity.MockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.MockZhuAnInfoActivity;
import com.talrodor.anquantaida.ui.activity.OnlineExamActivity;
import com.talrodor.anquantaida.ui.activity.PasswordLoginActivity;
import com.talrodor.anquantaida.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.SelectCourseActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerActivity;
import com.talrodor.anquantaida.ui.activity.live.LiveBroadcastListActivity;
import com.talrodor.anquantaida.utils.BannerGlideImageLoader;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.KeyboardUtils;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.MD5Utils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.PostDataUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the presenter's view and as the study-card dialog's listener; the presenter comes from
 * initPresenter and is reached through getPresenter().
 */
public class HumanSocietyFragment extends BaseFragment<HumanSocietyContract.p> implements HumanSocietyContract.v, BindCardListener {

    /**
     * Views bound by ButterKnife from fragment_human_society; initViewAndData gives this title bar
     * a fixed height and a top margin.
     */
    @BindView(R.id.three_post_title_rl)
    RelativeLayout mThreePostTitleRl;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.class_deadline)
    TextView mClassDeadline;
    @BindView(R.id.progress_hours)
    CostomProgress mCostomProgress;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.left_days)
    TextView mLeftDays;
    @BindView(R.id.total_hours)
    TextView mTotalHours;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Shows ordered-practice progress as position/total; only onFindQuestionsAll and
     * onActivityResult write it.
     */
    @BindView(R.id.order_rate)
    TextView order_rate;
    /**
     * Only one of mMock_test and mjy_mock_test is visible at a time, and onStart chooses which
     * from LocalModle.getIsShowExam().
     */
    @BindView(R.id.mock_test)
    RelativeLayout mMock_test;
    @BindView(R.id.jy_mock_test)
    ImageView mjy_mock_test;
    @BindView(R.id.online_test)
    ImageView mOnLineTest;
    @BindView(R.id.iv_simulation_test)
    ImageView ivSimulationTest;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_overdue)
    TextView tv_overdue;
    @BindView(R.id.ll_overdue)
    LinearLayout ll_overdue;
    /**
     * Link to the face check-in table, visible only while the last face-class result has
     * areaCodeStatus 1.
     */
    @BindView(R.id.check_table_tv)
    TextView mCheckTableTv;

    /**
     * DAO for locally stored video play logs; checkVideoPlayLogLogInDB reads from it and
     * onPostVideoPlayLog deletes from it.
     */
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    /** The video logs of the last upload; onPostVideoPlayLog deletes these. */
    private List<VideoPlayLogEntity> mSentVideoLogs;
    /**
     * One cached row per classStuId, holding the saved practice position, the bank version and the
     * questions (with local answers) as a JSON string.
     */
    OrderSubEntityDao mOrderSubEntityDao = App.getDaoSession().getOrderSubEntityDao();

    /**
     * Cached user record. It is reread from LocalModle on every onStart and replaced in
     * onRefreshHomeData, and it may be null when nothing is stored, which onStart and the
     * simulation-test click check for.
     */
    private UserInfoEntity.UserBean userBean;

    /**
     * Bit rate from the latest onGetBitRate, passed to the video player. It stays "0" until a
     * reply arrives.
     */
    private String bitRate = "0";
    /**
     * The study-card dialog currently tracked; onRefreshHomeData creates it, and the bind
     * callbacks dismiss it.
     */
    private BindStudyCardDialog dialog;
    /**
     * Set by any activity result and cleared in onStop and onDestroy; onStart fetches the question
     * bank only while it is false.
     */
    private boolean mBackFrom;
    /**
     * Last face-class result, forwarded to FaceClassTableActivity; it is null until onGetFaceClass
     * has run.
     */
    private CheckOrOutEntity mCheckOrOutEntity;
    /**
     * Set only by a video_study click that must first pass face sign-in, so onFaceSiginResult
     * continues to the bit rate instead of refreshing home data. It is cleared once that happens.
     */
    private boolean isJup = false;
    /**
     * Static, so it outlives fragment instances for the life of the process. It limits only the
     * KungFuActivity launch in onRefreshHomeData to one per process.
     */
    private static boolean kungFuActivityShowed;
    /**
     * memberName, idNumber, certiType and codeName are saved from onGetAuthentication and prefill
     * the dialog that getCertiType opens once the certificate types arrive.
     */
    private String memberName;
    private String idNumber;
    private String certiType;
    private String codeName;
    /**
     * Copied from the latest face sign-in result and forced true by onError. It decides whether a
     * video_study click asks for face sign-in before the bit rate.
     */
    private boolean faceCheckInAreaSwitch;

    /**
     * Builds the fragment with param1 in its arguments under the key "param".
     */
    public static HumanSocietyFragment newInstance(String param1) {
        HumanSocietyFragment fragment = new HumanSocietyFragment();
        Bundle args = new Bundle();
        args.putString("param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_human_society;
    }

    @Override
    protected void initViewAndData(View view) {
        //标题栏下移状态栏高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dp2pxUtil.dp2px(43));
        // The title bar gets a fixed 43 dp height and a top margin equal to the status bar height.
        // For example, a 24 px status bar moves the bar 24 px down.
        layoutParams.topMargin = DeviceUtils.getStatusBarHeight();
        mThreePostTitleRl.setLayoutParams(layoutParams);
    }

    /**
     * One handler for all bound clicks, dispatched on view id. Cases that show a toast and return
     * do nothing else.
     */
    @OnClick({R.id.class_name, R.id.order_study, R.id.check_table_tv, R.id.video_study,
            R.id.iv_simulation_test, R.id.online_test, R.id.change_role, R.id.jy_mock_test,
            R.id.mock_test, R.id.iv_live, R.id.rl_right_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right_share://分享
                // An empty advertiseImg disables sharing with a toast. Otherwise the picture
                // dialog opens, and its callback opens the platform dialog with the dept employee
                // id, classStuId and advert image and id.
                if (TextUtils.isEmpty(userBean.advertiseImg)) {
                    ToastUtils.show("该功能暂停使用");
                    return;
                }
                SharePicDialog sharePicDialog = SharePicDialog.newInstance(userBean.advertiseImg);
                sharePicDialog.setListener(new DialogClickListener() {
                    @Override
                    public void dialogCilck(String cardNo) {
                        SharePlatformDialog sharePlatformDialog = SharePlatformDialog.
                                newInstance(LocalModle.getdeptEmpId(),
                                        LocalModle.getClassStuID(),
                                        userBean.advertiseImg,
                                        userBean.advertiseId);
                        // Dialogs here are added through the activity's framework FragmentManager
                        // with commitAllowingStateLoss, so a commit after state is saved does not
                        // throw but may be lost if the activity is restored.
                        FragmentManager beginTransaction = getActivity().getFragmentManager();
                        FragmentTransaction tx = beginTransaction.beginTransaction();
                        tx.add(sharePlatformDialog, sharePlatformDialog.getTag());
                        tx.commitAllowingStateLoss();
                    }
                });
                FragmentManager beginTransaction = getActivity().getFragmentManager();
                FragmentTransaction tx = beginTransaction.beginTransaction();
                tx.add(sharePicDialog, sharePicDialog.getTag());
                tx.commitAllowingStateLoss();
                break;
            case R.id.change_role:
                // The presenter answers through onChangeClass, which stores the chosen class and
                // restarts HomeActivity.
                getPresenter().changeClass(LocalModle.getUserType(), LocalModle.getMemberId(), LocalModle.getTjInterprise());
                break;
            case R.id.check_table_tv:
                Intent intent = new Intent(getActivity(), FaceClassTableActivity.class);
                // Passes the last face-class result, which is null if onGetFaceClass has not
                // answered yet.
                intent.putExtra("CheckOrOutEntity", mCheckOrOutEntity);
                startActivity(intent);
                break;
            case R.id.class_name:
                // Online users and full-staff users each get a toast instead of the class picker;
                // the online check runs first.
                if (LocalModle.isOnlineUser()) {//在线人员无法切换部门
                    ToastUtils.show("请联系机构报名");
                    return;
                }
                if (LocalModle.isFullStaff()) {//全员用户无法切换部门
                    ToastUtils.show("暂无班级");
                    return;
                }
                intent = new Intent(getActivity(), ChangeClassActivity.class);
                intent.putExtra("isHuman", true);
                startActivity(intent);
                break;
            case R.id.jy_mock_test:
                startActivity(new Intent(getActivity(), MockExamInfoActivity.class));
                break;
            case R.id.mock_test://结业考试
                onLineTestsDialog onLineTestsDialog = com.talrodor.anquantaida.dialogFragment.onLineTestsDialog
                        .newInstance("", "此入口(结业考试)适用于：", "职业技能提升人员进行结业考试", "");
                // Confirming fetches the graduation exam rules for the current classStuId, and
                // onGetGraduationExamRule then opens OnlineExamActivity. This dialog goes through
                // the support FragmentManager, unlike the other dialogs in this class.
                onLineTestsDialog.setOnClick(new onLineTestsDialog.SureIDOnClick() {
                    @Override
                    public void onClickForRight() {
                        getPresenter().getGraduationExamRule(LocalModle.getClassStuID());
                    }
                });
                getActivity().getSupportFragmentManager().beginTransaction().add(onLineTestsDialog, "sureonlie").commitAllowingStateLoss();
                break;
            case R.id.iv_simulation_test://模拟考试
                // Nothing happens when userBean is null. memberRole 3 only gets a toast; otherwise
                // jobType chooses the special-job mock exam screen or the public one.
                if (userBean != null) {
                    if (userBean.memberRole == 3) {
                        ToastUtils.show("登录后即可体验该功能!");
                        return;
                    }
                    if (userBean.jobType) {
                        startActivity(new Intent(getActivity(), MockZhuAnInfoActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));
                    }
                }
                break;
            case R.id.iv_live:
                // The live list receives userBean.classStuId under "classStuId".
                startActivity(new Intent(getActivity(), LiveBroadcastListActivity.class).putExtra("classStuId", userBean.classStuId));
                break;
            case R.id.online_test:
                startActivity(new Intent(getActivity(), HumanCertiForActivity.class));
                break;

            case R.id.video_study:
                // With the face switch on, isJup marks this click so that onFaceSiginResult goes
                // on to getBitRate once sign-in passes. Otherwise the bit rate is requested at
                // once, leading to onGetBitRate and then the authentication check.
                if (faceCheckInAreaSwitch) {
                    isJup = true;
                    getPresenter().getFaceSiginResult(userBean != null ? userBean.classStuId : "");
                } else {
                    getPresenter().getBitRate("", LocalModle.getClassStuID());
                }
                break;

            case R.id.order_study:
                // A missing row, or a row whose question JSON parses to an empty list, shows a
                // toast instead of opening practice.
                OrderSubEntity orderSubEntity = mOrderSubEntityDao.queryBuilder()
                        .where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                if (orderSubEntity == null || GsonUtil.parseJsonArrayStringToList(orderSubEntity.questionbeans,
                        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class).size() == 0) {
                    ToastUtils.show("暂无题库");
                    return;
                }

                //跳转顺序做题界面
                Intent intent1 = new Intent(getActivity(), ChapterExeActivity.class);
                intent1.putExtra("from", "order_study");
                // Request code 120 makes onActivityResult reread the saved position and refresh
                // order_rate when practice closes.
                startActivityForResult(intent1, 120);
                break;

        }
    }


    /**
     * Rereads the user, sets the exam entries and header, and may open KungFuActivity. It then
     * uploads stored logs for non-online users with a network, asks for the banner and, unless
     * mBackFrom is set, the question bank. The header and requests are skipped entirely when no
     * user is stored.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e(TAG, mBackFrom + "-->mBackFrom");
        userBean = LocalModle.getLocalEntity();
        // The exact string "true" shows jy_mock_test and hides mock_test; any other value does the
        // reverse.
        if (LocalModle.getIsShowExam().equals("true")) {
            mjy_mock_test.setVisibility(View.VISIBLE);
            mMock_test.setVisibility(View.GONE);
        } else {
            mjy_mock_test.setVisibility(View.GONE);
            mMock_test.setVisibility(View.VISIBLE);
        }
        if (userBean != null) {
            mClassName.setText(userBean.className);
            mClassDeadline.setText(userBean.trainStartDate + " 至 " + userBean.trainEndDate);
            // Opens KungFuActivity on each start while kungFuValueFlg is set; the static
            // kungFuActivityShowed flag limits only the launch in onRefreshHomeData.
            if (userBean.kungFuValueFlg) {
                Intent intent = new Intent(getActivity(), KungFuActivity.class);
                intent.putExtra("count", userBean.sumExamNum);
                intent.putExtra("percent", userBean.kungFuValue);
                intent.putExtra("from", "home");
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.in, 0);
            }
            if (!LocalModle.isOnlineUser() &&
                    NetworkUtil.isNetworkAvailable()) {//网络可用且是离线人员

                updateAllData();//离线登录数据上传
            }
            //banner
            getPresenter().getPicBanner(LocalModle.getClassStuID());

            // The cached version goes with the request, or an empty string when no row is cached
            // for this classStuId; the reply arrives in onFindQuestionsAll.
            if (!mBackFrom) {
                OrderSubEntity orderSubEntity = mOrderSubEntityDao.queryBuilder()
                        .where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                String version = "";
                if (orderSubEntity != null) {
                    version = orderSubEntity.version;
                }
                getPresenter().findQuestionsAll(LocalModle.getClassStuID(), version);
            }


            LogUtils.e(TAG, "onStart");
            // Auto play resumes here and stops again in onStop.
            mBanner.startAutoPlay();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e(TAG, "onResume");
        // Each resume refreshes the face class and the face sign-in result. The sign-in reply may
        // refresh home data, or continue to the bit rate if a video click is pending. An empty
        // classStuId is sent when no user is cached.
        getPresenter().getFaceClass(LocalModle.getClassStuID());
        getPresenter().getFaceSiginResult(userBean != null ? userBean.classStuId : "");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mBackFrom = false;
        LogUtils.e(TAG, "onDestroy");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing mBackFrom here means only an activity result that arrives after this stop can
        // make the next onStart skip the question-bank fetch.
        mBackFrom = false;
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e(TAG, "onActivityResult");
        // Any result sets mBackFrom. Codes 0 and 110 do nothing more, and 120 from ordered
        // practice refreshes order_rate.
        mBackFrom = true;

        switch (requestCode) {
            case 0:
                break;
            case 110:
                break;
            case 120:
                // The order_study click opens practice only when this row exists with questions,
                // so the row is present for code 120.
                OrderSubEntity orderSubEntity1 = App.getDaoSession()
                        .getOrderSubEntityDao().queryBuilder()
                        .where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()))
                        .unique();
                // Positions below 1 show as 1. For example, a stored 0 with 50 questions shows
                // "1/50".
                int position = orderSubEntity1.position;
                if (position <= 1) {
                    position = 1;
                }
                List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeans =
                        GsonUtil.parseJsonArrayStringToList(orderSubEntity1.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);

                order_rate.setText(position + "/" + chapterQuestionsBeans.size());
                break;
        }
    }


    /**
     * Configures the banner for the given image URLs, with a depth-page transition, auto play
     * every 2500 ms and a centred circle indicator, and calls start last as the library requires.
     * Each banner reply replaces the image list, and clicks do nothing.
     */
    private void initBanner(List<String> urls) {
        //设置样式，里面很多种形式，可以看源码
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());
        //设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置图片集合
        mBanner.setImages(urls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }


    @Override
    public HumanSocietyPresenter initPresenter() {
        return new HumanSocietyPresenter(this);
    }

    /**
     * Starts the video-log upload, the answer-log upload and the interaction upload one after
     * another without waiting on each other. Only the video upload's reply triggers the home data
     * refresh.
     */
    private void updateAllData() {
        checkVideoPlayLogLogInDB();//视频日志
        checkAnswerActionLogInDB();//答题日志
        PostDataUtils.postUpLoadByInteract();//上传互动数据
    }


    /**
     * Copies each answer log with IsUpodata 0 into a LogEntity field by field and posts the whole
     * list as one JSON body. An empty result only logs.
     */
    private void checkAnswerActionLogInDB() {
        //查询未上传的答题日志
        List<AnswerLogEntity> logEntities = App.getDaoSession()
                .getAnswerLogEntityDao()
                .queryBuilder()
                .where(AnswerLogEntityDao.Properties.IsUpodata.eq(0))
                .list();

        //如果库里有数据
        if (logEntities.size() > 0) {

            List<LogEntity> requestList = new ArrayList<>();
            for (AnswerLogEntity anwserObj : logEntities) {
                LogEntity logBean = new LogEntity();
                logBean.classStuId = anwserObj.classStuId;
                logBean.businessQuesId = anwserObj.businessQuesId;
                logBean.quesId = anwserObj.quesId;
                logBean.quesType = anwserObj.quesType;
                logBean.quesOption = anwserObj.quesOption;
                logBean.quesAnswerC = anwserObj.quesAnswerC;
                logBean.quesAnswerS = anwserObj.quesAnswerS;
                logBean.quesStatus = anwserObj.quesStatus;
                logBean.source = anwserObj.source;
                logBean.answerTime = anwserObj.answerTime;
                logBean.memberId = anwserObj.memberId;
                requestList.add(logBean);
            }

            LogUtils.e(TAG, "章节练习日志: " + GsonUtil.parseTypeToString(requestList));

            // The same list is serialised twice, once for the log line and once for the request
            // body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    GsonUtil.parseTypeToString(requestList));

            // On a positive reply, onPostAnswerLog deletes every row in the answer-log table.
            getPresenter().postAnswerLog(body);
        } //没数据
        else {
            LogUtils.e(TAG,
                    "数据库空数据");
        }
    }

    /**
     * Selects video logs whose detail id, classStuId and both play points are all set, signs them
     * with MD5Utils.sgin, and posts them as one JSON body. Rows missing any of those fields are
     * not sent and are not deleted by the reply.
     */
    public void checkVideoPlayLogLogInDB() {
        List<VideoPlayLogEntity> hasVideoLog =
                mVideoPlayLogEntityDao.queryBuilder()
                        .where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(),
                                VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(),
                                VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),
                                VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull())
                        .build()
                        .list();
        //如果本地有没上传的播放日志
        if (hasVideoLog != null) {
            if (hasVideoLog.size() != 0) {
                //上传前签名
                MD5Utils.sgin(hasVideoLog);

                String data = GsonUtil.parseTypeToString(hasVideoLog);

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
                // When the query finds nothing, no post is made, so onPostVideoPlayLog and its
                // home data refresh do not run from this path.
                mSentVideoLogs = hasVideoLog;
                getPresenter().postVideoPlayLog(body);
            }
        }
    }


    @Override
    public void onGetFaceClass(CheckOrOutEntity entity) {
        mCheckOrOutEntity = entity;
        // areaCodeStatus 1 shows the check-in table link; any other value hides it.
        if (entity.getAreaCodeStatus() == 1) {
            mCheckTableTv.setVisibility(View.VISIBLE);
        } else {
            mCheckTableTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetBitRate(BitRateEntity bitRateEntity) {
        // Second step of video study: it stores the bit rate, then asks for the member's
        // authentication status, answered in onGetAuthentication.
        bitRate = bitRateEntity.paramValue;
        getPresenter().getAuthentication(LocalModle.getMemberId());
    }

    @Override
    public void onGetGraduationExamRule(GraduationExamHumaEntiy entiy) {
        // The exam rules go to OnlineExamActivity as JSON under "data", with
        // "HumanSpcietyFragment" as the from tag.
        startActivity(new Intent(getActivity(), OnlineExamActivity.class).
                putExtra("from", "HumanSpcietyFragment").
                putExtra("data", GsonUtil.parseTypeToString(entiy)));
    }

    @Override
    public void onGetAuthentication(AuthenticationEntity authenticationEntity) {
        // Status 0 saves the identity fields and requests certificate types, which opens the
        // authentication dialog in getCertiType. Any other status goes straight to study: a course
        // picker for jobType users, or the video player otherwise.
        if (authenticationEntity.authenticateStatus == 0) {
            memberName = authenticationEntity.memberName;
            idNumber = authenticationEntity.idNumber;
            certiType = authenticationEntity.certiType;
            codeName = authenticationEntity.certiName;
            getPresenter().getCertiType();
        } else {
            if (userBean.jobType) {
                getPresenter().getCourses(LocalModle.getClassStuID());
            } else {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
                intent.putExtra("from", "HomeFragment");
                intent.putExtra("bitRate", bitRate);
                intent.putExtra("isJiLinHumanSociety", userBean.isJiLinHumanSociety);//是否是吉林人全员社会化课程
                // The player gets the last lesson detail id, the bit rate from onGetBitRate and
                // the Jilin flag. Request code 110 only sets mBackFrom when it returns.
                startActivityForResult(intent, 110);
            }
        }
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity onlineExamInfoEntity) {
        // Passes the exam info to OnlineExamActivity as JSON, tagged "ThreePostsFragment".
        startActivity(new Intent(getActivity(), OnlineExamActivity.class).
                putExtra("from", "ThreePostsFragment").
                putExtra("data", GsonUtil.parseTypeToString(onlineExamInfoEntity)));
    }

    @Override
    public void onPostAnswerLog(Integer integer) {
        // A zero or negative count leaves the answer logs in place for the next start to resend.
        if (integer > 0) {
            App.getDaoSession().getAnswerLogEntityDao().deleteAll();//上传成功后清除数据
        }
    }

    @Override
    public void onPostVideoPlayLog(Integer integer) {
        //日志上传之后再查询首页数据
        LogUtils.e("text", "观看日志发送成功 ");
        // A positive count clears the video logs that were sent. Home data is fetched only after
        // this step, so the refresh reflects the uploaded logs.
        if (integer > 0) {
            mVideoPlayLogEntityDao.deleteInTx(mSentVideoLogs);
        }

        // Runs whatever the count, so a zero reply still refreshes home data.
        getPresenter().getHomeData(LocalModle.getClassStuID());
    }


    @Override
    public void onRefreshHomeData(RefreshHomeData homeFrmData) {
        LogUtils.e(TAG, "别的页面返回-->单独刷新");
        // Updates progress, dates, hours and remaining days, and animates the lesson ring. It then
        // copies the server fields into the stored user, saves it, and may open photo capture,
        // KungFuActivity or the study-card dialog.
        if (homeFrmData == null) {
            return;
        }
        mProgress.setProgress(homeFrmData.courseProgress);
        mClassDeadline.setText(homeFrmData.trainStartDate + " 至 " + homeFrmData.trainEndDate);
        mTotalHours.setText(homeFrmData.netTheoryShouldHour + "");
        // remainingDays "-1" shows the overdue text instead of the day count.
        if ("-1".equals(homeFrmData.remainingDays)) {
            tv_overdue.setVisibility(View.VISIBLE);
            ll_overdue.setVisibility(View.GONE);
        } else {
            tv_overdue.setVisibility(View.GONE);
            ll_overdue.setVisibility(View.VISIBLE);
            mLeftDays.setText(homeFrmData.remainingDays);
        }

        // Animates from 0 to lessonProgress over one second at a constant rate; for example, a
        // value of 60 grows by about 6 every 100 ms.
        final ValueAnimator progressAnimator = ObjectAnimator.ofFloat(0f, homeFrmData.lessonProgress);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                if (mCostomProgress != null) {//可能出现页面销毁 即mCostomProgress == null
                    //赋值操作
                    mCostomProgress.setProgress(animatedValue);
                }
            }
        });
        progressAnimator.start();

        //更新到本地
        UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
        // Only runs when a stored user exists. The listed fields are overwritten, while fields
        // such as className and classStuId keep their stored values.
        if (localEntity != null) {
            mClassName.setText(localEntity.className);
            localEntity.lastPlayDuration = homeFrmData.lastPlayDuration;
            localEntity.trainStartDate = homeFrmData.trainStartDate;
            localEntity.trainEndDate = homeFrmData.trainEndDate;
            localEntity.lessonProgress = homeFrmData.lessonProgress;
            //其他数据
            localEntity.surplusHour = homeFrmData.surplusHour;
            localEntity.netTheoryAlreadyHour = homeFrmData.netTheoryAlreadyHour;
            localEntity.classRank = homeFrmData.classRank;
            localEntity.signRank = homeFrmData.signRank;
            localEntity.studyRank = homeFrmData.studyRank;
            localEntity.answerRank = homeFrmData.answerRank;
            localEntity.lastStuHoursDetailId = homeFrmData.lastStuHoursDetailId;
            localEntity.examType = homeFrmData.examType;
            localEntity.courseIsPass = homeFrmData.courseIsPass;
            localEntity.isLoginPhoto = homeFrmData.isLoginPhoto;
            localEntity.faceRecognitionAreaSwitch = homeFrmData.faceRecognitionAreaSwitch;
            localEntity.unreadMessage = homeFrmData.unreadMessage;
            localEntity.kungFuValueFlg = homeFrmData.kungFuValueFlg;
            localEntity.sumExamNum = homeFrmData.sumExamNum;
            localEntity.kungFuValue = homeFrmData.kungFuValue;
            localEntity.jobType = homeFrmData.jobType;
            localEntity.classStatus = homeFrmData.classStatus;
            localEntity.course_drag_switch = homeFrmData.course_drag_switch;
            localEntity.advertiseImg = homeFrmData.advertiseImg;
            localEntity.advertiseId = homeFrmData.advertiseId;
            localEntity.study_card_switch = homeFrmData.study_card_switch;
            localEntity.areaCode = homeFrmData.areaCode;
            localEntity.jobClassCode = homeFrmData.jobClassCode;
            localEntity.operItemCode = homeFrmData.operItemCode;
            localEntity.qualTypeCode = homeFrmData.qualTypeCode;
            localEntity.portrait = homeFrmData.portrait;
            localEntity.tagType = homeFrmData.tagType;
            localEntity.answer_switch = homeFrmData.answer_switch;
            localEntity.nickName = homeFrmData.nickName;
            userBean = localEntity;
            // Persisting here means the next onStart reads these values back into userBean.
            LocalModle.setLoginInfo2Sp(localEntity);//存储到本地

            //存储拖拽状态
            LocalModle.setTheDrag(userBean.course_drag_switch);


            // Opens photo capture on every refresh that reports isLoginPhoto, passing the updated
            // user as JSON.
            if (userBean.isLoginPhoto) {
                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                intent.putExtra("from", "HumanSocietyFragment");
                intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                startActivity(intent);
            }
            if (userBean.kungFuValueFlg) {//满足弹出条件
                if (!kungFuActivityShowed) {//没有弹出过
                    kungFuActivityShowed = true;
                    Intent intent = new Intent(getActivity(), KungFuActivity.class);
                    intent.putExtra("count", homeFrmData.sumExamNum);
                    intent.putExtra("percent", homeFrmData.kungFuValue);
                    intent.putExtra("from", "home");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.in, 0);
                }

            }
            // The dialog is reopened on refresh while the switch is on and none is showing. The
            // field is what onBindCard, onBindCancle and onBindCardSuccess dismiss.
            if (userBean.study_card_switch && (dialog == null || !dialog.isAdded())) {
                // newInstance(0) builds the dialog; this fragment becomes its listener, so
                // onBindCard and onBindCancle receive its buttons.
                dialog = BindStudyCardDialog.newInstance(0);
                dialog.setListener(HumanSocietyFragment.this);
                FragmentManager beginTransaction = getActivity().getFragmentManager();
                FragmentTransaction tx = beginTransaction.beginTransaction();
                tx.add(dialog, dialog.getTag());
                // Added at once, so a refresh that follows straight after sees it as added.
                tx.commitNowAllowingStateLoss();
            }

        }
    }

    @Override
    public void onPostDailyStudyEntity(DailyStudyEntity dailyStudyEntity) {
        if (dailyStudyEntity == null) {
            return;
        }
        DailyStudyDialog dailyStudyDialog = DailyStudyDialog.newInstance(GsonUtil.parseTypeToString(dailyStudyEntity));
        // A null entity shows nothing, and the dialog is shown only while hosted by HomeActivity.
        if (getActivity() instanceof HomeActivity) {
            FragmentManager beginTransaction = getActivity().getFragmentManager();
            FragmentTransaction tx = beginTransaction.beginTransaction();
            tx.add(dailyStudyDialog, dailyStudyDialog.getTag());
            tx.commitAllowingStateLoss();
        }

    }

    //点击绑定按钮绑定学习卡
    @Override
    public void onBindCard(String cardNo) {
        // Hides the keyboard and dismisses the dialog before sending the bind request; success
        // comes back through onBindCardSuccess.
        KeyboardUtils.hideSoftInput(getActivity().getWindow());
        dialog.dismissAllowingStateLoss();
        //绑定学习卡
        getPresenter().postBindCardInfo(LocalModle.getClassStuID(), LocalModle.getMemberId(), cardNo);
    }

    //退出本次登录
    @Override
    public void onBindCancle() {
        // Declining to bind logs the user out: the login flag is cleared, the password login
        // screen starts and every activity tracked by ActivityManager is finished.
        KeyboardUtils.hideSoftInput(getActivity().getWindow());

        dialog.dismissAllowingStateLoss();
        LocalModle.setLogin(false);
        startActivity(new Intent(getActivity(), PasswordLoginActivity.class));
        ActivityManager.getAppInstance().finishAllActivity();
    }

    @Override
    public void onBindCardSuccess() {
        ToastUtils.show("绑定成功");
        dialog.dismissAllowingStateLoss();
    }


    /**
     * Handles three cases: no cached row, a cached row with no questions, and a cached row with
     * questions. The first two write a fresh row at position 1 from the server list. The third
     * keeps the saved position and carries local answers onto the server questions by quesId.
     */
    @Override
    public void onFindQuestionsAll(OrderSubsEntity orderSubsEntity) {//获取所有题，合并本地答案
        OrderSubEntity orderSubEntity = mOrderSubEntityDao.queryBuilder()
                .where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID()))
                .unique();
        //空
        if (orderSubEntity == null) {
            orderSubEntity = new OrderSubEntity();
            orderSubEntity.classStuId = LocalModle.getClassStuID();
            orderSubEntity.version = orderSubsEntity.version;

            //有题库
            //1.新增一条数据
            //2.顺序做题
            //3.设置题率
            if (orderSubsEntity.questions != null && orderSubsEntity.questions.size() > 0) {
                // An empty or missing server list stores an empty JSON array and shows "0/0".
                // Otherwise the rate starts at 1, so 40 questions show "1/40".
                orderSubEntity.position = 1;
                orderSubEntity.questionbeans = GsonUtil.parseTypeToString(orderSubsEntity.questions);

                order_rate.setText("1/" + orderSubsEntity.questions.size());
            } else {
                orderSubEntity.position = 1;
                orderSubEntity.questionbeans = GsonUtil.parseTypeToString(new ArrayList<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>());
                order_rate.setText("0/0");
            }
            mOrderSubEntityDao.insertOrReplace(orderSubEntity);
        } else { //数据表中有缓存
            List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questions =
                    GsonUtil.parseJsonArrayStringToList(orderSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);

            LogUtils.e("onFindQuestionsAll", orderSubEntity.questionbeans);
            if (questions == null || questions.size() == 0) {


                // The cached row has no usable questions, so it is rebuilt exactly as in the
                // no-row case, including the server version.
                orderSubEntity = new OrderSubEntity();
                orderSubEntity.classStuId = LocalModle.getClassStuID();
                orderSubEntity.version = orderSubsEntity.version;


                //有题库
                //1.新增一条数据
                //2.顺序做题
                //3.设置题率
                if (orderSubsEntity.questions != null && orderSubsEntity.questions.size() > 0) {
                    orderSubEntity.position = 1;
                    orderSubEntity.questionbeans = GsonUtil.parseTypeToString(orderSubsEntity.questions);

                    order_rate.setText("1/" + orderSubsEntity.questions.size());
                    LogUtils.e("onFindQuestionsAll", "ccc" + orderSubEntity.questionbeans);
                } else {
                    orderSubEntity.position = 1;
                    orderSubEntity.questionbeans = GsonUtil.parseTypeToString(new ArrayList<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>());

                    order_rate.setText("0/0");


                    LogUtils.e("onFindQuestionsAll", "ddd" + orderSubEntity.questionbeans);
                }
                mOrderSubEntityDao.insertOrReplace(orderSubEntity);


            } else {
                // Positions below 1 are treated as 1.
                int position = orderSubEntity.position;
                if (position <= 1) {
                    position = 1;
                }
                OrderSubEntity newOrderSubEntity = new OrderSubEntity();
                newOrderSubEntity.classStuId = LocalModle.getClassStuID();
                newOrderSubEntity.position = position;
                newOrderSubEntity.version = orderSubsEntity.version;


                //服务器题库不为空
                if (orderSubsEntity.questions != null && orderSubsEntity.questions.size() > 0) {
                    //按题目id合并本地作答答案
                    for (int i = 0; i < orderSubsEntity.questions.size(); i++) {
                        // Each server question takes quesAnswerS from the first local question
                        // with the same quesId; server questions with no local match keep their
                        // own answer. For example, server ids A, B, C with local answers only for
                        // B keep only B's answer, and the scan makes up to n times m comparisons.
                        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean chapterQuestionsBean = orderSubsEntity.questions.get(i);

                        for (int j = 0; j < questions.size(); j++) {
                            ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean localQuestionsBean = questions.get(j);

                            if (chapterQuestionsBean.quesId.equals(localQuestionsBean.quesId)) {
                                chapterQuestionsBean.quesAnswerS = localQuestionsBean.quesAnswerS;
                                break;
                            }

                        }
                    }

                    newOrderSubEntity.questionbeans = GsonUtil.parseTypeToString(orderSubsEntity.questions);
                    LogUtils.e("onFindQuestionsAll", "aaa" + newOrderSubEntity.questionbeans);

                    // The position is kept across the merge; for example, a saved position of 7
                    // with 120 server questions shows "7/120".
                    order_rate.setText(position + "/" + orderSubsEntity.questions.size());
                } else {
                    // With no server questions the cached list is kept, but the version still
                    // takes the server's value.
                    newOrderSubEntity.questionbeans = orderSubEntity.questionbeans;


                    LogUtils.e("onFindQuestionsAll", "bbb" + newOrderSubEntity.questionbeans);
                    order_rate.setText(position + "/" + questions.size());
                }
                mOrderSubEntityDao.insertOrReplace(newOrderSubEntity);
            }
        }
    }

    @Override
    public void onGetCourses(List<SelectCourseEntity> selectCourseEntities) {

        Intent intent = new Intent(getActivity(), SelectCourseActivity.class);
        // jobType users choose a course here before playing; the course list travels as JSON under
        // "json", with request code 110.
        intent.putExtra("json", GsonUtil.parseTypeToString(selectCourseEntities));
        startActivityForResult(intent, 110);
    }

    @Override
    public void onChangeClass(UserInfoEntity loginEntity) {
        //切换班级后重新进入首页
        if (loginEntity.emp == null || loginEntity.emp.size() == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        // An empty emp list only shows a toast. Otherwise the first emp and user entries and the
        // user type are stored, every tracked activity is finished and HomeActivity starts again.
        LocalModle.setEmpInfo2Sp(loginEntity.emp.get(0));
        LocalModle.setLoginInfo2Sp(loginEntity.user.get(0));
        LocalModle.setUserType(loginEntity.userType);

        ActivityManager.getAppInstance().finishAllActivity();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public void onGetBanner(List<String> urlList) {
        initBanner(urlList);
    }

    @Override
    public void onFaceSiginResult(FaceSiginResultEntity entity) {
        // With the area switch on, a false face_switch or a true isLoginFacePhoto sends the user
        // to photo capture and nothing else. Otherwise, and whenever the area switch is off, a
        // pending video click continues to getBitRate; with none pending, non-online users with a
        // network refresh home data.
        faceCheckInAreaSwitch = entity.faceCheckInAreaSwitch;
        System.out.println("========" + entity.faceCheckInAreaSwitch + "," + entity.face_switch);
        if (entity.faceCheckInAreaSwitch) {
            if (!entity.face_switch || entity.isLoginFacePhoto) {
                // Copies isLoginFacePhoto into userBean so that photo capture receives it in the
                // serialised bean along with face_switch.
                userBean.isLoginFacePhoto = entity.isLoginFacePhoto;
                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                intent.putExtra("from", "HumanSocietyFragment");
                intent.putExtra("face_switch", entity.face_switch);
                startActivity(intent);
            } else {
                if (isJup) {
                    getPresenter().getBitRate("", LocalModle.getClassStuID());
                    // Cleared after the request so a later resume's sign-in reply refreshes home
                    // data instead.
                    isJup = false;
                } else {
                    if (!LocalModle.isOnlineUser() &&
                            NetworkUtil.isNetworkAvailable()) {//网络可用且是离线人员

                        getPresenter().getHomeData(LocalModle.getClassStuID());

                    }
                }
            }
        } else {
            if (isJup) {
                getPresenter().getBitRate("", LocalModle.getClassStuID());
                isJup = false;
            } else {
                if (!LocalModle.isOnlineUser() &&
                        NetworkUtil.isNetworkAvailable()) {//网络可用且是离线人员

                    getPresenter().getHomeData(LocalModle.getClassStuID());

                }
            }
        }
    }

    @Override
    public void onError(String message) {
        // Every presenter error arrives here and turns the face switch on, so the next video_study
        // click asks for the face sign-in result before the bit rate.
        faceCheckInAreaSwitch = true;
        ToastUtils.show(message);
    }

    @Override
    public void getCertiType(ArrayList<CertiTypeEntity> certiType) {
        // The parameter shadows the certiType field, so this.certiType is the member's saved type
        // while certiType is the list of choices. Confirming calls the presenter's update, whose
        // reply arrives in update(); authenticationError does nothing.
        AuthenticationDialog dialog = AuthenticationDialog.newInstance(memberName, idNumber, this.certiType, codeName, certiType);
        dialog.setListener(new AuthenticationDialog.AuthenticationListener() {
            @Override
            public void authenticationRight(String memberName, String idNumber, String certiName, String fileUrl, String certiType, String memberId) {
                getPresenter().update(memberName, idNumber, certiName, fileUrl, certiType, memberId);
            }

            @Override
            public void authenticationError() {

            }
        });
        FragmentManager beginTransaction = getActivity().getFragmentManager();
        FragmentTransaction tx = beginTransaction.beginTransaction();
        tx.add(dialog, dialog.getTag());
        tx.commitAllowingStateLoss();
    }

    @Override
    public void update(String message) {
        ToastUtils.show(message);
        // After authentication succeeds, study continues: a course picker for jobType users, or
        // the video player with request code 110 otherwise.
        if (userBean.jobType) {
            getPresenter().getCourses(LocalModle.getClassStuID());
        } else {
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
            intent.putExtra("isJiLinHumanSociety", userBean.isJiLinHumanSociety);//是否是吉林人全员社会化课程
            intent.putExtra("from", "HomeFragment");
            startActivityForResult(intent, 110);
        }
    }
}
