/*
 * Hosts the app's three-tab home screen. initViewAndData builds a fixed list of five fragments
 * once, and selectTab maps a tab position plus the stored user type onto one of them, swaps it
 * into the container and restyles the bottom bar. Tab clicks, EventBus tab events and launch
 * intents all end in selectTab, sometimes only after a presenter lookup whose callback
 * (onGetDeptEmpInfo, onChangeClass, onFaceSiginResult) chooses the tab. Alongside, a process-wide
 * one-minute timer writes online-time rows to the local database, and rows left from earlier
 * sessions are posted to the server at startup. The presenter's other callbacks show update,
 * privacy-policy and daily-question dialogs.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.ViewpagerAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.HomeActivityContact;
import com.talrodor.anquantaida.dao.OnlineLogEntity;
import com.talrodor.anquantaida.dao.OnlineLogEntityDao;
import com.talrodor.anquantaida.dialogFragment.AppUpdateDialog;
import com.talrodor.anquantaida.dialogFragment.DailyStudyDialog_2;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialog;
import com.talrodor.anquantaida.dialogFragment.PrivacyWebViewDialog;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.FaceSiginResultEntity;
import com.talrodor.anquantaida.entity.LiveVisibleEvent;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.interfc.DialogClickListenerOKandCancel;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.jpush.ExampleUtil;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.HomeActivityPresenter;
import com.talrodor.anquantaida.ui.fragment.HumanSocietyFragment;
import com.talrodor.anquantaida.ui.fragment.MineFragment;
import com.talrodor.anquantaida.ui.fragment.NewHomeFragment;
import com.talrodor.anquantaida.ui.fragment.Tab2Fragment;
import com.talrodor.anquantaida.ui.fragment.ThreePostsFragment;
import com.talrodor.anquantaida.utils.AppUtils;
import com.talrodor.anquantaida.utils.DaoUtils;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.EventBusUtils;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of HomeActivityContact: the presenter returned by initPresenter
 * receives requests from here and reports results through the on... methods below.
 */
public class HomeActivity extends BaseActivity<HomeActivityContact.p> implements HomeActivityContact.v{
    /**
     * Icon and label pairs for the three bottom tabs; initBottomTab recolours all six on every tab
     * change it handles.
     */
    @BindView(R.id.home_img)
    ImageView mHomeImg;
    @BindView(R.id.home_tv)
    TextView mHomeTv;
    @BindView(R.id.study_img)
    ImageView mStudyImg;
    @BindView(R.id.study_tv)
    TextView mStudyTv;
    @BindView(R.id.mine_img)
    ImageView mMineImg;
    @BindView(R.id.mine_tv)
    TextView mMineTv;
    /**
     * Holds five fragments at fixed indexes that selectTab reads directly: 0 home, 1 tab2, 2
     * three-posts, 3 mine, 4 human-society. Only index 2 is replaced after the list is built.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ViewpagerAdapter vpdapter;
    private ThreePostsFragment threePostsFragment;
    private HumanSocietyFragment humanSocietyFragment;
    private NewHomeFragment newHomeFragment;
    private Tab2Fragment tab2Fragment;
    private MineFragment mineFragment;
    /**
     * Passed to every new ThreePostsFragment; onMessageEvent updates it, so a change reaches only
     * instances created afterwards.
     */
    private boolean showLive=true;
    /**
     * Fetched when the activity object is constructed and used from the timer's io thread to
     * insert rows.
     */
    private OnlineLogEntityDao mOnlineLogEntityDao= DaoUtils.getOnlineLogEntityDao();
    /**
     * Positions understood by selectTab and initBottomTab, not indexes into mFragments. selectTab
     * treats any value other than 0 and 1 as the mine tab, so HUMAN_INDEX also lands on list index
     * 3.
     */
    public static final int HOME_INDEX=0;
    public static final int STUDY_INDEX=1;
    public static final int MINE_INDEX=2;
    public static final int HUMAN_INDEX=4;
    /**
     * Static, so other classes can check whether a home screen is between onResume and onPause.
     */
    public static  boolean isForeground = false;
    /**
     * The fragment most recently placed in home_container by selectTab.
     */
    Fragment mFragment = null;
    /**
     * Set from the isHuman extra when ChangeClassActivity returns here through onNewIntent.
     */
    public boolean isHumanSocetiy;
    /**
     * Kept so showWebviewDialog can dismiss the previous web dialog before showing a new one.
     */
    PrivacyWebViewDialog webviewDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets EventTab and onMessageEvent receive posts on the main thread; it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Delegates to the home fragment, which exists only after initViewAndData has run.
     */
    public void selectFullStaff(){
        newHomeFragment.seleNewFullStaff();

    }
    @Override
    public HomeActivityContact.p initPresenter() {
        return new HomeActivityPresenter(this);
    }

