/*
 * Contest or practice answering built on EmpExeActivity. start() picks the question request by the
 * practice flag, and onGetQuestions turns the paper into QuestionExeHelper questions and gives
 * them to the base class with a time limit. submit() builds the answer map and posts it. Once
 * submitPaper delivers the score, a second request fetches the remaining counts, and that reply
 * shows the score and counts together in one result. mScore holds the score between the two
 * replies.
 */
package com.talrodor.anquantaida.ui.activity;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.contacts.KnowledgeContestContract;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestQuestionEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.KnowledgeContestPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * 知识竞赛答题：extras contestId、practice（true 为练习：作答即判对错）。限时作答，交卷后竞赛取剩余答题次数和累计积分，
 * 练习取剩余练习人次，和判分结果一起弹出。
 */
public class KnowledgeContestExeActivity extends EmpExeActivity implements KnowledgeContestContract.v {
    /**
     * Created in start() and detached in onDestroy; it stays null if the page closes before
     * start() runs.
     */
    private KnowledgeContestContract.p mPresenter;
    private KnowledgeContestQuestionEntity mPaper;
    /**
     * Holds the submit reply's text until the follow-up counts arrive; both result messages begin
     * with it.
     */
    private String mScore;

    @Override
    protected String pageTitle() {
        return practice() ? "竞赛练习" : "知识竞赛";
    }

    @Override
    protected boolean practice() {
        // Read from the intent on every call; contest mode is the default when the extra is
        // absent.
        return getIntent().getBooleanExtra("practice", false);
    }

    @Override
    protected void start() {
        mPresenter = new KnowledgeContestPresenter(this);
        if (practice()) {
            mPresenter.getPracticeQuestions(getIntent().getStringExtra("contestId"), "1");
        } else {
            mPresenter.getQuestions(getIntent().getStringExtra("contestId"), "1");
        }
    }

    @Override
    public void onGetQuestions(KnowledgeContestQuestionEntity questionEntity) {
        mPaper = questionEntity;
        List<QuestionExeHelper.Ques> ques = new ArrayList<>();
        // A paper with no questions list produces an empty list rather than an error.
        if (questionEntity.questions != null) {
            for (MyAllErrorEntity q : questionEntity.questions) {
                ques.add(QuestionExeHelper.of(q));
            }
        }
        // Practice passes 0 as the limit; the contest uses the paper's examDuration.
        setQuestions(ques, practice() ? 0 : questionEntity.examDuration);
    }

    @Override
    public void onGetPracticeQuestions(KnowledgeContestQuestionEntity practiceQuestionsEntity) {
        onGetQuestions(practiceQuestionsEntity);
    }

    @Override
    protected void submit(int usedSec) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (QuestionExeHelper.Ques q : mQuesList) {
            // The cast holds because every question here was built from a MyAllErrorEntity in
            // onGetQuestions.
            MyAllErrorEntity e = (MyAllErrorEntity) q.source;
            // Unanswered questions send an empty string, so every question appears in the payload;
            // the value is also written back onto the source entity.
            e.quesAnswerS = q.answered() ? q.answerS : "";
            Map<String, Object> a = new HashMap<>();
            a.put("quesId", e.quesId);
            a.put("quesAnswerS", e.quesAnswerS);
            answers.add(a);
        }
        Map<String, Object> paper = new HashMap<>();
        paper.put("memberId", LocalModle.getMemberId());
        // contestId and contestAnswerId come from the loaded paper, not from the intent, so mPaper
        // must be set before submit runs.
        paper.put("contestId", mPaper.contestId);
        paper.put("contestAnswerId", mPaper.contestAnswerId);
        paper.put("answerTime", usedSec);
        paper.put("answers", answers);
        // Both modes send the same payload; only the endpoint differs.
        Observable<BaseEntity<String>> call = practice() ? RetrofitFactory.getInstance().submitPracticeQuestion(json(paper))
                : RetrofitFactory.getInstance().postKnowledgeAnwser(json(paper));
        submitPaper(call, s -> {
            mScore = s;
            // 交卷后再取剩余次数：练习为全员练习人次，竞赛为今日答题次数和累计积分
            if (practice()) {
                mPresenter.getPracticeAnswer(mPaper.contestId);
            } else {
                mPresenter.getActivity_2(LocalModle.getMemberId(), mPaper.contestId);
            }
        });
    }

    @Override
    public void onGetActivity(KnowledgeContestEntity knowledgeContestEntity) {
        // Example: score text 80, one attempt left and 120 points give 80 on the first line and
        // today's remaining attempts 1 with total points 120 on the second.
        showResult("答题完成", mScore + "\n今日剩余答题次数：" + knowledgeContestEntity.surplusAnswer + "    累计积分：" + knowledgeContestEntity.sumIntegral);
    }

    @Override
    public void onGetActivity_2(KnowledgeContestEntity answerResultEntity) {
        onGetActivity(answerResultEntity);
    }

    @Override
    public void onGetPracticeAnswer(PracticeAnswerEntity practiceAnswerEntity) {
        // Practice shows the remaining practice count for everyone instead of attempts and points.
        showResult("练习完成", mScore + "\n全员练习剩余人次：" + practiceAnswerEntity.practiceSurplusWholeAnswer);
    }

    @Override
    public void onGetShareNews(String result) {
    }

    @Override
    protected void onDestroy() {
        // Null when the page closes before start() has run.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }
}
