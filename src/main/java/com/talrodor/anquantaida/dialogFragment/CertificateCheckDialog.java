/*
 * Loads the certificate image from the url argument into an ImageView with Glide. Both buttons are
 * then handed to the inherited bindButtons. A null or failing url leaves the default picture
 * showing.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.R;

/**
 * 证书预览：显示 url 指向的证书图片。"对比无误，保存"关闭弹窗后交给 CertificateCheckOnClick（调用方保存图片），
 * "关闭"只关闭。
 */
public class CertificateCheckDialog extends SureDialog {
    private ImageView mImg;
    private TextView mCancle, mSure;
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.9);
        View view = inflater.inflate(R.layout.dialog_certificate_check, container, false);
        mImg = view.findViewById(R.id.certificate_img);
        mCancle = view.findViewById(R.id.certificate_cancle);
        mSure = view.findViewById(R.id.certificate_sure);
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // pic_default shows while the image loads and when loading fails. Glide.with(this) ties
        // the request to this fragment's lifecycle.
        Glide.with(this).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default))
                .into(mImg);
        // Passes the cancel button first and the confirm button second.
        bindButtons(mCancle, mSure);
        return view;
    }

    public static CertificateCheckDialog newInstance(String url) {
        CertificateCheckDialog dialog = new CertificateCheckDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Declares no methods of its own; all of them come from OnRight.
     */
    public interface CertificateCheckOnClick extends OnRight {
    }
}
