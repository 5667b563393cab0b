/*
 * Employee online exam built on EmpExeActivity. start takes the exam info from the "data" extra,
 * or fetches it by activityId, and then shows a notice dialog that cannot be cancelled. Confirming
 * asks the presenter for the paper: the course-package request when from is "fullStaff", otherwise
 * the session request. onGetExamList converts the entities to questions and hands them to
 * setQuestions with the limit in seconds, and submit sends every answer in one JSON paper and
 * shows the graded result.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.OnlineExamContractAll;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.OnlineExamAllPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工在线考试。extras：from（"fullStaff" 为课程包考试）、activityId（课程包或考试场次）、data（考试信息 json，
 * 没有时按 activityId 去取）。先弹考试须知，开始后限时作答，交卷后显示成绩。
 */
public class OnlineExamAllPepleActivity extends EmpExeActivity implements OnlineExamContractAll.v {
    /**
     * Created in start and detached in onDestroy.
     */
    private OnlineExamContractAll.p mPresenter;
    private String mActivityId;
    private OnlineExamInfoEntity mInfo;
    /**
     * Current paper; onGetExamList keeps it non-null, which submit relies on for its isEmpty
     * check.
     */
    private List<ExamInfoEntity> mExam = new ArrayList<>();

    @Override
    protected String pageTitle() {
        return "在线考试";
    }

    @Override
    protected void start() {
        mPresenter = new OnlineExamAllPresenter(this);
        mActivityId = getIntent().getStringExtra("activityId");
        OnlineExamInfoEntity info = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), OnlineExamInfoEntity.class);
        // A missing or unparsable data extra triggers a fetch by activityId; otherwise the
        // callback runs directly with the parsed info.
        if (info == null) {
            mPresenter.getOnlineExamInfo(mActivityId);
        } else {
            onGetOnlineExamInfo(info);
        }
    }

    private boolean isFullStaff() {
        return "fullStaff".equals(getIntent().getStringExtra("from"));
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity info) {
        mInfo = info;
        // lastScore is shown as is, while examDuration is truncated to whole minutes.
        String msg = "共 " + info.totalNum + " 题（单选 " + info.radioNum + "，多选 " + info.multiselectNum + "，判断 " + info.judgeNum + "）\n"
                + "总分 " + info.totalScore + " 分，" + info.passScore + " 分及格\n"
                + "考试时长 " + (int) info.examDuration + " 分钟\n"
                + "剩余考试次数 " + info.surplusExamNum + "，上次成绩 " + info.lastScore;
        // The dialog cannot be dismissed by back or outside touch; cancel finishes the activity,
        // and start requests the paper.
        new AlertDialog.Builder(this).setTitle("考试须知").setMessage(msg).setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("开始考试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFullStaff()) {
                            // Both requests take an empty first argument plus the department
                            // employee id and activityId.
                            mPresenter.startFullExam("", LocalModle.getdeptEmpId(), mActivityId);
                        } else {
                            mPresenter.startExam("", LocalModle.getdeptEmpId(), mActivityId);
                        }
                    }
                }).show();
    }

    @Override
    public void onGetExamList(List<ExamInfoEntity> list) {
        // A null list becomes empty, so the question loop and submit's first-question lookup still
        // work.
        mExam = list == null ? new ArrayList<ExamInfoEntity>() : list;
        List<QuestionExeHelper.Ques> ques = new ArrayList<>();
        for (ExamInfoEntity e : mExam) {
            ques.add(QuestionExeHelper.of(e));
        }
        // mInfo was set before the dialog offered start. The limit is in seconds, for example 45
        // minutes gives 2700.
        setQuestions(ques, (int) (mInfo.examDuration * 60));
    }

    @Override
    protected void submit(int usedSec) {
        // One entry per question; unanswered questions (null, empty or "0") are sent with an empty
        // answer.
        List<Map<String, Object>> answers = new ArrayList<>();
        for (QuestionExeHelper.Ques q : mQuesList) {
            ExamInfoEntity e = (ExamInfoEntity) q.source;
            Map<String, Object> a = new HashMap<>();
            a.put("examDetailId", e.examDetailId);
            a.put("examId", e.examId);
            a.put("answer", q.answered() ? q.answerS : "");
            answers.add(a);
        }
        Map<String, Object> paper = new HashMap<>();
        paper.put("deptEmpId", LocalModle.getdeptEmpId());
        paper.put("activityId", mActivityId);
        // The paper's exam id is the first question's, or empty when there are no questions.
        paper.put("examId", mExam.isEmpty() ? "" : mExam.get(0).examId);
        // usedSec is supplied by the base class when it calls submit.
        paper.put("examDuration", usedSec);
        paper.put("answers", answers);
        // The result title is pass when isPass is 1, followed by the score and the number of wrong
        // answers.
        submitPaper(RetrofitFactory.getInstance().submitExamAllN(json(paper)), result -> showResult(result.isPass == 1 ? "恭喜通过" : "未通过",
                "得分：" + result.examScore + "分，错题：" + result.totalErrorNum + "道"));
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
