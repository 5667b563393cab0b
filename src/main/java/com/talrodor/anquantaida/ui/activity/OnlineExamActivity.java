/*
 * Runs a timed exam in two phases. The first phase is a rule panel showing question counts,
 * scores, duration and last result. The second is an answering panel that steps through one
 * question at a time. The intent's "data" extra is parsed either as online-exam info or as a
 * graduation rule, and whichever of mInfo or mRule is set drives showRule, start and
 * durationMinutes. Each presenter list callback funnels into showExam, which builds mQuesList,
 * sets mExamId and starts the countdown. Each answer is saved as soon as the helper reports it,
 * and submit posts the paper for grading whether a button or timer expiry triggers it.
 */
package com.talrodor.anquantaida.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.anquantaida.contacts.OnlineExamContract;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.ExeResultEntity;
import com.talrodor.anquantaida.entity.GraduationExamEntity;
import com.talrodor.anquantaida.entity.OnlineExamInfoEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.presenters.OnlineExamPresenter;
import com.talrodor.anquantaida.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 在线考试 / 结业考试。先显示考试规则（题量、分数、时长、上次成绩），开始后逐题作答：每答一题即保存到服务端
 * （exam/loadExam.do），交卷（exam/submitNew.do，或到时自动交卷）后服务端判分，显示得分和是否合格。
 * data：三岗在线考试为 OnlineExamInfoEntity，吉林人社（isJiLinHumanSociety）与人社结业考试（from=HumanSpcietyFragment）为结业考试规则。
 */
