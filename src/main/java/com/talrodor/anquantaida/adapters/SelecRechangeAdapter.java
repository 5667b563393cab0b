/*
 * Renders the recharge options in a BaseQuickAdapter list. For each RechangeTypeEntity it fills in
 * the name and prices. Depending on discount, it shows either a single current price or a
 * struck-through original price together with a discount label. It styles the row as selected or
 * not from isChecked. Selection lives in the entities, so the caller changes isChecked and
 * refreshes the adapter to move the highlight.
 */
package com.talrodor.anquantaida.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.customView.SaleView;
import com.talrodor.anquantaida.entity.RechangeTypeEntity;

import java.util.List;

public class SelecRechangeAdapter extends BaseQuickAdapter<RechangeTypeEntity, BaseViewHolder> {

    public SelecRechangeAdapter(int layoutResId, @Nullable List<RechangeTypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechangeTypeEntity item) {
        helper.setText(R.id.rechange_title, item.goodsName);
        // The current price is written into both price views; the discount check below decides
        // which one the user sees.
        helper.setText(R.id.rechange_now_price, "￥ "+item.currentPrice);
        TextView tv = helper.getView(R.id.rechange_old_price);
        tv.setText("原价:  ￥"+item.originalprice);
        // The strikethrough flag on the TextView's paint draws the original price crossed out.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.only_now_price,"￥ "+item.currentPrice);

        SaleView saleView=helper.getView(R.id.saleview);
        // A discount of 0 hides the label and shows only the single-price view. Any other value,
        // for example 8, shows the SaleView reading "8折优惠" and the two-price layout instead.
        if(item.discount==0){
            saleView.setVisibility(View.GONE);
            helper.getView(R.id.only_now_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_two_price).setVisibility(View.GONE);
        } else{
            saleView.setVisibility(View.VISIBLE);
            saleView.setLabelColor(mContext.getResources().getColor(R.color.main_color));
            saleView.setLabelText(item.discount+"折优惠");
            saleView.setLabelTextColor(mContext.getResources().getColor(R.color.white));
            helper.getView(R.id.only_now_price).setVisibility(View.GONE);
            helper.getView(R.id.rl_two_price).setVisibility(View.VISIBLE);
        }

        // Both branches set the background and all three text colours, so a recycled row drops the
        // previous item's highlight.
        if(item.isChecked){
            helper.getView(R.id.root_view).setBackgroundResource(R.drawable.rechange_select);
            helper.setTextColor(R.id.rechange_title,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.rechange_now_price,mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.only_now_price,mContext.getResources().getColor(R.color.main_color));
        }else{
            helper.getView(R.id.root_view).setBackgroundResource(R.drawable.rechange_unselect);
            helper.setTextColor(R.id.rechange_title,mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.rechange_now_price,mContext.getResources().getColor(R.color.main_text_color));
            helper.setTextColor(R.id.only_now_price,mContext.getResources().getColor(R.color.main_text_color));
        }

    }
}
