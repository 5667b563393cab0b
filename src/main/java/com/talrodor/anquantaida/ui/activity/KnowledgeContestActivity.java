package com.talrodor.anquantaida.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.KnowledgeContestContract;
import com.talrodor.anquantaida.entity.KnowledgeContestEntity;
import com.talrodor.anquantaida.entity.KnowledgeContestQuestionEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;
import com.talrodor.anquantaida.presenters.KnowledgeContestPresenter;

/**
 * 知识竞赛：按已选的地区和单位（LocalModle 中的竞赛地区/单位）取本人的竞赛信息，还有答题次数时可开始答题，
 * 题目按序号列出
 */
public class KnowledgeContestActivity extends BaseActivity<KnowledgeContestContract.p> implements KnowledgeContestContract.v {
    private KnowledgeContestEntity mContest;

    @Override
    public KnowledgeContestContract.p initPresenter() {
        return new KnowledgeContestPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        ((TextView) findViewById(R.id.toolbar_title)).setText("知识竞赛");
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_action).setOnClickListener(v -> getPresenter().getQuestions(mContest.contestId, "1"));
        getPresenter().getActivity(LocalModle.getMemberId(), LocalModle.getCompititionAreaCode(), LocalModle.getCompititionAreaName(),
                LocalModle.getCompititionDeptCode(), LocalModle.getCompititionDeptName());
    }

    @Override
    public void onGetActivity(KnowledgeContestEntity entity) {
        if (entity == null) {
            return;
        }
        mContest = entity;
        LocalModle.setContestId(entity.contestId);
        ((TextView) findViewById(R.id.tv_name)).setText(entity.title);
        ((TextView) findViewById(R.id.tv_time)).setText(LocalModle.getCompititionAreaName() + "  " + LocalModle.getCompititionDeptName()
                + "\n今日剩余答题次数：" + entity.surplusAnswer + "    累计积分：" + entity.sumIntegral);
        ((TextView) findViewById(R.id.tv_content)).setText(entity.content);
        Button start = findViewById(R.id.btn_action);
        start.setText(entity.surplusAnswer > 0 ? "开始答题" : "今日答题次数已用完");
        start.setEnabled(entity.surplusAnswer > 0);
        start.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetQuestions(KnowledgeContestQuestionEntity questionEntity) {
        if (questionEntity == null || questionEntity.questions == null) {
            return;
        }
        StringBuilder sb = new StringBuilder("共" + questionEntity.questions.size() + "题，限时" + questionEntity.examDuration / 60 + "分钟\n");
        for (MyAllErrorEntity q : questionEntity.questions) {
            sb.append("\n").append(q.serialNo).append(". ").append(q.quesSubject);
            if (q.quesOption != null) {
                for (int i = 0; i < q.quesOption.size(); i++) {
                    sb.append("\n    ").append((char) ('A' + i)).append(". ").append(q.quesOption.get(i));
                }
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(sb.toString());
        findViewById(R.id.btn_action).setVisibility(View.GONE);
    }

    @Override
    public void onGetShareNews(String result) {
        if (!TextUtils.isEmpty(result)) {
            ((TextView) findViewById(R.id.tv_content)).setText(result);
        }
    }

    @Override
    public void onGetPracticeQuestions(KnowledgeContestQuestionEntity practiceQuestionsEntity) {
        onGetQuestions(practiceQuestionsEntity);
    }

    @Override
    public void onGetActivity_2(KnowledgeContestEntity answerResultEntity) {
        onGetActivity(answerResultEntity);
    }

    @Override
    public void onGetPracticeAnswer(PracticeAnswerEntity practiceAnswerEntity) {
    }
}
