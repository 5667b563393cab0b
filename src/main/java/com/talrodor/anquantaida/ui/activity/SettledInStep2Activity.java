/*
 * Step 2 of onboarding. It uploads the business licence photo with type "2", shows the recognised
 * name and validity, and keeps the result so Next can pass its name and logo to step 3.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.SettledInStep2Contract;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.presenters.SettledInStep2Presenter;

/**
 * 企业入驻第 2 步：营业执照认证，认证出的企业名称带到第 3 步。
 */
public class SettledInStep2Activity extends SettledInPhotoActivity<SettledInStep2Contract.p> implements SettledInStep2Contract.v {
    /**
     * The latest upload result. It is set before Next can be enabled, so goNext never reads it
     * while it is null.
     */
    private EnterpriseAuthEntity mAuth;

    @Override
    public SettledInStep2Contract.p initPresenter() {
        return new SettledInStep2Presenter(this);
    }

    @Override
    protected String stepTitle() {
        return "企业入驻（2/3）";
    }

    @Override
    protected String photoTip() {
        return "请上传企业营业执照照片";
    }

    @Override
    protected void onPhoto(String imgStr) {
        getPresenter().postData(LocalModle.getMemberId(), "2", imgStr);
    }

    @Override
    protected void goNext() {
        // stuName from this result carries the company name, which step 3 prefills.
        startActivity(new Intent(this, SettledInStep3Activity.class)
                .putExtra("deptName", mAuth.stuName).putExtra("deptLogo", mAuth.deptLogo));
    }

    @Override
    public void onPostData(EnterpriseAuthEntity body) {
        mAuth = body;
        mResult.setText("企业名称：" + body.stuName + "\n有效期：" + body.valid_date);
        // A newer upload replaces mAuth even when it fails the status check, but Next is then
        // disabled, so step 3 only ever receives a passing result.
        mNext.setEnabled(body.msgStatus == 1);
    }

    @Override
    public void onPostDataFailed() {
        mNext.setEnabled(false);
    }
}
