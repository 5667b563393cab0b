/*
 * Base class for answering pages, timed or untimed. Each subclass supplies a title, loads
 * questions in start and passes them to setQuestions, then sends the paper when submitNow calls
 * submit. Questions render through a shared helper, and each answer callback redraws the current
 * question and its counters. A main-thread handler counts down once per second and submits
 * automatically at zero. mSubmitted blocks a second submission; submitFailed clears it so a
 * rejected paper can be sent again. submitPaper wraps a request with a loading dialog and routes
 * failures to submitFailed.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.BaseEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.presenters.RequestPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 员工答题页的公共部分（挑战赛、月度考试、在线考试）：用做题页的布局和 QuestionExeHelper 逐题作答，
 * 可限时（到时自动交卷），“交卷”后由子类提交，服务端判分后弹出结果。
 */
public abstract class EmpExeActivity extends BaseActivityMvc implements QuestionExeHelper.OnAnswerListener, View.OnClickListener {
    /**
     * Uses the main looper so the countdown ticks, and their removal, run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final List<QuestionExeHelper.Ques> mQuesList = new ArrayList<>();
    protected int mIndex;
    private QuestionExeHelper mHelper;
    private TextView mTimeTitle;
    /**
     * Counts down from mTotalSec. The difference between the two, with this value clamped at zero,
     * is the time used that is reported to submit.
     */
    private int mLeftSec;
    private int mTotalSec;
    /**
     * Set as soon as a submission starts, so the timer and the end button cannot both submit.
     */
    private boolean mSubmitted;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Decrements before displaying, and the shown value is clamped at zero. With 60
            // seconds, the 60th tick brings mLeftSec to 0, the title shows zero, and the paper is
            // submitted instead of the tick being rescheduled.
            mLeftSec--;
            mTimeTitle.setText(TimeUtils.secondToMin_Sec(Math.max(mLeftSec, 0)));
            if (mLeftSec <= 0) {
                ToastUtils.show("考试时间到，自动交卷");
                submitNow();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /** 页标题（不限时时显示在顶部） */
    protected abstract String pageTitle();

    /** 取题：拿到后调 setQuestions */
    protected abstract void start();

    /** 交卷：usedSec 为用时（秒）；失败时调 submitFailed */
    protected abstract void submit(int usedSec);

    /** 练习方式：作答即判对错并显示解析；否则只标所选（考试） */
    protected boolean practice() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chapter_exe;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mTimeTitle = findViewById(R.id.time_title);
        mTimeTitle.setText(pageTitle());
        mHelper = new QuestionExeHelper(findViewById(R.id.recycle), (TextView) findViewById(R.id.test_title),
                (TextView) findViewById(R.id.test_title_type), findViewById(R.id.test_img), this);
        // Hides practice-page controls from the shared layout that this answering flow does not
        // use.
        for (int id : new int[]{R.id.ad_rootview, R.id.rl_delete, R.id.rl_other_paper, R.id.title_collection,
                R.id.report_error, R.id.select_font_size, R.id.img_count_time, R.id.re}) {
            findViewById(id).setVisibility(View.GONE);
        }
        for (int id : new int[]{R.id.back, R.id.last, R.id.next, R.id.end_test}) {
            findViewById(id).setOnClickListener(this);
        }
        // start runs last because setQuestions renders through the helper and relies on the views
        // found above.
        start();
    }

    /** 题目到了：从第一题开始，seconds 大于 0 时开始倒计时 */
    protected void setQuestions(List<QuestionExeHelper.Ques> list, int seconds) {
        mQuesList.clear();
        mQuesList.addAll(list);
        mIndex = 0;
        // An empty list closes the page before any timer is posted, so mTick never runs without
        // questions.
        if (mQuesList.isEmpty()) {
            ToastUtils.show("暂无题目");
            finish();
            return;
        }
        mTotalSec = seconds;
        mLeftSec = seconds;
        // A limit of zero or less means untimed. The title keeps pageTitle and no tick is posted.
        if (seconds > 0) {
            mTimeTitle.setText(TimeUtils.secondToMin_Sec(mLeftSec));
            mHandler.postDelayed(mTick, 1000);
        }
        showCurrent();
    }

