/*
 * Binds each integral task row and picks its button label in two steps. A finished task, by status
 * or by the YI_WAN_CHENG action, shows 已完成 on a grey background; otherwise actionText maps the
 * action constant to a 去… label on the main colour.
 */
package com.talrodor.anquantaida.adapters;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.IntegralEntity;

import java.util.List;

/**
 * 我的积分 task rows: title, rule, progress towards the day's / week's cap and an action label.
 * status 0 means the task is still open; any other status shows 已完成.
 */
public class MyIntegralAdapter extends BaseQuickAdapter<IntegralEntity, BaseViewHolder> {

    public MyIntegralAdapter(int layoutResId, @Nullable List<IntegralEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, IntegralEntity item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_describe, item.describe);
        helper.setText(R.id.tv_progress_describe, item.progressDescribe);
        ProgressBar progressBar = helper.getView(R.id.progress);
        progressBar.setProgress(item.progress);
        // Either condition is enough, so status 1 with action QU_DA_TI still reads 已完成.
        boolean done = item.status != 0 || item.action == IntegralEntity.YI_WAN_CHENG;
        helper.setText(R.id.tv_action, done ? "已完成" : actionText(item.action));
        // Both background colours are set on each bind, so a recycled row does not keep a previous
        // task's state.
        helper.setBackgroundRes(R.id.tv_action, done ? R.color.main_gray : R.color.main_color);
    }

    /**
     * QU_KAN_KAN shares the default branch, so any action code without its own case reads 去看看.
     */
    private static String actionText(int action) {
        switch (action) {
            case IntegralEntity.QU_DA_TI:
                return "去答题";
            case IntegralEntity.QU_XUE_XI:
                return "去学习";
            case IntegralEntity.QU_KAO_SHI:
                return "去考试";
            case IntegralEntity.QU_TIAO_ZHAN:
                return "去挑战";
            case IntegralEntity.QU_KAN_KAN:
            default:
                return "去看看";
        }
    }
}
