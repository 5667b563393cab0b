/*
 * Binds each test record to a list row: name, best score and hours are written as text, and two
 * numeric flags pick the action label with its status icon and the pass label with its icon. A
 * value of zero means not yet taken or not passed; any other value means taken or passed.
 */
package com.talrodor.anquantaida.adapters;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.TestListEntity;

import java.util.List;

public class TestDownloadListAdapter extends BaseQuickAdapter<TestListEntity, BaseViewHolder> {
    public TestDownloadListAdapter(int layoutResId, List<TestListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TestListEntity entity) {
        holder.setText(R.id.tv_name, entity.getName());
        // Only a count of exactly zero shows the take-test label; a count of 1, 5 or even -1 shows
        // the view label.
        if (entity.getCount() == 0){
            holder.setText(R.id.tv_goTest, "去考试");
            holder.setImageDrawable(R.id.img_status, ContextCompat.getDrawable(mContext, R.drawable.icon_weikaoshi));
        }else {
            holder.setText(R.id.tv_goTest, "查看");
            holder.setImageDrawable(R.id.img_status, ContextCompat.getDrawable(mContext, R.drawable.icon_yikaoshi));
        }
        // String concatenation turns the numeric best score into text, so 85 shows as 85.
        holder.setText(R.id.tv_maxScore, entity.getMaxScore()+"");
        holder.setText(R.id.tv_hours, entity.getHours());
        if (entity.getIsPass() == 0){
            holder.setText(R.id.tv_isPass, "未通过");
            holder.setImageDrawable(R.id.img_isPass, ContextCompat.getDrawable(mContext, R.drawable.icon_weitongguo));
        }else {
            holder.setText(R.id.tv_isPass, "通过");
            holder.setImageDrawable(R.id.img_isPass, ContextCompat.getDrawable(mContext, R.drawable.icon_tongguo));
        }
    }
}
