/*
 * Binds LeftEntity items to a list of names. Each name is colored main_color when isSelected is
 * true and main_text_color otherwise, and the divider line is hidden on the final row.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.LeftEntity;

import java.util.List;

public class LeftRvAdapter extends BaseQuickAdapter<LeftEntity, BaseViewHolder> {

    public LeftRvAdapter(int layoutResId, @Nullable List<LeftEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeftEntity item) {
        // setGone's flag means visible, so false hides the line. With 4 items, only position 3
        // hides it.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }

        // Both colors are set explicitly so that a reused row does not keep the selected color.
        if (item.isSelected == true) {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setTextColor(R.id.name, mContext.getResources().getColor(R.color.main_text_color));
        }
        helper.setText(R.id.name, item.name);
    }
}
