/*
 * Drives the password login screen and the one-tap phone-number login that sits beside it. A user
 * who already has a stored member id is sent straight to the home screen; otherwise the form is
 * set up and the clicks decide the path. Password login checks the input, then
 * `PasswordLoginContact.p` logs in. Its callbacks store the session and fetch user info, and
 * `SelectedClazzActivity` takes over from there. One-tap login polls the verification SDK until it
 * is initialized, then shows its authorization dialog and passes the returned token to the
 * presenter. Either path first requires agreeing to the login privacy policy. The
 * `isPassWordLogin` and `isOnekeyLogin` flags record which login to resume once the user agrees.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.PasswordLoginContact;
import com.talrodor.anquantaida.customView.ProgressCircleView;
import com.talrodor.anquantaida.dialogFragment.PrivacyPolicyDialogLogin;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.PasswordLoginPresenter;
import com.talrodor.anquantaida.utils.AppUtils;
import com.talrodor.anquantaida.utils.BarUtils;
import com.talrodor.anquantaida.utils.DeviceUtils;
import com.talrodor.anquantaida.utils.Dp2pxUtil;
import com.talrodor.anquantaida.utils.KeyboardUtils;
import com.talrodor.anquantaida.utils.NetworkUtil;

/**
 * 密码登录页
 */
public class PasswordLoginActivity extends BaseActivity<PasswordLoginContact.p> implements PasswordLoginContact.v {


    @BindView(R.id.edt_idcrad)
    EditText mEdtIdcrad;
    @BindView(R.id.edt_psw)
    EditText mEdtPsw;
    @BindView(R.id.show_psw)
    ImageView show_psw;
    @BindView(R.id.one_key_login_btn)
    Button onKeyLoginBtn;

    /**
     * Starts false because `initViewAndData` masks the password; the `show_psw` branch flips it
     * with each tap.
     */
    private boolean isShowing = false;//密码是否明文显示

    /**
     * Set together with `isOnekeyLogin`, and never both true, so the privacy dialog's accept
     * callback resumes only the login the user last chose.
     */
    private boolean isPassWordLogin = false;
    private boolean isOnekeyLogin = false;
    CountDownTimer countDownTimer;
    /**
     * Holds whether the SDK has initialized. The constructor reads it once, and each `onTick` in
     * `doOneKeyLogin` reads it again, so `onFinish` sees the latest value.
     */
    boolean hasInit;
    PrivacyPolicyDialogLogin dialog;

