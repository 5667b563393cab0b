/*
 * Drives a home screen for one class enrollment, keyed throughout by LocalModle.getClassStuID().
 * Each start reloads the cached user bean from LocalModle. When the user is not an online user and
 * the network is up, a start also uploads pending video-play and answer logs; it always requests
 * the banner and the question bank. Each resume requests home data and face-class status.
 * Presenter replies arrive in the on*, getCertiType and update callbacks, which fill the views and
 * write back to greenDAO tables and LocalModle. Tapping video study starts a chain of replies: bit
 * rate, then the real-name check, then an optional identity dialog and update, then the video
 * player or course picker. The chain and the callbacks share state in userBean, bitRate,
 * isTakePhoto, mSentVideoLogs and the study-card dialog field.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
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
import com.talrodor.anquantaida.contacts.ThreePostsContract;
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
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.dialogFragment.SharePicDialog;
import com.talrodor.anquantaida.dialogFragment.SharePlatformDialog;
import com.talrodor.anquantaida.dialogFragment.onLineTestsDialog;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.CheckOrOutEntity;
import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.entity.GraduationExamEntity;
import com.talrodor.anquantaida.entity.LogEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.entity.OrderSubsEntity;
import com.talrodor.anquantaida.entity.RefreshHomeData;
import com.talrodor.anquantaida.entity.SelectCourseEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.interfc.BindCardListener;
import com.talrodor.anquantaida.interfc.DialogClickListener;
import com.talrodor.anquantaida.interfc.DialogClickListenerOKandCancel;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.presenters.ThreePostsPresenter;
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
import com.talrodor.anquantaida.utils.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Serves as the contract's view, paired with the ThreePostsPresenter built in initPresenter. It
 * also acts as the BindCardListener that receives the study-card dialog's results.
 */
