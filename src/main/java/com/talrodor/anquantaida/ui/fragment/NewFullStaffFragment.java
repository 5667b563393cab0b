/*
 * Runs a home screen for a staff member: it fills a title bar, a banner, two notice lists and a
 * news list, and it sends the user to exams, tasks, videos and class or department switches.
 * Lifecycle calls start the work. onStart asks the presenter for the department list, the banner,
 * the employee groups and the list contents, and the presenter replies through the on… and
 * …Success view callbacks. Identity and department choices are read from and written to
 * LocalModle, so one callback's writes change what later requests send. onResume uploads
 * video-play logs from the local greenDAO table and deletes them only once their upload succeeds.
 */
package com.talrodor.anquantaida.ui.fragment;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.AllEmptAdapter;
import com.talrodor.anquantaida.adapters.SafetyConsultAdapter;
import com.talrodor.anquantaida.adapters.SimpleNoticeAdapter;
import com.talrodor.anquantaida.adapters.SimpleSafetyAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.anquantaida.contacts.NewFullStaffContract;
import com.talrodor.anquantaida.customView.CustomPopWindow;
import com.talrodor.anquantaida.dao.VideoPlayLogEntity;
import com.talrodor.anquantaida.dao.VideoPlayLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.MockExamInfoDialog;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.BitRateEntity;
import com.talrodor.anquantaida.entity.ChangeDeptEmpEntity;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ConfigValueEntity;
import com.talrodor.anquantaida.entity.DeptEmpInfoEntity;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.LeftEntity;
import com.talrodor.anquantaida.entity.ListNewsEntity;
import com.talrodor.anquantaida.entity.LiveVisibleEvent;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.NewTaskEntity;
import com.talrodor.anquantaida.entity.RightEntity;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;
import com.talrodor.anquantaida.entity.StudyRateEntity;
import com.talrodor.anquantaida.entity.TaskEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.modles.LoginModle;
import com.talrodor.anquantaida.presenters.NewFullStaffPresenter;
import com.talrodor.anquantaida.ui.activity.AnswerListActivity;
import com.talrodor.anquantaida.ui.activity.CertificateListActivity;
import com.talrodor.anquantaida.ui.activity.ChangeClassActivity;
import com.talrodor.anquantaida.ui.activity.ChapterExeActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticeActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticeDetailActivity;
import com.talrodor.anquantaida.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.anquantaida.ui.activity.ExciseActivity;
import com.talrodor.anquantaida.ui.activity.HomeActivity;
import com.talrodor.anquantaida.ui.activity.MockExerciseActivity;
import com.talrodor.anquantaida.ui.activity.MonthListAnswerActivity;
import com.talrodor.anquantaida.ui.activity.MyIntegralActivity;
import com.talrodor.anquantaida.ui.activity.NewFulStufActivity;
import com.talrodor.anquantaida.ui.activity.SafetyNewsActivity;
import com.talrodor.anquantaida.ui.activity.SpecialAnswerActivity;
import com.talrodor.anquantaida.ui.activity.TakePhoeoActivity;
import com.talrodor.anquantaida.ui.activity.TaskActivity;
import com.talrodor.anquantaida.ui.activity.TestDownloadListActivity;
import com.talrodor.anquantaida.ui.activity.VideoPlayerAllActivity;
import com.talrodor.anquantaida.ui.activity.WebviewActivity;
import com.talrodor.anquantaida.ui.activity.WeeklyExeciseDetailActivity;
import com.talrodor.anquantaida.ui.activity.learnrank.LearnRankActivity;
import com.talrodor.anquantaida.ui.activity.live.LiveBroadcastListActivity;
import com.talrodor.anquantaida.utils.BannerGlideImageLoader;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.MD5Utils;
import com.talrodor.anquantaida.utils.PostDataUtils;
import com.talrodor.anquantaida.utils.StringNullableUtils;
import com.talrodor.anquantaida.utils.Utils;
import com.nostra13.universalimageloader.utils.L;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Presenter replies arrive in the view-contract callbacks below. Several of them need state that
 * an earlier callback or click stored in a field, as noted at each field.
 */
