/*
 * Shows the latest face image stored for a student. initViewAndData reads the two ids from the
 * launching intent and asks the presenter to fetch the image. The presenter answers through
 * onSuccess, which loads the picture, or through onFial, which shows the error as a toast. Both
 * back controls close the screen.
 */
package com.talrodor.anquantaida.face;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.LookFaceContact;
import com.talrodor.anquantaida.entity.LookFaceEntity;
import com.talrodor.anquantaida.presenters.LookFacePresenter;

public class LookFaceActivity extends BaseActivity<LookFacePresenter> implements LookFaceContact.view {


    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private String classStuId ;
    private String deptEmpId ;

    @Override
    public LookFacePresenter initPresenter() {
        return new LookFacePresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // Either extra is null when the launching intent did not set it; the value is passed to
        // the presenter unchanged.
        classStuId = getIntent().getStringExtra("classStuId");
        deptEmpId = getIntent().getStringExtra("deptEmpId");
        getPresenter().lookFace(classStuId,deptEmpId);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_face;
    }

    /**
     * 看脸图像请求成功
     *
     * @param result
     */
    @Override
    public void onSuccess(LookFaceEntity result) {
        if (result == null) return;
        // A null or empty URL leaves the image view as it was, instead of handing Glide nothing to
        // load.
        if(!TextUtils.isEmpty(result.getLatestImgUrl())) {
            Glide.with(this).load(result.getLatestImgUrl()).into(imageView);
        }
    }

    /**
     * 看脸图像请求失败
     *
     * @param message
     */
    @Override
    public void onFial(String message) {
        ToastUtils.show(message);
    }

    @OnClick({R.id.tv_back, R.id.toolbar_back})
    public void onViewClicked() {
        finish();
    }
}
