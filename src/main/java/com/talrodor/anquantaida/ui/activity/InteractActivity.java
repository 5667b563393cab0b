/*
 * Shows one in-video quiz question, passed as JSON in the data extra, and uses QuestionExeHelper
 * to render it and report the answer. When pauseDuration is positive, a CountDownTimer limits the
 * time. Answering cancels the timer, shows the analysis and saves a right answer to the local
 * database. back() is the only exit: the Back key, the continue button and timer expiry all call
 * it, and it sets the result code from the helper's current question.
 */
package com.talrodor.anquantaida.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dao.InteractLogEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

/**
 * 视频中的答题互动点（VideoPlayerActivity 以请求码 110 打开）：作答后显示答案，点“继续学习”返回。
 * 答对返回 100 并记一条 InteractLogEntity（此课时不再问这道题）；答错、超时或未答返回 200，播放器退回上一个互动点。
 */
public class InteractActivity extends BaseActivityMvc implements QuestionExeHelper.OnAnswerListener {
    @BindView(R.id.left) TextView mTime;
    @BindView(R.id.next_right) TextView next_right;
    @BindView(R.id.test_title_type) TextView mTestTitleType;
    @BindView(R.id.test_title) TextView mTestTitle;
    @BindView(R.id.test_img) ImageView test_img;
    @BindView(R.id.recycle) RecyclerView mRecycle;
    @BindView(R.id.tv3) TextView tv3;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.tv4) TextView tv4;
    @BindView(R.id.tv5) TextView tv5;
    @BindView(R.id.tv6) TextView tv6;
    @BindView(R.id.tv_analyze) TextView tv_analyze;
    @BindView(R.id.report_error) TextView report_error;
    @BindView(R.id.next) TextView next;
    @BindView(R.id.last) TextView last;
    @BindView(R.id.re) RelativeLayout mRelaAnalysis;

    /**
     * Parsed once from the data extra; its quesId and playSerialNo go into the log, and
     * pauseDuration sets the timer.
     */
    private VideoListEntity.ChaptersBean.SectionsBean.InteractsBean mBean;
    private QuestionExeHelper mHelper;
    /**
     * Stays null when pauseDuration is zero or less, which is why each cancel checks for null
     * first.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_interact;
    }

    @Override
    protected void initViewAndData() {
        mBean = GsonUtil.parseJsonStringToType(getIntent().getStringExtra("data"), VideoListEntity.ChaptersBean.SectionsBean.InteractsBean.class);
        mHelper = new QuestionExeHelper(mRecycle, mTestTitle, mTestTitleType, test_img, this);
        QuestionExeHelper.Ques q = QuestionExeHelper.of(mBean);
        mHelper.show(q, true);
        // The analysis is prepared once here, before any answer, and again in onAnswer once the
        // answer is known.
        QuestionExeHelper.showAnalysis(q, mRelaAnalysis, tv2, tv4, tv6, tv_analyze);
        next.setVisibility(View.GONE);
        last.setVisibility(View.GONE);
        report_error.setVisibility(View.GONE);
        // 限时作答，到时未答按答错返回
        if (mBean.pauseDuration > 0) {
            // Example: pauseDuration 15 gives a 15000 ms timer that ticks every 1000 ms, so the
            // label counts down from about 15s to 0s; the 1000L keeps the product in long
            // arithmetic.
            mTimer = new CountDownTimer(mBean.pauseDuration * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTime.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    mTime.setText("0s");
                    // Expiry without an answer leaves through back(), where a question that was
                    // not answered right gives result 200.
                    back();
                }
            };
            mTimer.start();
        }
    }

    @Override
    public void onAnswer(QuestionExeHelper.Ques q) {
        // The countdown is stopped first so a later onFinish cannot close the page while the
        // answer is being read.
        if (mTimer != null) mTimer.cancel();
        QuestionExeHelper.showAnalysis(q, mRelaAnalysis, tv2, tv4, tv6, tv_analyze);
        // Only right answers are written; a wrong answer adds no row.
        if (q.isRight()) {
            InteractLogEntity log = new InteractLogEntity();
            log.classStuId = LocalModle.getClassStuID();
            log.stuHourDetailId = getIntent().getStringExtra("stuHourDetailId");
            log.serialno = String.valueOf(mBean.playSerialNo);
            log.quesId = mBean.quesId;
            log.quesAnswerC = q.answerC;
            log.quesAnswerS = q.answerS;
            // The answer time is the current local time, formatted to seconds.
            log.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
            log.updateStatus = 0;
            // Inserted synchronously through the shared DAO session from the click callback.
            App.getDaoSession().getInteractLogEntityDao().insert(log);
        }
        next_right.setText("继续学习");
    }

    private void back() {
        // The result depends on the question's state at exit, not on whether onAnswer ran, and the
        // same rule holds for Back, the button and timer expiry.
        QuestionExeHelper.Ques q = mHelper.current();
        setResult(q.isRight() ? 100 : 200, new Intent());
        finish();
    }

    @OnClick({R.id.next_right, R.id.report_error})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_right) {
            // For a multiple-choice question with choices not yet committed, the first tap commits
            // them and stays; a later tap leaves.
            if (mHelper.hasUncommittedMulti()) {
                mHelper.commitMulti();
                return;
            }
            back();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back always leaves through back() and the player always gets a
        // result code.
        back();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a running timer from calling back() on a destroyed page.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }
}
