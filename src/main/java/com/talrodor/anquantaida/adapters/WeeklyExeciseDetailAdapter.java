/*
 * Fills each row of the weekly exercise list. The timeOut state picks the row background and
 * status image and toggles the detail icon and completion label. The week, date and counts are
 * then written with their labels, and the completion label gets one color for the not-completed
 * text and another for anything else.
 */
package com.talrodor.anquantaida.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;

import java.util.List;

public class WeeklyExeciseDetailAdapter extends BaseQuickAdapter<WeeklyQuestionBean, BaseViewHolder> {

    public WeeklyExeciseDetailAdapter(int layoutResId, List<WeeklyQuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeeklyQuestionBean item) {
        // States 0 and 1 pass true to setGone for the detail icon and the completion label, while
        // state 2 passes false. Any other timeOut changes none of these views, so a recycled row
        // keeps its earlier look.
        if (item.timeOut == 0){
            helper.setBackgroundRes(R.id.root, R.drawable.bg_uning);
            helper.setImageResource(R.id.status,R.drawable.yiguoqi);
            helper.setGone(R.id.img_detail, true);
            helper.setGone(R.id.done_status, true);
        }else if(item.timeOut == 1){
            helper.setGone(R.id.img_detail, true);
            helper.setGone(R.id.done_status, true);
            helper.setBackgroundRes(R.id.root, R.drawable.bg_ing);
            helper.setImageResource(R.id.status,R.drawable.jinxingzhong);
        }else if (item.timeOut == 2){
            helper.setGone(R.id.img_detail, false);
            helper.setGone(R.id.done_status, false);
            helper.setBackgroundRes(R.id.root, R.drawable.bg_uning);
            helper.setImageResource(R.id.status,R.drawable.weikaishi);
        }

        helper.setText(R.id.title,item.week);
        helper.setText(R.id.time,item.date);
        helper.setText(R.id.task_num,"任务数:  "+item.taskNum);
        helper.setText(R.id.done_number,"答题数:  "+item.completeNum);
        helper.setText(R.id.done_status,"("+item.isComplete+")");
        // Calling equals on the literal means a null isComplete gets the second color instead of
        // throwing.
        if("未完成".equals(item.isComplete)){
            helper.setTextColor(R.id.done_status,mContext.getResources().getColor(R.color.color_ff3939));
        }else {
            helper.setTextColor(R.id.done_status,mContext.getResources().getColor(R.color.color_04e0bf));
        }
        helper.setText(R.id.right_number,"正确数:  "+item.correctNum);
        // The percent sign is appended unchanged, so a correct value of 80 shows as the accuracy
        // label followed by 80%.
        helper.setText(R.id.right_rite,"正确率:  "+item.correct+"%");
    }
}
