/*
 * Takes the SMS code for a phone number and, depending on the from extra, either binds the number
 * for a new registration or logs in with the code. Registration calls bindMobile, and onbindMobile
 * stores the bind info and moves on to setting a password. Any other source calls getUserInfo with
 * device details and arrives at onResult(UserInfoEntity), which hands off to class selection.
 * onResult(LoginByPasswordEntity) stores the session and opens Home, and onModifyMobile saves the
 * phone number and closes the page.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.ActivityManager;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.IdentifyCodeContact;
import com.talrodor.anquantaida.entity.BindMobileEntity;
import com.talrodor.anquantaida.entity.LoginByPasswordEntity;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.IdentifyCodePresenter;
import com.talrodor.anquantaida.utils.DeviceUtils;

/**
 * 输入短信验证码。extra phone 为手机号，from 为来源：LoginOrRegisterActivity 验证码登录；
 * RegisterActivity 注册（extra idCard），绑定成功后设置密码。
 */
public class IdentifyCodeActivity extends BaseActivity<IdentifyCodeContact.presenter> implements IdentifyCodeContact.view {
    private EditText mEdtCode;
    private String mPhone;
    /**
     * Compared by exact string; a missing extra, or any value other than RegisterActivity, takes
     * the code-login path.
     */
    private String mFrom;

    @Override
    public IdentifyCodeContact.presenter initPresenter() {
        return new IdentifyCodePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_identify_code;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mPhone = getIntent().getStringExtra("phone");
        mFrom = getIntent().getStringExtra("from");
        ((TextView) findViewById(R.id.toolbar_title)).setText("RegisterActivity".equals(mFrom) ? "注册" : "验证码登录");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + mPhone);
        mEdtCode = findViewById(R.id.edt_code);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code made only of spaces counts as empty and is rejected before
                // any request is sent.
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入验证码");
                    return;
                }
                if ("RegisterActivity".equals(mFrom)) {
                    // idCard is read from the intent at click time and is null if the caller did
                    // not put it.
                    getPresenter().bindMobile(mPhone, code, getIntent().getStringExtra("idCard"));
                } else {
                    // Null goes in as the first argument, and the device maker, model, system
                    // version and screen pixels are sent along with the phone and code.
                    getPresenter().getUserInfo(null, mPhone, code, 1, DeviceUtils.getManufacturer(), DeviceUtils.getModel(),
                            DeviceUtils.getSystemVersion(), DeviceUtils.getScreenPixels(IdentifyCodeActivity.this));
                }
            }
        });
    }

    @Override
    public void onGetVerificode(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onModifyMobile(String msg) {
        ToastUtils.show(msg);
        // The new number is stored locally only in this success callback, after the server has
        // replied.
        LocalModle.setMobile(mPhone);
        finish();
    }

    /**
     * 注册完成：保存会员和改密凭证，接着设置登录密码
     */
    @Override
    public void onbindMobile(BindMobileEntity bindMobileEntity) {
        // Stored before the next screen starts; pwdKey is also passed to it directly as an extra.
        LocalModle.setBindMobileInfo(bindMobileEntity);
        startActivity(new Intent(this, SettingNewPswActivity.class).putExtra("pwdKey", bindMobileEntity.pwdKey)
                .putExtra("title", "设置密码"));
        // Finishing removes this page from the back stack, so Back from the password screen does
        // not return to code entry.
        finish();
    }

    @Override
    public void onResult(LoginByPasswordEntity entity) {
        // Token, user type, member id and mobile all come from the login reply and are saved
        // before the screen changes.
        LocalModle.setToken(entity.token);
        LocalModle.setUserType(entity.userType);
        LocalModle.setMemberId(entity.memberId);
        LocalModle.setMobile(entity.mobile);
        ActivityManager.getAppInstance().finishAllActivity();
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void onResult(UserInfoEntity userInfoEntity) {
        // The phone number typed for this login, not a value from the reply, is saved as the
        // mobile before class selection takes over.
        LocalModle.setMobile(mPhone);
        SelectedClazzActivity.onLogin(this, userInfoEntity);
    }
}
