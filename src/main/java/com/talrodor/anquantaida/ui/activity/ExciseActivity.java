/*
 * Challenge mode. Questions are parsed from a JSON string held statically on a fragment and
 * answered in practice mode, with instant grading and no time limit. On submit, each source bean
 * is marked with its answer and the whole list is posted in one request. The locally counted right
 * answers are then shown next to the server's reply.
 */
package com.talrodor.anquantaida.ui.activity;

import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.ui.fragment.NewFullStaffFragment;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战赛：题目来自 NewFullStaffFragment.sAnsjson，作答即判对错，交卷提交全部作答。
 */
public class ExciseActivity extends EmpExeActivity {
    /**
     * Keeps the parsed beans so that submit can write answers back into the same objects it posts.
     */
    private List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> mBeans = new ArrayList<>();

    @Override
    protected String pageTitle() {
        return "挑战赛";
    }

    @Override
    protected boolean practice() {
        return true;
    }

    @Override
    protected void start() {
        List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> beans = GsonUtil.parseJsonArrayStringToList(
                NewFullStaffFragment.sAnsjson, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
        // If parsing yields null, the list stays empty and setQuestions closes the page.
        if (beans != null) {
            mBeans = beans;
        }
        List<QuestionExeHelper.Ques> list = new ArrayList<>();
        for (ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean b : mBeans) {
            list.add(QuestionExeHelper.of(b));
        }
        // A limit of 0 means the challenge is untimed.
        setQuestions(list, 0);
    }

    @Override
    protected void submit(int usedSec) {
        int right = 0;
        for (QuestionExeHelper.Ques q : mQuesList) {
            // Each Ques wraps its source bean. Writing fields back onto the bean makes
            // json(mBeans) carry the answer text, answered flag and correctness.
            ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean b = (ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean) q.source;
            b.quesAnswerS = q.answered() ? q.answerS : "";
            b.answer = q.answered();
            b.isJudgeIsRight = q.isRight();
            if (q.isRight()) right++;
        }
        // Copied into a final local so the anonymous observer can read it.
        final int rightNum = right;
        RetrofitFactory.getInstance().postTaskAnswers3(json(mBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        showResult("挑战完成", "答对 " + rightNum + "/" + mQuesList.size() + " 题\n" + s);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        submitFailed();
                    }
                });
    }
}
