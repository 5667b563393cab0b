/*
 * Step 1 of onboarding. On opening, it asks the presenter whether this member already belongs to
 * an onboarded enterprise, and if so it jumps to step 4 and closes. Otherwise it uploads the
 * picked ID photo with type "1" and shows the recognised name, ID number and validity. Next opens
 * step 2 only after an upload reports msgStatus 1.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.SettledInStep1Contract;
import com.talrodor.anquantaida.entity.EnterpriseAuthEntity;
import com.talrodor.anquantaida.entity.SettledDeptInfoEntity;
import com.talrodor.anquantaida.presenters.SettledInStep1Presenter;

/**
 * 企业入驻第 1 步：管理员身份证认证。已入驻过的管理员直接进入管理中心（第 4 步）。
 */
public class SettledInStep1Activity extends SettledInPhotoActivity<SettledInStep1Contract.p> implements SettledInStep1Contract.v {

    @Override
    public SettledInStep1Contract.p initPresenter() {
        return new SettledInStep1Presenter(this);
    }

    @Override
    protected void initViewAndData() {
        super.initViewAndData();
        // Runs after the base setup, so the views exist when onFindStuInfo arrives.
        getPresenter().findStuInfo(LocalModle.getMemberId());
    }

    @Override
    protected String stepTitle() {
        return "企业入驻（1/3）";
    }

    @Override
    protected String photoTip() {
        return "请上传管理员身份证人像面照片";
    }

    @Override
    protected void onPhoto(String imgStr) {
        // "1" marks this upload as the ID photo; step 2 sends "2" for the licence.
        getPresenter().postData(LocalModle.getMemberId(), "1", imgStr);
    }

    @Override
    protected void goNext() {
        startActivity(new Intent(this, SettledInStep2Activity.class));
    }

    @Override
    public void onPostData(EnterpriseAuthEntity body) {
        mResult.setText("姓名：" + body.stuName + "\n身份证号：" + body.idNumber + "\n有效期：" + body.valid_date);
        mNext.setEnabled(body.msgStatus == 1);
    }

    @Override
    public void onPostDataFailed() {
        // A failed upload disables Next again, even if an earlier photo had passed.
        mNext.setEnabled(false);
    }

    @Override
    public void onFindStuInfo(SettledDeptInfoEntity body) {
        // A null body or any status other than 1 keeps the user on this step.
        if (body != null && body.msgStatus == 1) {
            startActivity(new Intent(this, SettledInStep4Activity.class).putExtra("deptName", body.deptName));
            finish();
        }
    }
}
