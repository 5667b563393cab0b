/*
 * Shows the total points and a list of learning tasks passed as JSON in the "data" extra, and
 * starts the task that is tapped. A tap switches on taskType. Types 0, 1 and 2 ask the presenter
 * for the daily question, the weekly exercises or the monthly exam info; any other value opens
 * SafetyNewsActivity. The presenter replies through the onGet callbacks. The daily question opens
 * a dialog and the weekly list opens WeeklyExeciseDetailActivity. The monthly info opens a dialog
 * whose confirm fetches the exam paper, which onGetMonthlyExam then opens, with mMonthly carrying
 * the info between those two steps.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.adapters.TaskAdapter;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.TaskContacts;
import com.talrodor.anquantaida.dialogFragment.DailyStudyDialog_2;
import com.talrodor.anquantaida.dialogFragment.MockExamInfoDialog;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MonthlyQuestionInfoEntity;
import com.talrodor.anquantaida.entity.TaskEntity;
import com.talrodor.anquantaida.entity.WeeklyQuestionBean;
import com.talrodor.anquantaida.interfc.DialogfragmentClickListener;
import com.talrodor.anquantaida.presenters.TaskPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习任务：总积分和四项任务（每日一题、每周一练、每月一考、安全知识库），点一项去做该任务。
 * extras: data = TaskEntity 的 json。
 */
public class TaskActivity extends BaseActivity<TaskContacts.p> implements TaskContacts.v {
    /**
     * Set by onGetMonthlyQuestion and read by onGetMonthlyExam for the exam duration, so that
     * callback depends on the info dialog having been shown first in this activity.
     */
    private MonthlyQuestionInfoEntity mMonthly;

    @Override
    public TaskContacts.p initPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("学习任务");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If parsing fails or the task list is absent, an empty list is used so the adapter and
        // click handler still work. The points then show "0" only when the whole entity is
        // missing.
        TaskEntity task = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), TaskEntity.class);
        // The click handler looks positions up in this same list the adapter displays, so a
        // position always maps to the row that was tapped.
        final List<TaskEntity.TaskBean> tasks = task != null && task.tasks != null ? task.tasks : new ArrayList<TaskEntity.TaskBean>();
        ((TextView) findViewById(R.id.sum_integral)).setText(task == null ? "0" : task.sumIntegral + "");
        RecyclerView rv = findViewById(R.id.activity_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        TaskAdapter adapter = new TaskAdapter(R.layout.item_task, tasks);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The employee id is read on each click rather than once at startup.
                String deptEmpId = LocalModle.getdeptEmpId();
                switch (tasks.get(position).taskType) {
                    case 0:
                        getPresenter().getEveryDayQuestion(deptEmpId);
                        break;
                    case 1:
                        getPresenter().getWeeklyQuestion(deptEmpId, false);
                        break;
                    case 2:
                        getPresenter().getMonthlyQuestion(deptEmpId);
                        break;
                    default:
                        startActivity(new Intent(TaskActivity.this, SafetyNewsActivity.class));
                        break;
                }
            }
        });
        rv.setAdapter(adapter);
    }

    @Override
    public void onGetEveryDayQuestion(EveryDayQuestionEntity entity) {
        // The entity is serialised back to JSON because the dialog factory takes a string.
        DailyStudyDialog_2 dialog = DailyStudyDialog_2.newInstance(GsonUtil.parseTypeToString(entity));
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, "daily");
        // The callback can arrive after the activity has saved its state, when a plain commit
        // would throw IllegalStateException. The cost is that the dialog may be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onGetWeeklyQuestion(List<WeeklyQuestionBean> list) {
        // An empty or null list shows "no questions" instead of opening an empty weekly page.
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        startActivity(new Intent(this, WeeklyExeciseDetailActivity.class).putExtra("data", GsonUtil.parseTypeToString(list)));
    }

    @Override
    public void onGetMonthlyQuestion(final MonthlyQuestionInfoEntity item) {
        mMonthly = item;
        // The (int) casts truncate toward zero, so for example a passScore of 59.5 is passed as
        // 59.
        MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(item.totalNum, item.judgeNumT, item.radioNumT, item.multiselectNumT,
                (int) item.totalScore, (int) item.passScore, (int) item.examDuration, "", item.ruleId, item.empTaskId, "monthly");
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... data) {
                // Confirm uses the item captured for this dialog, not mMonthly, so a later monthly
                // reply cannot change what this dialog requests.
                getPresenter().getMonthlyExam(item.empTaskId, item.ruleId, LocalModle.getdeptEmpId());
            }

            @Override
            public void onClickCancle(Object... data) {
            }
        });
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, "monthly");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onGetMonthlyExam(List<ExamInfoEntity> list) {
        // A missing or empty paper shows "no questions" instead of opening the exam page.
        if (list == null || list.size() == 0) {
            ToastUtils.show("暂无题目");
            return;
        }
        // The duration is truncated in the same way as in the info dialog, so the two values
        // match.
        startActivity(new Intent(this, MockExerciseActivity.class)
                .putExtra("type", "MonthlyExam")
                .putExtra("totalsec", (int) mMonthly.examDuration)
                .putExtra("list", GsonUtil.parseTypeToString(list)));
    }
}
