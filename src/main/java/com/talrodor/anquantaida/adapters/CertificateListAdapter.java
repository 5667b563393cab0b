/*
 * Binds each certificate row and uses whether proofPath is empty to decide which of two callbacks
 * its single action button triggers: checkCertificate with the stored path, or generateCertificate
 * with the whole entity. The screen sets the CertificateListOnClick separately, and until it does,
 * taps do nothing.
 */
package com.talrodor.anquantaida.adapters;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.CertificateListEntity;

import java.util.List;

/**
 * 证书下载列表. A row with a proofPath already has its certificate and offers 查看; a row without
 * one offers 生成 first. The button reports to the CertificateListOnClick set by the screen.
 */
public class CertificateListAdapter extends BaseQuickAdapter<CertificateListEntity, BaseViewHolder> {

    private CertificateListOnClick mOnClick;

    public CertificateListAdapter(int layoutResId, @Nullable List<CertificateListEntity> data) {
        super(layoutResId, data);
    }

    public void setCertificateListOnClick(CertificateListOnClick onClick) {
        this.mOnClick = onClick;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final CertificateListEntity item) {
        helper.setText(R.id.tv_proof_name, item.getProofName());
        // An empty or missing certificate number blanks the line instead of showing the bare
        // prefix.
        helper.setText(R.id.tv_certi_no, TextUtils.isEmpty(item.getCertiNo()) ? "" : "证书编号: " + item.getCertiNo());
        helper.setText(R.id.tv_year, item.getYear());
        // This is computed once per bind and captured by the click handler, so the action matches
        // the label drawn for this data. A row whose proofPath arrives later needs a rebind to
        // switch to 查看.
        final boolean generated = !TextUtils.isEmpty(item.getProofPath());
        helper.setText(R.id.tv_action, generated ? "查看证书" : "生成证书");
        helper.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick == null) {
                    return;
                }
                if (generated) {
                    mOnClick.checkCertificate(item.getProofPath());
                } else {
                    mOnClick.generateCertificate(item);
                }
            }
        });
    }

    public interface CertificateListOnClick {
        void checkCertificate(String url);

        void generateCertificate(CertificateListEntity entity);
    }
}
