/*
 * Renders task rows with BaseQuickAdapter. taskType picks a label and an icon for four kinds of
 * task, and each row also shows the task count, the completed count and the integral value as
 * text.
 */
package com.talrodor.anquantaida.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.TaskEntity;

import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskEntity.TaskBean, BaseViewHolder> {
    public TaskAdapter(int taskAdapter, List<TaskEntity.TaskBean> demometeorites) {
        super(taskAdapter, demometeorites);
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskEntity.TaskBean item) {

        // Types 0 to 3 each set their own name and drawable. No other value changes those two
        // views.
        if (item.taskType == 0) {
            helper.setText(R.id.task_name, "每日一题");
            helper.setImageResource(R.id.img, R.drawable.task_quzuoti);
        } else if (item.taskType == 1) {
            helper.setText(R.id.task_name, "每周一练");
            helper.setImageResource(R.id.img, R.drawable.task_qulianxi);
        } else if (item.taskType == 2) {
            helper.setText(R.id.task_name, "每月一考");
            helper.setImageResource(R.id.img, R.drawable.task_qukaoshi);
        } else if (item.taskType == 3) {
            helper.setText(R.id.task_name, "安全知识库");
            helper.setImageResource(R.id.img, R.drawable.quxuexi);
        }
        // Appending an empty string turns each value into a String, so setText shows its digits
        // rather than receiving a bare number.
        helper.setText(R.id.task_number, item.taskNum + "");
        helper.setText(R.id.task_done_number, item.completeNum + "");
        helper.setText(R.id.task_score, item.integral+ "");

    }

}
