/*
 * Confirms a desktop login started by scanning a QR code. The screen reuses the generic detail
 * layout with fixed texts and a visible action button. The button posts the data extra with the
 * member id and keeps a loading dialog up until the request completes or fails.
 */
package com.talrodor.anquantaida.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码登录电脑端：extra "data" 是扫到的二维码内容，确认后连同会员 id 提交，成功即关闭
 */
public class ConfirmPCLoginActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("登录确认");
        ((TextView) findViewById(R.id.tv_name)).setText("电脑端登录确认");
        ((TextView) findViewById(R.id.tv_content)).setText("请确认是您本人在电脑上登录");
        Button confirm = findViewById(R.id.btn_action);
        confirm.setText("确认登录");
        confirm.setVisibility(android.view.View.VISIBLE);
        confirm.setOnClickListener(v -> confirmLogin());
    }

    private void confirmLogin() {
        showLoadingDialog();
        RetrofitFactory.getInstance()
                .postQRInfo(getIntent().getStringExtra("data"), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        ToastUtils.show("登录成功");
                        // Only the success path closes the screen; after an error the screen stays
                        // open and the button can be tapped again.
                        finish();
                    }

                    @Override
                    public void onCompleteOronError() {
                        // Runs on completion and on error, so the loading dialog closes in either
                        // case.
                        dismissLoadingDialog();
                    }
                });
    }
}
