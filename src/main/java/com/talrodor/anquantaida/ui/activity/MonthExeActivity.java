/*
 * Adapts the monthly exam to EmpExeActivity. start turns the question JSON from the "data" extra
 * into the shared question model and sets the time limit. submit builds the answer paper from the
 * task and exam ids in the intent. The static ques converter is also used by
 * MonthLookOverErrorSubjectsActivity to grade a returned paper.
 */
package com.talrodor.anquantaida.ui.activity;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月度（季度）考试：extras data（MonthShiti 的题目 json）、empTaskId、empTaskDetailId、examId、examDuration（秒，同 MoonInfoDialog）。
 * 限时作答，交卷后显示得分。
 */
public class MonthExeActivity extends EmpExeActivity {

    @Override
    protected String pageTitle() {
        return "月度考试";
    }

    @Override
    protected void start() {
        List<MonthShiti.listQuestions> beans = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("data"), MonthShiti.listQuestions.class);
        List<QuestionExeHelper.Ques> list = new ArrayList<>();
        // A missing or unparsable list still reaches setQuestions, with no questions.
        if (beans != null) {
            for (MonthShiti.listQuestions b : beans) {
                list.add(ques(b));
            }
        }
        setQuestions(list, getIntent().getIntExtra("examDuration", 0));
    }

    /** 月度考试的一道题 */
    static QuestionExeHelper.Ques ques(MonthShiti.listQuestions b) {
        QuestionExeHelper.Ques q = new QuestionExeHelper.Ques();
        q.quesId = b.examDetailId;
        q.quesType = b.quesType;
        q.quesSubject = b.quesSubject;
        q.options = QuestionExeHelper.optionList(b.quesOption);
        // Judge questions that arrive without options get the two fixed choices 正确 and 错误, so
        // there is always something to tick.
        if (q.quesType == QuestionExeHelper.TYPE_JUDGE && q.options.isEmpty()) {
            q.options.add("正确");
            q.options.add("错误");
        }
        q.answerC = b.quesAnswerC;
        q.answerS = b.quesAnswerS;
        q.quesAnalysis = b.quesAnalysis;
        // Keeps the original bean on the question alongside the converted fields.
        q.source = b;
        return q;
    }

    @Override
    protected void submit(int usedSec) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (QuestionExeHelper.Ques q : mQuesList) {
            Map<String, Object> a = new HashMap<>();
            a.put("examDetailId", q.quesId);
            a.put("examId", getIntent().getStringExtra("examId"));
            // Unanswered questions are still sent, with an empty answer; answered ones send
            // answerS.
            a.put("answer", q.answered() ? q.answerS : "");
            answers.add(a);
        }
        Map<String, Object> paper = new HashMap<>();
        paper.put("memberId", LocalModle.getMemberId());
        paper.put("deptEmpId", LocalModle.getdeptEmpId());
        paper.put("empTaskId", getIntent().getStringExtra("empTaskId"));
        paper.put("empTaskDetailId", getIntent().getStringExtra("empTaskDetailId"));
        paper.put("examId", getIntent().getStringExtra("examId"));
        paper.put("examDuration", usedSec);
        paper.put("answers", answers);
        // The pass flag value 1 selects the pass title; the message shows the score and the number
        // of wrong answers.
        submitPaper(RetrofitFactory.getInstance().submitMonthExam(json(paper)), result -> showResult(result.isPass == 1 ? "恭喜通过" : "未通过",
                "得分：" + result.examScore + "分，错题：" + result.totalErrorNum + "道"));
    }
}
