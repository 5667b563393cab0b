/*
 * Binds each company row of the switch-company list from an EmpBean. The department name is always
 * set, and the highlight colour and tick go only to the row whose onlineStatus is 1.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.UserInfoEntity;

import java.util.List;

/**
 * 切换企业弹窗里的企业列表: 每行一个企业名称, 当前在线的企业 (onlineStatus 1) 高亮并打勾.
 */
public class AllEmptAdapter extends BaseQuickAdapter<UserInfoEntity.EmpBean, BaseViewHolder> {

    public AllEmptAdapter(int layoutResId, @Nullable List<UserInfoEntity.EmpBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserInfoEntity.EmpBean item) {
        helper.setText(R.id.tv_dept_name, item.deptName);
        // Both branches set the colour and the mark, because recycled rows keep the last state.
        boolean online = item.onlineStatus == 1;
        // Any onlineStatus other than 1, including 0 or an unknown value, gets the plain text
        // colour and a hidden tick.
        helper.setTextColor(R.id.tv_dept_name, mContext.getResources().getColor(online ? R.color.main_color : R.color.main_text_color));
        helper.setVisible(R.id.img_online, online);
    }
}
