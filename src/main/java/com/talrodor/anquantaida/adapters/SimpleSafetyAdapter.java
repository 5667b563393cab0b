/*
 * Binds each safety news item to a BaseQuickAdapter row that shows its title, message source and
 * release time, with the divider line hidden under the last row.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.SafetyNewsEntity;

import java.util.List;

public class SimpleSafetyAdapter extends BaseQuickAdapter<SafetyNewsEntity, BaseViewHolder> {

    public SimpleSafetyAdapter(int layoutResId, @Nullable List<SafetyNewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SafetyNewsEntity item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.publisher, item.msgSource);
        helper.setText(R.id.time, item.releaseTime);
        // The last row is the one at layout position mData.size() - 1. For example, with 3 items
        // only position 2 hides its line, through setGone(..., false).
        if (helper.getLayoutPosition() == mData.size() -1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
