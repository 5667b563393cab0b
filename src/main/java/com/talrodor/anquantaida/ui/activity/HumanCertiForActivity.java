/*
 * Shows the class-hour proof for the student id stored in LocalModle. On start it asks the
 * presenter for the proof, and onGetProof caches the reply in mProof and fills four text fields.
 * The look button reads that cached proof, so until the reply arrives, or when it is null or not
 * yet generated, the button only shows a toast.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.HumanCertiforContract;
import com.talrodor.anquantaida.entity.CerDetailEntity;
import com.talrodor.anquantaida.entity.ProofEntity;
import com.talrodor.anquantaida.presenters.HumanCertiforPresenter;

/**
 * 学时证明：当前班级学员的证明（学员、工种、是否合格、生成状态和时间）。已生成（GenerateStatus 1）时可打开
 * CertificateDetailsActivity 看证书详情并保存。
 */
public class HumanCertiForActivity extends BaseActivity<HumanCertiforContract.p> implements HumanCertiforContract.v {
    /**
     * Null until onGetProof runs, and null again when the reply carries no proof; the look button
     * checks it before navigating.
     */
    private ProofEntity mProof;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_human_certi_for;
    }

    @Override
    public HumanCertiforContract.p initPresenter() {
        return new HumanCertiforPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("学时证明");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_proof_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a proof with GenerateStatus 0 keeps the user here with a toast; only
                // status 1 opens the details page, which receives no extras from here.
                if (mProof == null || mProof.getGenerateStatus() != 1) {
                    ToastUtils.show("学时证明尚未生成");
                    return;
                }
                startActivity(new Intent(HumanCertiForActivity.this, CertificateDetailsActivity.class));
            }
        });
        getPresenter().getProof(LocalModle.getClassStuID());
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void onGetProof(ProofEntity entity) {
        mProof = entity;
        // With no proof only the status line changes, so the name, type and time fields keep their
        // layout text.
        if (entity == null) {
            setText(R.id.tv_proof_status, "暂无学时证明");
            return;
        }
        setText(R.id.tv_proof_name, "学员：" + entity.getClassStuName());
        setText(R.id.tv_proof_type, "培训类别：" + entity.getQualTypeName());
        // Any certificate status other than 1, including 0, is shown as not qualified.
        setText(R.id.tv_proof_status, entity.getCertificateStatus() == 1 ? "考核合格" : "未合格");
        setText(R.id.tv_proof_time, entity.getGenerateStatus() == 1 ? "生成日期：" + entity.getGenerateTime() : "学时证明尚未生成");
    }

    /**
     * This page only calls getProof, so nothing on it requests certificate details.
     */
    @Override
    public void onGetCerDetail(CerDetailEntity entity) {
    }
}