    /**
     * Shows a login prompt whose confirm button opens PasswordLoginActivity; cancel just closes
     * it. commitAllowingStateLoss lets the dialog be added even after the activity state has been
     * saved, without an exception.
     */
    public void showLoginDialog() {
        final LoginOptionDialog dialog = LoginOptionDialog.newInstance("请登录", "此功能需要您的账号信息，请先登录!", "登录", "取消");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... obj) {
                Log.e("----", "--111");
                startActivity(new Intent(HomeActivity.this, PasswordLoginActivity.class));
            }
            @Override
            public void onClickCancle(Object... obj) {
            }
        });
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, dialog.getTag());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * True when the pending getDeptEmpInfo lookup came from the study tab, false when it came from
     * the mine tab; onGetDeptEmpInfo reads it to pick the tab and decide whether to toast.
     */
    boolean isToast=false;
    @Override
    public void initViewAndData() {
        LogUtil.e("HomeActivity","initViewAndData");
        // Clearing first keeps the list at exactly five entries if this runs again; the order of
        // the adds below fixes the indexes selectTab relies on.
        mFragments.clear();
        threePostsFragment = ThreePostsFragment.newInstance("threePostsFragment",showLive);
        newHomeFragment= NewHomeFragment.newInstance("newHomeFragment");
        tab2Fragment=Tab2Fragment.newInstance("tab2Fragment");
        mineFragment=MineFragment.newInstance("MineFragment");
        humanSocietyFragment=HumanSocietyFragment.newInstance("humanSocietyFragment");
        mFragments.add(newHomeFragment);
        mFragments.add(tab2Fragment);
        mFragments.add(threePostsFragment);
        mFragments.add(mineFragment);
        mFragments.add(humanSocietyFragment);


        // Re-registering replaces any receiver from an earlier call rather than adding a second
        // one.
        registerMessageReceiver();




        //如果是通知栏启动
        if (getIntent().getExtras()!=null){
            // A launch from a push notification carries from=MyJpushReceiver; both branches select
            // the home tab, and NoticeActivity is then opened on top.
            if("MyJpushReceiver".equals(getIntent().getExtras().getString("from"))){
                LogUtils.e("MyReceiver","initViewAndData 接收到通知");
                if (LocalModle.isOnlineUser()){
                    selectTab(HOME_INDEX);

                }else {
                    selectTab(HOME_INDEX);
                }
                startActivity(new Intent(getActivity(), NoticeActivity.class));
            }

        }

        // Rows left from an earlier session are uploaded as one JSON array. Only after a
        // successful upload are they deleted; recording is started either way.
        final List<OnlineLogEntity> onlineLogEntities = DaoUtils.getOnlineLogEntityDao().loadAll();
        // For example, three stored rows of one minute each become a three-element JSON array; if
        // the post fails they stay in the database and are sent again the next time this runs.
        if (onlineLogEntities!=null && onlineLogEntities.size()!=0){
            LogUtils.e("OnlineLogEntity",""+onlineLogEntities.size());
            String json = GsonUtil.parseTypeToString(onlineLogEntities);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The network call runs on the io scheduler and both result handlers run on the main
            // thread.
            RetrofitFactory.getInstance().PostOnlineLog(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity<String>>() {
                @Override
                public void accept(BaseEntity<String> stringBaseEntity) throws Exception {
                    // Deletes exactly the rows that were loaded and sent, so any row inserted
                    // after the load is kept for the next upload.
                    DaoUtils.getOnlineLogEntityDao().deleteInTx(onlineLogEntities);

                    startRecordOnlineLog(1);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    startRecordOnlineLog(1);
                }
            });

        }else {

            startRecordOnlineLog(1);
        }


        // Always ends on the home tab, even after a notification launch selected it above, then
        // reports the login with onlineStatus 1.
        selectTab(HOME_INDEX);
        postLoginInfo();

    }

    /**
     * Registered with LocalBroadcastManager, so it receives only broadcasts sent inside this app.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * Action the receiver filters on; KEY_MESSAGE and KEY_EXTRAS name the string extras it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so only one interval timer runs per process at a time, however many times the
     * activity is created. It is cleared when the activity that started the timer is destroyed.
     */
    public static boolean isStartRecorded=false;
    /**
     * Handle to the interval subscription, set only in the instance that started the timer, which
     * is why onDestroy clears isStartRecorded only when it is non-null.
     */
    private Disposable mRecordDisposable;
    public void registerMessageReceiver() {
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try{
                // Builds a text from the message and, when present, the extras; any exception
                // inside is caught and dropped, so a malformed broadcast cannot crash the
                // activity.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }

                }
            }catch (Exception e){
            }
        }
    }
    /**
     * Lets other components switch tabs by posting a setTabEvent; its count is passed to selectTab
     * as a tab position, not a list index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventTab(EventBusUtils.setTabEvent tabEvent){
        selectTab(tabEvent.count);

    }
    /**
     * Starts a repeating tick every minutes minutes, the first after one full period. Each tick
     * records one row whose onlineDuration is the period, so with minutes=1, ten ticks store ten
     * rows of "1". Because of the static flag, a second call, even from another instance, starts
     * nothing.
     */
    private void startRecordOnlineLog(int minutes) {
        if (isStartRecorded==false){
            isStartRecorded=true;
            // interval emits on RxJava's computation scheduler; observeOn moves each tick to io so
            // the database insert runs off the main thread.
            Observable.interval(minutes, TimeUnit.MINUTES)
                    .observeOn(Schedulers.io())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mRecordDisposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {

                            // Ticks count only for full-staff users with a member id; others are
                            // dropped, so time spent logged out or as another user type is not
                            // recorded.
                            if(!LocalModle.isFullStaff() || TextUtils.isEmpty(LocalModle.getMemberId())){
                                return;
                            }
                            LogUtils.e("thread","thread-->"+Thread.currentThread().getName());
                            OnlineLogEntity onlineLogEntity=new OnlineLogEntity();
                            onlineLogEntity.id = null;
                            onlineLogEntity.memberId = LocalModle.getMemberId();
                            onlineLogEntity.deptEmpId = LocalModle.getdeptEmpId();
                            // Stored as text; each row's duration equals the timer period in
                            // minutes.
                            onlineLogEntity.onlineDuration = ""+minutes;


                            mOnlineLogEntityDao.insert(onlineLogEntity);


                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }


    /**
     * Reports this login and the device details to the server. Only the success hook is
     * overridden, and it does nothing with the response.
     */
    public void postLoginInfo() {
        LogUtils.e("HomeActivity","********");
        Map<String, Object> map = new HashMap<>();
        map.put("userType", LocalModle.getUserType());
        LogUtils.e("HomeActivity","userType-->"+LocalModle.getUserType());
        map.put("memberId", LocalModle.getMemberId());
        LogUtils.e("HomeActivity","memberId-->"+LocalModle.getMemberId());
        // userName is sent only for users that are not online users, as an empty string when no
        // local entity is stored.
        if (!LocalModle.isOnlineUser()) {
            if (LocalModle.getLocalEntity() != null)
                map.put("userName", LocalModle.getLocalEntity().memberName);
            else
                map.put("userName","");
        }
        // Fixed values: source 1, and onlineStatus 1 marking the user as online.
        map.put("source", "1");
        map.put("phoneModel", DeviceUtils.getManufacturer());
        map.put("deviceModel", DeviceUtils.getModel());
        map.put("phoneVersion", DeviceUtils.getSystemVersion());
        map.put("mobile", LocalModle.getMobile());
        map.put("screenPixels", DeviceUtils.getScreenPixels(getActivity()));
        map.put("token", LocalModle.getToken());
        map.put("onlineStatus", "1");//1在线 0下线
        RetrofitFactory.getInstance().postLoginInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                    }
                });
    }

    @Override
    protected void onPause() {
        // Marks the screen as in the background; onResume sets the flag back to true.
        isForeground=false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isForeground=true;
        super.onResume();
        if (LocalModle.isFullStaff()){
        }
        LogUtil.e("HomeActivity", "onResume");
        String mMemberId = LocalModle.getMemberId();
        if (LocalModle.getLocalEntity()==null){
        }

    }

    /**
     * Resolves a tab position to a fragment and shows it. Position 0 is always home, and any
     * position other than 0 and 1 is mine. Position 1 depends on the stored user type: type 0 uses
     * the human-society flag, type 2 uses index 1, any other type uses index 4. For example,
     * userType 0 with flag "0" gives a fresh three-posts fragment at index 2.
     */
    public void selectTab(int position) {
        Log.e("---------->>>", LocalModle.getUserType()+"__"+LocalModle.getIsHumanSociety());
        if (position ==0){
            mFragment = mFragments.get(0);
        }else if (position ==1){
            if(LocalModle.getUserType()==0){
                Log.i("sddsdsdsd2",""+LocalModle.getIsHumanSociety());
                // "1" picks the human-society fragment; "0" rebuilds the three-posts fragment so
                // it takes the current showLive value.
                if ("1".equals(LocalModle.getIsHumanSociety())){
                    mFragment = mFragments.get(4);
                }else if ("0".equals(LocalModle.getIsHumanSociety())) {//3+
                    Log.e("-------->>>", showLive + "::showLive");
                    threePostsFragment = ThreePostsFragment.newInstance("threePostsFragment", showLive);
                    // Replacing in place at index 2 keeps the other indexes stable; the old
                    // instance is dropped from the list.
                    mFragments.remove(2);
                    mFragments.add(2, threePostsFragment);
                    mFragment = mFragments.get(2);
                }
            }else if(LocalModle.getUserType()==2){
                mFragment = mFragments.get(1);
            }else {
                mFragment = mFragments.get(4);
            }
        }else {
            mFragment = mFragments.get(3);
        }
        // initBottomTab runs before the replace, so the bar and the content change in the same
        // call; commitAllowingStateLoss lets the switch happen even after the activity state was
        // saved.
        if (mFragments != null) {
            initBottomTab(position);
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container,
                    mFragment).commitAllowingStateLoss();
        }
    }


    /**
     * Highlights one of the three tabs and dims the other two; a position outside 0 to 2 leaves
     * the icons and status bar unchanged. The study tab resets ImmersionBar first, then uses the
     * intruding bar for full staff and a white bar for everyone else; home and mine always use the
     * intruding bar.
     */
    private void initBottomTab(int position) {

            switch (position) {
                case 0:
                    useIntrudeBar();
                    mHomeImg.setImageResource(R.drawable.home_selected);
                    mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));
                    mStudyImg.setImageResource(R.drawable.xuexiweixuanzhong);
                    mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                    mMineImg.setImageResource(R.drawable.mine_normal);
                    mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                    break;

                case 1:
                    ImmersionBar.with(this).reset().init();
                    if (LocalModle.isFullStaff()) {
                        useIntrudeBar();
                    } else {
                        useWhiteStatusBar();

                    }

                    mHomeImg.setImageResource(R.drawable.home_normal);
                    mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));

                    mStudyImg.setImageResource(R.drawable.xuexi);
                    mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));

                    mMineImg.setImageResource(R.drawable.mine_normal);
                    mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                    break;
                case 2:
                    useIntrudeBar();
                    mHomeImg.setImageResource(R.drawable.home_normal);
                    mHomeTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                    mStudyImg.setImageResource(R.drawable.xuexiweixuanzhong);
                    mStudyTv.setTextColor(getResources().getColor(R.color.main_home_tab_unselect_color));
                    mMineImg.setImageResource(R.drawable.mine_selected);
                    mMineTv.setTextColor(getResources().getColor(R.color.main_home_tab_select_color));
                    break;
                default:
                    break;
            }

    }

    /**
     * Home switches directly; study and mine may first need data from the presenter, and the
     * callback then picks the tab.
     */
    @OnClick({R.id.rl_home, R.id.rl_study, R.id.rl_mine})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_home:
                    selectTab(HOME_INDEX);
                    break;
                case R.id.rl_study:
                   // Checks run in order. No member id opens login, and an online user gets a
                   // sign-up toast. A three user without a class student id fetches classes, and a
                   // full-staff user without a dept employee id fetches employee records. Only a
                   // user passing all of these switches straight to the study tab.
                   if (TextUtils.isEmpty(LocalModle.getMemberId())) {
                        startActivity(new Intent(HomeActivity.this, PasswordLoginActivity.class));
                        break;
                   }

                    if (LocalModle.isOnlineUser()) {
                        ToastUtils.show("请联系机构报名");
                        break;
                    }

                    if(TextUtils.isEmpty(LocalModle.getClassStuID())&& LocalModle.isThreeUser()) {
                        Log.d("xxxxxxx1",""+LocalModle.getTjInterprise());
                        // Lookup type 0; onChangeClass handles its result with isType 0.
                        getPresenter().changeClass(0,LocalModle.getMemberId(),LocalModle.getTjInterprise());
                    }else if (TextUtils.isEmpty(LocalModle.getdeptEmpId())&& LocalModle.isFullStaff()){
                        // Set before the lookup so that onGetDeptEmpInfo opens the study tab,
                        // or shows the invalid-enterprise toast. The mine tab clears it
                        // instead.
                        isToast=true;
                        getPresenter().getDeptEmpInfo(LocalModle.getMemberId());
                        Log.d("xxxxxxx2",""+LocalModle.getTjInterprise());
                    } else {
                        selectTab(STUDY_INDEX);
                    }


                    break;

                case R.id.rl_mine:

                    // Three users reach mine even without a class, but full staff without a dept
                    // employee id still go through the lookup, with isToast false so that the
                    // callback opens mine.
                    if(TextUtils.isEmpty(LocalModle.getClassStuID()) && LocalModle.isThreeUser()) {
                        selectTab(MINE_INDEX);
                    }else if (TextUtils.isEmpty(LocalModle.getdeptEmpId())&& LocalModle.isFullStaff()){
                        isToast=false;
                        getPresenter().getDeptEmpInfo(LocalModle.getMemberId());
                    }else {
                        selectTab(MINE_INDEX);
                    }



                    break;
            }
    }


    /**
     * The sender is identified by the from extra. ChangeClassActivity, LoginFaceCheckResultDialog,
     * SelectEnterpriseActivity and JoinCompanyActivity lead to the study tab, HumanSocietyFragment
     * to home, and MyJpushReceiver to home plus NoticeActivity. A missing or unknown value changes
     * nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.e("HomeActivity","onNewIntent");
        if ("ChangeClassActivity".equals(intent.getStringExtra("from"))) {

                LogUtils.e("MyReceiver","onNewIntent切换班级过来的");
                // Read before selectTab, so the flag is already set when the study tab is shown.
                isHumanSocetiy=intent.getBooleanExtra("isHuman",false);
                selectTab(STUDY_INDEX);


        }

        if ("LoginFaceCheckResultDialog".equals(intent.getStringExtra("from"))) {
           selectTab(STUDY_INDEX);

        }

        if ("HumanSocietyFragment".equals(intent.getStringExtra("from"))) {
            selectTab(HOME_INDEX);

        }

        if ("SelectEnterpriseActivity".equals(intent.getStringExtra("from"))) {
           selectTab(STUDY_INDEX);

        }
        if ("JoinCompanyActivity".equals(intent.getStringExtra("from"))) {
            selectTab(STUDY_INDEX);

        }
        //如果是通知栏启动
        if (intent.getExtras()!=null){
            if("MyJpushReceiver".equals(intent.getExtras().getString("from"))){
                LogUtils.e("MyReceiver","onNewIntent接收到通知");
                if (LocalModle.isOnlineUser()){
                    selectTab(HOME_INDEX);

                }else {
                    selectTab(HOME_INDEX);
                }
                startActivity(new Intent(getActivity(), NoticeActivity.class));
            }

        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void onGetAd(AdvertisementEntity advertisementEntity) {
        LocalModle.setAD(advertisementEntity);
    }

    @Override
    public void onUpdateApp(UpdateAppEntity appEntity) {

        // Status 0 or a matching version shows no update dialog.
        if(appEntity.status!=0 && !appEntity.version.equals(LocalModle.getAppversion())){
            AppUpdateDialog appUpdateDialog = AppUpdateDialog.newInstance(appEntity.updateContent, appEntity.version, appEntity.updateURL,""+appEntity.status);
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            beginTransaction.add(appUpdateDialog, appUpdateDialog.getTag());
            beginTransaction.commitAllowingStateLoss();
        }
        // Checked independently of the app update, so both dialogs can appear together. TimeUtils
        // compares the server date with the one stored when the user last accepted, and a true
        // result shows the dialog.
        if (appEntity.privacyPolicyDate!=null){
            if (TimeUtils.comparisonCruu2LastTime(appEntity.privacyPolicyDate, LocalModle.getPrivacyPolicyDate())){
                showUpdatePrivacyPolicy(appEntity.privacyPolicyDate);
            }
        }
    }

    /***
     * 用户信息安全隐私保护政策更新
     * @param time
     */
    private void showUpdatePrivacyPolicy(final String time){
        // The right button stores the new date, which the next onUpdateApp compares against; the
        // left button logs the user out, so declining the updated policy ends the session.
        PrivacyPolicyDialog newInstance = PrivacyPolicyDialog.newInstance("用户隐私协议有更新！", "", "", "", "");
        newInstance.setOnClick(new PrivacyPolicyDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                LocalModle.setPrivacyPolicyDate(time);
                Log.e(TAG, "onCreate: "+LocalModle.getNoSameCode() );
            }

            @Override
            public void onClickForLeft() {
                AppUtils.logoutApp(HomeActivity.this,"");
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(newInstance, newInstance.getTag());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only full-staff users with a stored employee entity make the request; type is passed through
     * unchanged to onGetEveryDayQuestion.
     */
    public void requestEveryDayQuestion(int type) {
        if (LocalModle.isFullStaff()){
            UserInfoEntity.EmpBean empEntity = LocalModle.getEmpEntity();
            if (empEntity!=null)
            getPresenter().getEveryDayQuestion(empEntity.deptEmpId,type);

        }
    }
    @Override
    public void onGetEveryDayQuestion(EveryDayQuestionEntity everyDayQuestionEntity,int type) {
        // Type 0 shows the dialog only when the server switch is on; any other type shows it
        // regardless. The entity reaches the dialog as a JSON string.
        if (type==0){
            if (everyDayQuestionEntity.everyDayQuestionSwitch){
                DailyStudyDialog_2 fragment = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(everyDayQuestionEntity));
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(fragment,fragment.getTag());
                fragmentTransaction.commitAllowingStateLoss();
            }
        }else {
            DailyStudyDialog_2 fragment = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(everyDayQuestionEntity));
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(fragment,fragment.getTag());
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    /**
     * Takes the first record with onlineStatus 1, sets the user type to 2 and stores that record;
     * for example, statuses [0,1,1] pick the second record. A null or empty list only shows the
     * join-enterprise toast.
     */
    @Override
    public void onGetDeptEmpInfo(List<UserInfoEntity.EmpBean> empBeans) {
        if (empBeans!=null && empBeans.size()>0){
            boolean all=false;
            for (UserInfoEntity.EmpBean empBean : empBeans) {
                if (empBean.onlineStatus==1){
                    LocalModle.setUserType(2);
                    LocalModle.setEmpInfo2Sp(empBean);
                    all=true;
                    break;
                }
            }
            // Without a match, the toast is shown only for study-tab requests. Otherwise the
            // requested tab is selected: the study tab after a match, else the mine tab.
            if (all==false && isToast){
                ToastUtils.show("当前企业无效,请重新登录");
            }else {
                selectTab(isToast ? STUDY_INDEX : MINE_INDEX);
            }
        }else {
            ToastUtils.show("请先加入企业");
        }

    }

    /**
     * Handles both class lookups. For isType 0 it clears the dept employee id. No users gives a
     * toast, and exactly one is saved and either sent to photo capture or switched to the study
     * tab. More than one opens ChangeClassActivity, which returns through onNewIntent. isType 2
     * clears the class student id and stores the first emp, the first user and the user type,
     * without changing tab.
     */
    @Override
    public void onChangeClass(UserInfoEntity userInfoEntity, int isType) {
        if (isType==0){
            LocalModle.setdeptEmpId("");
            if(userInfoEntity.user==null || userInfoEntity.user.size()==0 ){
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            if(userInfoEntity.user.size()==1){
                UserInfoEntity.UserBean user = userInfoEntity.user.get(0);
                LocalModle.setLoginInfo2Sp(user);
                // When a login photo is required, neither the tab nor the user type is changed
                // here.
                if(user.isLoginPhoto){
                    Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                    intent.putExtra("bean", GsonUtil.parseTypeToString(user));
                    intent.putExtra("from", "LoginActivity");
                    startActivity(intent);
                }else {
                    LocalModle.setUserType(userInfoEntity.userType);
                    selectTab(STUDY_INDEX);

                }
            }else if(userInfoEntity.user.size()>1){
                Intent intent = new Intent(getActivity(), ChangeClassActivity.class);
                intent.putExtra("mime","mine");
                startActivity(intent);
            }
        }else if (isType==2){
            LocalModle.setClassStuId("");
            if (userInfoEntity.emp==null || userInfoEntity.emp.size()==0){
                ToastUtils.show("暂无数据");

                return;
            }
            LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
            LocalModle.setLoginInfo2Sp(userInfoEntity.user.get(0));
            LocalModle.setUserType(userInfoEntity.userType);
        }
    }

    /**
     * With the area switch off, the study tab opens directly. With it on, the study tab opens only
     * when no login photo is needed and face_switch is true; otherwise TakePhoeoActivity receives
     * all three flags.
     */
    @Override
    public void onFaceSiginResult(FaceSiginResultEntity faceSiginResultEntity) {
        if (faceSiginResultEntity.faceCheckInAreaSwitch){
            if (faceSiginResultEntity.isLoginFacePhoto==false && faceSiginResultEntity.face_switch==true){
                selectTab(STUDY_INDEX);
            }else {
                Intent intent = new Intent(getActivity(), TakePhoeoActivity.class);
                intent.putExtra("from","HomeActivity");
                intent.putExtra("isLoginFacePhoto",faceSiginResultEntity.isLoginFacePhoto);
                intent.putExtra("face_switch",faceSiginResultEntity.face_switch);
                intent.putExtra("faceCheckInAreaSwitch",faceSiginResultEntity.faceCheckInAreaSwitch);
                startActivity(intent);
            }
        }else {
            selectTab(STUDY_INDEX);
        }



    }

    /**
     * Only stores the value; the current three-posts fragment is not rebuilt until selectTab next
     * picks it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LiveVisibleEvent event){
        showLive=event.showLive;

    }

    /**
     * Undoes onCreate's EventBus registration and removes the receiver; disposing the timer and
     * clearing the static flag lets the next HomeActivity start its own timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        }
        if (mRecordDisposable != null) {
            mRecordDisposable.dispose();
            isStartRecorded = false;
        }
    }
    /**
     * Shows a web dialog for url, dismissing any earlier one first. Right forwards to listener
     * only; left forwards and then dismisses the dialog. listener must be non-null, since both
     * buttons call it.
     */
    public  void showWebviewDialog(String url, final DialogClickListenerOKandCancel listener) {
            if (webviewDialog!=null)
            webviewDialog.dismissAllowingStateLoss();
            webviewDialog = PrivacyWebViewDialog.newInstance(url);
            webviewDialog.setOnClick(new DialogClickListenerOKandCancel() {
                @Override
                public void onClickForRight() {
                    boolean networkAvailable = NetworkUtil.isNetworkAvailable();
                    listener.onClickForRight();


                }

                @Override
                public void onClickForLeft() {
                    listener.onClickForLeft();
                    webviewDialog.dismiss();
                }
            });

            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(webviewDialog, webviewDialog.getTag());
            transaction.commitAllowingStateLoss();

    }

}
