/*
 * Binds a WeChat openid to a phone number and then logs in as that member. The user asks the
 * presenter for an SMS code and then submits the mobile, the code and the openid extra. The
 * presenter's callbacks chain: onBindWx starts a login with the returned member id. onLogin stores
 * the mobile and hands the user entity to SelectedClazzActivity.onLogin.
 */
package com.talrodor.anquantaida.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.BindWxContact;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.BindWxPresenter;

/**
 * 微信未绑定账号时绑定手机号（extra openid），绑定成功后以该会员登录
 */
public class BindWxActivity extends BaseActivity<BindWxContact.p> implements BindWxContact.v {

    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.get_code)
    TextView mGetCode;

    @Override
    public BindWxContact.p initPresenter() {
        return new BindWxPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
    }

    @OnClick({R.id.get_code, R.id.rl_back, R.id.ok})
    public void onViewClicked(View view) {
        // The mobile is read once per click and shared by the code branch and the submit branch.
        String mobile = mEdtMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.get_code:
                // Only the code request checks the format: 11 digits with a leading 1. A 10-digit
                // number, or one starting with 2, is rejected here, while submit only checks that
                // both fields are non-empty.
                if (!mobile.matches("1[0-9]{10}")) {
                    ToastUtils.show("请检查手机号码格式是否正确!");
                    return;
                }
                getPresenter().getCode(mobile);
                break;
            case R.id.ok:
                String code = mEdtCode.getText().toString().trim();
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入手机号和验证码");
                    return;
                }
                // The openid comes from the launching intent; if that extra is absent,
                // getStringExtra gives null and it is passed on as is.
                getPresenter().bindWx(mobile, code, getIntent().getStringExtra("openid"));
                break;
        }
    }

    @Override
    public void onGetCode(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onBindWx(String memberId) {
        ToastUtils.show("绑定成功");
        // Login is started only after a successful bind, with the member id the bind returned.
        getPresenter().login(memberId);
    }

    @Override
    public void onLogin(UserInfoEntity userInfoEntity) {
        // The stored mobile is whatever the field holds when the login result arrives.
        LocalModle.setMobile(mEdtMobile.getText().toString().trim());
        SelectedClazzActivity.onLogin(this, userInfoEntity);
    }
}
