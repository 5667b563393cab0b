/*
 * Lists purchasable exam packages, requested with type "1", as a single-choice list and preselects
 * the first one once the list arrives. The buy button finds the checked package and places an
 * order with exam codes taken from the launching intent. The presenter returns a payment page
 * through onnewRecharge, which opens it in a web view. The choice lives in each entity's isChecked
 * flag, which the click handler, buy and the adapter all share.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.SelecRechangeAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.SelecRechangeContact;
import com.talrodor.anquantaida.entity.RechangeTypeEntity;
import com.talrodor.anquantaida.presenters.SelecRechangePresneter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买模拟考试：选一个套餐，下单后打开在线支付页面（extra 为 SelectedExamTypeActivity 选好的考试编码）
 */
public class SelecRechangeActivity extends BaseActivity<SelecRechangeContact.presneter> implements SelecRechangeContact.view {
    /**
     * The same list instance backs the adapter, so changing it and then notifying refreshes the
     * rows.
     */
    private final List<RechangeTypeEntity> mList = new ArrayList<>();
    private SelecRechangeAdapter mAdapter;

    @Override
    public SelecRechangeContact.presneter initPresenter() {
        return new SelecRechangePresneter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("购买模拟考试");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelecRechangeAdapter(R.layout.item_rechange_type, mList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Setting the tapped row and clearing every other flag keeps at most one package
            // checked.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isChecked = i == position;
            }
            mAdapter.notifyDataSetChanged();
        });
        rv.setAdapter(mAdapter);
        Button buy = findViewById(R.id.btn_action);
        buy.setText("立即购买");
        buy.setVisibility(View.VISIBLE);
        buy.setOnClickListener(v -> buy());
        getPresenter().getRechangeList("1");
    }

    private void buy() {
        RechangeTypeEntity goods = null;
        // If several were checked the last one would win, but the click handler keeps it to one.
        for (RechangeTypeEntity e : mList) {
            if (e.isChecked) goods = e;
        }
        if (goods == null) {
            ToastUtils.show("请选择套餐");
            return;
        }
        Intent in = getIntent();
        // examType arrives as a string extra and is parsed here. It is the index string set by the
        // exam type screen, so "2" becomes 2.
        getPresenter().newRecharge("android", LocalModle.getMemberId(), Integer.parseInt(in.getStringExtra("examType")),
                in.getStringExtra("qualTypeCode"), in.getStringExtra("jobClassCode"), in.getStringExtra("operItemCode"),
                in.getStringExtra("areaCode"), goods.id);
    }

    @Override
    public void onGetRechangeList(List<RechangeTypeEntity> content) {
        mList.clear();
        if (content != null) {
            mList.addAll(content);
        }
        if (!mList.isEmpty()) {
            // Preselecting the first package lets buy go ahead without a tap whenever the list is
            // not empty.
            mList.get(0).isChecked = true;
        }
        mAdapter.setNewData(mList);
        // The empty view shows only when the server sent no packages.
        findViewById(R.id.tv_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 下单成功，message 为该订单的在线支付页面
     */
    @Override
    public void onnewRecharge(String message) {
        // Payment happens in the web page, and this screen stays open underneath it.
        startActivity(new Intent(this, WebviewActivity.class).putExtra("url", message).putExtra("title", "在线支付"));
    }
}
