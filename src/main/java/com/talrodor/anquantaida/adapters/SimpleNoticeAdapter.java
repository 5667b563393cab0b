/*
 * Fills one BaseQuickAdapter row per department notice with its title, publishing department and
 * release time, and hides the divider under the last row.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.DeptNoticeEntity;

import java.util.List;

public class SimpleNoticeAdapter extends BaseQuickAdapter<DeptNoticeEntity, BaseViewHolder> {

    private int mType;

    /**
     * The type flag is kept for convert, where both of its branches write deptName into the
     * publisher view.
     */
    public SimpleNoticeAdapter(int layoutResId, @Nullable List<DeptNoticeEntity> data, int type) {
        super(layoutResId, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptNoticeEntity item) {
        helper.setText(R.id.title, item.title);
        if (mType == 0){
            helper.setText(R.id.publisher, item.deptName);
        }else {
            helper.setText(R.id.publisher, item.deptName);
        }
        helper.setText(R.id.time, item.releaseTime);
        // setGone with false hides the divider, so only the row whose layout position equals the
        // last data index keeps no line. For example, with 5 items that is position 4.
        if (helper.getLayoutPosition() == mData.size() -1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
