package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;

import java.util.List;

/**
 * The three-column grid of MockExamInfoListDialog: one cell per entry of the list the dialog
 * receives in its "arrayList" argument (the exam's subjects), showing the entry's text.
 */
public class MockExamInfoListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MockExamInfoListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
