/*
 * Shows a launch advert decoded from the data extra and leaves for HomeActivity through startHome.
 * That happens when the countdown ends, when skip is tapped, or when the image is tapped with a
 * details page set. startHome cancels the timer before moving on, so a later onFinish cannot open
 * the home screen a second time. onDestroy cancels the timer again for exits that bypass
 * startHome.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.AdvertisementEntity;
import com.talrodor.anquantaida.utils.GsonUtil;

/**
 * 启动广告：extra data 为 AdvertisementEntity 的 json。倒计时 advertiseDuration 秒或点“跳过”进首页，
 * 点广告图进首页并打开详情页。
 */
public class AdvertisementActivity extends BaseActivityMvc {
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        final AdvertisementEntity entity = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), AdvertisementEntity.class);
        ImageView img = findViewById(R.id.ad_img);
        final TextView skip = findViewById(R.id.tv_skip);
        Glide.with(this).load(entity.advertiseImg).into(img);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startHome(null);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image tap with no details page does nothing, and the countdown keeps running.
                if (!TextUtils.isEmpty(entity.detailsPage)) {
                    startHome(new Intent(AdvertisementActivity.this, WebviewActivity.class)
                            .putExtra("url", entity.detailsPage).putExtra("title", entity.advertiseName));
                }
            }
        });
        // The duration is in seconds and is widened to long before multiplying; a value of 5 runs
        // the timer for 5000 ms with a tick each second.
        mTimer = new CountDownTimer(entity.advertiseDuration * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4200 ms left shows 5 rather than 4.
                skip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                startHome(null);
            }
        };
        mTimer.start();
    }

    /**
     * 进首页（next 不为空时再打开它），关闭本页
     */
    private void startHome(Intent next) {
        mTimer.cancel();
        startActivity(new Intent(this, HomeActivity.class));
        // Home is started first, so the details page opens on top of it and back from the details
        // page returns to home.
        if (next != null) {
            startActivity(next);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
