/*
 * Fetches the paper for the task named by the "empTaskId" extra and converts each question with
 * MonthExeActivity.ques. Questions that are not right, whether answered wrongly or left blank, are
 * kept in mErrors for review. The counts go to the bottom bar. The last and next buttons move
 * mIndex within mErrors, and each move redraws the question through QuestionExeHelper with the
 * correct answer, the user's answer and the analysis. The collection, delete and report controls
 * are hidden.
 */
package com.talrodor.anquantaida.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.MonthShiti;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试解析（type "errorSub"）：取 extra "empTaskId" 那次月度考试的答卷，逐题看错题的
 * 正确答案、我的答案和解析。底部统计答对、答错、未答的题数。
 */
public class MonthLookOverErrorSubjectsActivity extends BaseActivityMvc {
    @BindView(R.id.back) ImageView mBack;
    @BindView(R.id.time_title) TextView mTimeTitle;
    @BindView(R.id.recycle) RecyclerView mRecycle;
    @BindView(R.id.last) TextView mLast;
    @BindView(R.id.next) TextView mNext;
    @BindView(R.id.test_title) TextView test_title;
    @BindView(R.id.test_title_type) TextView test_title_type;
    @BindView(R.id.tv3) TextView tv3;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.tv4) TextView tv4;
    @BindView(R.id.tv5) TextView tv5;
    @BindView(R.id.tv6) TextView tv6;
    @BindView(R.id.tv_analyze) TextView tv_analyze;
    @BindView(R.id.report_error) TextView report_error;
    @BindView(R.id.rl_tv_current) TextView rl_tv_current;
    @BindView(R.id.rl_tv_all) TextView rl_tv_all;
    @BindView(R.id.rl_tv_right) TextView rl_tv_right;
    @BindView(R.id.rl_tv_cha) TextView rl_tv_cha;
    @BindView(R.id.rl_tv_abandon) TextView rl_tv_abandon;
    @BindView(R.id.rl_left) RelativeLayout rl_left;
    @BindView(R.id.test_img) ImageView test_img;
    @BindView(R.id.select_font_size) ImageView select_font_size;
    @BindView(R.id.framelayout) FrameLayout framelayout;
    @BindView(R.id.title_collection) ImageView title_collection;
    @BindView(R.id.rl_img_delete) TextView rl_img_delete;

    /**
     * Holds only questions that are not judged right. Navigation and the total shown both index
     * into this list.
     */
    private final List<QuestionExeHelper.Ques> mErrors = new ArrayList<>();
    private int mIndex;
    private QuestionExeHelper mHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_month_look_over;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTimeTitle.setText("错题解析");
        title_collection.setVisibility(View.GONE);
        rl_img_delete.setVisibility(View.GONE);
        report_error.setVisibility(View.GONE);
        mHelper = new QuestionExeHelper(mRecycle, test_title, test_title_type, test_img, null);
        RetrofitFactory.getInstance().MoonQuestions(LocalModle.getMemberId(), LocalModle.getdeptEmpId(), "6", getIntent().getStringExtra("empTaskId"), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MonthShiti>() {
                    @Override
                    protected void onHandleSuccess(MonthShiti paper) {
                        onPaper(paper);
                    }
                });
    }

    private void onPaper(MonthShiti paper) {
        // right counts correct answers; abandon counts unanswered ones, which are stored in
        // mErrors together with the wrong ones.
        int right = 0, abandon = 0;
        if (paper != null && paper.listQuestions != null) {
            for (MonthShiti.listQuestions b : paper.listQuestions) {
                QuestionExeHelper.Ques q = MonthExeActivity.ques(b);
                if (q.isRight()) {
                    right++;
                } else {
                    if (!q.answered()) abandon++;
                    mErrors.add(q);
                }
            }
        }
        rl_tv_right.setText(String.valueOf(right));
        // Wrong answers are the stored errors minus the unanswered ones. For example, 20 questions
        // with 15 right and 2 blank show 15 right, 3 wrong and 2 unanswered.
        rl_tv_cha.setText(String.valueOf(mErrors.size() - abandon));
        rl_tv_abandon.setText(String.valueOf(abandon));
        // With nothing to review, showCurrent is never called, so it never reads from an empty
        // list.
        if (mErrors.isEmpty()) {
            ToastUtils.show("没有错题");
            return;
        }
        showCurrent();
    }

    private void showCurrent() {
        QuestionExeHelper.Ques q = mErrors.get(mIndex);
        mHelper.show(q, true);
        rl_left.setVisibility(View.VISIBLE);
        // Both answers are shown upper-cased; a null correct answer shows as blank.
        tv2.setText(q.answerC == null ? "" : q.answerC.toUpperCase());
        tv4.setText(q.answered() ? q.answerS.toUpperCase() : "未作答");
        // Every stored question is not right, so any answered one is reported as wrong.
        tv6.setText(q.answered() ? "回答错误" : "未作答");
        tv_analyze.setText(q.quesAnalysis == null || q.quesAnalysis.isEmpty() ? "暂无解析" : q.quesAnalysis);
        rl_tv_current.setText(String.valueOf(mIndex + 1));
        rl_tv_all.setText(String.valueOf(mErrors.size()));
    }

    /**
     * Ids without a case here fall through to default and do nothing.
     */
    @OnClick({R.id.back, R.id.last, R.id.next, R.id.report_error, R.id.select_font_size, R.id.title_collection, R.id.rl_img_delete, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.last:
                if (mIndex > 0) {
                    mIndex--;
                    showCurrent();
                }
                break;
            case R.id.next:
                // Next stops at the last error with a toast, while last stops silently at the
                // first.
                if (mIndex < mErrors.size() - 1) {
                    mIndex++;
                    showCurrent();
                } else {
                    ToastUtils.show("已是最后一题");
                }
                break;
            case R.id.select_font_size:
                // The text size cycles in steps of 2 from 16 to 20 and back: 16, 18, 20, then 16
                // again. A stored size below 16 becomes 18 on the first tap.
                LocalModle.setExerciseTextsize(LocalModle.getExerciseTextsize() >= 20 ? 16 : Math.max(LocalModle.getExerciseTextsize(), 16) + 2);
                // Redraws the current question after the size change. This is skipped when mErrors
                // is empty, where showCurrent would have no question to read.
                if (!mErrors.isEmpty()) showCurrent();
                break;
            case R.id.rl:
                // Toggles the answer and analysis panel between shown and hidden.
                rl_left.setVisibility(rl_left.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
