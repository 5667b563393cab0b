/*
 * Maps each department ranking bean onto the shared rank row from PersonalRankAdapter, building
 * the sub-line from the answer counts.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.entity.DepartmentRankEntity;

import java.util.List;

/**
 * 部门学习排名: the same row as the personal ranking, with the department name and its answered /
 * unanswered counts.
 */
public class DepartmentRankAdapter extends BaseQuickAdapter<DepartmentRankEntity.DeptInfoBean, BaseViewHolder> {

    public DepartmentRankAdapter(int layoutResId, @Nullable List<DepartmentRankEntity.DeptInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DepartmentRankEntity.DeptInfoBean item) {
        // For example, answer 12 and notAnswer 3 give the sub-line 已答12人 / 未答3人. Medals and
        // integral formatting come from bindRankRow.
        PersonalRankAdapter.bindRankRow(helper, item.rank, item.deptName,
                "已答" + item.answer + "人 / 未答" + item.notAnswer + "人", item.integralSum);
    }
}
