/*
 * Shows the details of one certificate and lets the user save its file. On start, the presenter is
 * asked for the detail using the class-student id. The reply comes back through onGetCerDetail,
 * which fills the four text rows, loads the preview image and keeps its path. Tapping the preview
 * opens a save dialog. That dialog's save action sends PDF paths to CertificateUtils behind a
 * loading dialog and sends any other path to ImgUtils. onGetProof is part of the view contract but
 * has an empty body here.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.HumanCertiforContract;
import com.talrodor.anquantaida.dialogFragment.SavePictureDialog;
import com.talrodor.anquantaida.entity.CerDetailEntity;
import com.talrodor.anquantaida.entity.ProofEntity;
import com.talrodor.anquantaida.presenters.HumanCertiforPresenter;
import com.talrodor.anquantaida.utils.CertificateUtils;
import com.talrodor.anquantaida.utils.ImgUtils;
import com.talrodor.anquantaida.utils.LoadingDialog;
import com.talrodor.anquantaida.utils.Utils;

public class CertificateDetailsActivity extends BaseActivity<HumanCertiforContract.p> implements HumanCertiforContract.v {

    @BindView(R.id.tv_cer_name)
    TextView tv_cer_name;
    @BindView(R.id.tv_cer_num)
    TextView tv_cer_num;
    @BindView(R.id.tv_cer_time)
    TextView tv_cer_time;
    @BindView(R.id.tv_cer_company)
    TextView tv_cer_company;
    @BindView(R.id.tv_cer_picture)
    TextView tv_cer_picture;
    @BindView(R.id.im_picture)
    ImageView im_picture;
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    /**
     * Stays null until onGetCerDetail runs. A tap on the image reads it twice: once when the
     * dialog is built, and again when save is pressed.
     */
    String proofPath;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_certificate_details;
    }

    @Override
    public HumanCertiforContract.p initPresenter() {
        return new HumanCertiforPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("证书详情");
        // The reply to this request arrives through onGetCerDetail.
        getPresenter().getCerDetail(LocalModle.getClassStuID());
    }

    @OnClick({R.id.toolbar_back,R.id.im_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back://返回按钮
                finish();
                break;
            case R.id.im_picture://证书预览图-用于保存图片
                SavePictureDialog newInstance = SavePictureDialog.newInstance(proofPath);
                // The lambda reads the proofPath field when save is pressed, not when the dialog
                // is created.
                newInstance.onClickSaveImg(()-> {
                    // A null or empty path fails the isEmptyStr check and goes to ImgUtils.
                    // Otherwise the lowercased ending decides: "cert.PDF" ends in "pdf" and takes
                    // the loading-dialog branch, while "cert.jpg" goes to ImgUtils.
                    if (!Utils.isEmptyStr(proofPath) && proofPath.toLowerCase().endsWith("pdf")){
                        // The loading dialog cannot be cancelled and hides its message. It is
                        // handed to CertificateUtils together with the path.
                        LoadingDialog dialog = new LoadingDialog.Builder(getActivity()).setShowMessage(false).setCancelable(false).create();
                        dialog.show();
                        CertificateUtils.getStoragePosition2(dialog,(BaseActivity)getActivity(),proofPath);
                    }else {
                        ImgUtils.downImageView(proofPath, this);
                    }
                });
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(newInstance, newInstance.getTag());
                // commitAllowingStateLoss adds the dialog even after the activity's state has been
                // saved, instead of throwing.
                fragmentTransaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onGetProof(ProofEntity data) {

    }

    @Override
    public void onGetCerDetail(CerDetailEntity data) {
        tv_cer_num.setText("证书编号： "+data.certiNo);
        tv_cer_name.setText("证书名称： "+data.proofName);
        tv_cer_time.setText("生成日期： "+data.generateTime);
        tv_cer_company.setText("发证单位： "+data.issUnit);
        // The same default drawable is shown while the image loads and if the load fails. The real
        // image cross-fades in once it arrives.
        Glide.with(this).load(data.proofPath).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().placeholder(R.drawable.pic_default).error(R.drawable.pic_default)).into(im_picture);
        // Stored after the load starts; from now on, taps on the preview use this path.
        this.proofPath = data.proofPath;
    }
}
