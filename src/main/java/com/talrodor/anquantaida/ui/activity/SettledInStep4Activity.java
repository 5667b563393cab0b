/*
 * Shows the last screen of enterprise onboarding. The header gets the department name from the
 * "deptName" extra, and a ManagerFragment fills the container below it. Back finishes the page,
 * and next opens TrainCategoryLev2Activity.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.ui.fragment.ManagerFragment;

/**
 * 企业入驻完成：下方是企业的管理中心（ManagerFragment），“下一步”去设置培训分类。
 */
public class SettledInStep4Activity extends BaseActivityMvc {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step4;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.dept_name)).setText(getIntent().getStringExtra("deptName"));
        // The fragment manager restores a fragment that is already in the container, for example
        // after rotation, so only an empty container gets a new one. Without this check, a fresh
        // ManagerFragment would replace the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.manager_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.manager_container, ManagerFragment.newInstance("SettledInStep4Activity"))
                    .commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.toolbar_back, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            // No "data" extra is passed, so TrainCategoryLev2Activity starts in its top-level list
            // mode.
            case R.id.next:
                startActivity(new Intent(this, TrainCategoryLev2Activity.class));
                break;
        }
    }
}
