/*
 * Password recovery by two routes. In the first, a mobile number plus an image captcha requests an
 * SMS code, the code is checked, and the returned pwdKey opens the new-password page. In the
 * second, a logged-in user goes to the old-password page instead. Both follow-up pages share one
 * request code, and when either returns RESULT_OK this page passes RESULT_OK up and finishes. The
 * user counts as logged in when the stored member id is non-empty, and only then is the
 * old-password entry shown.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.FindPswContact;
import com.talrodor.anquantaida.entity.BindMobileEntity;
import com.talrodor.anquantaida.presenters.FindPswPresenter;

import java.io.InputStream;

/**
 * 找回/修改密码：手机号 + 图片验证码取短信验证码，校验后设置新密码；已登录时也可用原密码验证。
 * 设置成功后以 RESULT_OK 结束（设置页据此关闭）。
 */
public class FindPswActivity extends BaseActivity<FindPswContact.p> implements FindPswContact.v, View.OnClickListener {
    /**
     * One request code is shared by both password pages, so onActivityResult treats them the same.
     */
    private static final int REQUEST_NEW_PSW = 1;
    private EditText mEdtMobile;
    private EditText mEtVerification;
    private EditText mEdtCode;
    private ImageView mIvVerification;

    @Override
    public FindPswContact.p initPresenter() {
        return new FindPswPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_psw;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        boolean login = !TextUtils.isEmpty(LocalModle.getMemberId());
        ((TextView) findViewById(R.id.toolbar_title)).setText(login ? "修改密码" : "找回密码");
        mEdtMobile = findViewById(R.id.edt_mobile);
        mEtVerification = findViewById(R.id.et_verification);
        mEdtCode = findViewById(R.id.edt_code);
        mIvVerification = findViewById(R.id.iv_verification);
        mEdtMobile.setText(LocalModle.getMobile());
        findViewById(R.id.tv_old_psw).setVisibility(login ? View.VISIBLE : View.GONE);
        for (int id : new int[]{R.id.toolbar_back, R.id.tv_change_verification, R.id.get_code, R.id.ok, R.id.tv_old_psw}) {
            findViewById(id).setOnClickListener(this);
        }
        getPresenter().getVerficationImage();
    }

    @Override
    public void onClick(View view) {
        // Read on every click, but only the code and confirm branches use it.
        String mobile = mEdtMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_change_verification:
                getPresenter().getVerficationImage();
                break;
            case R.id.get_code:
                // Requires exactly 11 digits starting with 1. A 1 followed by ten digits passes;
                // ten digits in all fails.
                if (!mobile.matches("1[0-9]{10}")) {
                    ToastUtils.show("请检查手机号码格式是否正确!");
                    return;
                }
                String verification = mEtVerification.getText().toString().trim();
                if (TextUtils.isEmpty(verification)) {
                    ToastUtils.show("请输入图片验证码!");
                    return;
                }
                getPresenter().getVerification(mobile, verification, 1);
                break;
            case R.id.ok:
                String code = mEdtCode.getText().toString().trim();
                // Confirm only checks that both fields are non-empty. The format check applies
                // only when requesting a code.
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机号和验证码");
                    return;
                }
                getPresenter().checkPwdCode(mobile, code);
                break;
            case R.id.tv_old_psw:
                startActivityForResult(new Intent(this, SettingPasswordActivity.class), REQUEST_NEW_PSW);
                break;
        }
    }

    @Override
    public void onGetVerification(String error) {
        ToastUtils.show("获取验证码成功");
    }

    @Override
    public void onGetVerficationImage(InputStream in) {
        // Decodes the captcha stream straight into the image view; each refresh replaces the
        // previous image.
        mIvVerification.setImageBitmap(BitmapFactory.decodeStream(in));
    }

    @Override
    public void onCheckPwdCode(BindMobileEntity bindMobileEntity) {
        // Opens the new-password page with the pwdKey from the code check, under the same request
        // code as the old-password route.
        startActivityForResult(new Intent(this, SettingNewPswActivity.class).putExtra("pwdKey", bindMobileEntity.pwdKey),
                REQUEST_NEW_PSW);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the next page, leaves this page open.
        if (requestCode == REQUEST_NEW_PSW && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
