/*
 * Drives the home screen: a banner carousel, a notice marquee and list, a grid of top activities,
 * two-item previews of public video lessons and games, and a set of entry buttons that route to
 * other screens. Each section asks the NewHomeFragmentContract presenter for data and draws it
 * when the matching view callback arrives, and onResume requests most sections again each time the
 * screen returns. Several flows are chains of presenter requests and callbacks that pass state
 * through fields. An activity click sets Sx_id, activityContent or chooseCompany before the
 * request whose result reads them, and a video or game launch records mPlayPos, mGamePos and
 * gameId for onActivityResult. Class, enterprise, area and department choices are written to
 * LocalModle before the host HomeActivity switches tabs or another activity opens.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.GameAdapter;
import com.talrodor.anquantaida.adapters.HomeNoticeAdapter;
import com.talrodor.anquantaida.adapters.PublicCourseAdapter;
import com.talrodor.anquantaida.adapters.SafetyConsultAdapter;
import com.talrodor.anquantaida.adapters.TopActivityAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.NewHomeFragmentContract;
import com.talrodor.anquantaida.customView.RvGvDecoration;
import com.talrodor.anquantaida.customView.marqueeview.MarqueeView;
import com.talrodor.anquantaida.dao.VideoDownloadEntity;
import com.talrodor.anquantaida.dialogFragment.AuthenticationDialog;
import com.talrodor.anquantaida.dialogFragment.ChooseClassTypeDialog;
import com.talrodor.anquantaida.dialogFragment.ChooseCoalActivityCompanyDialog;
import com.talrodor.anquantaida.dialogFragment.ChooseMultiCompanyDialog;
import com.talrodor.anquantaida.dialogFragment.SharePicDialog;
import com.talrodor.anquantaida.dialogFragment.SharePlatformDialog;
import com.talrodor.anquantaida.entity.AreaInfoEntity;
import com.talrodor.anquantaida.entity.AuthenticationEntity;
import com.talrodor.anquantaida.entity.CertiTypeEntity;
import com.talrodor.anquantaida.entity.DeptInfo;
import com.talrodor.anquantaida.entity.ExamActivitySwitchEntity;
import com.talrodor.anquantaida.entity.GameEntity;
import com.talrodor.anquantaida.entity.HomeActivityEntity;
import com.talrodor.anquantaida.entity.JoinCompanyActivityEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.ListNoticesEntity;
import com.talrodor.anquantaida.entity.LiveVisibleEvent;
import com.talrodor.anquantaida.entity.NewBannerEntity;
import com.talrodor.anquantaida.entity.PersonType;
import com.talrodor.anquantaida.entity.PortraitEntity;
import com.talrodor.anquantaida.entity.PublicCourseEntity;
import com.talrodor.anquantaida.entity.ShareImgEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity.EmpBean;
import com.talrodor.anquantaida.entity.UserInfoEntity.UserBean;
import com.talrodor.anquantaida.interfc.DialogClickListener;
import com.talrodor.anquantaida.presenters.NewHomeFragmentPresenter;
import com.talrodor.anquantaida.ui.activity.ActivitiesActivity;
import com.talrodor.anquantaida.ui.activity.ChangeClassActivity;
import com.talrodor.anquantaida.ui.activity.CompetitionEntranceActivity;
import com.talrodor.anquantaida.ui.activity.ConfirmPCLoginActivity;
import com.talrodor.anquantaida.ui.activity.GameListActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivityActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivityDetailActivity;
import com.talrodor.anquantaida.ui.activity.HotWebViewActivity;
import com.talrodor.anquantaida.ui.activity.KnowledgeContestActivity;
import com.talrodor.anquantaida.ui.activity.KungFuActivity;
import com.talrodor.anquantaida.ui.activity.NoticeActivity;
import com.talrodor.anquantaida.ui.activity.PlayDownloadedVideoActivity;
import com.talrodor.anquantaida.ui.activity.PublicLessonActivity;
import com.talrodor.anquantaida.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.anquantaida.ui.activity.SafetyMonthWebViewActivity;
import com.talrodor.anquantaida.ui.activity.SelectEnterpriseActivity;
import com.talrodor.anquantaida.ui.activity.ShareRankActivity;
import com.talrodor.anquantaida.ui.activity.SignupActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.ui.activity.TestDownloadListActivity;
import com.talrodor.anquantaida.ui.activity.TrainingNoticeActivity;
import com.talrodor.anquantaida.ui.activity.VideoAndExaActivity;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.ui.activity.XiAnShiActivity;
import com.talrodor.anquantaida.ui.activity.ZhuAnShiActivity;
import com.talrodor.anquantaida.ui.activity.joincompany.JoinCompanyActivity;
import com.talrodor.anquantaida.utils.BannerGlideImageLoader;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.TimeUtils;
import com.nostra13.universalimageloader.utils.L;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHomeFragment extends BaseFragment<NewHomeFragmentContract.p> implements NewHomeFragmentContract.v {
    /**
     * Compared with a top activity's getId() in the onGetMoreActivity click handler. A match calls
     * getJoinCompanyActivity with this id and companyType 1.
     */
    public static String COAL_ACTIVITY_ID = "698518919062835201";
    /**
     * Compared with a top activity's getId() in the same click handler. A match calls
     * getJoinCompanyActivity with this id and companyType 2.
     */
    public static String SAFE_ACTIVITY_ID = "708363403564052481";
    private static boolean activitiesActivityShowed;

    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.img_scy)
    ImageView mActivityImg;
    @BindView(R.id.img_scy2)
    ImageView mActivityImg2;
    @BindView(R.id.msg_count)
    TextView mMsgCount;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.rv_game)
    RecyclerView mRvGame;
    @BindView(R.id.rv_activity)
    RecyclerView mRvActivity;
    @BindView(R.id.msg_rl)
    RelativeLayout mMsgRl;
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.rl_peixun)
    RelativeLayout rlPeixun;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.img_human)
    ImageView img_human;

    /**
     * Preview slice of the public-course list shown in mRv. onGetVideoList replaces it with at
     * most the first two entries, and both the play-click handler and onPostVideoLog index into it
     * by adapter position.
     */
    private List<PublicCourseEntity> mList = new ArrayList<>();
    private PublicCourseAdapter mAdapter;
    /**
     * Full course list from the last onGetVideoList, kept so the more-lessons click can hand every
     * course to PublicLessonActivity as JSON.
     */
    private List<PublicCourseEntity> mListAllLesson = new ArrayList<>();
    /**
     * Game preview list, cut to the first two entries by the same rule as mList. The click handler
     * reads this field, so it always sees the list the adapter was last given.
     */
    private List<GameEntity> mGameEntities = new ArrayList<>();
    private GameAdapter mGameAdapter;
    /**
     * Adapter position of the course last opened for playback. onPostVideoLog writes the returned
     * playback point into that entry.
     */
    private int mPlayPos;
    /**
     * Adapter position of the last clicked game. Game logs send it as mGamePos + 1, so the first
     * card is reported as 1.
     */
    private int mGamePos;
    /**
     * Playback point parsed in onActivityResult for request 210. It is kept in a field because
     * onPostVideoLog arrives later and copies it into the course entry.
     */
    private int point;
    /**
     * Id of the last clicked game, sent with both the launch log (action 0) and the return log
     * (action 1).
     */
    private String gameId;
    /**
     * Every activity from the last onGetMoreActivity, passed whole to HomeActivityActivity by the
     * more-activities click.
     */
    private List<HomeActivityEntity> activityList = new ArrayList<>();
    /**
     * Only activities whose getIsTop() is above zero, sorted ascending by that value. It backs the
     * grid adapter and its click handler.
     */
    private List<HomeActivityEntity> topList = new ArrayList<>();
    private TopActivityAdapter topAdapter;
    private SafetyConsultAdapter mMsgAdapter;
    /**
     * Department levels from onGetDeptInfo. onGetAreaInfo needs this value and returns early while
     * it is null.
     */
    private DeptInfo mDeptInfo;
    /**
     * Set just before getAllEmptInfoHuoDong, so that onGetAllEmptInfoHuoDong can put it into the
     * VideoAndExaActivity intent.
     */
    private String Sx_id = null;//商协id
    private String activityContent = null;//商协活动内容
    /**
     * Set by the click that starts changeClass. onChangeClass reads it: when true it keeps classes
     * whose isHumanSociety is "1", and when false, in mode 0, it keeps those flagged "0". The
     * value is also passed to ChangeClassActivity as isHuman.
     */
    private boolean isHumanSocetiy = false;
    /**
     * Reused list of the classes that passed the onChangeClass filter. It is cleared at the start
     * of every onChangeClass, so its size reflects only the current response.
     */
    private List<UserBean> mBeanListIsHuman = new ArrayList<>();
    private List<UserBean> mBeanList = new ArrayList<>();

    /**
     * Identity fields from an authentication response whose status is 0. They are cached until
     * getCertiType arrives and then pre-fill AuthenticationDialog.
     */
    private String memberName;
    private String idNumber;
    private String certiType;
    private String codeName;
    /**
     * Notice list shared by reference with homeNoticeAdapter and the marquee click handler. It is
     * cleared and refilled in place, so every holder of the reference sees the new contents.
     */
    private List<ListNoticesEntity> mListNoticesEntities = new ArrayList<>();
    HomeNoticeAdapter homeNoticeAdapter;
    private List<ListNewsEntity> mListNewsEntities = new ArrayList<>();

    /**
     * Builds the fragment with param1 stored under the "param" argument key.
     */
    public static NewHomeFragment newInstance(String param1) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        args.putString("param", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void initViewAndData(View inflate) {
        // Banner height follows screen width at a 1:1.97 ratio. For example, a 1080 px wide screen
        // gives (int)(1080 / 1.97) = 548 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DeviceUtils.getScreenWidthPixels(getActivity()) / 1.97));
        mBanner.setLayoutParams(params);
//        把标题栏预留出来
        RelativeLayout.LayoutParams scanLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin equals the status bar height, so the scan icon sits below it. The message
        // icon mirrors this, with an 18 dp right margin instead of a left one.
        scanLp.setMargins(Dp2pxUtil.dp2px(18), DeviceUtils.getStatusBarHeight(), 0, 0);
        scanLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        scan.setLayoutParams(scanLp);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLp.setMargins(0, DeviceUtils.getStatusBarHeight(), Dp2pxUtil.dp2px(18), 0);
        msgLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mMsgRl.setLayoutParams(msgLp);
        // The notice section is set up once here, while the lesson, game and activity sections are
        // rebuilt in onResume.
        initNotice();
    }

    /**
     * Only a response with authenticateStatus 0 caches the identity fields and asks for
     * certificate types. Any other status does nothing, so no dialog appears.
     */
    @Override
    public void onGetAuthentication(AuthenticationEntity entity) {
        if (entity.authenticateStatus == 0) {
            memberName = entity.memberName;
            idNumber = entity.idNumber;
            certiType = entity.certiType;
            codeName = entity.certiName;
            getPresenter().getCertiType();
        }
    }

    /**
     * Rebuilds the two-column game preview on each onResume. It creates a fresh GameAdapter over
     * the current mGameEntities, then sends a getGameList request whose result lands in
     * onGetGameList.
     */
    private void ininGameList() {
        GridLayoutManager gameLayoutManager = new GridLayoutManager(getActivity(), 2);

        mRvGame.setLayoutManager(gameLayoutManager);
        mRvGame.setNestedScrollingEnabled(false);
        // This runs on every resume against the same RecyclerView, so the decoration is added only
        // when none exists. Without this check the spacing would grow by one decoration per
        // resume.
        if (mRvGame.getItemDecorationCount() == 0) {
            RvGvDecoration decoration = new RvGvDecoration(0, Dp2pxUtil.dp2px(8), Dp2pxUtil.dp2px(3), 2, 0);
            mRvGame.addItemDecoration(decoration);
        }
        mGameAdapter = new GameAdapter(R.layout.item_game, mGameEntities);
        mRvGame.setAdapter(mGameAdapter);
        mGameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click is handled only when the list is non-empty and the item has a GameUrl.
                // Otherwise a no-link toast is shown.
                if (mGameEntities.size() > 0 && !TextUtils.isEmpty(mGameEntities.get(position).GameUrl)) {
                    mGamePos = position;
                    gameId = mGameEntities.get(position).ID;
                    // The launch log uses action 0 and a 1-based position. The matching return
                    // log, with action 1, is posted in onActivityResult for request 310.
                    getPresenter().postGameLog(LocalModle.getMemberId(), 0, mGamePos + 1, gameId);
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mGameEntities.get(position).GameUrl).putExtra("from", "game").putExtra("title", mGameEntities.get(position).GameName);
                    // Request code 310 lets onActivityResult post the return log once the web view
                    // closes.
                    startActivityForResult(intent, 310);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });
        getPresenter().getGameList();
    }

    /**
     * Reads LocalModle.getdeptEmpId() at call time, so a request made after an employee is stored
     * sends the current stored value.
     */
    private void getMoreActivity() {
        getPresenter().getMoreActivity(LocalModle.getdeptEmpId());
    }

    /**
     * Rebuilt on every resume. The click handler packs the course's vvid and detailId into a
     * VideoDownloadEntity, serializes it with GsonUtil and starts playback with request code 210.
     */
    private void initVideoList() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        mRv.setLayoutManager(mLayoutManager);
        mRv.setNestedScrollingEnabled(false);
        // Same guard as for the game grid: the decoration is added once, even though this method
        // runs on every resume.
        if (mRv.getItemDecorationCount() == 0) {
            RvGvDecoration decoration = new RvGvDecoration(Dp2pxUtil.dp2px(0), Dp2pxUtil.dp2px(8), Dp2pxUtil.dp2px(3), 2, Dp2pxUtil.dp2px(0));
            mRv.addItemDecoration(decoration);
        }
        mAdapter = new PublicCourseAdapter(R.layout.item_public_course, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null entries return before mPlayPos is recorded, so the position changes only
                // when a course is actually opened.
                PublicCourseEntity entity = mList.get(position);
                if (entity == null) return;
                mPlayPos = position;
                VideoDownloadEntity entity2 = new VideoDownloadEntity();
                entity2.Vvid = entity.vvid;
                entity2.StuHourDetailId = entity.detailId;
                Intent intent = new Intent(getActivity(), PlayDownloadedVideoActivity.class);
                intent.putExtra("data", GsonUtil.parseTypeToString(entity2));
                intent.putExtra("from", "home");
                startActivityForResult(intent, 210);
            }
        });
        mRv.setAdapter(mAdapter);
        getPresenter().getVideoList(LocalModle.getMemberId());
    }

    /**
     * A null or empty result leaves the previous games shown. Three or more games are cut to
     * subList(0, 2), the first two, while one or two are shown as they are; for example, 5 games
     * give 2 cards.
     */
    @Override
    public void onGetGameList(List<GameEntity> gameEntities) {
        if (gameEntities == null || gameEntities.isEmpty()) return;
        if (gameEntities.size() >= 3) {
            mGameEntities = gameEntities.subList(0, 2);
        } else {
            mGameEntities = gameEntities;
        }
        mGameAdapter.setNewData(mGameEntities);
    }

    /**
     * mListAllLesson keeps the whole response. mList becomes the first two entries when there are
     * three or more, otherwise the whole list, and the adapter is reset to it.
     */
    @Override
    public void onGetVideoList(List<PublicCourseEntity> list) {
        mListAllLesson = list;
        if (mListAllLesson.size() >= 3) {
            mList = list.subList(0, 2);
        } else {
            mList = list;
        }
        mAdapter.setNewData(mList);
    }

    /**
     * First step of the contest setup chain. A null result shows a no-data toast and stops;
     * otherwise the department is kept and the area request follows, with its answer arriving in
     * onGetAreaInfo.
     */
    @Override
    public void onGetDeptInfo(DeptInfo deptInfo) {
        if (deptInfo == null) {
            ToastUtils.show("暂无数据");
            return;
        }
        this.mDeptInfo = deptInfo;
        getPresenter().getAreaInfo(LocalModle.getMemberId());
    }

    /**
     * Handles the presenter's class list. With isHumanSocetiy set, classes flagged "1" are kept;
     * otherwise mode 0 keeps classes flagged "0" and mode 2 switches to the first employee record.
     * In the filtered branches, zero matches shows a toast, one match is stored and used directly,
     * and more than one opens ChangeClassActivity. Any other mode does nothing.
     */
    @Override
    public void onChangeClass(UserInfoEntity userInfoEntity, int mode) {
        // Cleared before any branch, so entries from an earlier call never count toward the size
        // checks below.
        mBeanListIsHuman.clear();
        if (userInfoEntity == null || userInfoEntity.user == null || userInfoEntity.user.size() <= 0) {
            ToastUtils.show("暂无班级");
        } else {
            if (isHumanSocetiy) {
                for (UserBean mBean : userInfoEntity.user) {
                    if (mBean.isHumanSociety != null) {
                        if ("1".equals(mBean.isHumanSociety)) {
                            mBeanListIsHuman.add(mBean);
                        }
                    }
                }
                if (mBeanListIsHuman.size() <= 0) {
                    ToastUtils.show("暂无班级");
                } else if (mBeanListIsHuman.size() == 1) {
                    // The single match is stored as the login entity, together with the response's
                    // userType, before the host switches to tab 1.
                    LocalModle.setLoginInfo2Sp(mBeanListIsHuman.get(0));
                    LocalModle.setUserType(userInfoEntity.userType);
                    ((HomeActivity) getActivity()).selectTab(1);
                } else {
                    Intent changeClassIntent = new Intent(getActivity(), ChangeClassActivity.class);
                    changeClassIntent.putExtra("isHuman", isHumanSocetiy);
                    startActivity(changeClassIntent);
                }
            } else {
//--------------------------------------------------三岗端-------------------------------
                if (mode == 0) {
                    // Mode 0 resets the selected index to 0 and the enterprise flag to false
                    // before filtering.
                    LocalModle.set_show_selected_index(0);
                    LocalModle.setTjInterprise(false);
                    for (UserBean mBean : userInfoEntity.user) {
                        if (mBean.isHumanSociety != null) {
                            if ("0".equals(mBean.isHumanSociety)) {
                                mBeanListIsHuman.add(mBean);
                            }
                        }
                    }
                    if (mBeanListIsHuman.size() <= 0) {
                        ToastUtils.show("暂无班级");
                    } else if (mBeanListIsHuman.size() == 1) {
                        LocalModle.setLoginInfo2Sp(mBeanListIsHuman.get(0));
                        LocalModle.setUserType(userInfoEntity.userType);
                        // A class with isLoginPhoto set first opens TakePhoeoActivity, with the
                        // class bean as JSON and "LoginActivity" as its source, instead of going
                        // straight to tab 1.
                        if (mBeanListIsHuman.get(0).isLoginPhoto) {
                            Intent takePhotoIntent = new Intent(getActivity(), TakePhoeoActivity.class);
                            takePhotoIntent.putExtra("bean", GsonUtil.parseTypeToString(mBeanListIsHuman.get(0)));
                            takePhotoIntent.putExtra("from", "LoginActivity");
                            startActivity(takePhotoIntent);
                        } else {
                            LocalModle.setUserType(userInfoEntity.userType);
                            ((HomeActivity) getActivity()).selectTab(1);
                        }
                    } else {
                        Intent changeClassIntent = new Intent(getActivity(), ChangeClassActivity.class);
                        changeClassIntent.putExtra("isHuman", isHumanSocetiy);
                        startActivity(changeClassIntent);
                    }
                } else if (mode == 2) {
//                    切换到企业端
                    if (userInfoEntity.emp != null && userInfoEntity.emp.size() != 0) {
                        // Entering enterprise mode clears the stored class id and stores the first
                        // emp record along with the response's userType.
                        LocalModle.setClassStuId("");
                        LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
                        LocalModle.setUserType(userInfoEntity.userType);
                        // Every activity is finished and a fresh HomeActivity is started, so the
                        // home screen is rebuilt for the new user type.
                        ActivityManager.getAppInstance().finishAllActivity();
                        startActivity(new Intent(getActivity(), HomeActivity.class));
                    } else {
                        ToastUtils.show("暂无数据");
                    }
                }
            }
        }
    }

    /**
     * Needs both the department from onGetDeptInfo and this area, and does nothing if either is
     * null. When neither a first-level department id nor a province code exists,
     * CompetitionEntranceActivity opens so the user can choose them.
     */
    @Override
    public void onGetAreaInfo(AreaInfoEntity areaInfoEntity) {
        if (mDeptInfo == null || areaInfoEntity == null) return;
        if (TextUtils.isEmpty(mDeptInfo.deptId_1) && TextUtils.isEmpty(areaInfoEntity.provinceCode)) {
            startActivity(new Intent(getActivity(), CompetitionEntranceActivity.class).putExtra("from", "home"));
        } else {
            // Each later level overwrites the name and code when it is present, so the deepest
            // non-empty level wins. For example, a filled province and city with an empty county
            // yields the city's name and code; department levels 1 and 2 filled yield level 2.
            String areaName = "", areaCode = "";
            String deptName = "", deptCode = "";
            if (!TextUtils.isEmpty(areaInfoEntity.provinceName)) {
                areaName = areaInfoEntity.provinceName;
                areaCode = areaInfoEntity.provinceCode;
//                地域选中省级
                LocalModle.setArea1(areaName);
            }
            if (!TextUtils.isEmpty(areaInfoEntity.cityName)) {
                areaName = areaInfoEntity.cityName;
                areaCode = areaInfoEntity.cityCode;
//                地域选中市级
                LocalModle.setArea2(areaName);
            }
            if (!TextUtils.isEmpty(areaInfoEntity.countyName)) {
                areaName = areaInfoEntity.countyName;
                areaCode = areaInfoEntity.countyCode;
//                地域选中县级
                LocalModle.setArea3(areaName);
            }
//            最终地域名称
            LocalModle.setCompititionAreaName(areaName);
//            最终地域编码
            LocalModle.setCompititionAreaCode(areaCode);
            // Department levels are tested by name but copy the matching id as the code.
            if (!TextUtils.isEmpty(mDeptInfo.deptName_1)) {
                deptCode = mDeptInfo.deptId_1;
                deptName = mDeptInfo.deptName_1;
//               部门选中一级
                LocalModle.setDept1(deptName);
                LocalModle.setDeptCode1(deptCode);
            }
            if (!TextUtils.isEmpty(mDeptInfo.deptName_2)) {
                deptCode = mDeptInfo.deptId_2;
                deptName = mDeptInfo.deptName_2;
//               部门选中二级
                LocalModle.setDept2(deptName);
                LocalModle.setDeptCode2(deptCode);
            }
            if (!TextUtils.isEmpty(mDeptInfo.deptName_3)) {
                deptCode = mDeptInfo.deptId_3;
                deptName = mDeptInfo.deptName_3;
//               部门选中三级
                LocalModle.setDept3(deptName);
                LocalModle.setDeptCode3(deptCode);
            }
//            最终部门名称
            LocalModle.setCompititionDeptName(deptName);
//            最终部门编码
            LocalModle.setCompititionDeptCode(deptCode);
            LogUtils.e("test", "NewHomeFragment发出去的数据--》" + areaCode + "  " + areaName + "  " + deptCode + "  " + deptName);

            // The contest opens only after the final area and department are stored in LocalModle.
            startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
        }
    }

    /**
     * Every resume reloads the banner, lessons, activities and games, so returning from any screen
     * shows fresh data. Users for whom isFullStaff() is true also request their employee list,
     * handled in onGetAllEmptInfoSX. Other users request portrait and user type, handled in
     * onGetUserType.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getBanner();
        LocalModle.getUserType();
        // initVideoList and ininGameList build new adapters each time, which is why their
        // decorations are guarded.
        initVideoList();
        if (LocalModle.isFullStaff()) {//是三岗端
            getPresenter().getAllEmptInfoSx(LocalModle.getMemberId());
        }
        getMoreActivity();
        ininGameList();
        if (!LocalModle.isFullStaff()) {//不是三岗端
            getPresenter().getUserType(LocalModle.getMemberId());//查头像
        }

    }

    /**
     * Runs after both the launch log and the return log, so a single game visit triggers two list
     * refreshes.
     */
    @Override
    public void onPostGameLog(String msg) {
//        记录点击日志后重新刷新数据
        getPresenter().getGameList();
    }

    //    获取分享海报图
    @Override
    public void onShareImg(final ShareImgEntity entity) {
        // Two-step sharing. The poster dialog shows advertiseImg, and its click opens
        // SharePlatformDialog with the stored dept employee id and class id plus the entity's
        // image and advertiseId.
        final SharePicDialog dialog = SharePicDialog.newInstance(entity.advertiseImg);
        dialog.setListener(new DialogClickListener() {
            @Override
            public void dialogCilck(String clickValue) {
                SharePlatformDialog platformDialog = SharePlatformDialog.newInstance(LocalModle.getdeptEmpId(), LocalModle.getClassStuID(), entity.advertiseImg, entity.advertiseId);
                // Both dialogs use the framework fragment manager with commitAllowingStateLoss,
                // which does not throw if the host has already saved its state.
                android.app.FragmentTransaction transaction2 = getActivity().getFragmentManager().beginTransaction();
                transaction2.add(platformDialog, platformDialog.getTag());
                transaction2.commitAllowingStateLoss();
            }
        });
        android.app.FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Rebuilds the top-activities grid from scratch. activityList gets every entity, and topList
     * gets only those with getIsTop() above zero, sorted ascending. A fresh grid manager and
     * adapter are set each time, and the click handler routes by item status and id.
     */
    @Override
    public void onGetMoreActivity(List<HomeActivityEntity> entitys) {
        {
            activityList.clear();
            topList.clear();
            activityList.addAll(entitys);
            for (HomeActivityEntity entity : entitys) {
                if (entity.getIsTop() > 0) {
                    topList.add(entity);
                }
            }
            // Sorts ascending by isTop using subtraction, so values 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(topList, (o1, o2) -> o1.getIsTop() - o2.getIsTop());
            GridLayoutManager gridLayoutManager;
            // More than two top items gives size minus one columns: 3 items give 2, and 5 give 4.
            // Two items give 2 columns and one gives 1. Zero still gives 1, because
            // GridLayoutManager rejects a span count below one.
            if (topList.size() > 2) {
                gridLayoutManager = new GridLayoutManager(getActivity(), topList.size() - 1);
            } else {
                gridLayoutManager = new GridLayoutManager(getActivity(), Math.max(1, topList.size()));
            }
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRvActivity.setLayoutManager(gridLayoutManager);
            // Click routing: late status 1 or 2 only shows a toast, a few fixed ids start their
            // own presenter chains, and any other item opens HomeActivityDetailActivity with the
            // entity.
            topAdapter = new TopActivityAdapter(topList, position -> {
                HomeActivityEntity item = topList.get(position);
                if (item != null) {
                    if (item.getLateStatus() == 1) {
                        ToastUtils.show("该活动已结束");
                    } else if (item.getLateStatus() == 2) {
                        ToastUtils.show("该活动未开始");
                    } else if ("544a646d-75f0-11e9-b5be-d094660ce646".equals(item.getId())) {
                        //判断是否已经选择了地区和部门
                        if (TextUtils.isEmpty(LocalModle.getCompititionAreaName()) && TextUtils.isEmpty(LocalModle.getCompititionDeptName())) {
                            // With no stored competition area and department name, the setup chain
                            // starts with getDeptInfo and ends in onGetAreaInfo. Otherwise the
                            // contest opens directly.
                            getPresenter().getDeptInfo(LocalModle.getMemberId(), "0", "");
                        } else {
                            startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
                        }
                    } else if ("544a646d-75f0-11e9-b5be-d094660ce648".equals(item.getId())) {
                        // Sx_id and activityContent are stored before the request, because
                        // onGetAllEmptInfoHuoDong reads them when the employee list comes back.
                        Sx_id = "544a646d-75f0-11e9-b5be-d094660ce648";
                        activityContent = item.getActivityContent();
                        //跳商协活动
                        getPresenter().getAllEmptInfoHuoDong(LocalModle.getMemberId());
                    } else if ("544a646d-75f0-11e9-b5be-d094660ce649".equals(item.getId())) {
                        Sx_id = "544a646d-75f0-11e9-b5be-d094660ce649";
                        activityContent = item.getActivityContent();
                        //跳商协活动
                        getPresenter().getAllEmptInfoHuoDong(LocalModle.getMemberId());
                    } else if (COAL_ACTIVITY_ID.equals(item.getId())) {
                        // Starts the company-activity chain. onGetJoinCompanyActivity forwards the
                        // registrations to getAllPersonCompany, and onGetAllPersonCompany then
                        // chooses the page for companyType 1 here, or 2 for SAFE_ACTIVITY_ID
                        // below.
                        getPresenter().getJoinCompanyActivity(COAL_ACTIVITY_ID, LocalModle.getMemberId(), 1);
                    } else if (SAFE_ACTIVITY_ID.equals(item.getId())) {
                        getPresenter().getJoinCompanyActivity(SAFE_ACTIVITY_ID, LocalModle.getMemberId(), 2);
                    } else {
                        Intent intent = new Intent(getActivity(), HomeActivityDetailActivity.class);
                        intent.putExtra("activitydetail", item);
                        startActivity(intent);
                    }
                }
            });
            mRvActivity.setAdapter(topAdapter);
            // Items whose view type is 0 span the whole row, and every other item takes one
            // column. The lookup is set again on each rebuild because the manager is new.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemType = topAdapter.getItemViewType(position);
                    if (itemType == 0) {//类型为0的item占满整行
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Enterprise entry. The first employee record with onlineStatus 1 becomes the stored employee
     * with user type 2, and the host switches to tab 1. If there are records but none is online,
     * SelectEnterpriseActivity opens; a null or empty list shows a join-enterprise toast.
     */
    @Override
    public void onGetAllEmptInfo(List<EmpBean> list) {
        if (list != null && list.size() > 0) {
            boolean joinCom = false;
            for (EmpBean bean : list) {
                if (bean.onlineStatus == 1) {
                    joinCom = true;
                    LocalModle.setUserType(2);
                    LocalModle.setEmpInfo2Sp(bean);
                    ((HomeActivity) getActivity()).selectTab(1);
                    break;
                }
            }
            if (!joinCom) {
                startActivity(new Intent(getActivity(), SelectEnterpriseActivity.class));
            }
        } else {
            ToastUtils.show("请先加入企业");
        }
    }

    /**
     * Same selection as onGetAllEmptInfo, but an online record opens VideoAndExaActivity with the
     * Sx_id and activityContent set by the activity click. No online record only shows a toast.
     */
    @Override
    public void onGetAllEmptInfoHuoDong(List<EmpBean> list) {
        if (list != null && list.size() > 0) {
            boolean joinCom = false;
            for (EmpBean bean : list) {
                if (bean.onlineStatus == 1) {
                    joinCom = true;
                    LocalModle.setUserType(2);
                    LocalModle.setEmpInfo2Sp(bean);
                    Intent intent = new Intent(getContext(), VideoAndExaActivity.class);
                    intent.putExtra("Sx_id", Sx_id);
                    intent.putExtra("activityContent", activityContent);
                    getActivity().startActivity(intent);
                    break;
                }
            }
            if (!joinCom) {
                ToastUtils.show("当前企业无效,请重新登录");
            }
        } else {
            ToastUtils.show("请先加入企业");
        }
    }

    /**
     * Called through onResume for full-staff users. The first online record, if any, is stored,
     * and the activity list is then requested again even when none was online. A null or empty
     * list does nothing.
     */
    @Override
    public void onGetAllEmptInfoSX(List<EmpBean> list) {
        if (list != null && list.size() > 0) {
            for (EmpBean bean : list) {
                if (bean.onlineStatus == 1) {
                    LocalModle.setUserType(2);
                    LocalModle.setEmpInfo2Sp(bean);
                    break;
                }
            }
            getMoreActivity();
        }
    }

    /**
     * Same selection rule again, but an online record opens TestDownloadListActivity.
     */
    @Override
    public void onGetAllEmptInfoGoTest(List<EmpBean> list) {
        if (list != null && list.size() > 0) {
            boolean joinCom = false;
            for (EmpBean bean : list) {
                if (bean.onlineStatus == 1) {
                    joinCom = true;
                    LocalModle.setUserType(2);
                    LocalModle.setEmpInfo2Sp(bean);
                    startActivity(new Intent(getContext(), TestDownloadListActivity.class));
                    break;
                }
            }
            if (!joinCom) {
                ToastUtils.show("当前企业无效,请重新登录");
            }
        } else {
            ToastUtils.show("请先加入企业");
        }
    }

    /**
     * Company picked for a company activity, set by onGetAllPersonCompany or the coal-company
     * dialog. The person-type dialog in onGetPersonType reads it later, so it must be set before
     * that click happens.
     */
    private EmpBean chooseCompany;

    /**
     * Chooses the activity page from the user's companies, registrations and companyType. No
     * companies opens the page without company parameters, with an empty url for an unknown type.
     * Some single-company cases open directly. Otherwise an existing registration opens its page
     * with that registration's ids; without one, type 1 fetches coal companies and type 2 asks the
     * user to choose.
     */
    @Override
    public void onGetAllPersonCompany(List<EmpBean> list, List<JoinCompanyActivityEntity> joinCompanyList, int companyType) {
        Intent intent = new Intent(getActivity(), SafetyMonthWebViewActivity.class);
        if (list == null || list.size() == 0) {
            if (companyType == 1) {
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#?deptEmpId=&memberId=" + LocalModle.getMemberId() + "&personneltype=&deptId=&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
            } else if (companyType == 2) {
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/safetyMonth/#?deptEmpId=&memberId=" + LocalModle.getMemberId() + "&deptId=&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
            } else {
                intent.putExtra("url", "");
            }
            startActivity(intent);
        } else {
            // For type 1, a single company opens the page without company ids only when its
            // industry is 0. Other single type-1 companies fall through to the registration search
            // below.
            if (list.size() == 1 && companyType == 1 && list.get(0).industry == 0) {
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#?deptEmpId=&memberId=" + LocalModle.getMemberId() + "&personneltype=&deptId=&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
                startActivity(intent);
            } else if (list.size() == 1 && companyType == 2) {
                // The only company supplies deptEmpId and deptId for the page, and it is kept in
                // chooseCompany.
                chooseCompany = list.get(0);
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/safetyMonth/#?deptEmpId=" + chooseCompany.deptEmpId + "&memberId=" + LocalModle.getMemberId() + "&deptId=" + chooseCompany.deptId + "&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
                startActivity(intent);
            } else {
                JoinCompanyActivityEntity joinCompanyActivityEntity = null;
                if (joinCompanyList != null && joinCompanyList.size() > 0) {
                    // The label lets the first match leave both loops at once. Because && binds
                    // tighter than ||, the test after the id equality reads as (type 1 and
                    // industry 1) or type 2.
                    there:
                    for (EmpBean empBean : list) {
                        for (JoinCompanyActivityEntity entity : joinCompanyList) {
                            if (!TextUtils.isEmpty(empBean.deptEmpId) && !TextUtils.isEmpty(entity.deptEmpId) && empBean.deptEmpId.equals(entity.deptEmpId)
                                    && (companyType == 1 && empBean.industry == 1 || companyType == 2)) {
//                                deptEmpId 均非空且相等；煤矿活动还要求企业 industry 为 1
                                joinCompanyActivityEntity = entity;
                                break there;
                            }
                        }
                    }
                }
                if (joinCompanyActivityEntity == null) {//未报名
                    if (companyType == 1) {
                        // Type 1 continues in onGetCoalCompany with the coal companies that the
                        // presenter returns for this list.
                        getPresenter().getCoalCompany(list);
                    } else if (companyType == 2) {
                        // Type 2 shows a multi-company chooser. The chosen company's ids go into
                        // the same intent, which is started from the dialog callback.
                        ChooseMultiCompanyDialog dialog = ChooseMultiCompanyDialog.getInstance(list, "您的账号包含多个企业，请选择您要参加活动的企业。");
                        dialog.setOnClick(position -> {
                            chooseCompany = list.get(position);
                            intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/safetyMonth/#?deptEmpId=" + chooseCompany.deptEmpId + "&memberId=" + LocalModle.getMemberId() + "&deptId=" + chooseCompany.deptId + "&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
                            startActivity(intent);
                        });
                        getFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
                    }
                } else {
                    // The matching registration supplies deptEmpId and deptId, plus personnelType
                    // for type 1. An unknown type gets an empty url.
                    intent.putExtra("url", companyType == 1 ? "https://cdn.training-site.example/activity/acta_2006/coalactive/#?deptEmpId=" + joinCompanyActivityEntity.deptEmpId + "&memberId=" + LocalModle.getMemberId() + "&personneltype=" + joinCompanyActivityEntity.personnelType + "&deptId=" + joinCompanyActivityEntity.deptId + "&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode() : companyType == 2 ? "https://cdn.training-site.example/activity/acta_2006/safetyMonth/#?deptEmpId=" + joinCompanyActivityEntity.deptEmpId + "&memberId=" + LocalModle.getMemberId() + "&deptId=" + joinCompanyActivityEntity.deptId + "&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode() : "");
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * A null or empty coal list opens the page without company ids. Otherwise a chooser is shown:
     * position -1 does the same, and a real position stores chooseCompany and requests person
     * types, whose answer arrives in onGetPersonType.
     */
    @Override
    public void onGetCoalCompany(List<EmpBean> list) {
        if (list == null || list.size() == 0) {
            customizedCompany();
        } else {
            ChooseCoalActivityCompanyDialog dialog = ChooseCoalActivityCompanyDialog.getInstance(list);
            dialog.setOnClick(position -> {
                if (position == -1) {
                    customizedCompany();
                } else {
                    chooseCompany = list.get(position);
                    getPresenter().getPersonType();
                }
            });
            getFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
        }
    }

    /**
     * Opens the coal activity page with member, mobile and device code, but with empty company
     * fields.
     */
    private void customizedCompany() {
        Intent intent = new Intent(getActivity(), SafetyMonthWebViewActivity.class);
        intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#?deptEmpId=&memberId=" + LocalModle.getMemberId() + "&personneltype=&deptId=&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
        startActivity(intent);
    }

    /**
     * Shows a person-type chooser. The selection builds the coal page from chooseCompany's ids and
     * phone plus the chosen type's key, relying on chooseCompany having been set in
     * onGetCoalCompany.
     */
    @Override
    public void onGetPersonType(List<PersonType> personTypes) {
        ChooseClassTypeDialog dialog = ChooseClassTypeDialog.getInstance(personTypes);
        dialog.setOnClick(new ChooseClassTypeDialog.SureOnClick() {
            @Override
            public void onClick(int position) {
                Intent webIntent = new Intent(getActivity(), SafetyMonthWebViewActivity.class);
                webIntent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#?deptEmpId=" + chooseCompany.deptEmpId + "&memberId=" + LocalModle.getMemberId() + "&personneltype=" + personTypes.get(position).key + "&deptId=" + chooseCompany.deptId + "&mobile=" + chooseCompany.phone + "&imia=" + LocalModle.getNoSameCode());
                startActivity(webIntent);
            }
        });
        getFragmentManager().beginTransaction().add(dialog, dialog.getTag()).commitAllowingStateLoss();
    }

    /**
     * Registrations arrive first and are handed back, with companyType, to getAllPersonCompany, so
     * onGetAllPersonCompany receives both lists together.
     */
    @Override
    public void onGetJoinCompanyActivity(List<JoinCompanyActivityEntity> joinCompanyList, int companyType) {
        getPresenter().getAllPersonCompany(LocalModle.getMemberId(), joinCompanyList, companyType);
    }

    /**
     * The presenter is given this fragment as its view, so its results come back through the
     * callbacks in this class.
     */
    @Override
    public NewHomeFragmentContract.p initPresenter() {
        return new NewHomeFragmentPresenter(this);
    }

    /**
     * One handler for every entry control on the home screen.
     */
    @OnClick({R.id.img_zhuce, R.id.img_gongfuzhi, R.id.img_fenxiang, R.id.img_qiye_ruzhu, R.id.img_qiye_baoming, R.id.img_sangang_baoming, R.id.game_more, 2131296877, R.id.scan, R.id.msg, R.id.img_sangang, R.id.img_qiye, R.id.mock, R.id.zhuanshi, R.id.xiaofangshi, R.id.losson_more, R.id.activity_more_tv, R.id.im_go_test, 2131296878, R.id.safe_teacher, R.id.img_human, R.id.mock_test, R.id.notice_more})
    public void onViewClicked(View view) {
        // Without a member id, scan and game_more leave this switch through break and run normally
        // below. The listed ids show the host's login dialog and return, and any other id returns
        // without action.
        if (TextUtils.isEmpty(LocalModle.getMemberId())) {
            switch (view.getId()) {
                case R.id.scan:
                case R.id.game_more:
                    break;
                case R.id.activity_more_tv:
                case R.id.im_go_test:
                case R.id.img_fenxiang:
                case R.id.img_gongfuzhi:
                case R.id.img_human:
                case R.id.img_qiye:
                case R.id.img_qiye_baoming:
                case R.id.img_qiye_ruzhu:
                case R.id.img_sangang:
                case R.id.img_sangang_baoming:
                case R.id.img_zhuce:
                case R.id.losson_more:
                case R.id.mock:
                case R.id.mock_test:
                case R.id.msg:
                case R.id.notice_more:
                case R.id.safe_teacher:
                case R.id.xiaofangshi:
                case R.id.zhuanshi:
                    ((HomeActivity) getActivity()).showLoginDialog();
                    return;
                default:
                    return;
            }
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.zhuanshi:
                intent = new Intent(getActivity(), ZhuAnShiActivity.class);
                intent.putExtra("url", "https://js.training-site.example/lgb/safelesson/index.html?memberId=" + LocalModle.getMemberId() + "&token=" + LocalModle.getToken() + "&classify=10");
                startActivity(intent);
                break;
            case R.id.safe_teacher:
                intent = new Intent(getActivity(), ZhuAnShiActivity.class);
                intent.putExtra("url", "https://js.training-site.example/lgb/safetyAssessor/index.html?memberId=" + LocalModle.getMemberId() + "&token=" + LocalModle.getToken() + "&classify=17");
                startActivity(intent);
                break;
            case R.id.xiaofangshi:
                startActivity(new Intent(getActivity(), XiAnShiActivity.class));
                break;
            case R.id.activity_more_tv:
                Intent more = new Intent(getActivity(), HomeActivityActivity.class);
                // The full activityList, not only the top items, is passed as a Serializable
                // extra.
                more.putExtra("activityList", (Serializable) activityList);
                startActivity(more);
                break;
            case R.id.game_more:
                startActivity(new Intent(getActivity(), GameListActivity.class));
                break;
            case R.id.notice_more:
                startActivity(new Intent(getActivity(), TrainingNoticeActivity.class));
                break;
            case R.id.msg:

                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.mock:
                // A stored user with memberRole 3 gets a login toast instead of the mock exam.
                UserBean userInfo = LocalModle.getLocalEntity();
                if (userInfo != null && userInfo.memberRole == 3) {
                    ToastUtils.show("登录后即可体验该功能!");
                    return;
                }
                startActivity(new Intent(getActivity(), PublicMockExamInfoActivity.class));
                break;
            case R.id.img_qiye_baoming:
                intent = new Intent(getActivity(), SafetyMonthWebViewActivity.class);
                intent.setAction("homeURL");
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#/employee?memberId=" + LocalModle.getMemberId() + "&mobile=" + LocalModle.getMobile() + "&imia=" + LocalModle.getNoSameCode());
                startActivity(intent);
                break;
            case R.id.img_qiye_ruzhu:
                intent = new Intent(getActivity(), SafetyMonthWebViewActivity.class);
                intent.setAction("homeURL");
                intent.putExtra("url", "https://cdn.training-site.example/activity/acta_2006/coalactive/#enterprise?imia=" + LocalModle.getNoSameCode());
                startActivity(intent);
                break;
            case R.id.scan:
                // From Android 6.0 (API 23) on, the camera permission is requested at runtime
                // before scanning. Older versions scan directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermission();
                } else {
                    scan();
                }
                break;
            case R.id.img_zhuce:
                // The answer arrives in onGetExamActivitySwitch.
                getPresenter().getExamActivitySwitch(LocalModle.getMemberId());
                break;
            case R.id.losson_more://公开课页面
                // Sends the full course list as JSON. Request code 110 makes onActivityResult
                // reload the lessons on return.
                startActivityForResult(new Intent(getActivity(), PublicLessonActivity.class).putExtra("data_lesson_list", GsonUtil.parseTypeToString(mListAllLesson)), 110);
                break;
            case R.id.img_sangang_baoming://报名页面
                startActivity(new Intent(getActivity(), SignupActivity.class));
                break;
            case R.id.img_gongfuzhi:
                // Only user type 0 with a stored local entity opens KungFuActivity, passing its
                // exam count and kung-fu value. Type 0 without an entity does nothing, and other
                // types get a toast.
                if (LocalModle.getUserType() == 0) {
                    if (LocalModle.getLocalEntity() == null) {
                        return;
                    }
                    Intent kungfu = new Intent(getActivity(), KungFuActivity.class);
                    kungfu.putExtra("count", LocalModle.getLocalEntity().sumExamNum);
                    kungfu.putExtra("percent", LocalModle.getLocalEntity().kungFuValue);
                    startActivity(kungfu);
                } else {
                    ToastUtils.show("您不是三岗身份");
                }
                break;
            case R.id.img_sangang:
                // A LiveVisibleEvent with showLive true is posted through EventBus before the
                // class switch.
                LiveVisibleEvent e = new LiveVisibleEvent();
                e.showLive = true;
                EventBus.getDefault().post(e);
                L.e("=====:" + LocalModle.isThreeUser() + "," + LocalModle.getClassStuID());
                // Resets the selected index, clears isHumanSocetiy and clears the stored class id.
                // The host then either switches to tab 1 directly, or changeClass runs and
                // onChangeClass handles the result with the flag false.
                LocalModle.set_show_selected_index(0);
                isHumanSocetiy = false;
                LocalModle.setClassStuId("");
                if (LocalModle.isThreeUser() && !TextUtils.isEmpty(LocalModle.getClassStuID())) {
                    HomeActivity sangangActivity = (HomeActivity) getActivity();
                    sangangActivity.isHumanSocetiy = isHumanSocetiy;
                    sangangActivity.selectTab(1);
                } else {
                    getPresenter().changeClass(0, LocalModle.getMemberId(), false);
                }
                break;
            case R.id.img_fenxiang:
                getPresenter().shareImg();
                break;
            case R.id.im_go_test:
                startActivity(new Intent(getActivity(), JoinCompanyActivity.class));
                break;
            case R.id.img_qiye:
                // Index 1 is set before the request, and onGetAllEmptInfo completes the switch.
                LocalModle.set_show_selected_index(1);
                getPresenter().getAllEmptInfo(LocalModle.getMemberId());
                break;
            case R.id.img_human:
            case R.id.mock_test:
                // When LocalModle.isOnlineUser() is true, the user only gets a toast.
                if (LocalModle.isOnlineUser()) {
                    ToastUtils.show("请联系机构报名");
                    return;
                }
                // Every path below sets isHumanSocetiy to true, so onChangeClass keeps only
                // classes flagged "1". Full staff, and isThreeUser() users without a class id,
                // always request the class list. Others whose stored isHumanSociety is "0" request
                // it too, and the rest go straight to tab 1 with the host's flag set.
                if (LocalModle.isFullStaff()) {
                    isHumanSocetiy = true;
                    getPresenter().changeClass(0, LocalModle.getMemberId(), LocalModle.getTjInterprise());
                } else {
                    //判断是否是三岗用户
                    if (LocalModle.isThreeUser() && TextUtils.isEmpty(LocalModle.getClassStuID())) {
                        isHumanSocetiy = true;
                        getPresenter().changeClass(0, LocalModle.getMemberId(), LocalModle.getTjInterprise());
                    } else {
                        //此处表示 进入变身班级
                        isHumanSocetiy = true;
                        if (LocalModle.getIsHumanSociety().equals("0")) {
                            getPresenter().changeClass(0, LocalModle.getMemberId(), LocalModle.getTjInterprise());
                        } else {
                            HomeActivity homeActivity = (HomeActivity) getActivity();
                            homeActivity.isHumanSocetiy = isHumanSocetiy;
                            homeActivity.selectTab(1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void seleNewFullStaff() {
        LocalModle.isFullStaff();
    }

    /**
     * The result listener is registered statically on CaptureActivity before launch. It reads the
     * "result" string, opens ConfirmPCLoginActivity with it as "data", and finishes the capture
     * screen.
     */
    private void scan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        CaptureActivity.setScanResultListener(new CaptureActivity.ScanResultListener() {
            @Override
            public void onGetScanResultListener(CaptureActivity captureActivity, Intent intent) {
                Bundle bundle = intent.getExtras();
                String result = bundle.getString("result");//获取二维码内容可以在此进行相应操作
                LogUtil.e("scanResult", result);
                Intent pcLoginIntent = new Intent(captureActivity, ConfirmPCLoginActivity.class);
                pcLoginIntent.putExtra("data", result);
                startActivity(pcLoginIntent);
                captureActivity.finish();
            }
        });
        startActivityForResult(intent, 0);
    }

    /**
     * requestEach emits one Permission for CAMERA. Only a grant starts scan; a denial, with or
     * without the rationale flag, is just logged.
     */
    private void requestPermission() {
        new RxPermissions(getActivity())
                .requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            scan();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            Log.e(TAG, permission.name + " is denied.");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Dispatches by request code. 210 (video playback) with OK and data posts the playback point;
     * 110 (lesson list) reloads lessons; 310 (game) posts the return log whatever the result code;
     * 410 with OK asks the host to selectFullStaff.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 210 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // TimeUtils.getIntTime converts the returned point string, and the value is kept
                // in point for onPostVideoLog.
                point = TimeUtils.getIntTime(data.getStringExtra("point"));
                String detailId = data.getStringExtra("detailId");
                getPresenter().postVideoLog(detailId, point);
            }
        }
        if (requestCode == 110) {
//            接收从公开课列表返回的结果，重新刷新公开课列表
            getPresenter().getVideoList(LocalModle.getMemberId());
        }
        if (requestCode == 310) {
//            从游戏页返回后记录日志
            getPresenter().postGameLog(LocalModle.getMemberId(), 1, mGamePos + 1, gameId);
        }
        if (requestCode == 410 && resultCode == Activity.RESULT_OK) {
            HomeActivity activity = (HomeActivity) getActivity();
            activity.selectFullStaff();
        }
    }

    /**
     * Writes the saved point into the course at mPlayPos and resets the adapter so the item shows
     * it. This relies on mList still holding that index from the click.
     */
    @Override
    public void onPostVideoLog(String msg) {
        mList.get(mPlayPos).currentPoint = point;
        mAdapter.setNewData(mList);
    }

    /**
     * Banner data always goes through initBanner with a message count of 0, so the count badge is
     * hidden.
     */
    @Override
    public void onGetBanner(List<NewBannerEntity> ads) {
        initBanner(ads, 0);
    }

    /**
     * Collects each entry's imgUrl in order, so banner position n matches slideImg entry n in the
     * click handler. It then sets a circle indicator, BannerGlideImageLoader, a depth-page
     * animation and autoplay every 2500 ms.
     */
    public void initBanner(List<NewBannerEntity> slideImg, int msgCount) {
        List<String> imgListUrls = new ArrayList<>();
        for (int i = 0; i < slideImg.size(); i++) {
            imgListUrls.add(slideImg.get(i).imgUrl);
        }
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new BannerGlideImageLoader());
        //设置图片点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // detailsPage decides the target. Empty does nothing; text containing
                // "boutarticle" opens HotWebViewActivity; the exact value
                // "activity.contest.personrank" opens ShareRankActivity; anything else opens
                // WebviewActivity with it as the url.
                String id = slideImg.get(position).detailsPage;
                if (TextUtils.isEmpty(id)) return;
                if (id.contains("boutarticle")) {
                    startActivity(new Intent(getActivity(), HotWebViewActivity.class).putExtra("url", id));
                } else if (id.equals("activity.contest.personrank")) {
                    Intent intent = new Intent(getActivity(), ShareRankActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), WebviewActivity.class).putExtra("url", id).putExtra("from", "home_banner").putExtra("title", "详情"));
                }
            }
        });
        //设置图片集合
        mBanner.setImages(imgListUrls);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播及轮播间隔
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2500);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        // Zero hides the badge, and a non-zero count sets its text.
        if (msgCount == 0) {
            mMsgCount.setVisibility(View.GONE);
        } else {
            mMsgCount.setText(String.valueOf(msgCount));
        }
    }

    /**
     * Stores the returned user type, then writes the portrait into the matching stored entity: the
     * employee for type 2, otherwise the user. A missing stored entity is left alone.
     */
    @Override
    public void onGetUserType(PortraitEntity entity) {
        LocalModle.setUserType(entity.userType);
        if (entity.userType == 2) {
            EmpBean emp = LocalModle.getEmpEntity();
            if (emp != null) {
                emp.portrait = entity.portrait;
                LocalModle.setEmpInfo2Sp(emp);
            }
        } else {
            UserBean user = LocalModle.getLocalEntity();
            if (user != null) {
                user.portrait = entity.portrait;
                LocalModle.setLoginInfo2Sp(user);
            }
        }
    }

    /**
     * examActivity true opens ActivitiesActivity with "HomeActivity" as its source and the "in"
     * animation. False shows an already-claimed toast.
     */
    @Override
    public void onGetExamActivitySwitch(ExamActivitySwitchEntity entity) {
        if (entity.examActivity) {
            Intent intent = new Intent(getActivity(), ActivitiesActivity.class);
            intent.putExtra("from", "HomeActivity");
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.in, 0);
        } else {
            ToastUtils.show("您已经领取过");
        }
    }

    /**
     * Builds AuthenticationDialog from the fields cached in onGetAuthentication plus the
     * certificate types. A confirmed form goes to the presenter's update, whose message comes back
     * in update.
     */
    @Override
    public void getCertiType(ArrayList<CertiTypeEntity> typeEntities) {
        AuthenticationDialog dialog = AuthenticationDialog.newInstance(memberName, idNumber, certiType, codeName, typeEntities);
        dialog.setListener(new AuthenticationDialog.AuthenticationListener() {
            @Override
            public void authenticationRight(String name, String idNumber, String ceitType, String certiName, String certiImg, String imgID) {
                getPresenter().update(name, idNumber, ceitType, certiName, certiImg, imgID);
            }

            @Override
            public void authenticationError() {

            }
        });
        android.app.FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void update(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Clears, then refills, the shared notice list in place. A null or empty response hides the
     * notice block; otherwise the block is shown and both the marquee and the adapter use the
     * list.
     */
    @Override
    public void listNoticesSuccess(List<ListNoticesEntity> entityList) {
        mListNoticesEntities.clear();
        if (entityList != null) {
            ll_notice.setVisibility(View.VISIBLE);
            mListNoticesEntities.addAll(entityList);
            marqueeView.startWithList(mListNoticesEntities);
            homeNoticeAdapter.setNewData(mListNoticesEntities);
        }

        if (mListNoticesEntities.size() == 0) {
            ll_notice.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the cached news with the response. A null response leaves the cache empty and does
     * not touch the adapter.
     */
    @Override
    public void homeListNewsSuccess(List<ListNewsEntity> entityList) {
        mListNewsEntities.clear();
        if (entityList != null) {
            mListNewsEntities.addAll(entityList);
            mMsgAdapter.setNewData(mListNewsEntities);
        }


    }

    /**
     * Attaches the notice adapter and click handlers once. Notices are fetched only when a member
     * id exists; for guests, both the notice block and the training area stay hidden.
     */
    protected void initNotice() {
        rvNotice.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvNotice.setNestedScrollingEnabled(false);
        homeNoticeAdapter = new HomeNoticeAdapter(R.layout.item_safe_consult, mListNoticesEntities);
        rvNotice.setAdapter(homeNoticeAdapter);
        homeNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // List clicks need a non-empty view url. Otherwise a no-link toast is shown.
                if (!TextUtils.isEmpty(mListNoticesEntities.get(position).getViewUrl())) {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mListNoticesEntities.get(position).getViewUrl());
                    intent.putExtra("title", "通知详情");
                    startActivity(intent);
                } else {
                    ToastUtils.show("未找到相应的链接");
                }
            }
        });

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Marquee clicks are ignored while the list is empty, and the position indexes the
                // same shared list.
                if (mListNoticesEntities == null || mListNoticesEntities.size() == 0) {
                    return;
                } else {
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("url", mListNoticesEntities.get(position).getViewUrl());
                    intent.putExtra("title", "通知详情");
                    startActivity(intent);
                }
            }
        });
        if (TextUtils.isEmpty(LocalModle.getMemberId())) {
            ll_notice.setVisibility(View.GONE);
            rlPeixun.setVisibility(View.GONE);
        } else {
            ll_notice.setVisibility(View.VISIBLE);
            rlPeixun.setVisibility(View.VISIBLE);
            getPresenter().listNotices(1, 3, "");
        }
    }

    private void initConsultList() {
    }
}
