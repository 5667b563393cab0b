/*
 * Shows the subordinate entries of a training category, writing each entry's class name into the
 * title view of the row layout the caller supplies.
 */
package com.talrodor.anquantaida.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.TrainCategoryEntity;

import java.util.List;

/**
 * 类说明：培训类别
 */
public class TrainCategoryItemAdapter extends BaseQuickAdapter<TrainCategoryEntity.SubordinateBeanX, BaseViewHolder> {

    /**
     * The caller picks the row layout, which must contain a view with the title id.
     */
    public TrainCategoryItemAdapter(int layoutResId, List<TrainCategoryEntity.SubordinateBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainCategoryEntity.SubordinateBeanX item) {
        helper.setText(R.id.title, item.trainClassName);
    }
}
