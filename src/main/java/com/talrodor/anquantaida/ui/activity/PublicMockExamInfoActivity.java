/*
 * Lists the mock exams the member holds, loaded with member, class-student and department-employee
 * ids, and opens an info dialog for a tapped exam. The dialog's start path calls back
 * getPublicExams, which stores the time limit and requests questions; onGetExams then passes them
 * as JSON to MockExerciseActivity. Picking an exam type and returning from an exercise both use
 * request code 130, and an OK result reloads the list. Subclasses change title, dialog type,
 * choose buttons and loading through the protected hooks.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.PublicMockExamInfoContact;
import com.talrodor.anquantaida.dialogFragment.MockExamInfoDialog;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MockInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PublicMockExamInfoEntity;
import com.talrodor.anquantaida.presenters.PublicMockExamInfoPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公开模拟考试：本人已开通（免费领取、购买或激活）的模拟考试，点开看考试说明后开始；
 * 没有或要换考试时先选考试类型。MockExamInfoActivity 在此基础上换成班级的安全模拟考试。
 */
public class PublicMockExamInfoActivity extends BaseActivity<PublicMockExamInfoContact.p> implements PublicMockExamInfoContact.v {
    /**
     * Backing list shared with the adapter; onResult refills it in place.
     */
    protected final List<MockInfoEntity> mList = new ArrayList<>();
    protected BaseQuickAdapter<MockInfoEntity, BaseViewHolder> mAdapter;
    /**
     * Last tapped exam; its memberExamId and ruleId go to the exercise, with fallbacks when
     * nothing was tapped.
     */
    private MockInfoEntity mSelected;
    /**
     * Time limit sent to the exercise as totalsec; set by getPublicExams or setTime.
     */
    private int mTime;

    @Override
    public PublicMockExamInfoContact.p initPresenter() {
        return new PublicMockExamInfoPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_list;
    }

    protected String getPageTitle() {
        return "模拟考试";
    }

    /**
     * 考试说明弹窗的类型，决定“开始”后回调哪个页面的 getPublicExams
     */
    protected String getShowType() {
        return "public_exam_info";
    }

    @Override
    protected void initViewAndData() {
        useTitleBar(getPageTitle());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<MockInfoEntity, BaseViewHolder>(R.layout.item_home_line, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MockInfoEntity item) {
                helper.setText(R.id.tv_line_title, item.examName);
                // examType 0 shows free and any other value paid, followed by remaining attempts
                // and days.
                helper.setText(R.id.tv_line_sub, (item.examType == 0 ? "免费" : "付费") + "  剩余次数：" + item.surplusNum
                        + "  剩余天数：" + item.surplusDays);
            }
        };
        // The position indexes mList, the same list the adapter displays.
        mAdapter.setOnItemClickListener((adapter, view, position) -> showInfo(mList.get(position)));
        rv.setAdapter(mAdapter);
        initChoose();
        loadExams();
    }

    /**
     * 标题栏和空列表的按钮都去选考试类型，开通成功回来后刷新
     */
    protected void initChoose() {
        // The title-bar text and the empty-state button both open the same exam-type picker.
        TextView right = findViewById(R.id.toolbar_right);
        right.setText("选择考试");
        right.setOnClickListener(v -> chooseExamType());
        Button choose = findViewById(R.id.btn_action);
        choose.setText("选择考试类型");
        choose.setOnClickListener(v -> chooseExamType());
    }

    private void chooseExamType() {
        startActivityForResult(new Intent(this, SelectedExamTypeActivity.class), 130);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either an OK result from the picker or a finished exercise reloads the list, since both
        // use 130.
        if (requestCode == 130 && resultCode == RESULT_OK) {
            loadExams();
        }
    }

    protected void loadExams() {
        getPresenter().getData(LocalModle.getMemberId(), LocalModle.getClassStuID(), LocalModle.getdeptEmpId());
    }

    protected void showInfo(MockInfoEntity item) {
        mSelected = item;
        // The dialog receives counts, scores, duration, memberExamId, ruleId, an empty string and
        // getShowType.
        MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(item.totalNum, item.judgeNumT, item.radioNumT, item.multiselectNumT,
                item.totalScore, item.passScore, item.examDuration, item.memberExamId, item.ruleId, "", getShowType());
        // commitAllowingStateLoss lets the dialog be added even after the activity's state is
        // saved.
        getFragmentManager().beginTransaction().add(dialog, "mock_info").commitAllowingStateLoss();
    }

    /**
     * 考试说明弹窗点“开始”后调用：取本场考试的题目
     */
    public void getPublicExams(String memberExamId, String ruleId, int time) {
        mTime = time;
        getPresenter().getExams(LocalModle.getClassStuID(), ruleId, memberExamId, LocalModle.getMemberId(), LocalModle.getdeptEmpId());
    }

    protected void setTime(int time) {
        mTime = time;
    }

    @Override
    public void onResult(List<PublicMockExamInfoEntity> content) {
        // Cleared and refilled rather than replaced, so the adapter keeps the same list object;
        // null content leaves it empty and shows the empty text and button.
        mList.clear();
        if (content != null) {
            mList.addAll(content);
        }
        mAdapter.setNewData(mList);
        findViewById(R.id.tv_empty).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_action).setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetExams(List<ExamInfoEntity> content) {
        // No questions shows a toast and launches nothing.
        if (content == null || content.isEmpty()) {
            ToastUtils.show("暂无题目");
            return;
        }
        Intent intent = new Intent(this, MockExerciseActivity.class);
        intent.putExtra("type", "MockExam");
        intent.putExtra("totalsec", mTime);
        intent.putExtra("list", GsonUtil.parseTypeToString(content));
        // Without a tapped exam, memberExamId comes from the first question and ruleId is empty.
        intent.putExtra("memberExamId", mSelected == null ? content.get(0).memberExamId : mSelected.memberExamId);
        intent.putExtra("ruleId", mSelected == null ? "" : mSelected.ruleId);
        startActivityForResult(intent, 130);
    }

    @Override
    public void onGetCollecttions(List<MyAllErrorEntity> myErrors) {
    }
}
