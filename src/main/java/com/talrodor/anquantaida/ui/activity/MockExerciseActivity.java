/*
 * Runs a timed exam from a question list passed as JSON. One question is shown at a time as a
 * column of checkboxes, and each question's answer is kept as a string of letters while a
 * main-thread countdown ticks once a second. Submission, by button or when the countdown reaches
 * zero, builds a JSON paper of every question's answer plus the locally stored ids. It posts the
 * paper to the monthly or the mock endpoint, chosen by the "type" extra. The mSubmitted flag
 * allows one request at a time and is cleared if the server reports an error, so the user can
 * submit again.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.ExeResultEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.talrodor.anquantaida.entity.BaseEntity;

/**
 * 限时答题（模拟考试、月度考试）：extra "list" 为题目 json，"totalsec" 为时限（秒），"type" 为 "MonthlyExam"
 * 时交月度考试，否则交模拟考试（"memberExamId"、"ruleId"）。逐题作答（多选题可选多个），到时自动交卷，
 * 得分由服务端判出后显示。
 */
public class MockExerciseActivity extends BaseActivityMvc {
    /** 多选题的题型 */
    private static final int MULTI = 2;
    /**
     * Bound to the main looper so mTick runs on the UI thread and can update mTvTime directly.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<ExamInfoEntity> mList = new ArrayList<>();
    /**
     * One entry per question, at the same index as mList. An entry is null until answered, then
     * holds the chosen letters in order, such as "AC".
     */
    private String[] mAnswers;
    private int mIndex;
    private int mLeftSec;
    private int mTotalSec;
    /**
     * Set on the first submit call, so a button press and the countdown reaching zero cannot both
     * send a paper.
     */
    private boolean mSubmitted;
    private TextView mTvTime, mTvQuestion;
    private LinearLayout mLlOptions;

    /**
     * Decrements first, then reschedules itself only while time remains. For totalsec 3 it fires
     * three times, showing 2, 1 and 0, and submits on the third run.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mLeftSec--;
            mTvTime.setText(TimeUtils.secondToMin_Sec(mLeftSec));
            if (mLeftSec <= 0) {
                submit();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mock_exercise;
    }

    @Override
    protected void initViewAndData() {
        useTitleBar("MonthlyExam".equals(getIntent().getStringExtra("type")) ? "月度考试" : "模拟考试");
        mTvTime = findViewById(R.id.tv_time);
        mTvQuestion = findViewById(R.id.tv_question);
        mLlOptions = findViewById(R.id.ll_options);
        List<ExamInfoEntity> list = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("list"), ExamInfoEntity.class);
        if (list != null) {
            mList = list;
        }
        // Sized after the parse, so a missing or unparsable list gives an empty answer array
        // rather than a null one.
        mAnswers = new String[mList.size()];
        findViewById(R.id.btn_prev).setOnClickListener(v -> show(mIndex - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> show(mIndex + 1));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
        mTotalSec = getIntent().getIntExtra("totalsec", 0);
        mLeftSec = mTotalSec;
        mTvTime.setText(TimeUtils.secondToMin_Sec(mLeftSec));
        // A zero or missing time limit starts no countdown, so the exam then ends only through the
        // submit button.
        if (mLeftSec > 0) {
            mHandler.postDelayed(mTick, 1000);
        }
        show(0);
    }

    private void show(int index) {
        // The prev and next buttons pass mIndex minus or plus one without checks. This guard makes
        // them do nothing at the first and last question, and makes show(0) do nothing when there
        // are no questions.
        if (index < 0 || index >= mList.size()) {
            return;
        }
        mIndex = index;
        ExamInfoEntity q = mList.get(index);
        mTvQuestion.setText((index + 1) + "/" + mList.size() + "  [" + q.quesTypeName + "] " + q.quesSubject);
        mLlOptions.removeAllViews();
        String[] options = q.quesOption == null ? new String[0] : q.quesOption;
        for (int i = 0; i < options.length; i++) {
            // Option letters follow position: the first option is A, the third is C.
            final String letter = String.valueOf((char) ('A' + i));
            CheckBox box = new CheckBox(this);
            box.setText(letter + ". " + options[i]);
            // Each box's checked state is rebuilt from the stored answer string every time the
            // question is drawn.
            box.setChecked(mAnswers[index] != null && mAnswers[index].contains(letter));
            box.setOnClickListener(v -> choose(q, letter, ((CheckBox) v).isChecked()));
            mLlOptions.addView(box);
        }
    }

    /**
     * 单选、判断只留一个选项；多选按字母顺序累加
     */
    private void choose(ExamInfoEntity q, String letter, boolean checked) {
        String old = mAnswers[mIndex] == null ? "" : mAnswers[mIndex];
        // Types other than multiple choice keep only the clicked letter, or an empty answer after
        // unticking. Redrawing then clears any other box that was ticked.
        if (q.quesType != MULTI) {
            mAnswers[mIndex] = checked ? letter : "";
            show(mIndex);
            return;
        }
        // Multiple choice rebuilds the answer from A to Z, taking the clicked letter's new state
        // and every other letter from the old answer. For example, old "AC" plus a tick on B gives
        // "ABC", and then unticking A gives "BC". No redraw is needed because the clicked box
        // already shows its state.
        StringBuilder sb = new StringBuilder();
        for (char c = 'A'; c <= 'Z'; c++) {
            String s = String.valueOf(c);
            if (s.equals(letter) ? checked : old.contains(s)) {
                sb.append(c);
            }
        }
        mAnswers[mIndex] = sb.toString();
    }