public class ThreePostsFragment extends BaseFragment<ThreePostsContract.p> implements ThreePostsContract.v, BindCardListener {
    @BindView(R.id.three_post_title_rl)
    RelativeLayout mThreePostTitleRl;
    @BindView(R.id.progress_hours)
    CostomProgress mCostomProgress;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    @BindView(R.id.left_days)
    TextView mLeftDays;
    @BindView(R.id.unlimit)
    TextView mUnlimit;
    @BindView(R.id.total_hours)
    TextView mTotalHours;
    @BindView(R.id.limit)
    LinearLayout mLimit;
    @BindView(R.id.check_table_tv)
    TextView mCheckTableTv;
    @BindView(R.id.order_rate)
    TextView order_rate;
    /**
     * Set only by onGetFaceClass and handed to FaceClassTableActivity. Until the first face-class
     * reply arrives it is null, so a click before then passes a null extra.
     */
    private CheckOrOutEntity mCheckOrOutEntity;

    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.class_deadline) TextView mClassDeadline;

    @BindView(R.id.mock_test) RelativeLayout mMock_test;
    @BindView(R.id.banner) Banner mBanner;
    @BindView(R.id.count_exam) TextView mCountExam;
    @BindView(R.id.online_test) RelativeLayout mOnLineTest;
    /**
     * Taken from App's DAO session in the constructor, so that session must exist before this
     * fragment is created.
     */
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao;
    /** The video logs of the last upload; onPostVideoPlayLog deletes these. */
    private List<VideoPlayLogEntity> mSentVideoLogs;
    /**
     * Queried with unique() on classStuId throughout, so at most one stored bank row per
     * enrollment is expected. The row holds the question list as JSON, the resume position and the
     * bank version.
     */
    OrderSubEntityDao mOrderSubEntityDao;
    @BindView(R.id.iv_xueshizhengming) RoundImageView mIv_xueshizhengming;
    @BindView(R.id.jy_mock_test)
    RelativeLayout mjy_mock_test;
    /**
     * Reloaded from LocalModle in onStart and replaced in onRefreshHomeData. The click handlers,
     * onGetAuthentication and update all read whatever it held last.
     */
    private UserInfoEntity.UserBean userBean;
    /**
     * Mirrors the last isLoginPhoto seen in onRefreshHomeData. While it is true, video study opens
     * photo capture instead of starting the bit-rate and authentication chain.
     */
    private boolean isTakePhoto;
    /**
     * Static, so it outlives this instance and stays true for the rest of the process once the
     * refresh path has shown the KungFu screen.
     */
    private static boolean kungFuActivityShowed;
    /**
     * Set true in onActivityResult and cleared in onStop and onDestroy. In the shown code it is
     * only logged in onStart.
     */
    private boolean mBackFrom;
    /**
     * Holds the study-card dialog, so that the BindCardListener callbacks and the next refresh can
     * check or dismiss that same instance.
     */
    private BindStudyCardDialog dialog;
    /**
     * Stays "0" until onGetBitRate stores the server value. It is then passed as the bitRate extra
     * each time the video player opens.
     */
    private String bitRate = "0";
    /**
     * Defaults to true. It is overwritten from the "showLive" argument on each live-stream click,
     * and only when arguments exist.
     */
    private boolean showLive=true;

    // 审核实名制
    private String memberName;
    private String idNumber;
    private String certiType;
    private String codeName;
    @BindView(R.id.ll_overdue)
    LinearLayout ll_overdue;
    @BindView(R.id.tv_overdue)
    TextView tv_overdue;

    @BindView(R.id.qiye_name)
    TextView qiye_name;

    @BindView(R.id.ll_isshow)
    LinearLayout ll_isshow;
    @BindView(R.id.user_name)
    TextView user_name;

    /**
     * Fetching both DAOs here makes them usable before any lifecycle callback runs. Arguments are
     * attached only through newInstance.
     */
    public ThreePostsFragment(){
        mVideoPlayLogEntityDao=App.getDaoSession().getVideoPlayLogEntityDao();
        mOrderSubEntityDao=App.getDaoSession().getOrderSubEntityDao();
    }
    /**
     * Both values go into the argument bundle. "showLive" is read back on each live-stream click,
     * and when it is false that click only shows a toast.
     */
    public static ThreePostsFragment newInstance(String param,boolean showLive) {
        ThreePostsFragment fragment = new ThreePostsFragment();
        Bundle data = new Bundle();
        data.putString("param",param);
        data.putBoolean("showLive",showLive);
        fragment.setArguments(data);
        return fragment;
    }
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_three_posts;
    }

    /**
     * Sizes the title bar to 43dp and adds a top margin equal to the status bar height, so the bar
     * begins below the status bar.
     */
    @Override
    protected void initViewAndData(View view) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Dp2pxUtil.dp2px(43));
        //状态栏（statusBar）的高度
        int statusBarHeight = DeviceUtils.getStatusBarHeight();
        params.topMargin = statusBarHeight;
        mThreePostTitleRl.setLayoutParams(params);
        boolean jiLinHumanSociety = LocalModle.getUserBean().isJiLinHumanSociety;
        //在线考试广告牌
        if (jiLinHumanSociety){
            mOnLineTest.setBackgroundResource(R.drawable.jiyekaoshi);
        }else {
            mOnLineTest.setBackgroundResource(R.drawable.sangangzaixiankaoshi);
        }
        Log.d("xxxxLocalModle",""+ LocalModle.get_show_selected_index());
        // In enterprise mode a header row with the company and student names appears, and the
        // certificate button gets a different icon. Otherwise the row is hidden.
        if(LocalModle.getTjInterprise()){
            ll_isshow.setVisibility(View.VISIBLE);
            mIv_xueshizhengming.setImageDrawable(getResources().getDrawable(R.drawable.certificate_down_icon));
            qiye_name.setText(LocalModle.getDeptName());
            user_name.setText(LocalModle.getStuName());
        }else {
            ll_isshow.setVisibility(View.GONE);
            mIv_xueshizhengming.setImageDrawable(getResources().getDrawable(R.drawable.xueshizhengming));
        }

    }

    /**
     * Runs on every return to the screen. It reapplies the exam backgrounds and the mock-test
     * choice, then, if a cached bean exists, fills the class labels, uploads logs, and requests
     * the banner and the question bank.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtils.e(TAG,mBackFrom+"-->mBackFrom");

        userBean = LocalModle.getLocalEntity();
        if (userBean.isJiLinHumanSociety){
            mOnLineTest.setBackgroundResource(R.drawable.jiyekaoshi);
        }else {
            mOnLineTest.setBackgroundResource(R.drawable.sangangzaixiankaoshi);
        }
        // This is a string comparison: only the exact value "true" swaps in the second mock-test
        // entry, and any other value shows the regular one.
        if (LocalModle.getIsShowExam().equals("true")){
            mjy_mock_test.setVisibility(View.VISIBLE);
            mMock_test.setVisibility(View.GONE);
        }else {
            mjy_mock_test.setVisibility(View.GONE);
            mMock_test.setVisibility(View.VISIBLE);
        }
        if (userBean != null) {
            mClassName.setText(userBean.className);
            mClassDeadline.setText(userBean.trainStartDate+" 至 "+userBean.trainEndDate);

            // This launch checks only the bean's flag and not kungFuActivityShowed, so it repeats
            // on each start while the cached flag stays set.
            if (userBean.kungFuValueFlg) {
                Intent kungFu = new Intent(getActivity(), KungFuActivity.class);
                kungFu.putExtra("count",userBean.sumExamNum);
                kungFu.putExtra("percent",userBean.kungFuValue);
                kungFu.putExtra("from","home");
                startActivity(kungFu);
                getActivity().overridePendingTransition(R.anim.in, 0);
            }

            // Logs are uploaded only for users who are not online users and only while the network
            // is reachable. Otherwise pending rows stay in the database for a later start.
            if (!LocalModle.isOnlineUser()&& NetworkUtil.isNetworkAvailable()){
                updateAllData();
            }
            getPresenter().getPicBanner(LocalModle.getClassStuID());
            // The stored bank version is sent with the request, or an empty string when no row
            // exists yet. onFindQuestionsAll then merges the reply into this row.
            OrderSubEntity orderSubEntity = mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
            getPresenter().findQuestionsAll(LocalModle.getClassStuID(), orderSubEntity == null ? "" : orderSubEntity.version);
            LogUtils.e(TAG,"onStart");
            // Auto-play resumes here and stops in onStop, so the banner cycles only while the
            // fragment is started.
            mBanner.startAutoPlay();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mBackFrom = false;
        LogUtils.e(TAG,"onDestroy");
    }

    /**
     * Stops banner cycling while the screen is not visible. The matching restart is in onStart.
     */
    @Override
    public  void onStop() {
        super.onStop();
        mBackFrom = false;
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Configures and starts the banner with the given image URLs. It is called from every
     * onGetBanner reply, so each reply replaces the image list and restarts playback. The click
     * listener is empty, so tapping a slide does nothing.
     */
    private void initBanner(List<String> bannerList) {
        //设置样式
        mBanner.setBannerStyle(1);

        //设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());

        //设置点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner.setImages(bannerList);

        //设置播放切换的动画
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);

        //设置轮播的时间间隔
        mBanner.setDelayTime(2500);
        //设置指示器的位置
        mBanner.setIndicatorGravity(6);
        //开始轮播
        mBanner.start();
    }

    /**
     * Sends video-play logs first, then answer logs, then calls PostDataUtils. The two log uploads
     * go through the presenter, and their results come back later in onPostVideoPlayLog and
     * onPostAnswerLog.
     */
    private void updateAllData() {
        checkVideoPlayLogLogInDB();
        checkAnswerActionLogInDB();
        PostDataUtils.postUpLoadByInteract();

    }
    //发送小节答题日志
    private void checkAnswerActionLogInDB() {
        // Only rows whose IsUpodata flag is 0 are picked for sending.
        AnswerLogEntityDao dao = App.getDaoSession().getAnswerLogEntityDao();
        List<AnswerLogEntity> answerLogEntities = dao.queryBuilder().where(AnswerLogEntityDao.Properties.IsUpodata.eq(0)).list();
        // With no pending rows nothing is sent; only a log line is written.
        if (answerLogEntities.size()>0){
            List<LogEntity> logEntityList=new ArrayList<>();
            // Each stored row is copied field by field into a LogEntity, and the JSON of that list
            // is what gets posted.
            for (AnswerLogEntity answerLogEntity : answerLogEntities) {
                LogEntity logEntity=new LogEntity();
                logEntity.classStuId = answerLogEntity.classStuId;
                logEntity.businessQuesId = answerLogEntity.businessQuesId;
                logEntity.quesId = answerLogEntity.quesId;
                logEntity.quesType = answerLogEntity.quesType;
                logEntity.quesOption = answerLogEntity.quesOption;
                logEntity.quesAnswerC = answerLogEntity.quesAnswerC;
                logEntity.quesAnswerS = answerLogEntity.quesAnswerS;
                logEntity.quesStatus = answerLogEntity.quesStatus;
                logEntity.source = answerLogEntity.source;
                logEntity.answerTime = answerLogEntity.answerTime;
                logEntity.memberId = answerLogEntity.memberId;
                logEntityList.add(logEntity);
            }
            LogUtils.e(TAG,"章节练习日志: "+GsonUtil.parseTypeToString(logEntityList));
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(logEntityList));
            // On a positive reply, onPostAnswerLog deletes the stored rows.
            getPresenter().postAnswerLog(body);
        }else{
            LogUtils.e(TAG, "数据库空数据");
        }
    }




    // 发送学习记录
    public void checkVideoPlayLogLogInDB() {
        // Only rows with all four fields set are sent, and onPostVideoPlayLog clears only the rows
        // that were sent.
        List<VideoPlayLogEntity> list = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(), VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(),VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull()).build().list();
        if (list == null || list.size() == 0) {
            return;
        }
        // The signing step runs before serialization, so any values it sets on the entries are
        // carried in the JSON body.
        MD5Utils.sgin(list);
        String beanString = GsonUtil.parseTypeToString(list);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), beanString);
        // The batch is remembered before the request goes out, so that onPostVideoPlayLog deletes
        // this same list when the reply is positive.
        mSentVideoLogs = list;
        getPresenter().postVideoPlayLog(body);
    }

    @Override
    public ThreePostsPresenter initPresenter() {
        return new ThreePostsPresenter(this);
    }


    /**
     * A single handler covers the eleven bound ids. Entries that need server data start a
     * presenter request and continue in the matching callback.
     */
    @OnClick({R.id.check_table_tv, R.id.iv_live,R.id.class_name, R.id.online_test, R.id.video_study, R.id.order_study, R.id.rl_right_share, R.id.mock_test, R.id.change_role, R.id.iv_xueshizhengming,R.id.jy_mock_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_table_tv: {
                Intent intent = new Intent(getActivity(), FaceClassTableActivity.class);
                intent.putExtra("CheckOrOutEntity", mCheckOrOutEntity);
                startActivity(intent);
                break;
            }
            // The first tap shows a policy web page. Accepting it saves a flag, so later taps skip
            // the page. Both paths then run the same step: photo capture while isTakePhoto is set,
            // otherwise the bit-rate request.
            case R.id.video_study:
                if (!LocalModle.hasReadPolyvPolicy()){
                    ((HomeActivity)getActivity()).showWebviewDialog("https://cdn.app.example/eula/video_play.html", new DialogClickListenerOKandCancel() {
                        @Override
                        public void onClickForRight() {
                            LocalModle.setHasReadPolyvPolicy(true);
                            if (isTakePhoto) {
                                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                                intent.putExtra("from", "LoginActivity");
                                intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                                startActivity(intent);
                            } else {
                                // getBitRate starts the chain onGetBitRate → getAuthentication →
                                // onGetAuthentication, which finally opens either the player or
                                // the course picker.
                                getPresenter().getBitRate("",LocalModle.getClassStuID());
                            }
                        }

                        @Override
                        public void onClickForLeft() {
                            dismissLoadingDialog();
                        }
                    });
                }else {
                    if (isTakePhoto) {
                        Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                        intent.putExtra("from", "LoginActivity");
                        intent.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                        startActivity(intent);
                    } else {
                        getPresenter().getBitRate("",LocalModle.getClassStuID());
                    }
                }
                break;
            // Practice opens only when a stored bank row exists and its JSON list is non-empty. It
            // opens with request code 120, so onActivityResult refreshes the position label
            // afterwards.
            case R.id.order_study:
                OrderSubEntity mSubEntity = mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                if (mSubEntity==null){
                    ToastUtils.show("暂无题库");
                    return;
                }
                List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeans = GsonUtil.parseJsonArrayStringToList(mSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                if (chapterQuestionsBeans.size()==0){
                    ToastUtils.show("暂无题库");
                    return;
                }
                Intent it=new Intent(getActivity(), ChapterExeActivity.class);
                it.putExtra("from","order_study");
                startActivityForResult(it, 120);
                break;
            // A confirmation dialog comes first. Confirming asks for the graduation-exam rule for
            // users with the isJiLinHumanSociety flag set, and for online exam info for everyone
            // else. Both replies open OnlineExamActivity with the reply as JSON.
            case R.id.online_test:
                onLineTestsDialog newInstance = onLineTestsDialog.newInstance("", "此入口(在线考试)适用于：","非高危行业主要负责人、安全生产管理人员","其他从业人员、特种作业人员进行在线考试");
               newInstance.setOnClick(new onLineTestsDialog.SureIDOnClick() {
                    @Override
                    public void onClickForRight() {
                        if (LocalModle.getUserBean().isJiLinHumanSociety){
                            getPresenter().getGraduationExamRule(LocalModle.getClassStuID());
                        }else {
                            getPresenter().getOnlineExamInfo(LocalModle.getClassStuID());
                        }
                    }

                });
               // commitAllowingStateLoss lets the dialog be added even after the activity has
               // saved its state, where a plain commit would throw.
               getActivity().getSupportFragmentManager().beginTransaction().add(newInstance, "sureonlie").commitAllowingStateLoss();
                break;
            // Nothing happens when no bean is cached. memberRole 3 gets a login prompt. When
            // jobType is true the mock screen for that job type opens; every other user gets the
            // public mock exam screen.
            case R.id.mock_test:
                if (userBean != null) {
                    if (userBean.memberRole == 3) {
                        ToastUtils.show("登录后即可体验该功能!");
                        return;
                    }
                    if (userBean.jobType) {  //主安
                        startActivity(new Intent(getActivity(), MockZhuAnInfoActivity.class));
                        return;
                    }
                    startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));

                }
                break;
            // Sharing needs an advertisement image. The picture dialog's callback then opens the
            // platform dialog with the employee id, enrollment id, image and advertisement id.
            case R.id.rl_right_share:
                if (TextUtils.isEmpty(userBean.advertiseImg)){
                    ToastUtils.show("该功能暂停使用");
                    return;
                }
                SharePicDialog dialog = SharePicDialog.newInstance(userBean.advertiseImg);
                dialog.setListener(new DialogClickListener() {
                    @Override
                    public void dialogCilck(String result) {
                        SharePlatformDialog newInstance = SharePlatformDialog.newInstance(LocalModle.getdeptEmpId(),LocalModle.getClassStuID(),userBean.advertiseImg,userBean.advertiseId);
                        // These dialogs go through the framework FragmentManager, which matches
                        // the android.app FragmentTransaction imported above, not the support
                        // manager used for the online-test dialog.
                        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                        transaction.add(newInstance, newInstance.getTag());
                        transaction.commitAllowingStateLoss();
                    }
                });
                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                transaction.commitAllowingStateLoss();

                break;
            // The reply is handled in onChangeClass, which rebuilds the app's screens when the
            // data is valid.
            case R.id.change_role:  //切换角色
                getPresenter().changeClass(LocalModle.getUserType(),LocalModle.getMemberId(),LocalModle.getTjInterprise());
                break;
            // The online-user check runs before the full-staff check, so a user who is both sees
            // the enrollment toast.
            case R.id.class_name://切换班级
                if (LocalModle.isOnlineUser()){
                    ToastUtils.show("请联系机构报名");
                }else if(LocalModle.isFullStaff()){
                    ToastUtils.show("暂无班级");
                }else {
                    startActivity(new Intent(getActivity(), ChangeClassActivity.class));
                }
                break;

            case R.id.iv_xueshizhengming:  //查看证书
                startActivity(new Intent(getActivity(), HumanCertiForActivity.class));
                break;
            case R.id.jy_mock_test://安全模拟考试
                startActivity(new Intent(getActivity(), MockExamInfoActivity.class));
                break;
            // showLive is re-read from the arguments on each tap. Without arguments the field
            // keeps its last value, which starts as true. The live policy page is then gated the
            // same way as the video policy page.
            case R.id.iv_live:
                if (getArguments()!=null){
                    showLive =getArguments().getBoolean("showLive");
                    if (!showLive){
                        ToastUtils.show("暂不支持");
                        return;
                    }
                }
                if (!LocalModle.hasReadLivePolicy()){
                    ((HomeActivity)getActivity()).showWebviewDialog("https://cdn.app.example/eula/live_play.html", new DialogClickListenerOKandCancel() {
                        @Override
                        public void onClickForRight() {
                            LocalModle.setHasReadLivePolicy(true);
                            startActivity(new Intent(getActivity(), LiveBroadcastListActivity.class).putExtra("classStuId",userBean.classStuId));
                        }

                        @Override
                        public void onClickForLeft() {
                            dismissLoadingDialog();
                        }
                    });
                }else {
                    startActivity(new Intent(getActivity(), LiveBroadcastListActivity.class).putExtra("classStuId",userBean.classStuId));
                }

                break;
            default:
                break;
        }
    }
    // 查询题库
    @Override
    public void onFindQuestionsAll(OrderSubsEntity findQuestionsAll) {
        OrderSubEntity mSubEntity = mOrderSubEntityDao.queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
        if (mSubEntity!=null){
            List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeans = GsonUtil.parseJsonArrayStringToList(mSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
            LogUtils.e("onFindQuestionsAll",mSubEntity.questionbeans);
            if (chapterQuestionsBeans!=null&&chapterQuestionsBeans.size()!=0){
                // Positions of 1 or below are raised to 1, so a row saved at 0 still shows "1/n".
                int position = mSubEntity.position;
                if (position<=1){
                    position=1;
                }
                OrderSubEntity entity=new OrderSubEntity();
                entity.classStuId=LocalModle.getClassStuID();
                entity.position=position;
                entity.version=findQuestionsAll.version;
                if (findQuestionsAll.questions!=null&&findQuestionsAll.questions.size()>0){
                    // For each server question, the first stored question with the same quesId
                    // gives it its quesAnswerS, so saved answers survive a bank update. Questions
                    // with no stored match keep the answer the server sent.
                    for (int j=0;j<findQuestionsAll.questions.size();j++){
                        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean bean = findQuestionsAll.questions.get(j);
                        for (int n=0;n<chapterQuestionsBeans.size();n++){
                            if (bean.quesId.equals(chapterQuestionsBeans.get(n).quesId)){
                                bean.quesAnswerS=chapterQuestionsBeans.get(n).quesAnswerS;
                                break;
                            }
                        }
                    }
                    entity.questionbeans=GsonUtil.parseTypeToString(findQuestionsAll.questions);
                    LogUtils.e("onFindQuestionsAll","aaa"+entity.questionbeans);
                    order_rate.setText(position+"/"+findQuestionsAll.questions.size());
                }else{
                    entity.questionbeans=mSubEntity.questionbeans;
                    order_rate.setText(position+"/"+chapterQuestionsBeans.size());
                    LogUtils.e("onFindQuestionsAll","bbb"+entity.questionbeans);
                }
                // insertOrReplace stores a new entity built from scratch, so only classStuId,
                // position, version and the question JSON are written.
                mOrderSubEntityDao.insertOrReplace(entity);
            }else{
                OrderSubEntity entity=new OrderSubEntity();
                entity.classStuId=LocalModle.getClassStuID();
                entity.version=findQuestionsAll.version;
                entity.position=1;
                if (findQuestionsAll.questions!=null&&findQuestionsAll.questions.size()>0){
                    entity.questionbeans=GsonUtil.parseTypeToString(findQuestionsAll.questions);
                    order_rate.setText("1"+"/"+findQuestionsAll.questions.size());
                    LogUtils.e("onFindQuestionsAll","ccc"+entity.questionbeans);
                }else{
                    entity.questionbeans=GsonUtil.parseTypeToString(new ArrayList<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>());
                    order_rate.setText("0"+"/"+"0");
                    LogUtils.e("onFindQuestionsAll","ddd"+entity.questionbeans);
                }
                mOrderSubEntityDao.insertOrReplace(entity);
            }
        }else{
            OrderSubEntity entity=new OrderSubEntity();
            entity.classStuId=LocalModle.getClassStuID();
            entity.version=findQuestionsAll.version;
            entity.position=1;
            if (findQuestionsAll.questions!=null&&findQuestionsAll.questions.size()>0){
                entity.questionbeans=GsonUtil.parseTypeToString(findQuestionsAll.questions);
                order_rate.setText("1"+"/"+findQuestionsAll.questions.size());
            }else{
                entity.questionbeans=GsonUtil.parseTypeToString(new ArrayList<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>());
                order_rate.setText("0"+"/"+"0");
            }
            mOrderSubEntityDao.insertOrReplace(entity);
        }
    }

    /**
     * Only an areaCodeStatus of 1 shows the face-class table link. Any other value hides it.
     */
    @Override
    public void onGetFaceClass(CheckOrOutEntity entity) {
        mCheckOrOutEntity = entity;
        if (entity.getAreaCodeStatus() == 1) {
            mCheckTableTv.setVisibility(View.VISIBLE);
        } else {
            mCheckTableTv.setVisibility(View.GONE);
        }
    }
    //获取视频清晰度
    @Override
    public void onGetBitRate(BitRateEntity entity) {
        bitRate = entity.paramValue;
        getPresenter().getAuthentication(LocalModle.getMemberId());  //获取实名授权
    }
    // 获取毕业考试数据
    @Override
    public void onGetGraduationExamRule(GraduationExamEntity entity) {
        startActivity(new Intent(getActivity(), OnlineExamActivity.class).putExtra("from","ThreePostsFragment").putExtra("data",GsonUtil.parseTypeToString(entity)));
    }

    /**
     * Status 0 saves the member's identity details and fetches certificate types, which leads to
     * getCertiType and then update. Any other status goes straight on: users with jobType set get
     * the course picker, and everyone else gets the video player under request 110.
     */
    @Override
    public void onGetAuthentication(AuthenticationEntity entity) {
        if (entity.authenticateStatus == 0) {
            memberName = entity.memberName;
            idNumber = entity.idNumber;
            certiType = entity.certiType;
            codeName = entity.certiName;
            //获取证明类型
            getPresenter().getCertiType();
        } else {
            if (userBean.jobType) {
                getPresenter().getCourses(LocalModle.getClassStuID());
            } else {

                // The bean reloaded from LocalModle supplies only isMoniter. The last lesson id
                // comes from the userBean field.
                UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();
                Intent videoPlayer = new Intent(getActivity(), VideoPlayerActivity.class);
                videoPlayer.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
                videoPlayer.putExtra("from", "HomeFragment");
                videoPlayer.putExtra("isMoniter", bean.isMoniter);
                videoPlayer.putExtra("bitRate",bitRate);
                startActivityForResult(videoPlayer, 110);
            }
        }
    }
    // 在线考试
    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity entity) {
        startActivity(new Intent(getActivity(), OnlineExamActivity.class).putExtra("from","ThreePostsFragment").putExtra("data",GsonUtil.parseTypeToString(entity)));
    }  @Override
    public void onResume() {
        super.onResume();

        LogUtils.e(TAG,"onResume");
        // Home data is requested only for users who are not online users and only while the
        // network is up. Face-class status is requested on every resume.
        if (!LocalModle.isOnlineUser() && NetworkUtil.isNetworkAvailable()){
            getPresenter().getHomeData(LocalModle.getClassStuID());
        }
        getPresenter().getFaceClass(LocalModle.getClassStuID());
    }
    /**
     * Request 110 (player and course picker) needs nothing beyond setting mBackFrom. Request 120
     * rereads the stored bank row and redraws the label, raising the position to at least 1 as
     * onFindQuestionsAll does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG,"onActivityResult");
        mBackFrom = true;
        switch (requestCode) {
            case 110:
                break;
            case 120:
                OrderSubEntity orderSubEntity = App.getDaoSession().getOrderSubEntityDao().queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                int position = orderSubEntity.position;
                if (position<=1){
                    position=1;
                }
                OrderSubEntity mSubEntity = App.getDaoSession().getOrderSubEntityDao().queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(LocalModle.getClassStuID())).unique();
                List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> chapterQuestionsBeans = GsonUtil.parseJsonArrayStringToList(mSubEntity.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                order_rate.setText(position+"/"+chapterQuestionsBeans.size());
                break;
            default:
                break;
        }
    }

    /**
     * A positive count runs deleteAll, which removes every row of the answer log table. A zero or
     * negative count keeps the rows, so the next qualifying start sends them again.
     */
    @Override
    public void onPostAnswerLog(Integer integer) {
        if (integer>0){
            App.getDaoSession().getAnswerLogEntityDao().deleteAll();
        }
    }

    @Override
    public void onPostVideoPlayLog(Integer integer) {
        LogUtils.e("text", "观看日志发送成功 ");
        // When the server reports a positive count, the rows that were sent are cleared, then home
        // data is refetched so the progress shown reflects the upload.
        if (integer>0){
            mVideoPlayLogEntityDao.deleteInTx(mSentVideoLogs);
        }
        // This refetch runs for any count, including zero.
        getPresenter().getHomeData(LocalModle.getClassStuID());
    }

    /**
     * Applies a home-data refresh: progress bar, dates, hours and remaining days. It may open the
     * exam tip, photo capture, KungFu and study-card dialogs. It then copies the server fields
     * into the cached bean and saves it through LocalModle, so the next onStart reads the new
     * values.
     */
    @Override
    public void onRefreshHomeData(RefreshHomeData data) {

        LogUtils.e(TAG,"别的页面返回-->单独刷新");
        if (data == null) {
            return;
        }
        final HomeActivity activity = (HomeActivity) getActivity();
        mProgress.setProgress(data.courseProgress);
        // 开始时间 至 结束时间
        mClassDeadline.setText(data.trainStartDate+" 至 "+data.trainEndDate);
        mTotalHours.setText(data.netTheoryShouldHour+"");

        // Both day rows are hidden on every refresh. Only tv_overdue or ll_overdue is then shown.
        mLimit.setVisibility(View.GONE);
        mUnlimit.setVisibility(View.GONE);
        // A remainingDays value of "-1" shows the no-limit label. Any other string, including
        // null, shows the days row with that text.
        if ("-1".equals(data.remainingDays)) {  //不限时间
            tv_overdue.setVisibility(View.VISIBLE);
            ll_overdue.setVisibility(View.GONE);
        } else {
            tv_overdue.setVisibility(View.GONE);
            ll_overdue.setVisibility(View.VISIBLE);
            mLeftDays.setText(data.remainingDays);
        }
        // The tip appears on every refresh whose popupExam is 1, so repeated resumes can show it
        // again.
        if (data.popupExam==1){
            showTipDialog();
        }

        // Animates the custom progress from 0 to lessonProgress over one second at a linear rate.
        // For example, at 60 the view shows about 30 halfway through.
        ValueAnimator valueAnim = ObjectAnimator.ofFloat(0f, data.lessonProgress);
        valueAnim.setDuration(1000);
        valueAnim.setInterpolator(new LinearInterpolator());

        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnim) {
                //获取当前动画的进度值
                float progress = (Float) valueAnim.getAnimatedValue();
                // The update listener can run after the animation has started, so it checks that
                // the view field is still set before using it.
                if (mCostomProgress != null) {
                    mCostomProgress.setProgress(progress);
                }
            }
        });
        valueAnim.start();

        UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();


        if (bean!=null){
            mClassName.setText(bean.className);
            bean.lastPlayDuration = data.lastPlayDuration;
            bean.trainStartDate = data.trainStartDate;
            bean.trainEndDate = data.trainEndDate;
            bean.lessonProgress = data.lessonProgress;
            bean.surplusHour = data.surplusHour;
            bean.netTheoryAlreadyHour = data.netTheoryAlreadyHour;
            bean.classRank = data.classRank;
            bean.signRank = data.signRank;
            bean.studyRank = data.studyRank;
            bean.answerRank = data.answerRank;
            bean.lastStuHoursDetailId = data.lastStuHoursDetailId;
            bean.examType = data.examType;
            bean.courseIsPass=data.courseIsPass;
            bean.isLoginPhoto= data.isLoginPhoto;
            bean.faceRecognitionAreaSwitch = data.faceRecognitionAreaSwitch;
            bean.unreadMessage = data.unreadMessage;
            bean.kungFuValueFlg = data.kungFuValueFlg;
            bean.sumExamNum = data.sumExamNum;
            bean.kungFuValue = data.kungFuValue;
            bean.jobType = data.jobType;
            bean.classStatus = data.classStatus;
            bean.course_drag_switch=data.course_drag_switch;
            bean.advertiseImg=data.advertiseImg;
            bean.advertiseId=data.advertiseId;
            bean.study_card_switch = data.study_card_switch;
            bean.areaCode=data.areaCode;
            bean.jobClassCode=data.jobClassCode;
            bean.operItemCode=data.operItemCode;
            bean.qualTypeCode=data.qualTypeCode;
            bean.portrait=data.portrait;
            bean.tagType=data.tagType;
            bean.answer_switch=data.answer_switch;
            bean.nickName=data.nickName;
            userBean = bean;
            LocalModle.setLoginInfo2Sp(bean);
            LocalModle.setTheDrag(data.course_drag_switch);

            // Photo capture opens only when isLoginPhoto changes. Because the field starts as
            // false, the first refresh with true opens it, and later refreshes with the same true
            // value do not.
            if (bean.isLoginPhoto != isTakePhoto) {
                isTakePhoto = bean.isLoginPhoto;
                if (isTakePhoto) {
                    Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                    intent.putExtra("from", "LoginActivity");
                    intent.putExtra("bean", GsonUtil.parseTypeToString(bean));
                    startActivity(intent);
                }

            }

            // The static flag limits this launch to once per process. The launch in onStart does
            // not consult the flag.
            if (bean.kungFuValueFlg && !kungFuActivityShowed) {
                kungFuActivityShowed = true;
                Intent kungFu = new Intent(getActivity(), KungFuActivity.class);
                kungFu.putExtra("count", data.sumExamNum);
                kungFu.putExtra("percent", data.kungFuValue);
                kungFu.putExtra("from", "home");
                startActivity(kungFu);
                getActivity().overridePendingTransition(R.anim.in, 0);
            }


            // A study card dialog is added on refresh while the switch is on and none is showing.
            // The dialog field keeps it for the BindCardListener callbacks.
            if (bean.study_card_switch && (dialog == null || !dialog.isAdded())) {
                dialog = BindStudyCardDialog.newInstance(0);
                dialog.setListener(this);
                FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                transaction.add(dialog, dialog.getTag());
                // Added at once, so a refresh that follows straight after sees it as added.
                transaction.commitNowAllowingStateLoss();
            }

        }



    }

    /**
     * A null reply is ignored. The daily-study dialog is added only when the host is a
     * HomeActivity.
     */
    @Override
    public void onPostDailyStudyEntity(DailyStudyEntity entity) {
        if (entity==null){
            return;
        }
        DailyStudyDialog dialog = DailyStudyDialog.newInstance(GsonUtil.parseTypeToString(entity));
        if (getActivity()instanceof HomeActivity){
            FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * Hides the keyboard and closes the dialog before posting the card number. A successful bind
     * comes back through onBindCardSuccess.
     */
    @Override
    public void onBindCard(String cardNo) {
        KeyboardUtils.hideSoftInput(getActivity().getWindow());
        dialog.dismissAllowingStateLoss();
        getPresenter().postBindCardInfo(LocalModle.getClassStuID(), LocalModle.getMemberId(), cardNo);
    }

    /**
     * Declining the card logs the user out. The login flag is cleared, the password login screen
     * starts, and then ActivityManager finishes all activities.
     */
    @Override
    public void onBindCancle() {
        KeyboardUtils.hideSoftInput(getActivity().getWindow());
        dialog.dismissAllowingStateLoss();
        LocalModle.setLogin(false);
        startActivity(new Intent(getActivity(), PasswordLoginActivity.class));
        ActivityManager.getAppInstance().finishAllActivity();
    }

    /**
     * Dismisses the same dialog instance that onBindCard already dismissed.
     */
    @Override
    public void onBindCardSuccess() {
        ToastUtils.show("绑定成功");
        dialog.dismissAllowingStateLoss();
    }


    /**
     * Passes the course list to the picker as JSON. It reuses request code 110, so
     * onActivityResult treats the picker and the player alike.
     */
    @Override
    public void onGetCourses(List<SelectCourseEntity> courses) {
        Intent selectCourse = new Intent(getActivity(), SelectCourseActivity.class);
        selectCourse.putExtra("json", GsonUtil.parseTypeToString(courses));
        startActivityForResult(selectCourse, 110);
    }

    /**
     * An empty or missing employee list only shows a toast. Otherwise the first employee and the
     * first user record are saved, the user type is stored, and all activities are finished before
     * HomeActivity starts again with the new data.
     */
    @Override
    public void onChangeClass(final UserInfoEntity userInfoEntity) {
        if (userInfoEntity.emp==null||userInfoEntity.emp.size()==0){
            ToastUtils.show("暂无数据");
            return;
        }
        LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
        UserInfoEntity.UserBean userBean = userInfoEntity.user.get(0);
        LocalModle.setLoginInfo2Sp(userBean);
        LocalModle.setUserType(userInfoEntity.userType);
        ActivityManager.getAppInstance().finishAllActivity();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }

    @Override
    public void onGetBanner(List<String> bannerFiveBeans) {
        initBanner(bannerFiveBeans);
    }

    /**
     * The dialog is prefilled from the fields saved in onGetAuthentication. Confirming sends the
     * entered details to presenter.update, while the error callback does nothing.
     */
    @Override
    public void getCertiType(ArrayList<CertiTypeEntity> list) {
        final AuthenticationDialog authenticationDialog = AuthenticationDialog.newInstance(memberName, idNumber, certiType, codeName, list);
        authenticationDialog.setListener(new AuthenticationDialog.AuthenticationListener() {
            @Override
            public void authenticationRight(String name, String certiNo, String certiType, String certiName, String photoStatus, String photoUrl) {
            getPresenter().update(name,certiNo,certiType,certiName,photoStatus,photoUrl);
            }

            @Override
            public void authenticationError() {
            }
        });
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.add(authenticationDialog, authenticationDialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the server message, then continues exactly as an already-authenticated user would: the
     * course picker when jobType is set, otherwise the video player with the stored bitRate.
     */
    @Override
    public void update(String data) {
        ToastUtils.show(data);

        if (userBean.jobType) {
            getPresenter().getCourses(LocalModle.getClassStuID());
        } else {
            UserInfoEntity.UserBean bean = LocalModle.getLocalEntity();
            Intent videoPlayer = new Intent(getActivity(), VideoPlayerActivity.class);
            videoPlayer.putExtra("lastStuHoursDetailId", userBean.lastStuHoursDetailId);
            videoPlayer.putExtra("from", "HomeFragment");
            videoPlayer.putExtra("isMoniter", bean.isMoniter);
            videoPlayer.putExtra("bitRate",bitRate);
            startActivityForResult(videoPlayer, 110);
        }
    }

    /**
     * Builds a notice with only a confirm label. Both listener methods just dismiss it.
     */
    private void showTipDialog() {
        final LoginOptionDialog dialog = LoginOptionDialog.newInstance("提示", "此班级已配置在线考试，考试合格后生成学时证明，请知晓，谢谢", "确定", "");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... entities) {
                dialog.dismissAllowingStateLoss();
            }
            @Override
            public void onClickCancle(Object... entities) {
                dialog.dismissAllowingStateLoss();
            }
        });
        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }
}
