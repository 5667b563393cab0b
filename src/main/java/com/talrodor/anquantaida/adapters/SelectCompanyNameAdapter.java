/*
 * Lists the company entries of DeptInfo by deptName, one row each, in a BaseQuickAdapter.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.DeptInfo;

import java.util.List;

public class SelectCompanyNameAdapter extends BaseQuickAdapter<DeptInfo.CompanyBean, BaseViewHolder> {

    public SelectCompanyNameAdapter(int layoutResId, @Nullable List<DeptInfo.CompanyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeptInfo.CompanyBean item) {
        helper.setText(R.id.title,item.deptName);
        // The last row, at position mData.size() - 1, gets setGone(line, false) and every other
        // row gets true, so the divider differs only at the end of the list.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
    }
}