    private void showCurrent() {
        // mIndex stays within 0..size-1: it is reset here and moved only by the bounded last and
        // next branches.
        QuestionExeHelper.Ques q = mQuesList.get(mIndex);
        mHelper.show(q, practice());
        if (practice()) {
            QuestionExeHelper.showAnalysis(q, findViewById(R.id.re), (TextView) findViewById(R.id.tv2),
                    (TextView) findViewById(R.id.tv4), (TextView) findViewById(R.id.tv6), (TextView) findViewById(R.id.tv_analyze));
        }
        // Right and wrong are tallied only in practice mode. In exam mode both counters are
        // blanked, so results are not revealed before submission.
        int right = 0, wrong = 0;
        for (QuestionExeHelper.Ques each : mQuesList) {
            if (practice() && each.answered()) {
                if (each.isRight()) right++;
                else wrong++;
            }
        }
        ((TextView) findViewById(R.id.rl_tv_right)).setText(practice() ? String.valueOf(right) : "");
        ((TextView) findViewById(R.id.rl_tv_cha)).setText(practice() ? String.valueOf(wrong) : "");
        ((TextView) findViewById(R.id.rl_tv_current)).setText(String.valueOf(mIndex + 1));
        ((TextView) findViewById(R.id.rl_tv_all)).setText(String.valueOf(mQuesList.size()));
    }

    @Override
    public void onAnswer(QuestionExeHelper.Ques ques) {
        // Redraws after every answer so that practice mode shows the analysis and updated counts
        // at once.
        showCurrent();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (mQuesList.isEmpty()) {
            return;
        } else if (v.getId() == R.id.last) {
            // Going back first commits any pending multiple-choice selection so it is not lost.
            mHelper.commitMulti();
            if (mIndex > 0) {
                mIndex--;
                showCurrent();
            }
        } else if (v.getId() == R.id.next) {
            // 多选题先确认所选，再往下翻
            if (mHelper.hasUncommittedMulti()) {
                mHelper.commitMulti();
                // This tap only commits the selection; a second tap on next is needed to move on.
                return;
            }
            if (mIndex < mQuesList.size() - 1) {
                mIndex++;
                showCurrent();
            } else {
                ToastUtils.show("已是最后一题");
            }
        } else if (v.getId() == R.id.end_test) {
            mHelper.commitMulti();
            // Commits the current multiple-choice selection so it is included in what is
            // submitted.
            submitNow();
        }
    }

    protected void submitNow() {
        if (mSubmitted) {
            return;
        }
        mSubmitted = true;
        mHandler.removeCallbacks(mTick);
        // Time used is the total minus what is left. For example, 600 total with 125 left gives
        // 475. An untimed paper with a limit of 0 reports 0.
        submit(mTotalSec - Math.max(mLeftSec, 0));
    }

    /** 交卷失败（服务端拒绝），可以再交 */
    protected void submitFailed() {
        // Only clears the guard. The countdown stays stopped, so after a failed timed submission
        // the paper must be sent again by hand.
        mSubmitted = false;
    }

    /** 交卷结果，确定后关闭本页 */
    protected void showResult(String title, String message) {
        // RESULT_OK is set as soon as the result arrives, so the caller receives it whenever the
        // page finishes.
        setResult(RESULT_OK);
        // The dialog is not cancelable, so the page closes only through its confirm button.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /** 交卷请求：交卷中显示加载框，判分结果交给 done；被拒时可以再交 */
    protected <T> void submitPaper(Observable<BaseEntity<T>> call, final RequestPresenter.Done<T> done) {
        showLoadingDialog("交卷中...");
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    protected void onHandleSuccess(T result) {
                        done.on(result);
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // A failed request re-enables submission through submitFailed.
                        submitFailed();
                    }

                    @Override
                    public void onCompleteOronError() {
                        super.onCompleteOronError();
                        // The loading dialog is dismissed whichever way the stream ends.
                        dismissLoadingDialog();
                    }
                });
    }

    protected static RequestBody json(Object body) {
        // Serializes any object with Gson into a UTF-8 JSON request body for subclasses' submit
        // calls.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(body));
    }

    @Override
    protected void onDestroy() {
        // Removes pending ticks so the countdown cannot call submitNow after the page is
        // destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
