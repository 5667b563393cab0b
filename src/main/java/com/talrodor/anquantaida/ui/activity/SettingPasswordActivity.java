/*
 * First half of changing a signed-in user's password. It sends the old password to the presenter,
 * gets a pwdKey back through onBindPsw, and opens SettingNewPswActivity with that key. When that
 * screen returns RESULT_OK, this one passes RESULT_OK on to its own caller and closes, so both
 * screens finish together.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettingPasswordContact;
import com.talrodor.anquantaida.presenters.SettingPswPresenter;

/**
 * 验证原密码（已登录），得到 pwdKey 后设置新密码；成功后以 RESULT_OK 结束
 */
public class SettingPasswordActivity extends BaseActivity<SettingPasswordContact.p> implements SettingPasswordContact.v {

    @Override
    public SettingPasswordContact.p initPresenter() {
        return new SettingPswPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("验证原密码");
        final EditText psw = findViewById(R.id.edt_psw);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the empty check, so input of only spaces is rejected with a
                // toast.
                String old = psw.getText().toString().trim();
                if (TextUtils.isEmpty(old)) {
                    ToastUtils.show("请输入原密码");
                    return;
                }
                // SettingPswPresenter.bindPsw 按 savePassword(pwdKey, memberId, password) 的次序传参
                getPresenter().bindPsw(null, LocalModle.getMemberId(), old);
            }
        });
    }

    /**
     * Request code 1 here must match the check in onActivityResult.
     */
    @Override
    public void onBindPsw(String pwdKey) {
        startActivityForResult(new Intent(this, SettingNewPswActivity.class).putExtra("pwdKey", pwdKey), 1);
    }

    /**
     * Only shows the presenter's message; the screen stays open.
     */
    @Override
    public void onSettingPassworld(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as backing out of the new-password screen, leaves this screen
        // open for another attempt.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