    public PasswordLoginActivity() {
        hasInit = ((App) App.mContext).initJVSucc;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void onLoginByPassword(LoginByPasswordEntity data) {

        // Saves the session before the user-info request, which is issued with `userType` and
        // `memberId` from the same response.
        LocalModle.setToken(data.token);
        LocalModle.setUserType(data.userType);
        LocalModle.setMemberId(data.memberId);
        LocalModle.setMobile(data.mobile);
        getPresenter().getUserInfo(data.userType, data.memberId);
    }

    /**
     * 与验证码、微信登录一样保存用户数据，再进首页（多个班级先选班级）
     */
    @Override
    public void onGetUserInfo(UserInfoEntity info) {
        SelectedClazzActivity.onLogin(this, info);
    }

    @Override
    protected void initViewAndData() {

        // A stored member id counts as already logged in: the activity hands over to
        // `HomeActivity` and finishes, so it does not stay on the back stack.
        if (!TextUtils.isEmpty(LocalModle.getMemberId())) {
            Log.e("----", "--222");
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            Log.e("----", "--333");
            useIntrudeBar();
            // Because the bar is drawn under the status bar, the title bar gets a fixed 45dp
            // height and a top margin equal to the status bar height.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ProgressCircleView.dip2px(getActivity(), 45));
            params1.topMargin = DeviceUtils.getStatusBarHeight();
            findViewById(R.id.title_bar).setLayoutParams(params1);

            KeyboardUtils.showSoftInput(mEdtIdcrad);
            BarUtils.setStatusBarAlpha(PasswordLoginActivity.this, 0);
            //切换隐藏密码和显示密码
            show_psw.setImageResource(R.drawable.yincang);
            mEdtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码隐藏
            mEdtPsw.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves the cursor to the end after every edit of the password text.
                    mEdtPsw.setSelection(mEdtPsw.getText().length());

                }
            });
            setOneKeyText();
        }

    }

    private void setOneKeyText() {
        // The first span covers the 8 characters before the newline (0 to 8, at 15dp), and the
        // second covers the 9 characters after it (9 to 18, at 9dp). Index 8 is the newline and is
        // left unstyled, so each line has its own size. The indices must change if the text
        // changes.
        SpannableString spannableString = new SpannableString("本机号码一键登录\n（需开启移动数据）");
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(15, true);
        spannableString.setSpan(sizeSpan1, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(9, true);
        spannableString.setSpan(sizeSpan2, 9, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onKeyLoginBtn.setText(spannableString);
    }

    @Override
    public PasswordLoginContact.p initPresenter() {
        return new PasswordLoginPresenter(this);
    }

    @OnClick({R.id.back, R.id.forget_psw, R.id.login, R.id.login_with_verifi_code, R.id.one_key_login_btn, R.id.show_psw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.one_key_login_btn:
                isPassWordLogin = false;
                isOnekeyLogin = true;
                // Without agreement, the login is only flagged and the privacy dialog is shown.
                // Its accept callback then calls `doOneKeyLogin`.
                if (!LocalModle.hasReadLoginpolicy()) {
                    //判断是否同意过隐私政策
                    showPrivacy();
                    return;
                }
                doOneKeyLogin();
                break;
            case R.id.login_with_verifi_code: //短信验证码登录
                startActivity(new Intent(this, LoginOrRegisterActivity.class));
                break;
            case R.id.forget_psw:
                startActivity(new Intent(this, FindPswActivity.class));
                break;
            case R.id.login:  //密码登录
                // Both fields are trimmed, so input made only of spaces counts as empty and hits
                // the prompts below.
                String id = mEdtIdcrad.getText().toString().trim();
                String psw = mEdtPsw.getText().toString().trim();
                isOnekeyLogin = false;
                isPassWordLogin = true;
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.show("请输入身份证号或手机号");
                    return;
                }
                if (TextUtils.isEmpty(psw)) {
                    ToastUtils.show("请输入密码");
                    return;
                }

                // A phone number is the whole string matching "1" plus ten digits, for example
                // 13800000000 (11 digits). Any other id must pass `AppUtils.isId`. The privacy
                // check comes after the format checks, so the dialog only appears for input that
                // could be sent.
                if (id.matches("1[0-9]{10}") || AppUtils.isId(id)) {
                    if (!LocalModle.hasReadLoginpolicy()) {
                        //判断是否同意过隐私政策
                        showPrivacy();
                        return;
                    }
                    getPresenter().loginByPassword(id, psw);
                } else {
                    ToastUtils.show("请输入正确格式的身份证号或手机号");
                }

                break;

            case R.id.show_psw:
                // Swaps the masking method and the eye icon together, then inverts `isShowing`, so
                // the icon always matches the current state.
                if (isShowing) {
                    show_psw.setImageResource(R.drawable.yincang);
                    mEdtPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

                } else {
                    show_psw.setImageResource(R.drawable.xianshi);
                    mEdtPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                isShowing = !isShowing;


                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard, which `initViewAndData` opened on the id field, whenever the
        // screen leaves the foreground.
        KeyboardUtils.hideSoftInput(getWindow());
    }

    /**
     * Builds the SDK's authorization page as a bottom-anchored dialog. Its width is the full
     * screen width and its height is half the screen height, both in dp. For example, 1080x2340 px
     * at density 3 gives 360dp by 390dp. A bold title row is added at the top center, and an image
     * button is aligned to the top right.
     */
    private JVerifyUIConfig getDialogPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        LinearLayout layout = new LinearLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, dp2Pix(this, 15), 0, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        if (Build.VERSION.SDK_INT >= 17) {
            lp.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        layout.setLayoutParams(lp);
        TextView mTextView = new TextView(this);
        mTextView.setText("登录注册解锁更多精彩内容");
        //设置字体大小
        mTextView.setTextSize(19);
        //设置段落颜色
        mTextView.setTextColor(0xFF000000);
        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.bottomMargin = 20;
        layout.addView(mTextView, lpText);
        ImageButton imgBtn = new ImageButton(getApplicationContext());
        imgBtn.setImageResource(R.drawable.umcsdk_return_bg);
        RelativeLayout.LayoutParams lp_image = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_image.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp_image.setMargins(0, 10, 10, 0);
        imgBtn.setLayoutParams(lp_image);
        builder.setAuthBGImgPath("main_bg")
                //设置导航栏
                .setNavColor(0xff0086d0)
                .setNavText("登录")
                .setNavTextColor(0xffffffff)
                .setNavReturnImgPath("umcsdk_return_bg")
                //logo图标
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                //手机号码样式
                .setNumberColor(0xff333333)
                //登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                //隐私政策
                .setPrivacyOffsetX(10)
                .setAppPrivacyColor(0xff666666, 0xff0085d0)
                .setUncheckedImgPath("umcsdk_uncheck_image")
                .setCheckedImgPath("umcsdk_check_image")
                // 标语文字颜色及各控件位置
                .setSloganTextColor(0xff999999)
                .setLogoOffsetY(45)
                .setLogoImgPath("logo")
                .setNumFieldOffsetY(120)
                .setSloganOffsetY(155)
                .setLogBtnOffsetY(180)
                .setPrivacyOffsetY(10)
                .setPrivacyTextSize(15)//设置隐私政策条款文字大小
                .setPrivacyCheckboxSize(18)
                .setDialogTheme(Dp2pxUtil.px2dip(this, DeviceUtils.getScreenWidthPixels(this)), (int) (Dp2pxUtil.px2dip(this, DeviceUtils.getScreenHeightPixels(this)) * 0.5), 0, 0, true)
                .enableHintToast(true, Toast.makeText(getApplicationContext(), "请点击同意用户协议", Toast.LENGTH_SHORT));
        builder.addCustomView(layout, false, null).addCustomView(imgBtn, true, null);
        return builder.build();
    }


    /**
     * Converts dp to pixels with rounding. For example, 15dp at density 2.75 gives 15*2.75+0.5 =
     * 41.75, truncated to 41. If reading the display metrics throws, the dp value is returned
     * unchanged.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }

    }

    private void showPrivacy() {
        // Repeats the check the callers make, so calling this after agreement does nothing.
        if (!LocalModle.hasReadLoginpolicy()) {
            isXieyi();
        }
    }

    public void isXieyi() {
        dialog = PrivacyPolicyDialogLogin.newInstance(getResources().getString(R.string.login_content), "", "", "login", "");
        dialog.setOnClick(new PrivacyPolicyDialogLogin.CertificateCheckOnClick() {
            @Override
            public void onClickForRight() {
                ((App) getApplication()).initThreePlugin();
                LocalModle.setFirstInstall(true);
                LocalModle.setHasReadLoginPolicy(true);
                if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
                    LocalModle.setNoSameCode(DeviceUtils.getNotSame());
                }
                Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());
                // 判断是否网络可用
                if (!NetworkUtil.isNetworkAvailable()) {
                    Toast.makeText(PasswordLoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

                if (isPassWordLogin) {
                    getPresenter().loginByPassword(mEdtIdcrad.getText().toString().trim(), mEdtPsw.getText().toString().trim());
                }
                if (isOnekeyLogin) {
                    doOneKeyLogin();
                }
            }

            @Override
            public void onClickForLeft() {
                dialog.dismiss();

            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getTag());
        // Committing while allowing state loss keeps the transaction from throwing if the activity
        // state was already saved.
        ft.commitAllowingStateLoss();
    }

    public void oneLogin(final Context context) {
        LoginSettings loginSettings = new LoginSettings();
        // The SDK closes its own authorization page when login completes, and gives up after 15
        // seconds.
        loginSettings.setAutoFinish(true);//设置登录完成后是否自动关闭授权页
        loginSettings.setTimeout(15 * 1000);//设置超时时间，单位毫秒
        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator) {
                //code为6000时是获取token成功，其他都为失败
                if (code == 6000) {
                    // On success the token arrives in `content` and is passed to the presenter.
                    // Every other code is only logged, and no message is shown to the user.
                    getPresenter().loginOneKey(content);
                } else {
                    Log.d(TAG, "code=" + code + ", message=" + content);
                }
            }
        });
    }

    private void doOneKeyLogin() {
        //初始化sdk，等待初始化成功后再调用获取token的接口（loginAuth）
        ((App) getApplication()).initJVerificationInterface();
        // Cancels any earlier countdown, so repeated taps do not leave two timers that could each
        // open the authorization page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Polls about once a second for up to 5 seconds, with the first tick at start. The first
        // tick that finds the SDK initialized either reports that mobile data is off or opens the
        // dialog. In both cases it cancels the timer, so `onFinish` never runs after a handled
        // attempt.
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                hasInit = ((App) getApplication()).initJVSucc;
                //判断当前sdk的init状态
                if (hasInit) {
                    if (!JVerificationInterface.checkVerifyEnable(PasswordLoginActivity.this)) {
                        Toast.makeText(PasswordLoginActivity.this, "请开启移动数据！", Toast.LENGTH_SHORT).show();
                        cancel();
                        return;
                    }
                    JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig());
                    oneLogin(PasswordLoginActivity.this);
                    //成功了取消倒计时
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                if (!hasInit) {
                    Toast.makeText(PasswordLoginActivity.this, "init false", Toast.LENGTH_SHORT).show();
                }

            }
        };
        countDownTimer.start();
    }

}
