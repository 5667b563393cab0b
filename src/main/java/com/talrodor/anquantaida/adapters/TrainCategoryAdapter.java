/*
 * Shows each training category in a list row by writing its class name into the title view of the
 * row layout the caller supplies.
 */
package com.talrodor.anquantaida.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.TrainCategoryEntity;

import java.util.List;

/**
 * 类说明：培训类别适配器
 */
public class TrainCategoryAdapter extends BaseQuickAdapter<TrainCategoryEntity, BaseViewHolder> {

    public TrainCategoryAdapter(int layoutResId, List<TrainCategoryEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCategoryEntity item) {
        // Only the name is bound, so the row layout must contain a view with the title id.
        helper.setText(R.id.title, item.trainClassName);
    }
}
