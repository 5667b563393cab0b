/*
 * Settings screen that turns taps on its rows into presenter requests, dialogs or navigation.
 * ButterKnife fills the view fields, and every tap reaches onViewClicked, which dispatches by view
 * id. Results come back through the SettingContract.v callbacks. WeChat bind status is fetched on
 * every onResume and again after a bind. An update check can raise an update dialog and a privacy
 * dialog. A successful account cancellation ends in a full logout. isBind and mStatusEntity hold
 * the last reported bind status and decide what the bind row does on the next tap.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettingContract;
import com.talrodor.anquantaida.customView.SwitchButton;
import com.talrodor.anquantaida.dialogFragment.AppUpdateDialog;
import com.talrodor.anquantaida.dialogFragment.BaseInputOptionDialog;
import com.talrodor.anquantaida.dialogFragment.LoginOptionDialog;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialog;
import com.talrodor.anquantaida.entity.BindWxStatusEntity;
import com.talrodor.anquantaida.entity.UpdateAppEntity;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.SettingPresenter;
import com.talrodor.anquantaida.utils.ApkUtil;
import com.talrodor.anquantaida.utils.AppUtils;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity<SettingContract.p> implements SettingContract.v {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.test_notice)
    RelativeLayout mTestNotice;
    @BindView(R.id.test_notice_switch)
    SwitchButton mTestNoticeSwitch;
    @BindView(R.id.study_notice)
    RelativeLayout mStudyNotice;
    @BindView(R.id.study_notice_switch)
    SwitchButton mStudyNoticeSwitch;
    @BindView(R.id.study_on_wifi)
    RelativeLayout mStudyOnWifi;
    @BindView(R.id.study_on_wifi_notice_switch)
    SwitchButton mStudyOnWifiNoticeSwitch;
    @BindView(R.id.enroll_notice_switch)
    SwitchButton enroll_notice_switch;
    @BindView(R.id.cache)
    RelativeLayout mCache;
    @BindView(R.id.about_us)
    RelativeLayout mAboutUs;
    @BindView(R.id.cache_size)
    TextView mCacheSize;
    @BindView(R.id.version)
    RelativeLayout mVersion;
    @BindView(R.id.cur_version)
    TextView mCurrentVersion;
    @BindView(R.id.regist_login)
    TextView mRegistLogin;
    @BindView(R.id.version_code)
    TextView mVersionCode;
    @BindView(R.id.lesson_notice)
    RelativeLayout mLessonNotice;
    @BindView(R.id.lesson_notice_switch)
    SwitchButton mLessonNoticeSwitch;
    @BindView(R.id.mark_star)
    RelativeLayout mark_star;
    @BindView(R.id.btn_cancel_account)
    TextView btnCancelAccount;
    /**
     * Last reported WeChat bind state. It stays false until onGetWxStatus first runs, so a tap on
     * the bind row before then takes the authorisation path.
     */
    private boolean isBind;
    /**
     * Last status object. It is read only when isBind is true, where its nickName is passed on to
     * SocialAccountsActivity.
     */
    private BindWxStatusEntity mStatusEntity;

    @BindView(R.id.modify_psw)
    RelativeLayout rl_modify_psw;
    @BindView(R.id.bind_tv)
    TextView mBindTv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("设置");
        mCacheSize.setText("0M");
        mCurrentVersion.setText("当前版本 v" + ApkUtil.getVersionName(this));
        if (TextUtils.isEmpty(LocalModle.getMemberId())) {
            rl_modify_psw.setVisibility(View.GONE);
            mRegistLogin.setVisibility(View.GONE);
            btnCancelAccount.setVisibility(View.GONE);
        } else {
            rl_modify_psw.setVisibility(View.VISIBLE);
            mRegistLogin.setVisibility(View.VISIBLE);
            btnCancelAccount.setVisibility(View.VISIBLE);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried on each resume rather than once, so the bind label picks up changes made in
        // screens opened from here.
        getPresenter().getWxStatus(LocalModle.getMemberId());
    }

    @Override
    public void onGetWxStatus(BindWxStatusEntity mStatusEntity) {
        this.isBind = mStatusEntity.bindStatus;
        this.mStatusEntity = mStatusEntity;
        if (isBind) {
            mBindTv.setText(mStatusEntity.nickName);
        } else {
            mBindTv.setText("未绑定");
        }

    }

    @Override
    public void onUpdateApp(UpdateAppEntity entity) {
        // A status of 0 only shows a toast. Any other value, for example 2, opens AppUpdateDialog
        // with the status passed as the string "2" alongside the content, version and URL.
        if (entity.status != 0) { //有版本更新
            AppUpdateDialog dialog = AppUpdateDialog.newInstance(entity.updateContent, entity.version, entity.updateURL, entity.status + "");
            // commitAllowingStateLoss lets the dialog be added even if the response arrives after
            // the activity's state was saved, where a plain commit would throw.
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(dialog, dialog.getTag());
            transaction.commitAllowingStateLoss();
        } else {
            ToastUtils.show("已经是最新版本了");
        }
        // Runs whether or not an update exists. The privacy prompt appears only when the server
        // sent a date and TimeUtils.comparisonCruu2LastTime returns true for it against the stored
        // date.
        if (entity.privacyPolicyDate != null && TimeUtils.comparisonCruu2LastTime(entity.privacyPolicyDate, LocalModle.getPrivacyPolicyDate())) {
            showUpdatePrivacyPolicy(entity.privacyPolicyDate);
        }
    }

    @Override
    public void onGetUnregister() {
        LocalModle.LoginOut();
        ActivityManager.getAppInstance().finishAllActivity();
        startActivity(new Intent(this, HomeActivity.class));
    }

    /**
     * 隐私政策更新弹窗
     */
    private void showUpdatePrivacyPolicy(final String time) {
        // time is the server's policy date. It is stored only when the right button is pressed, so
        // the left button leaves the old date in place and the prompt can return on a later check.
        PrivacyPolicyDialog dialog = PrivacyPolicyDialog.newInstance("用户隐私协议有更新！", "", "", "", "");
        dialog.setOnClick(new PrivacyPolicyDialog.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                LocalModle.setPrivacyPolicyDate(time);
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
            }

            @Override
            public void onClickForLeft() {
                AppUtils.logoutApp(SettingActivity.this, "");
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    @OnClick({2131296455, R.id.btn_cancel_account, R.id.about_us, R.id.mark_star, R.id.version, R.id.regist_login, R.id.toolbar_back, R.id.modify_psw, R.id.bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_account:
                // Cancellation needs a signed-in account: without a member id the login prompt is
                // shown, otherwise the two-step cancellation starts.
                if (TextUtils.isEmpty(LocalModle.getMemberId())) {
                    showLoginDialog();
                } else {
                    showCancelAccountDialog();
                }
                break;
            case R.id.about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.mark_star:
                try {
                    String pkName = AppUtils.getAppPackageName();
                    Uri uri = Uri.parse("market://details?id=" + pkName);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.bind:
                // When bound, opens the linked-account screen with the cached nickname. When
                // unbound, starts a WeChat authorisation through ShareSDK.
                if (isBind) {
                    startActivity(new Intent(this, SocialAccountsActivity.class).putExtra("nickname", mStatusEntity.nickName));
                } else {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    platform.isClientValid();
                    boolean authValid = platform.isAuthValid();
                    // Any existing authorisation is removed first, so the user authorises again
                    // and the listener receives fresh credentials.
                    if (authValid) {
                        platform.removeAccount(true);
                    }
                    // The listener is set before showUser starts the flow. Only onComplete leads
                    // to a bind request; errors and cancellation are only logged.
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Log.d("ShareSDK", "onComplete ---->  登录成功" + platform.getDb().getUserId());
                            String token = platform.getDb().getToken();
                            String userId = platform.getDb().getUserId();
                            // The WeChat user id and token from the platform's stored data go to
                            // the presenter together with the local mobile number and member id.
                            // Success comes back through onBindWx.
                            getPresenter().bindWx(LocalModle.getMobile(), "", LocalModle.getMemberId(), 0, userId, token);
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                            Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                            Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Log.d("ShareSDK", "onCancel ---->  登录取消");
                        }
                    });
                    platform.SSOSetting(false);
                    platform.showUser(null);


                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.version:
                //更新
                getPresenter().postAppVersion(ApkUtil.getVersionName(getActivity()), "0", "aqtd");
                break;
            case R.id.regist_login:
                //退出登录
                Map<String, String> map = new HashMap<>();
                map.put("memberId", LocalModle.getMemberId());
                if (LocalModle.isOnlineUser())
                {} else {
                    if (LocalModle.getLocalEntity() != null)
                        map.put("userName", LocalModle.getLocalEntity().memberName);
                    else
                        map.put("userName", "");
                }
                map.put("source", "1");
                map.put("phoneModel", DeviceUtils.getManufacturer());
                map.put("deviceModel", DeviceUtils.getModel());
                map.put("phoneVersion", DeviceUtils.getSystemVersion());
                // The server call is made only when a network is available, and its result is
                // ignored. The local logout below runs immediately either way.
                if (NetworkUtil.isNetworkAvailable())
                    RetrofitFactory.getInstance()
                            .loginOut(map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<Integer>() {
                                @Override
                                protected void onHandleSuccess(Integer integer) {}
                            });
                ToastUtils.show("退出成功");
                LocalModle.LoginOut();
                ActivityManager.getAppInstance().finishAllActivity();
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.modify_psw:
                // Request code 100 is matched in onActivityResult.
                startActivityForResult(new Intent(this, FindPswActivity.class), 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, if the password screen returns RESULT_OK for code 100, this screen also
        // returns RESULT_OK and closes, passing the outcome to whatever opened settings. Any other
        // result leaves settings open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBindWx(String status) {
        ToastUtils.show("绑定成功");
        getPresenter().getWxStatus(LocalModle.getMemberId());
    }


    @Override
    public SettingContract.p initPresenter() {
        // The presenter receives this view so it can call the SettingContract.v callbacks.
        return new SettingPresenter(this);
    }

    public void showLoginDialog() {
        // Confirm opens PasswordLoginActivity; cancel only closes the dialog.
        LoginOptionDialog dialog = LoginOptionDialog.newInstance("请登录", "此功能需要您的账号信息，请先登录!", "登录", "取消");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                startActivity(new Intent(SettingActivity.this, PasswordLoginActivity.class));
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }


    private void showCancelAccountDialog() {
        // First step of cancellation, a warning. Confirming opens the identity dialog; cancelling
        // ends the flow.
        LoginOptionDialog dialog = LoginOptionDialog.newInstance("提示", "注销账户后将删除您在示例平台的所有使用信息，请谨慎操作！", "我要注销", "取消");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                showRealCancelAccountDialog();
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }

    private void showRealCancelAccountDialog() {
        // Second step asks for a phone or ID number. The first value delivered to confirm is cast
        // to String and sent to getUnregister, whose success arrives in onGetUnregister.
        BaseInputOptionDialog dialog = BaseInputOptionDialog.newInstance("身份确认", "请输入您的手机号或者身份证号", "确定", "");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                getPresenter().getUnregister((String) objects[0]);
            }

            @Override
            public void onClickCancle(Object... objects) {
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        transaction.commitAllowingStateLoss();
    }
}