    private void submit() {
        if (mSubmitted) {
            return;
        }
        mSubmitted = true;
        // Stops the countdown at once so it cannot call submit again while the request is running.
        mHandler.removeCallbacks(mTick);
        List<Map<String, Object>> answers = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            Map<String, Object> a = new HashMap<>();
            a.put("examDetailId", mList.get(i).examDetailId);
            a.put("examId", mList.get(i).examId);
            // Unanswered questions are still sent, with an empty answer.
            a.put("answer", mAnswers[i] == null ? "" : mAnswers[i]);
            answers.add(a);
        }
        Map<String, Object> paper = new HashMap<>();
        paper.put("memberId", LocalModle.getMemberId());
        paper.put("classStuId", LocalModle.getClassStuID());
        paper.put("deptEmpId", LocalModle.getdeptEmpId());
        paper.put("memberExamId", getIntent().getStringExtra("memberExamId"));
        paper.put("ruleId", getIntent().getStringExtra("ruleId"));
        // The task id is read from the first question; an empty list sends an empty string.
        paper.put("empTaskId", mList.isEmpty() ? "" : mList.get(0).empTaskId);
        // Time used, in seconds; the clamp keeps a negative remainder from counting. For a
        // 600-second limit with 150 seconds left, this sends 450.
        paper.put("examDuration", mTotalSec - Math.max(mLeftSec, 0));
        paper.put("answers", answers);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(paper));
        Observable<BaseEntity<ExeResultEntity>> call = "MonthlyExam".equals(getIntent().getStringExtra("type"))
                ? RetrofitFactory.getInstance().submitMonthExam(body) : RetrofitFactory.getInstance().submitExam(body);
        showLoadingDialog("交卷中...");
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExeResultEntity>() {
                    @Override
                    protected void onHandleSuccess(ExeResultEntity result) {
                        // A null result leaves the page open with mSubmitted still set, so no
                        // further paper can be sent from this screen.
                        if (result == null) {
                            return;
                        }
                        // Marks success for the caller. The non-cancelable dialog closes the page
                        // only through its button.
                        setResult(RESULT_OK);
                        new AlertDialog.Builder(MockExerciseActivity.this)
                                .setTitle(result.isPass == 1 ? "恭喜通过" : "未通过")
                                .setMessage("得分：" + result.examScore + "分，错题：" + result.totalErrorNum + "道")
                                .setCancelable(false)
                                .setPositiveButton("确定", (d, w) -> finish())
                                .show();
                    }

                    @Override
                    protected void onHandleError(String s) {
                        super.onHandleError(s);
                        // Clearing the flag lets the user submit again. The countdown stays
                        // stopped, so any retry must come from the button.
                        mSubmitted = false;
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so it does not run after the activity is destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