public class NewFullStaffFragment extends BaseFragment<NewFullStaffContract.p> implements NewFullStaffContract.v {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_part)
    TextView tv_part;
    @BindView(R.id.rl_part)
    RelativeLayout rl_part;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.rv_safe)
    RecyclerView mRvSafe;
    @BindView(R.id.rv_data)
    RecyclerView mRvData;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    /**
     * Created in onGetAllDept type 2 and toggled by the rl_change_position click. The null check
     * at that click covers the time before any popup has been built.
     */
    private CustomPopWindow mCustomPopWindow;
    /**
     * Second picker column, rebuilt in provideSecondData. onPicked turns the picked label back
     * into a position with indexOf on this list.
     */
    private ArrayList<String> secondList;
    /**
     * Entries behind secondList, in the same order, so the same position selects the deptEmpId and
     * operItemName.
     */
    private List<RightEntity> rightList = new ArrayList<>();
    private List<LeftEntity> leftList = new ArrayList<>();
    /**
     * Last employee-group data from onGetDeptEmp. showPicker reads it through getRightRvList, so
     * that response must have arrived before the picker's second column is built.
     */
    private DeptEmpInfoEntity mEmpInfoEntity;
    /**
     * Static handoff: the challenge branch of onEveryDayQuestion stores the question JSON here and
     * starts ExciseActivity without putting the JSON in an extra.
     */
    public static String sAnsjson;
    private List<ListNewsEntity> mListNewsEntities = new ArrayList<>();
    private boolean isHumanSocetiy = false;//是否人安
    /**
     * Kept as a string because it goes straight into the player intent. It stays "0" until
     * onGetBitRate overwrites it.
     */
    private String bitRate = "0";
    /**
     * Reusable buffer that onChangeClass clears and fills with the users that match the current
     * branch.
     */
    private List<UserInfoEntity.UserBean> mBeanListIsHuman = new ArrayList<>();
    private List<DeptNoticeEntity> mNoticeList = new ArrayList<>();
    private List<DeptNoticeEntity> mDataList = new ArrayList<>();
    private List<SafetyNewsEntity> mSafetyList = new ArrayList<>();
    /**
     * Taken from the application DAO session when the fragment is constructed. It serves both the
     * read and the deletes of the play-log upload.
     */
    private VideoPlayLogEntityDao mVideoPlayLogEntityDao = App.getDaoSession().getVideoPlayLogEntityDao();
    private SafetyConsultAdapter mMsgAdapter;
    private SimpleNoticeAdapter mDataAdapter;
    private SimpleNoticeAdapter mNoticeAdapter;
    private SimpleSafetyAdapter mSafetyAdapter;
    /**
     * Batch with packIds that was last sent through the presenter. onPostVideoPlayLog deletes
     * exactly these rows when the upload is confirmed.
     */
    private List<VideoPlayLogEntity> mPendingPackIdLogs;

    public NewFullStaffFragment() {
    }

    /**
     * Stores the argument under the key "param" in the fragment's arguments bundle, so it survives
     * when the system recreates the fragment.
     */
    public static NewFullStaffFragment newInstance(String param) {
        NewFullStaffFragment fragment = new NewFullStaffFragment();
        Bundle args = new Bundle();
        args.putString("param", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取右边rv的数据
     */
    private ArrayList<RightEntity> getRightRvList(DeptEmpInfoEntity data, int tag) {
        // Builds one unselected RightEntity for each employee in group number tag, with the name
        // run through StringNullableUtils. Example: tag 1 whose group holds 3 emps yields 3
        // entries in the same order. tag must be a valid index into empList.
        ArrayList<RightEntity> beanList = new ArrayList<>();
        for (int i = 0; i < data.empList.get(tag).emps.size(); i++) {
            RightEntity rightEntity = new RightEntity();
            rightEntity.operItemName = StringNullableUtils.getNullableString(data.empList.get(tag).emps.get(i).operItemName);
            rightEntity.deptEmpId = data.empList.get(tag).emps.get(i).deptEmpId;
            rightEntity.isSelected = false;
            beanList.add(rightEntity);
        }
        return beanList;
    }




    @Override
    protected int getContentViewId() {
        // Layout that the base fragment inflates and that the @BindView fields are bound against.
        return R.layout.fragment_new_full_starff;
    }

    @Override
    public void onChangeClass(final UserInfoEntity userInfoEntity, int type) {
        // Cleared first so that matches from an earlier call never mix into this one.
        mBeanListIsHuman.clear();

            // A null response or an empty user list ends in the no-class toast, and this check
            // also applies to the type 2 branch below even though that branch reads emp.
            if (userInfoEntity != null && userInfoEntity.user != null && userInfoEntity.user.size() > 0) {
                //判断是人安还是安全
                if (isHumanSocetiy) {//人安切换班级
                    // Keeps only users whose isHumanSociety is "1". None gives a toast. One is
                    // stored directly and the home activity switches to tab 1. Two or more open
                    // ChangeClassActivity so the user can choose.
                    for (UserInfoEntity.UserBean bean : userInfoEntity.user) {
                        if ("1".equals(bean.isHumanSociety)) {
                            mBeanListIsHuman.add(bean);
                        }
                    }
                    if (mBeanListIsHuman.size() <= 0) {
                        ToastUtils.show("暂无班级");
                        return;
                    }
                    if (mBeanListIsHuman.size() == 1) {
                        LocalModle.setLoginInfo2Sp(mBeanListIsHuman.get(0));
                        LocalModle.setUserType(userInfoEntity.userType);
                        ((HomeActivity)getActivity()).selectTab(1);

                    } else {
                        Intent intent = new Intent(getActivity(), ChangeClassActivity.class);
                        intent.putExtra("isHuman", isHumanSocetiy);
                        startActivity(intent);
                    }
                } else {//安全，要判断人安

                    // Type 0 sets the selected index and the enterprise flag before filtering, so
                    // both are written even when no safety user is found and the method returns at
                    // the toast.
                    if (type == 0) {
                        LocalModle.set_show_selected_index(1);
                        LocalModle.setTjInterprise(true);
                        //筛选出安全的用户
                        for (UserInfoEntity.UserBean bean : userInfoEntity.user) {
                            if ("0".equals(bean.isHumanSociety)) {
                                mBeanListIsHuman.add(bean);
                            }
                        }
                        if (mBeanListIsHuman.size() <= 0) {
                            ToastUtils.show("暂无班级");
                            return;
                        }
                        if (mBeanListIsHuman.size() == 1) {
                            LocalModle.setLoginInfo2Sp(mBeanListIsHuman.get(0));
                            LocalModle.setUserType(userInfoEntity.userType);
                            // A user that needs a login photo goes to the photo screen with the
                            // serialized bean and returns before any tab switch. The photo screen
                            // is then responsible for continuing.
                            if (mBeanListIsHuman.get(0).isLoginPhoto) {
                                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                                intent.putExtra("bean", GsonUtil.parseTypeToString(mBeanListIsHuman.get(0)));
                                intent.putExtra("from", "LoginActivity");
                                startActivity(intent);
                                return;
                            }
                            LocalModle.setUserType(userInfoEntity.userType);
                            ((HomeActivity)getActivity()).selectTab(1);

                        } else {
                            Intent intent = new Intent(getActivity(), ChangeClassActivity.class);
                            intent.putExtra("isHuman", isHumanSocetiy);
                            startActivity(intent);
                        }
                    } else if (type == 2) {

                        // Type 2 switches on the emp list instead of the user list. It clears the
                        // class id, stores the first employee, finishes every activity and starts
                        // a new HomeActivity. Any type other than 0 or 2 does nothing in this
                        // branch.
                        if (userInfoEntity.emp == null || userInfoEntity.emp.size() == 0) {
                            ToastUtils.show("暂无数据");
                            return;
                        }
                        LocalModle.setClassStuId("");
                        LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
                        LocalModle.setUserType(userInfoEntity.userType);
                        ActivityManager.getAppInstance().finishAllActivity();
                        startActivity(new Intent(getActivity(), HomeActivity.class));
                    }
                }
            } else {
                ToastUtils.show("暂无班级");
            }
    }

    @Override
    public void onEveryDayQuestion(List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list, String type) {
        // An empty or null question list only shows a toast and starts no screen.
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        String json = GsonUtil.parseTypeToString(list);
        LogUtils.e("json", "onEverydayQuestion-->" + json);
        // The type chooses the screen. "0", which the daily-question click requests, passes the
        // JSON as an extra. "2", which the challenge click requests, passes it through the static
        // sAnsjson. Any other type serializes the list but opens nothing.
        if ("0".equals(type)) {
            Intent intent = new Intent(getActivity(), ChapterExeActivity.class);
            intent.putExtra("from", "fullstaff_everydayQuestion");
            intent.putExtra("data", json);
            startActivity(intent);
        } else if ("2".equals(type)) {
            sAnsjson = json;
            startActivity(new Intent(getActivity(), ExciseActivity.class));
        }
    }

    @Override
    public void onGetWeeklyQuestion(List<WeeklyQuestionBean> effeticWeeklyQuestion) {
        if (effeticWeeklyQuestion == null || effeticWeeklyQuestion.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        // The whole list crosses to the detail screen as one JSON string in the "data" extra.
        String json = GsonUtil.parseTypeToString(effeticWeeklyQuestion);
        LogUtils.e("json", json);
        startActivity(new Intent(getActivity(), WeeklyExeciseDetailActivity.class).putExtra("data", json));
    }

    /**
     * Set by onGetMonthlyQuestion and read by onGetMonthlyExam for the duration. The exam request
     * is only sent from the dialog's confirm, so this has been set by the time the exam arrives.
     */
    private MonthlyQuestionInfoEntity mMonthlyQuestionInfoEntity;

    @Override
    public void onGetMonthlyQuestion(final MonthlyQuestionInfoEntity item) {
        // Stored before the dialog is shown, so the later exam callback can read examDuration from
        // it.
        mMonthlyQuestionInfoEntity = item;
        // The score and duration values are cast from their stored types to int for the dialog.
        // The empty string and the literal "monthly" are passed unchanged.
        MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(item.totalNum, item.judgeNumT, item.radioNumT, item.multiselectNumT, (int) item.totalScore, (int) item.passScore, (int) item.examDuration, "", item.ruleId, item.empTaskId, "monthly");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... data) {
                // On confirm, the exam questions are requested for this task and rule with the
                // current deptEmpId, and the reply arrives in onGetMonthlyExam.
                getPresenter().getMonthlyExam(item.empTaskId, item.ruleId, LocalModle.getdeptEmpId());//拿到考试题目
            }

            @Override
            public void onClickCancle(Object... data) {

            }
        });

        // Uses the platform FragmentManager. commitAllowingStateLoss lets the dialog be added even
        // after the activity's state has been saved, and the cost is that the transaction can be
        // dropped if the state is restored.
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getTag());
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onGetMonthlyExam(List<ExamInfoEntity> list) {
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        Intent intent = new Intent(getActivity(), MockExerciseActivity.class);
        intent.putExtra("type", "MonthlyExam");
        // The duration from the earlier monthly info is cast to int and sent as "totalsec",
        // together with the question list as JSON.
        intent.putExtra("totalsec", (int) mMonthlyQuestionInfoEntity.examDuration);
        intent.putExtra("list", GsonUtil.parseTypeToString(list));
        startActivity(intent);
    }

    @Override
    public void onGetTask(TaskEntity taskEntity) {
        // The task entity goes to TaskActivity serialized under the "data" key.
        startActivity(new Intent(getActivity(), TaskActivity.class).putExtra("data", GsonUtil.parseTypeToString(taskEntity)));
    }

    @Override
    public void onNewGetTask(NewTaskEntity taskEntity) {
        // Same pattern as onGetTask, but this entity type opens the integral screen.
        startActivity(new Intent(getActivity(), MyIntegralActivity.class).putExtra("data", GsonUtil.parseTypeToString(taskEntity)));
    }

    @Override
    public void onGetNotices(List<DeptNoticeEntity> noticeList, int tag) {
        // A null list returns at once, so the section keeps whatever it showed before.
        if (noticeList == null) return;
        // Tag 0 fills the enterprise-notice section and tag 1 fills the latest-data section,
        // matching the tags that initNoticeList and initDataList send.
        if (tag == 0) {

            mNoticeList = noticeList;
            // A list of three or more is cut to its first two items with subList(0, 2). Example: 5
            // notices show indexes 0 and 1, while a list of 2 is kept whole. The field then holds
            // a view onto the caller's list, not a copy.
            if (noticeList.size() >= 3) {
                mNoticeList = noticeList.subList(0, 2);
            }
            mNoticeAdapter.setNewData(mNoticeList);
            // The whole section, which is the RecyclerView's RelativeLayout parent, is hidden when
            // no notices remain.
            if (!Utils.isEmptyList(mNoticeList)) {
                ((RelativeLayout) mRvNotice.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) mRvNotice.getParent()).setVisibility(View.GONE);
            }
        }

        if (tag == 1) {
            // Same trimming and visibility rules as tag 0, applied to the data list and its
            // adapter.
            mDataList = noticeList;
            if (noticeList.size() >= 3) {
                mDataList = noticeList.subList(0, 2);
            }
            mDataAdapter.setNewData(mDataList);
            if (!Utils.isEmptyList(mDataList)) {
                ((RelativeLayout) mRvData.getParent()).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) mRvData.getParent()).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onChangeDeptEmp(ChangeDeptEmpEntity entity) {
        // Copies the six identity fields from the response into the stored employee bean and saves
        // it. The home activity is then restarted so every screen reloads with the new employee.
        UserInfoEntity.EmpBean empBean = LocalModle.getEmpEntity();
        empBean.memberId = entity.memberId;
        empBean.phone = entity.phone;
        empBean.stuName = entity.stuName;
        empBean.deptEmpId = entity.deptEmpId;
        empBean.nickName = entity.nickName;
        empBean.portrait = entity.portrait;
        LocalModle.setEmpInfo2Sp(empBean);
        getActivity().finish();
        startActivity(new Intent(getActivity(), HomeActivity.class));
    }


    @Override
    public void onResume() {
        // Each return to the screen retries any uploads that are still pending: the local
        // video-play logs first, then the helper uploads for answer and interaction records.
        super.onResume();
        checkVideoPlayLogLogInDB();
        PostDataUtils.postAnswerLogEntity();
        PostDataUtils.postUpLoadByInteract();
    }

    @Override
    public void onGetPicBanner(List<String> data) {
        // The banner is set up again on every response, so a later response replaces the image
        // list.
        initBanner(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base behaviour runs. The result of the player started with request code 110 is
        // not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查本地数据库是否有未上传的观看日志，如果有，就先上传
     */
    public void checkVideoPlayLogLogInDB() {

        // Only rows with all four fields set are uploaded. Rows missing any of them stay in the
        // table.
        QueryBuilder<VideoPlayLogEntity> qb = mVideoPlayLogEntityDao.queryBuilder().where(VideoPlayLogEntityDao.Properties.StuHourDetailId.isNotNull(), VideoPlayLogEntityDao.Properties.ClassStuId.isNotNull(), VideoPlayLogEntityDao.Properties.PlayStartPoint.isNotNull(), VideoPlayLogEntityDao.Properties.PlayEndPoint.isNotNull());
        // An empty result returns at once, so no request is made and no rows are touched.
        List<VideoPlayLogEntity> list = qb.build().list();
        if (list == null || list.size() == 0) return;
        // Runs over every row before the rows are split by packId, so both uploads send the rows
        // after this call.
        MD5Utils.sgin(list);
        final List<VideoPlayLogEntity> UNPackId = new ArrayList<>();
        List<VideoPlayLogEntity> hasPackId = new ArrayList<>();
        // Rows with a non-empty packId go through the presenter, and the others go through a
        // direct LoginModle request. The two batches never share a row.
        for (VideoPlayLogEntity l : list) {
            if (!TextUtils.isEmpty(l.packId)) {
                hasPackId.add(l);
            } else {
                UNPackId.add(l);
            }
        }

        if (hasPackId.size() > 0) {
            String json = GsonUtil.parseTypeToString(hasPackId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Kept in the field so that onPostVideoPlayLog can delete this same batch when the
            // presenter reports success.
            mPendingPackIdLogs = hasPackId;
            getPresenter().postVideoPlayLog(body);
        }
        if (UNPackId.size() > 0) {
            String json = GsonUtil.parseTypeToString(UNPackId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The request runs on the IO scheduler and its result comes back on the main thread.
            // On success the rows are deleted. On error nothing is deleted, so the rows are sent
            // again at the next onResume.
            new LoginModle().postCommonVideoPlayLogs(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity<Integer>>() {
                @Override
                public void accept(BaseEntity<Integer> integerBaseEntity) throws Exception {
                    // Only the rows sent in this batch are removed.
                    mVideoPlayLogEntityDao.deleteInTx(UNPackId);

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }

    }


    @Override
    protected void initViewAndData(View mContentView) {
        // The title bar gets a fixed height of 43dp and a top margin equal to the status-bar
        // height, so it sits below the status bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Dp2pxUtil.dp2px(43));
        params.topMargin = DeviceUtils.getStatusBarHeight();
        rl_title.setLayoutParams(params);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. Type 1 asks for the department list used for the automatic choice
        // in onGetAllDept, not for the popup.
        getPresenter().getAllDept(LocalModle.getMemberId(), 1);
        getPresenter().getPicBanner(LocalModle.getdeptEmpId());
        getPresenter().getDeptEmp(LocalModle.getMemberId());
        // Each init call builds a new adapter and sends a new request, so the lists are reloaded
        // from the presenter every time the fragment starts.
        initNoticeList();
        initDataList();
        initConsultList();
        initSafetyNewsList();
    }

    @Override
    public void onPostVideoPlayLog(Integer data) {
        LogUtils.e("text", "观看日志发送成功 ");
        // Removes only the rows of the packId batch. It runs when the packId batch is
        // accepted.
        if (mPendingPackIdLogs != null) {
            // Rows that were added to the table after the batch was read are not in this list, so
            // they stay for the next upload.
            mVideoPlayLogEntityDao.deleteInTx(mPendingPackIdLogs);
        }
    }

    @Override
    public void onGetAllDept(final List<UserInfoEntity.EmpBean> data, int type) {
        // Type 1 comes from onStart. The first department whose onlineStatus is 1 becomes the
        // stored employee, with user type 2. The title is refreshed even when no department
        // matches or data is null.
        if (type == 1) {
            if (data != null) {
                for (UserInfoEntity.EmpBean entity : data) {
                    if (entity.onlineStatus == 1) {
                        LocalModle.setUserType(2);
                        LocalModle.setEmpInfo2Sp(entity);
                        break;
                    }
                }
            }

            mTitle.setText(LocalModle.getDeptName());
        } else {
            // Type 2 comes from the department-switch click. It inflates a list of every
            // department and shows it as a drop-down popup under the title bar.
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_all_dept_emp, null);
            RecyclerView rv = contentView.findViewById(R.id.rv_empt);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            AllEmptAdapter adapter = new AllEmptAdapter(R.layout.item_dept_left_rv, data);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Dismisses first and stores the chosen stuName. Choosing the department that
                    // is already online ends with a toast, and any other choice asks the presenter
                    // to switch, with the reply in onChangeDept.
                    mCustomPopWindow.dissmiss();
                    LocalModle.setStuName(data.get(position).stuName);
                    if (data.get(position).onlineStatus == 1) {
                        ToastUtils.show("当前企业不需要切换");
                        return;
                    }
                    getPresenter().changeDept(LocalModle.getMemberId(), data.get(position).deptId);
                }
            });

            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                    .setView(contentView)//显示的布局
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //设置显示的大小
                    .setFocusable(true)//是否获取焦点
                    .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .setBgDarkAlpha(0.85f) //控制亮度
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Puts the down arrow back when the popup closes by any route. The
                            // click that opens the popup had set the up arrow.
                            head_img.setImageResource(R.drawable.jiantouxiangxia);
                        }
                    })
                    .create()
                    .showAsDropDown(rl_title, 0, 0);
        }
    }

    @Override
    public void onChangeDept(List<UserInfoEntity.EmpBean> data) {
        // A null or empty reply changes nothing.
        if (data == null || data.size() <= 0) {
            return;
        }
        for (UserInfoEntity.EmpBean entity : data) {
            // Only the first online department is used. It is stored, the title is updated, the
            // banner, the employee groups, the notices, the data list and the safety news are
            // reloaded, and pending logs are flushed. The news list built in initConsultList is
            // not reloaded here.
            if (entity.onlineStatus == 1) {
                LocalModle.setUserType(2);
                LocalModle.setEmpInfo2Sp(entity);
                mTitle.setText(LocalModle.getDeptName());
                getPresenter().getPicBanner(LocalModle.getdeptEmpId());
                getPresenter().getDeptEmp(LocalModle.getMemberId());
                initNoticeList();
                initDataList();
                initSafetyNewsList();
                PostDataUtils.postVideoPlayLogLog();
                PostDataUtils.postAnswerLogEntity();
                PostDataUtils.postUpLoadByInteract();
                break;
            }
        }

    }

    @Override
    public void onGetBitRate(BitRateEntity entity) {
        //覆盖bitRate
        bitRate = entity.paramValue;
        // The config request is sent only after the bit rate is stored, so the player launched by
        // the config callback receives this bit rate and not the default "0".
        getPresenter().getConfigValue(LocalModle.getdeptEmpId());
    }

    @Override
    public void onGetConfigValue(ConfigValueEntity entity) {
        Intent intent = new Intent(getActivity(), VideoPlayerAllActivity.class);
        intent.putExtra("from", "HomeFragment");
        intent.putExtra("configValue", entity.configValue);
        intent.putExtra("bitRate", bitRate);
        // Request code 110, but onActivityResult only passes it on to the superclass.
        startActivityForResult(intent, 110);
    }

    @Override
    public void homeListNewsSuccess(List<ListNewsEntity> data) {
        // Refills the list instance the adapter was built with. A null or empty response leaves
        // the list empty.
        mListNewsEntities.clear();
        if (!Utils.isEmptyList(data)) {
            mListNewsEntities.addAll(data);
        }
        mMsgAdapter.setNewData(mListNewsEntities);
    }



    @Override
    protected void firstLoad() {
        // Only the base behaviour runs; all loading happens in onStart.
        super.firstLoad();
    }

    //最新资讯数据
    private void initDataList() {
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        mRvData.setNestedScrollingEnabled(false);
        mRvData.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the mDataList field. onGetNotices later swaps the field and calls
        // setNewData with the same object, so click positions index the list the adapter shows.
        mDataAdapter = new SimpleNoticeAdapter(R.layout.item_simple_notice, mDataList,1);
        mDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                DeptNoticeEntity bean = mDataList.get(i);
                // A null fileUrl opens the text detail screen, and any other value, even an empty
                // one, opens the PDF detail screen. The extra type 1 marks the data section.
                if (mDataList.get(i).fileUrl == null) {
                    startActivity(new Intent(getActivity(), DeptNoticeDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(bean)).putExtra("type", 1));
                } else {
                    startActivity(new Intent(getActivity(), DeptNoticePdfDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(bean)).putExtra("type", 1));
                }
            }
        });
        mRvData.setAdapter(mDataAdapter);
        // Tag 1 routes the reply to the data branch of onGetNotices.
        getPresenter().getNotices(LocalModle.getdeptEmpId(), 1);
    }

    //企业公告数据
    private void initNoticeList() {
        mRvNotice.setNestedScrollingEnabled(false);
        mRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        // The same adapter class as the data list, but with tag 0 for the notice section.
        mNoticeAdapter = new SimpleNoticeAdapter(R.layout.item_simple_notice, mNoticeList,0);
        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                if (mNoticeList.get(i).fileUrl == null) {//文字
                    DeptNoticeEntity bean = mNoticeList.get(i);
                    startActivity(new Intent(getActivity(), DeptNoticeDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(bean)).putExtra("type", 0));
                } else {//附件
                    DeptNoticeEntity bean = mNoticeList.get(i);
                    startActivity(new Intent(getActivity(), DeptNoticePdfDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(bean)).putExtra("type", 0));
                }
            }
        });
        mRvNotice.setAdapter(mNoticeAdapter);
        // Tag 0 routes the reply to the notice branch of onGetNotices.
        getPresenter().getNotices(LocalModle.getdeptEmpId(), 0);
    }

    //安全咨询
    private void initConsultList() {
        //消息
        mRvSafe.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The list scrolls with the page, as the two notice lists do.
        mRvSafe.setNestedScrollingEnabled(false);
        mMsgAdapter=new SafetyConsultAdapter(R.layout.item_safe_consult, mListNewsEntities);
        mRvSafe.setAdapter(mMsgAdapter);
        mMsgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //信息点击接口回调
                L.e("=======postion:" + i + ",url:" + mListNewsEntities.get(i).getViewUrl());
                // An item without a view URL shows a toast and opens nothing.
                if (TextUtils.isEmpty(mListNewsEntities.get(i).getViewUrl())) {
                    ToastUtils.show("未找到相应的链接");
                    return;
                }
                // The web view receives the URL, the item id, a fixed source tag and a fixed
                // title.
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("url", mListNewsEntities.get(i).getViewUrl());
                intent.putExtra("messageId", mListNewsEntities.get(i).getId());
                intent.putExtra("from", "SafetyConsultActivity");
                intent.putExtra("title", "知识库详情");
                startActivity(intent);
            }
        });
        // News is requested only when a member id is stored, and otherwise the list stays empty.
        if (!TextUtils.isEmpty(LocalModle.getMemberId())) {
            getPresenter().homeListNews(LocalModle.getMemberId());
        }
    }

    //安全新闻数据
    private void initSafetyNewsList() {
    }

    @Override
    public void onGetSafetyNewsList(List<SafetyNewsEntity> data) {
        // Trimmed like the notice lists: three or more items keep only the first two. Example: 4
        // items show indexes 0 and 1.
        mSafetyList = data;
        if (data.size() >= 3) {
            mSafetyList = data.subList(0, 2);
        }
        mSafetyAdapter.setNewData(mSafetyList);
    }

    @Override
    public NewFullStaffContract.p initPresenter() {
        return new NewFullStaffPresenter(this);
    }

    @Override
    public void onGetDeptEmp(DeptEmpInfoEntity data) {
        // A null reply keeps any earlier data and leaves the label unchanged.
        if(data==null){
            return;
        }
        mEmpInfoEntity = data;
        if (mEmpInfoEntity != null && mEmpInfoEntity.empList.size() > 0) {
            // The label shows the first group's department name. The full data stays in
            // mEmpInfoEntity for the picker.
            tv_part.setText(data.empList.get(0).deptName);
        }
    }

    @Override
    public void onGetStudyRate(StudyRateEntity entity) {
    }


    /**
     * Two-column picker: the first column comes from leftList and the second from the employee
     * group at the chosen first index, rebuilt each time that index changes.
     */
    private void showPicker() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                for (int i = 0; i < leftList.size(); i++) {
                    firstList.add(leftList.get(i).name);
                }
                return firstList;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                secondList = new ArrayList<>();
                rightList.clear();
                // Replaces both rightList and secondList for this index, so onPicked always
                // resolves against the last column that was built.
                rightList = getRightRvList(mEmpInfoEntity, firstIndex);
                for (int i = 0; i < rightList.size(); i++) {
                    secondList.add(rightList.get(i).operItemName);
                }
                return secondList;
            }


            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };

        // Cycling is turned off and column widths use weights.
        LinkagePicker picker = new LinkagePicker(getActivity(), provider);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setContentPadding(10, 0);

        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String firstVal, String secondVal, String thirdVal) {

                // The label is "first-second" when a second value exists and otherwise just the
                // first value.
                String part_str = "";
                if (!TextUtils.isEmpty(secondVal)) {
                    part_str = firstVal + "-" + secondVal;
                } else {
                    part_str = firstVal;
                }
                tv_part.setText(part_str);
                // indexOf returns the first match, so when two emps share a name, the first one's
                // deptEmpId is used.
                int pos = secondList.indexOf(secondVal);
                //重置 deptempid
                LocalModle.setdeptEmpId(rightList.get(pos).deptEmpId);
                getPresenter().changeDeptEmp(LocalModle.getdeptEmpId());
                LocalModle.setDeptName2(rightList.get(pos).operItemName);
                mTitle.setText(LocalModle.getDeptName());
            }
        });
        picker.show();
    }

    @OnClick({R.id.rl_change_position,
            R.id.jifen, R.id.mock,
            R.id.video,
            R.id.full_certificate,
            R.id.ll_challenge,
            R.id.iv_zhuanxiang,
            R.id.ll_weekly,
            R.id.ll_dayly,
            R.id.iv_live,
            R.id.iv_simulation_test,
            R.id.rank,
            2131297564,
            R.id.notice_more,
            R.id.data_more,
            R.id.full_exam,
            R.id.safe_more,
            R.id.ll_monthly,
            R.id.change_role})
    public void onViewClicked(View view) {
        UserInfoEntity.EmpBean empBean = LocalModle.getEmpEntity();
        switch (view.getId()) {
            case R.id.change_role://切换角色

                // Sends the stored user type, member id and enterprise flag. The class list comes
                // back in onChangeClass.
                getPresenter().changeClass(LocalModle.getUserType(), LocalModle.getMemberId(), LocalModle.getTjInterprise());
                break;
            case R.id.mock://模拟考试
                startActivity(new Intent(getActivity(), SpecialAnswerActivity.class));
                break;
            case R.id.iv_live://直播

                startActivity(new Intent(getActivity(), LiveBroadcastListActivity.class).putExtra("classStuId", LocalModle.getdeptEmpId()));
                break;
            case R.id.iv_zhuanxiang:
                // Tells subscribers to hide live content. It then resets local state to the safety
                // role: the human-society flag is cleared, the user type is set to 0 and the class
                // id is cleared.
                LiveVisibleEvent event = new LiveVisibleEvent();
                event.showLive = false;
                EventBus.getDefault().post(event);
                isHumanSocetiy = false;
                LocalModle.setUserType(0);
                LocalModle.setClassStuId("");
                L.e("=====:" + LocalModle.isThreeUser() + "," + LocalModle.getClassStuID());
                // When the three conditions hold, the tab switches at once. Otherwise the class
                // list is requested with type 0, the value handled by the safety branch of
                // onChangeClass.
                if (LocalModle.isThreeUser() && (!TextUtils.isEmpty(LocalModle.getClassStuID())) && LocalModle.getTjInterprise()) {
                    HomeActivity activity = ((HomeActivity) getActivity());
                    activity.isHumanSocetiy = isHumanSocetiy;
                    activity.selectTab(1);
                } else {
                    L.e("=====:2" + LocalModle.getTjInterprise());
                    getPresenter().changeClass(0, LocalModle.getMemberId(), true);
                }
                break;
            case R.id.ll_weekly:

                startActivity(new Intent(getActivity(), AnswerListActivity.class));
                break;
            case R.id.ll_dayly:
                // Type "0" makes onEveryDayQuestion open the chapter-exercise screen.
                getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "0");
                break;

            case R.id.ll_challenge://挑战赛
                // Type "2" makes onEveryDayQuestion hand the questions to the exercise screen
                // through sAnsjson.
                getPresenter().everydayQuestion(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "2");

                break;
            // Both the monthly entry and the simulation-test entry open the same monthly list
            // screen.
            case R.id.ll_monthly:
            case R.id.iv_simulation_test:

                startActivity(new Intent(getActivity(), MonthListAnswerActivity.class));

                break;
            case R.id.full_certificate://获取全员证书列表
                startActivity(new Intent(getActivity(), CertificateListActivity.class));
                break;
            case R.id.jifen://获取积分
                // The reply arrives in onGetTask and opens the task screen.
                getPresenter().getTask(LocalModle.getdeptEmpId());
                break;
            case R.id.rl_change_position:
                // A second tap while the popup is showing only closes it. Otherwise the arrow
                // points up and type 2 builds a new popup in onGetAllDept.
                if (mCustomPopWindow != null && mCustomPopWindow.isShowing()) {
                    mCustomPopWindow.dissmiss();
                    return;
                }
                head_img.setImageResource(R.drawable.jiantouxiangshang);
                getPresenter().getAllDept(LocalModle.getMemberId(), 2);
                break;
            case R.id.full_exam:
                startActivity(new Intent(getActivity(), TestDownloadListActivity.class));
                break;

            case R.id.rank:
                startActivity(new Intent(getActivity(), LearnRankActivity.class));
                break;
            case R.id.notice_more:
                // Passed as a string, "0" for notices and "1" for data, whereas the detail screens
                // receive an int type.
                startActivity(new Intent(getActivity(), DeptNoticeActivity.class).putExtra("type", "0"));
                break;
            case R.id.data_more:
                startActivity(new Intent(getActivity(), DeptNoticeActivity.class).putExtra("type", "1"));
                break;
            case R.id.safe_more:
                startActivity(new Intent(getActivity(), SafetyNewsActivity.class));
                break;
            case R.id.video:
                startActivity(new Intent(getActivity(), NewFulStufActivity.class));
                break;
        }
    }

    /**
     * 初始化banner
     */

    private void initBanner(List<String> bannerList) {
        // The banner plays automatically, waits 2500 ms per page and uses the DepthPage
        // transition. Banner clicks do nothing.
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new BannerGlideImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner.setImages(bannerList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(2500);
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }

}
