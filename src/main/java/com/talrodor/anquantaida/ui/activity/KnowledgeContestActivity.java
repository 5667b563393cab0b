/*
 * Contest landing page. On each resume it asks the presenter for the member's contest in the area
 * and unit stored in LocalModle. onGetActivity then shows the title, remaining attempts and total
 * points, and enables the start button only while attempts remain. Both buttons open
 * KnowledgeContestExeActivity with the cached contest id, the toolbar action in practice mode.
 * Coming back from that page runs onResume again, which refreshes the counts.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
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
import com.talrodor.anquantaida.entity.PracticeAnswerEntity;
import com.talrodor.anquantaida.presenters.KnowledgeContestPresenter;

/**
 * 知识竞赛：按已选的地区和单位（LocalModle 中的竞赛地区/单位）取本人的竞赛信息，还有答题次数时可开始答题，
 * 右上可练习；答题和练习在 KnowledgeContestExeActivity，回来时刷新剩余次数和积分
 */
public class KnowledgeContestActivity extends BaseActivity<KnowledgeContestContract.p> implements KnowledgeContestContract.v {
    /**
     * Set only by a non-null reply; answer() reads its contestId, so it must be set before either
     * button opens the answering page.
     */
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
        useTitleBar("知识竞赛");
        findViewById(R.id.btn_action).setOnClickListener(v -> answer(false));
        ((TextView) findViewById(R.id.toolbar_right)).setText("练习");
        findViewById(R.id.toolbar_right).setOnClickListener(v -> {
            // Ignored until a contest has loaded, because answer() dereferences mContest.
            if (mContest != null) answer(true);
        });
    }

    private void answer(boolean practice) {
        // With practice true the answering page requests practice questions; with false it
        // requests the contest questions.
        startActivity(new Intent(this, KnowledgeContestExeActivity.class)
                .putExtra("contestId", mContest.contestId).putExtra("practice", practice));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than initViewAndData so that remaining attempts and points
        // refresh every time the page comes back to the foreground.
        getPresenter().getActivity(LocalModle.getMemberId(), LocalModle.getCompititionAreaCode(), LocalModle.getCompititionAreaName(),
                LocalModle.getCompititionDeptCode(), LocalModle.getCompititionDeptName());
    }

    @Override
    public void onGetActivity(KnowledgeContestEntity entity) {
        // A null reply leaves the previous contest and the current display untouched.
        if (entity == null) {
            return;
        }
        mContest = entity;
        // The contest id is saved to LocalModle as well as held in mContest.
        LocalModle.setContestId(entity.contestId);
        ((TextView) findViewById(R.id.tv_name)).setText(entity.title);
        ((TextView) findViewById(R.id.tv_time)).setText(LocalModle.getCompititionAreaName() + "  " + LocalModle.getCompititionDeptName()
                + "\n今日剩余答题次数：" + entity.surplusAnswer + "    累计积分：" + entity.sumIntegral);
        ((TextView) findViewById(R.id.tv_content)).setText(entity.content);
        Button start = findViewById(R.id.btn_action);
        // Example: surplusAnswer 2 shows the start label and enables the button; 0 or a negative
        // count shows the used-up label and disables it.
        start.setText(entity.surplusAnswer > 0 ? "开始答题" : "今日答题次数已用完");
        start.setEnabled(entity.surplusAnswer > 0);
        start.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetQuestions(KnowledgeContestQuestionEntity questionEntity) {
    }

    @Override
    public void onGetShareNews(String result) {
        // An empty share text leaves the contest description in place.
        if (!TextUtils.isEmpty(result)) {
            ((TextView) findViewById(R.id.tv_content)).setText(result);
        }
    }

    @Override
    public void onGetPracticeQuestions(KnowledgeContestQuestionEntity practiceQuestionsEntity) {
    }

    @Override
    public void onGetActivity_2(KnowledgeContestEntity answerResultEntity) {
        // The second reply variant is shown exactly like the first.
        onGetActivity(answerResultEntity);
    }

    @Override
    public void onGetPracticeAnswer(PracticeAnswerEntity practiceAnswerEntity) {
    }
}
