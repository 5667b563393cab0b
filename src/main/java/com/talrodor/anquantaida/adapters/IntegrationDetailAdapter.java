/*
 * Binds each IntegrationDetailEntity to one row of the layout given to the constructor, copying
 * its title, time and count into text views.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.IntegrationDetailEntity;

import java.util.List;

public class IntegrationDetailAdapter extends BaseQuickAdapter<IntegrationDetailEntity, BaseViewHolder> {

    public IntegrationDetailAdapter(int layoutResId, @Nullable List<IntegrationDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationDetailEntity item) {
        // The row layout must contain views with the ids title, time and count for these three
        // setText calls.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.time, item.time);
        helper.setText(R.id.count, item.count);
    }
}
