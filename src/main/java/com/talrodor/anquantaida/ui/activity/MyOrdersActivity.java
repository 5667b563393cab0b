/*
 * Fetches the member's orders once, while the screen is set up, and lists each order. A row shows
 * the goods name and total fee, then the trade number, start time and a payment state label. The
 * request runs on the io scheduler, and its result arrives on the main thread. The loading dialog
 * is shown before the request and hidden in onCompleteOronError. state() turns the three known
 * trade state codes into labels and passes any other code through unchanged.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.MyOrdersEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：商品、金额、下单时间和支付状态
 */
public class MyOrdersActivity extends BaseActivityMvc {
    /**
     * Backing list of the adapter, refilled in place when the response arrives.
     */
    private final List<MyOrdersEntity> mList = new ArrayList<>();
    private BaseQuickAdapter<MyOrdersEntity, BaseViewHolder> mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("我的订单");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MyOrdersEntity, BaseViewHolder>(R.layout.item_home_line, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MyOrdersEntity item) {
                // totalFee is printed as received, after a yuan sign and without any formatting.
                helper.setText(R.id.tv_line_title, item.goodsName + "    ￥" + item.totalFee);
                // The sub line has two lines: the trade number on the first, and the start time
                // with the state label on the second.
                helper.setText(R.id.tv_line_sub, "订单号：" + item.outTradeNo + "\n" + item.timeStart + "  " + state(item.tradeState));
            }
        };
        rv.setAdapter(mAdapter);
        // The dialog shown here is dismissed by onCompleteOronError, on success and on error
        // alike.
        showLoadingDialog();
        RetrofitFactory.getInstance().getMyOrsers(LocalModle.getClassStuID(), LocalModle.getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<MyOrdersEntity>>() {
                    @Override
                    protected void onHandleSuccess(List<MyOrdersEntity> list) {
                        // A null response leaves mList empty, so tv_empty becomes visible.
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        // The refilled list is handed back to the adapter so that it redraws its
                        // rows.
                        mAdapter.setNewData(mList);
                        findViewById(R.id.tv_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Maps a trade state code to a label. For example, "SUCCESS" gives 已支付, and "NOTPAY" gives
     * 待支付. An unknown code such as "REFUND" is returned unchanged, and null gives an empty string.
     * The constant-first equals calls keep null from throwing.
     */
    private static String state(String tradeState) {
        if ("SUCCESS".equals(tradeState)) return "已支付";
        if ("NOTPAY".equals(tradeState)) return "待支付";
        if ("CLOSED".equals(tradeState)) return "已关闭";
        return tradeState == null ? "" : tradeState;
    }
}
