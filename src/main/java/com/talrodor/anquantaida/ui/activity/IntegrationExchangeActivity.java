/*
 * Points exchange page built on a shared text layout. It requests the member's points once on open
 * and posts an exchange when the toolbar's right action is tapped, showing a toast when the
 * presenter reports success. Neither call passes arguments from this page.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.IntegrationExchangeContact;
import com.talrodor.anquantaida.presenters.IntegrationExchangePresneter;

/**
 * 积分兑换：进入时取我的积分，点“兑换”提交兑换。
 */
public class IntegrationExchangeActivity extends BaseActivity<IntegrationExchangeContact.presenter> implements IntegrationExchangeContact.view {

    @Override
    public IntegrationExchangeContact.presenter initPresenter() {
        return new IntegrationExchangePresneter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text_page;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("积分兑换");
        TextView action = findViewById(R.id.toolbar_right);
        action.setText("兑换");
        action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a new request; nothing here blocks repeat taps while one is still
                // pending.
                getPresenter().postMyIntegrationExchangeInfo();
            }
        });
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requested once in initViewAndData rather than on resume, so the points are not fetched
        // again when the user returns to this page.
        getPresenter().getMyIntegrationInfo();
    }

    @Override
    public void onGetMyIntegrationInfo() {
    }

    @Override
    public void onPostMyIntegrationExchangeInfo() {
        ToastUtils.show("兑换成功");
    }
}
