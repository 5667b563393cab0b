/*
 * Screen that takes a new password twice, checks the two entries, and asks the presenter to save
 * the password under the pwdKey passed in by the caller. The presenter reports success through
 * onModifyPassword, which closes the screen with RESULT_OK.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SettingNewPswContact;
import com.talrodor.anquantaida.presenters.SettingNewPswPresenter;

/**
 * 设置新密码：extra pwdKey 为验证码或原密码校验得到的凭证；成功后以 RESULT_OK 结束
 */
public class SettingNewPswActivity extends BaseActivity<SettingNewPswContact.p> implements SettingNewPswContact.v {

    @Override
    public SettingNewPswContact.p initPresenter() {
        return new SettingNewPswPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_new_psw;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // Callers may pass a title extra; without one, the default title is shown.
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(title == null ? "设置新密码" : title);
        final EditText psw = findViewById(R.id.edt_psw);
        final EditText again = findViewById(R.id.edt_psw_again);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries are trimmed before checking, so " ab " and "ab" count as the same
                // password, and input of only spaces counts as empty.
                String p = psw.getText().toString().trim();
                if (TextUtils.isEmpty(p)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                if (!p.equals(again.getText().toString().trim())) {
                    ToastUtils.show("两次输入的密码不一致");
                    return;
                }
                // pwdKey is read at click time and passed as given; if the extra is absent, null
                // goes to the presenter.
                getPresenter().modifyPassword(getIntent().getStringExtra("pwdKey"), p);
            }
        });
    }

    /**
     * RESULT_OK lets SettingPasswordActivity, which opens this screen with request code 1, finish
     * as well.
     */
    @Override
    public void onModifyPassword(String message) {
        ToastUtils.show(message);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
