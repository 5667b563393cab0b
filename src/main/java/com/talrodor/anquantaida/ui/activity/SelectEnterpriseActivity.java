/*
 * Loads the enterprises the member belongs to and lists them. Tapping one sets the stored user
 * type to 2, saves that enterprise as the current employee identity and returns to the home
 * screen. Home is brought forward with clear-top and single-top flags and a "from" extra, and this
 * screen finishes.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SelectEnterpriseAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SelectEnterpriseContacts;
import com.talrodor.anquantaida.entity.UserInfoEntity;
import com.talrodor.anquantaida.presenters.SelectEnterprisePresenters;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择企业：列出本人加入的企业，选中的企业成为当前企业身份，回到首页的学习标签。
 */
public class SelectEnterpriseActivity extends BaseActivity<SelectEnterpriseContacts.presenter> implements SelectEnterpriseContacts.view {
    /**
     * Shared by reference with the adapter, so callbacks change its contents and notify instead of
     * replacing it.
     */
    private List<UserInfoEntity.EmpBean> mList = new ArrayList<>();
    private SelectEnterpriseAdapter mAdapter;

    @Override
    public SelectEnterpriseContacts.presenter initPresenter() {
        return new SelectEnterprisePresenters(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_down_list;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择企业");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.activity_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectEnterpriseAdapter(R.layout.item_select_enterprise, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 2 is the enterprise-employee value, the same one
                // SelectedClazzActivity.onLogin branches on.
                LocalModle.setUserType(2);
                LocalModle.setEmpInfo2Sp(mList.get(position));
                // With clear-top plus single-top, a home instance already in the task is reused
                // and the screens above it are closed, instead of a new home being stacked. The
                // reused instance receives this intent through onNewIntent.
                startActivity(new Intent(SelectEnterpriseActivity.this, HomeActivity.class)
                        .putExtra("from", "SelectEnterpriseActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                finish();
            }
        });
        rv.setAdapter(mAdapter);
        getPresenter().getAllEmptInfo(LocalModle.getMemberId());
    }

    @Override
    public void onGetAllEmptInfo(List<UserInfoEntity.EmpBean> empEntities) {
        // A null list from the presenter is treated as empty.
        mList.clear();
        if (empEntities != null) {
            mList.addAll(empEntities);
        }
        mAdapter.notifyDataSetChanged();
    }
}
