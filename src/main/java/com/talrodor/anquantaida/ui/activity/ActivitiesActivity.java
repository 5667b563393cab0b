/*
 * Offers the one-time new-user exam reward on a reused detail layout. The button opens
 * SelectedExamTypeActivity for a result with request code 120 and tags the launch with from set to
 * ActivitiesActivity. This page closes only when that screen returns RESULT_OK for that code, so
 * backing out of the choice leaves it open.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;

/**
 * 新用户考试奖励活动（首页 img_zhuce，活动开关打开时进入）：领取时先选考试类型，
 * 由 SelectedExamTypeActivity 提交报名（registExamActivity），领取成功后关闭本页
 */
public class ActivitiesActivity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("新用户福利");
        ((TextView) findViewById(R.id.tv_name)).setText("注册即送一次免费模拟考试");
        ((TextView) findViewById(R.id.tv_content)).setText("选择您要参加的考试类型和地区，领取后可在“模拟考试”中使用。每个账号限领一次。");
        Button get = findViewById(R.id.btn_action);
        get.setText("立即领取");
        get.setVisibility(android.view.View.VISIBLE);
        get.setOnClickListener(v -> startActivityForResult(new Intent(this, SelectedExamTypeActivity.class).putExtra("from", "ActivitiesActivity"), 120));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result keeps the offer on screen.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
