/*
 * Runs the login screen for a user who is not yet signed in. It offers SMS-code login behind a
 * picture captcha, WeChat login through ShareSDK, guest login, and links to the password-login and
 * registration screens. User actions go to the presenter, and its results return through the on*
 * callbacks. Those callbacks save the session in LocalModle and choose the next activity based on
 * the user type and the number of user entries returned. The phone number and captcha typed by the
 * user are held in fields, so an SMS request blocked by the privacy dialog can be sent once the
 * user accepts it.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.LoginOrRegisterContact;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialogLogin;
import com.talrodor.anquantaida.entity.BindWxEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.LoginOrRegisterPresnter;
import com.talrodor.anquantaida.utils.BarUtils;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.KeyboardUtils;
import com.talrodor.anquantaida.utils.LogUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * 没有登录
 */
public class LoginOrRegisterActivity extends BaseActivity<LoginOrRegisterContact.p> implements LoginOrRegisterContact.v {

    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;

    /**
     * Holds the WeChat user id from the last successful authorization. It is set before bindWx is
     * called, so onBindWx can pass it on to BindWxActivity.
     */
    private String openId;
    @BindView(R.id.rl1)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.iv_verification)
    ImageView ivVerification;
    @BindView(R.id.tv_change_verification)
    TextView tvChangeVerification;

    /**
     * Holds the privacy dialog from the most recent isXieyi call; that dialog's left button
     * dismisses this instance.
     */
    PrivacyPolicyDialogLogin dialog;

    // 图片验证码
    private Bitmap mBitmap;

    /**
     * Opens the code-entry screen using mPhone, which the get-code click saved. The argument
     * passed in is not read.
     */
    @Override
    public void onGetSMSVerificationCode(String notSame) {
        ToastUtils.show("获取验证码成功");
        Intent intent = new Intent(this, IdentifyCodeActivity.class);
        intent.putExtra("phone", mPhone);
        intent.putExtra("from", "LoginOrRegisterActivity");
        startActivity(intent);
    }

    /**
     * Handles the guest-login result. For user type 2, the first emp and first user entries are
     * saved and HomeActivity opens. For any other type, the number of user entries decides the
     * route. With none, a toast is shown and the screen stays. With one, the screen goes to
     * TakePhoeoActivity if isLoginPhoto is set, otherwise the entry is saved and HomeActivity
     * opens. With several (for example 3), SelectedClazzActivity receives the list as JSON.
     */
    @Override
    public void onPostExperienceLogin(UserInfoEntity data) {

        // The token and user type are saved before any check, so they stay stored even when a
        // later branch returns early with a toast.
        LocalModle.setToken(data.token);
        LocalModle.setUserType(data.userType);
        if (data.userType == 2) {
            if (data.emp == null || data.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            LocalModle.setEmpInfo2Sp(data.emp.get(0));
            LocalModle.setLoginInfo2Sp(data.user.get(0));
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            if (data.user.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            } else if (data.user.size() == 1) {
                UserInfoEntity.UserBean userBean = data.user.get(0);
                if (userBean.isLoginPhoto) {
                    Intent intent1 = new Intent(this, TakePhoeoActivity.class);
                    intent1.putExtra("bean", GsonUtil.parseTypeToString(userBean));
                    intent1.putExtra("from", "LoginActivity");
                    startActivity(intent1);
                } else {
                    LocalModle.setLoginInfo2Sp(userBean);
                    startActivity(new Intent(this, HomeActivity.class));
                }
            } else if (data.user.size() > 1) {
                Intent intent1 = new Intent(this, SelectedClazzActivity.class);
                intent1.putExtra("list", GsonUtil.parseTypeToString(data.user));
                startActivity(intent1);
            }
        }
        // Reached only on paths that started another activity; the toast branches return before
        // this, so the user stays on this screen.
        finish();
    }

    @Override
    public LoginOrRegisterContact.p initPresenter() {
        return new LoginOrRegisterPresnter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_or_register;
    }

    /**
     * A stored member id means a session already exists. The screen then jumps straight to
     * HomeActivity and skips the rest of setup, including the captcha request.
     */
    @Override
    protected void initViewAndData() {
        if (!TextUtils.isEmpty(LocalModle.getMemberId())) {
            startActivity(new Intent(this, HomeActivity.class));
            this.finish();
            return;
        }
        mEdtMobile.requestFocus();
        // Checks the keyboard state first because toggleSoftInput flips it; calling it while the
        // keyboard is open would hide the keyboard.
        if (!KeyboardUtils.isSoftShowing(getWindow()))
            KeyboardUtils.toggleSoftInput();
        BarUtils.setStatusBarAlpha(this, 0);

        // Requests the picture captcha using the stored device code; the same stored code is sent
        // later with the SMS request.
        getPresenter().getVerficationImage(LocalModle.getNoSameCode());

    }


    @OnClick({R.id.resigter, R.id.tv_get_identify, R.id.weixin_img, R.id.passer, R.id.tv_change_verification,
            R.id.login_with_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_with_psw:
                startActivity(new Intent(this, PasswordLoginActivity.class));
                break;
            case R.id.tv_get_identify:
                String mobile = mEdtMobile.getText().toString().trim();
                String verification = etVerification.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.show("请输入手机号码!");
                    return;
                }
                // matches() must cover the whole string, so only 11 digits beginning with 1 pass.
                // For example, 12345678901 is accepted, while 1234567890 (10 digits) and
                // 22345678901 are rejected.
                if (!mobile.matches("1[0-9]{10}")) {
                    ToastUtils.show("请检查手机号码格式是否正确!");
                    return;
                }

                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.show("请输入图片验证码!");
                    return;
                }
                // These values are kept in fields because the request may be deferred until the
                // privacy dialog is accepted. The accept handler resends them, and
                // onGetSMSVerificationCode reads mPhone.
                mPhone = mobile;
                imgCode = verification;
                isSMSLogin = true;
                Log.e("--->>>", LocalModle.hasReadLoginpolicy() + "__hasReadLoginpolicy");
                // If the login policy has not been accepted, nothing is sent here; the dialog's
                // accept handler sends the request instead.
                if (!LocalModle.hasReadLoginpolicy()){
                    showPrivacy();
                    return;
                }

                getPresenter().getSMSVerificationCode(mobile, LocalModle.getNoSameCode(), imgCode, 0);
                break;
            case R.id.resigter:

                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;

            case R.id.weixin_img:

                // Removes any still-valid WeChat authorization first, so showUser asks for a new
                // one instead of reusing the old session.
                Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                platform.isClientValid();
                if (platform.isAuthValid()) {
                    platform.removeAccount(true);
                }

                // onComplete stores the openId and asks the presenter to check the WeChat binding.
                // Errors and cancellation are only logged, so the screen does not change.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Log.d("ShareSDK", "onComplete ----> " + " 登录成功");
                        Log.d("ShareSDK", "onComplete ----> " + " 登录成功" + platform.getDb().getUserId());
                        String accessToken = platform.getDb().getToken();
                        openId = platform.getDb().getUserId();
                        getPresenter().bindWx(accessToken, openId);

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.toString());
                        Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                        Log.d("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        Log.d("ShareSDK", "onCancel ----> " + " 登录取消");
                    }
                });
                platform.SSOSetting(false);
                // Starts authorization; the result arrives in the listener set above.
                platform.showUser(null);
                break;

            // Guest login sends the device's manufacturer, model, system version and screen
            // pixels; the result comes back through onPostExperienceLogin.
            case R.id.passer:
                // 游客登录

                getPresenter().postExperienceLogin(null, 1, DeviceUtils.getManufacturer(), DeviceUtils.getModel(), DeviceUtils.getSystemVersion(), DeviceUtils.getScreenPixels(LoginOrRegisterActivity.this));
                break;
            case R.id.tv_change_verification:
                // Requests a new captcha image with the same stored device code; the result
                // replaces the image in onGetVerficationImage.
                getPresenter().getVerficationImage(LocalModle.getNoSameCode());
                break;
        }

    }

    /**
     * When isBind is true, opens BindWxActivity with the openId saved in onComplete. Otherwise,
     * logs in with the returned memberId, and that result comes back through onLogin.
     */
    @Override
    public void onBindWx(BindWxEntity wxEntity) {
        if (wxEntity.isBind) {
            startActivity(new Intent(this, BindWxActivity.class).putExtra("openid", openId));
        } else {
            getPresenter().login(wxEntity.memberId);
        }
    }

    /**
     * Routes the same way as onPostExperienceLogin, with two differences. It also stores the whole
     * entity. It calls finish only on the paths that open HomeActivity, so after TakePhoeoActivity
     * or SelectedClazzActivity opens, this screen stays on the back stack. For one user entry, the
     * login info is saved before isLoginPhoto is checked.
     */
    @Override
    public void onLogin(UserInfoEntity userInfoEntity) {
        LocalModle.setUserInfoEntity(userInfoEntity);
        LocalModle.setToken(userInfoEntity.token);
        LocalModle.setUserType(userInfoEntity.userType);
        if (userInfoEntity.userType == 2) {
            if (userInfoEntity.emp == null || userInfoEntity.emp.size() == 0) {
                ToastUtils.show("没有获取到用户数据!");
                return;
            }
            LocalModle.setUserType(userInfoEntity.userType);
            LocalModle.setEmpInfo2Sp(userInfoEntity.emp.get(0));
            LocalModle.setLoginInfo2Sp(userInfoEntity.user.get(0));
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            LocalModle.setUserInfoEntity(userInfoEntity);
            if (userInfoEntity.user == null || userInfoEntity.user.size() == 0) {
                ToastUtils.show("没有用户数据!");
                return;
            } else if (userInfoEntity.user.size() == 1) {
                LogUtils.e("LoginOrRegisterActivity", "onlogin_>1");
                UserInfoEntity.UserBean user = userInfoEntity.user.get(0);// 单个情况
                LocalModle.setLoginInfo2Sp(user);
                if (user.isLoginPhoto) {
                    Intent intent1 = new Intent(this, TakePhoeoActivity.class);
                    intent1.putExtra("bean", GsonUtil.parseTypeToString(user));
                    intent1.putExtra("from", "LoginActivity");
                    startActivity(intent1);
                } else {
                    LocalModle.setUserType(userInfoEntity.userType);
                    LocalModle.setLoginInfo2Sp(userInfoEntity.user.get(0));
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
            } else if (userInfoEntity.user.size() > 1) {
                LogUtils.e("LoginOrRegisterActivity", "onlogin_>" + userInfoEntity.user.size());
                Intent intent1 = new Intent(this, SelectedClazzActivity.class);
                intent1.putExtra("list", GsonUtil.parseTypeToString(userInfoEntity.user));
                startActivity(intent1);
            }
        }
    }


    /**
     * A null stream, or data that does not decode to a bitmap, leaves the previous captcha image
     * in place. The stream is closed only after a successful decode and display.
     */
    @Override
    public void onGetVerficationImage(InputStream is) {
        if (is == null) {
            return;
        }
        try {
            mBitmap = BitmapFactory.decodeStream(is);
            if (mBitmap == null) {
                return;
            }
            ivVerification.setImageBitmap(mBitmap);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the most recently decoded captcha bitmap when the screen is destroyed.
        if (mBitmap != null) {
            mBitmap.recycle();
        }
    }

    @Override
    protected void onPause() {
        // Hides the keyboard when leaving the screen, using the same check-then-toggle approach as
        // in setup.
        if (KeyboardUtils.isSoftShowing(getWindow()))
            KeyboardUtils.toggleSoftInput();
        super.onPause();
    }


    private void showPrivacy() {
        // Checks the policy flag again, so the dialog appears only while the policy remains
        // unaccepted.
        if (!LocalModle.hasReadLoginpolicy()) {
            isXieyi();
        }
    }

    /**
     * The captcha text typed by the user, saved by the get-code click so that a deferred SMS
     * request can be sent.
     */
    private String imgCode;
    private String mPhone;
    /**
     * Set only by the get-code click. It tells the accept handler to send the pending SMS request.
     */
    private boolean isSMSLogin;


    /**
     * Shows the login privacy dialog. Accepting it makes sure a device code exists, starts the
     * third-party plugins, records that the policy was read, warns if there is no network, and
     * then sends the pending SMS request if there is one. Declining only dismisses the dialog.
     */
    public void isXieyi() {
        dialog = PrivacyPolicyDialogLogin.newInstance(getResources().getString(R.string.login_content), "", "",
                "login", "");
        dialog.setOnClick(new PrivacyPolicyDialogLogin.CertificateCheckOnClick() {

            @Override
            public void onClickForRight() {
                // A new device code is generated only when none is stored, so a code already used
                // for the captcha request is kept.
                if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                    LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                }
                ((App) getApplication()).initThreePlugin();
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                LocalModle.setFirstInstall(true);
                // Once this flag is set, later get-code clicks skip the dialog and send the
                // request directly.
                LocalModle.setHasReadLoginPolicy(true);
                if (!NetworkUtil.isNetworkAvailable()) {
                    Toast.makeText(LoginOrRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
                if (isSMSLogin)
                    getPresenter().getSMSVerificationCode(mPhone, LocalModle.getNoSameCode(), imgCode, 0);
            }

            @Override
            public void onClickForLeft() {
                dialog.dismiss();
            }
        });
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction trans = fragmentManager.beginTransaction();
        trans.add(dialog, dialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved; in that case the add can be lost when the activity is restored.
        trans.commitAllowingStateLoss();
    }
}
