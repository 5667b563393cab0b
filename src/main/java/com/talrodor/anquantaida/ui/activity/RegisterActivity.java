/*
 * Collects an ID card number and a mobile number, checks both locally, then asks the presenter to
 * send a verification code. When the presenter reports success through onGetVerificode, the screen
 * shows the message and passes both values to the code-entry screen, tagged as coming from
 * registration. It then closes itself. The fields are read again at that moment, so the values
 * passed on are whatever the fields hold when the callback arrives.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.RegisterContact;
import com.talrodor.anquantaida.presenters.RegisterPresenter;
import com.talrodor.anquantaida.utils.AppUtils;

/**
 * 注册：身份证号 + 手机号取短信验证码，再到 IdentifyCodeActivity 输入验证码
 */
public class RegisterActivity extends BaseActivity<RegisterContact.p> implements RegisterContact.v {
    private EditText mEdtIdCard;
    private EditText mEdtMobile;

    @Override
    public RegisterContact.p initPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("注册");
        mEdtIdCard = findViewById(R.id.edt_idcard);
        mEdtMobile = findViewById(R.id.edt_mobile);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before validation means surrounding spaces neither fail the checks nor
                // reach the server.
                String idCard = mEdtIdCard.getText().toString().trim();
                String mobile = mEdtMobile.getText().toString().trim();
                if (!AppUtils.isId(idCard)) {
                    ToastUtils.show("请输入正确的身份证号");
                    return;
                }
                // matches tests the whole string, so exactly eleven digits starting with 1 are
                // required. For example "13800000000" passes, while a ten-digit number or one
                // starting with 2 fails.
                if (!mobile.matches("1[0-9]{10}")) {
                    ToastUtils.show("请检查手机号码格式是否正确!");
                    return;
                }
                // RegisterPresenter 把两个参数原样交给 register(idCard, mobile)
                getPresenter().getVerificode(idCard, mobile);
            }
        });
    }

    @Override
    public void onGetVerificode(String message) {
        ToastUtils.show(message);
        // The extras are read back from the input fields here rather than saved when the code was
        // requested.
        startActivity(new Intent(this, IdentifyCodeActivity.class)
                .putExtra("phone", mEdtMobile.getText().toString().trim())
                .putExtra("idCard", mEdtIdCard.getText().toString().trim())
                .putExtra("from", "RegisterActivity"));
        // Finishing takes registration off the back stack, so leaving the code screen does not
        // return here.
        finish();
    }
}
