/*
 * Binds each notice on the home screen by passing its title, release time and cover id to
 * SafetyConsultAdapter.bindNewsRow. Any change to that shared binding therefore changes these rows
 * too.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.entity.ListNoticesEntity;

import java.util.List;

/**
 * 首页培训通知 rows: the same title / time / cover row as the knowledge-base list.
 */
public class HomeNoticeAdapter extends BaseQuickAdapter<ListNoticesEntity, BaseViewHolder> {

    public HomeNoticeAdapter(int layoutResId, @Nullable List<ListNoticesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListNoticesEntity item) {
        SafetyConsultAdapter.bindNewsRow(mContext, helper, item.getTitle(), item.getReleaseTime(), item.getCoverId());
    }
}