public class OnlineExamActivity extends BaseActivity<OnlineExamContract.p> implements OnlineExamContract.v, QuestionExeHelper.OnAnswerListener {
    /**
     * Online-exam info path; when non-null it wins over mRule everywhere, and onGetOnlineExamInfo
     * replaces it after grading.
     */
    private OnlineExamInfoEntity mInfo;
    /**
     * Graduation rule, parsed instead of mInfo when the from extra is the human-society page or
     * the user's isJiLinHumanSociety flag is set.
     */
    private GraduationExamEntity mRule;
    /**
     * True when launched with from equal to "HumanSpcietyFragment"; start then uses
     * getHumanSociety instead of getGraduationExamQuestionList.
     */
    private boolean isHuman;
    /**
     * Questions of the current paper, rebuilt by showExam; mIndex indexes into this list.
     */
    private final List<QuestionExeHelper.Ques> mQuesList = new ArrayList<>();
    private int mIndex;
    private QuestionExeHelper mHelper;
    /**
     * Countdown for the current paper; cancelled when a new paper arrives, cancelled and nulled on
     * submit, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    /**
     * Exam id sent by submit; start sets it on the info path, and showExam overwrites it with the
     * first question's examId.
     */
    private String mExamId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_exam;
    }

    @Override
    public OnlineExamContract.p initPresenter() {
        return new OnlineExamPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("在线考试");
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String data = getIntent().getStringExtra("data");
        isHuman = "HumanSpcietyFragment".equals(getIntent().getStringExtra("from"));
        // Both human-society cases read the JSON as a graduation rule; every other launch reads it
        // as OnlineExamInfoEntity.
        if (isHuman || LocalModle.getUserBean().isJiLinHumanSociety) {
            mRule = GsonUtil.parseJsonStringToType(data, GraduationExamEntity.class);
        } else {
            mInfo = GsonUtil.parseJsonStringToType(data, OnlineExamInfoEntity.class);
        }
        // The image view argument is null, so question pictures are not shown on this page;
        // passing this as listener routes every answer to onAnswer.
        mHelper = new QuestionExeHelper((RecyclerView) findViewById(R.id.recycle), (TextView) findViewById(R.id.test_title),
                (TextView) findViewById(R.id.test_title_type), null, this);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // The four buttons share one listener that dispatches on view id in onViewClicked.
        for (int id : new int[]{R.id.tv_exam_start, R.id.last, R.id.next, R.id.tv_exam_submit}) {
            findViewById(id).setOnClickListener(click);
        }
        // Opens on the rule panel; the answering panel stays hidden until showExam receives
        // questions.
        showRule();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void showRule() {
        findViewById(R.id.ll_exam_rule).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_exam).setVisibility(View.GONE);
        if (mInfo != null) {
            // Uses the first exam's name, falling back to a generic title when the exam list is
            // null or empty.
            setText(R.id.tv_exam_name, mInfo.exam != null && !mInfo.exam.isEmpty() ? mInfo.exam.get(0).examName : "在线考试");
            setText(R.id.tv_exam_rule, rule(mInfo.radioNum, mInfo.multiselectNum, mInfo.judgeNum, mInfo.totalNum, mInfo.totalScore, mInfo.passScore, (int) mInfo.examDuration)
                    + "\n剩余考试次数：" + mInfo.surplusExamNum);
            setText(R.id.tv_exam_last, "上次成绩：" + (int) mInfo.lastScore);
        } else if (mRule != null) {
            setText(R.id.tv_exam_name, mRule.getExamName());
            setText(R.id.tv_exam_rule, rule(mRule.getRadioNum(), mRule.getMultiselectNum(), mRule.getJudgeNum(), mRule.getTotalNum(), mRule.getTotalScore(), mRule.getPassScore(), mRule.getExamDuration()));
            // Status 3 shows passed with the score, 2 shows failed with the score, and any other
            // value shows not yet taken.
            setText(R.id.tv_exam_last, mRule.getExamStatus() == 3 ? "已通过，成绩：" + (int) mRule.getLastScore() : mRule.getExamStatus() == 2 ? "未通过，成绩：" + (int) mRule.getLastScore() : "未考试");
        }
    }

    /**
     * The total is passed in, not summed. For example, radio 10, multi 5, judge 5, total 20, score
     * 100, pass 60 and 30 minutes gives a counts line ending in 20 questions, then a line with 100
     * points, 60 to pass and 30 minutes.
     */
    private static String rule(int radio, int multi, int judge, int total, int totalScore, int passScore, int minutes) {
        return "单选题" + radio + "道，多选题" + multi + "道，判断题" + judge + "道，共" + total + "道\n满分" + totalScore
                + "分，" + passScore + "分及格，考试时长" + minutes + "分钟";
    }

    /**
     * Minutes from mInfo when present, otherwise from mRule; showExam turns this into the
     * countdown length.
     */
    private int durationMinutes() {
        return mInfo != null ? (int) mInfo.examDuration : mRule.getExamDuration();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exam_start:
                start();
                break;
            case R.id.last:
                // Pending multi-choice picks are committed before moving, because showQuestion
                // clears the helper's selection; commitMulti checks hasUncommittedMulti itself.
                mHelper.commitMulti();
                if (mIndex > 0) {
                    mIndex--;
                    showQuestion();
                }
                break;
            case R.id.next:
                if (mHelper.hasUncommittedMulti()) {
                    mHelper.commitMulti();
                }
                // On the last question the index stays and a toast is shown instead.
                if (mIndex < mQuesList.size() - 1) {
                    mIndex++;
                    showQuestion();
                } else {
                    ToastUtils.show("已是最后一题");
                }
                break;
            case R.id.tv_exam_submit:
                // Flushes changed multi-choice picks so the final answer is saved before the paper
                // is submitted.
                if (mHelper.hasUncommittedMulti()) {
                    mHelper.commitMulti();
                }
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Info path: refuses when surplusExamNum is zero or less or when there is no exam, otherwise
     * starts the first exam by id. Rule path asks for the questions of the rule id through the
     * human-society or graduation request.
     */
    private void start() {
        if (mInfo != null) {
            if (mInfo.surplusExamNum <= 0) {
                ToastUtils.show("考试次数已用完");
                return;
            }
            if (mInfo.exam == null || mInfo.exam.isEmpty()) {
                ToastUtils.show("暂无考试");
                return;
            }
            mExamId = mInfo.exam.get(0).examId;
            getPresenter().startExam(mExamId, LocalModle.getClassStuID());
        } else if (mRule != null) {
            if (isHuman) {
                getPresenter().getHumanSociety(LocalModle.getClassStuID(), mRule.getRuleId());
            } else {
                getPresenter().getGraduationExamQuestionList(mRule.getRuleId(), LocalModle.getClassStuID());
            }
        }
    }

    private void showExam(List<ExamInfoEntity> list) {
        // A null or empty list leaves the rule panel in place and starts no timer.
        if (list == null || list.isEmpty()) {
            ToastUtils.show("暂无试题");
            return;
        }
        // Cleared before refilling so a second paper replaces the first instead of appending to
        // it.
        mQuesList.clear();
        for (ExamInfoEntity e : list) {
            mQuesList.add(QuestionExeHelper.of(e));
        }
        // submit sends this id, so the first question's examId stands for the whole paper.
        mExamId = list.get(0).examId;
        mIndex = 0;
        findViewById(R.id.ll_exam_rule).setVisibility(View.GONE);
        findViewById(R.id.ll_exam).setVisibility(View.VISIBLE);
        showQuestion();
        // A timer left from an earlier paper is cancelled so that two timers cannot both
        // auto-submit.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Minutes become milliseconds with a long multiplier, ticking every second; for example,
        // 30 minutes gives 1,800,000 ms.
        mTimer = new CountDownTimer(durationMinutes() * 60000L, 1000) {
            @Override
            public void onTick(long left) {
                // Minutes are whole minutes left and seconds the remainder. For example, 125,000
                // ms left shows 02:05, and 90 minutes shows 90:00 rather than hours.
                setText(R.id.tv_exam_time, String.format("剩余 %02d:%02d", left / 60000, left / 1000 % 60));
            }

            @Override
            public void onFinish() {
                ToastUtils.show("考试时间到，自动交卷");
                // Expiry submits with whatever answers have already been saved one by one.
                submit();
            }
        };
        mTimer.start();
    }

    private void showQuestion() {
        // Passing false keeps answers editable and marks only the selection, not right or wrong.
        mHelper.show(mQuesList.get(mIndex), false);
        setText(R.id.tv_exam_index, (mIndex + 1) + "/" + mQuesList.size());
    }

    /** 每答一题保存到服务端 */
    @Override
    public void onAnswer(QuestionExeHelper.Ques q) {
        // q.source is the ExamInfoEntity given to QuestionExeHelper.of in showExam. The answer is
        // copied back onto it, then saved with exam id, detail id and serial number; a successful
        // save needs no further action.
        ExamInfoEntity e = (ExamInfoEntity) q.source;
        e.quesAnswerS = q.answerS;
        RetrofitFactory.getInstance().loadExam(e.examId, e.examDetailId, e.serialNo, q.answerS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExamInfoEntity>() {
                    @Override
                    protected void onHandleSuccess(ExamInfoEntity entity) {
                    }
                });
    }

    /**
     * The timer is cancelled and nulled first so that onFinish cannot submit the paper a second
     * time.
     */
    private void submit() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Map<String, String> body = new HashMap<>();
        body.put("examId", mExamId);
        body.put("classStuId", LocalModle.getClassStuID());
        body.put("memberId", LocalModle.getMemberId());
        // The loading dialog is closed in onCompleteOronError whether the request succeeds or
        // fails.
        showLoadingDialog();
        RetrofitFactory.getInstance().submitExamAll(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(body)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExeResultEntity>() {
                    @Override
                    protected void onHandleSuccess(ExeResultEntity result) {
                        // Returns to the rule panel with the start button hidden. The result line
                        // shows the score, and pass when isPass is 1.
                        findViewById(R.id.ll_exam).setVisibility(View.GONE);
                        findViewById(R.id.ll_exam_rule).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_exam_start).setVisibility(View.GONE);
                        setText(R.id.tv_exam_result, "本次得分：" + result.examScore + "分，" + (result.isPass == 1 ? "考试合格" : "考试不合格"));
                        // Only the info path refreshes; onGetOnlineExamInfo then replaces mInfo
                        // and redraws the rule text.
                        if (mInfo != null) getPresenter().getOnlineExamInfo(LocalModle.getClassStuID()); // 剩余次数、上次成绩
                    }

                    @Override
                    public void onCompleteOronError() {
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onGetHumanSociety(List<ExamInfoEntity> examEntity) {
        showExam(examEntity);
    }

    @Override
    public void onGetExamList(List<ExamInfoEntity> examEntity) {
        showExam(examEntity);
    }

    @Override
    public void onGetGraduationExamQuestionList(List<ExamInfoEntity> body) {
        showExam(body);
    }

    @Override
    public void onGetOnlineExamInfo(OnlineExamInfoEntity body) {
        // Replaces the info with the server's post-exam copy and redraws the rule panel.
        mInfo = body;
        showRule();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot tick or auto-submit after the activity is destroyed.
        if (mTimer != null) mTimer.cancel();
        super.onDestroy();
    }
}
