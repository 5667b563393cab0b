package com.talrodor.anquantaida.adapters;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.FullCoursePo;

import java.util.List;

/**
 * 从业人员课程列表: course name, hours learned of hours due, completion, exam result and the three
 * child buttons (去考试, 继续学习, 查看证书) that the screen handles through
 * setOnItemChildClickListener. The certificate entry shows only once the course is passed.
 */
public class NewFulStufActivityAdapter extends BaseQuickAdapter<FullCoursePo.StuCourse, BaseViewHolder> {

    public NewFulStufActivityAdapter(int layoutResId, @Nullable List<FullCoursePo.StuCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FullCoursePo.StuCourse item) {
        helper.setText(R.id.tv_course_name, item.coursePackName);
        helper.setText(R.id.tv_hours, "已学习" + item.netTheoryAlreadyHour + "学时/共" + item.netTheoryShouldHour + "学时");
        // rate is the completion in percent, e.g. 37.5 shows 38%.
        int rate = (int) Math.round(item.rate);
        helper.setText(R.id.tv_rate, rate + "%");
        ProgressBar progressBar = helper.getView(R.id.progress);
        progressBar.setProgress(rate);
        helper.setText(R.id.tv_exam_result, item.examResult == null ? "未考"
                : "未考".equals(item.examResult) ? item.examResult : item.examResult + " " + item.examScore + "分");
        helper.setGone(R.id.ll_look_zhegnshu, item.isExam);
        helper.addOnClickListener(R.id.btn_go_to_exam, R.id.btn_go_to_study, R.id.ll_look_zhegnshu);
    }
}
