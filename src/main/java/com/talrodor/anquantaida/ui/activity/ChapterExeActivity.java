/*
 * Runs a question-by-question practice session over one list of QuestionExeHelper.Ques, built in
 * initViewAndData from one of three sources chosen by the from extra. Those sources are a stored
 * OrderSubEntity row, a collections json extra, or a data json extra. showCurrent is the single
 * refresh point: it draws the question at mIndex through the helper, recounts right and wrong, and
 * for a stored row saves the position. Answers come back through onAnswer, which copies the result
 * into the question's bean, may log an AnswerLogEntity, and refreshes. Collect, report and submit
 * go through request, which subscribes on the io scheduler and delivers results on the main
 * thread.
 */
package com.talrodor.anquantaida.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.App;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.anquantaida.dao.AnswerLogEntity;
import com.talrodor.anquantaida.dao.OrderSubEntity;
import com.talrodor.anquantaida.dao.OrderSubEntityDao;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;
import com.talrodor.anquantaida.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.talrodor.anquantaida.entity.BaseEntity;

/**
 * 做题练习页。from：
 * order_study 顺序练习（本地 OrderSubEntity 题库，行键为 orderKey，没有时为 classStuId；记住做到第几题，每次作答写一条 AnswerLogEntity 待上传）；
 * chapter 章节习题（data 为题目 json，作答同样写日志）；
 * fullstaff_everydayQuestion / fullstaff_weeklyquestion 员工每日/每周一题（data，交卷提交答案）；
 * mine_collection 我的收藏（collections，可取消收藏）。
 * 作答即判对错并显示答案和解析；题目的显示和判分在 QuestionExeHelper。
 */
public class ChapterExeActivity extends BaseActivityMvc implements QuestionExeHelper.OnAnswerListener {
    @BindView(R.id.back) ImageView mBack;
    @BindView(R.id.time_title) TextView mTimeTitle;
    @BindView(R.id.recycle) RecyclerView mRecycle;
    @BindView(R.id.last) TextView mLast;
    @BindView(R.id.next) TextView mNext;
    @BindView(R.id.test_title) TextView test_title;
    @BindView(R.id.test_title_type) TextView test_title_type;
    @BindView(R.id.re) RelativeLayout mRelaAnalysis;
    @BindView(R.id.tv3) TextView tv3;
    @BindView(R.id.tv1) TextView tv1;
    @BindView(R.id.tv2) TextView tv2;
    @BindView(R.id.tv4) TextView tv4;
    @BindView(R.id.tv5) TextView tv5;
    @BindView(R.id.tv6) TextView tv6;
    @BindView(R.id.tv_analyze) TextView tv_analyze;
    @BindView(R.id.report_error) TextView report_error;
    @BindView(R.id.test_img) ImageView test_img;
    @BindView(R.id.select_font_size) ImageView select_font_size;
    @BindView(R.id.framelayout) FrameLayout framelayout;
    @BindView(R.id.ad_img) ImageView mAdImg;
    @BindView(R.id.ad_colse) ImageView mAdColse;
    @BindView(R.id.img_count_time) ImageView img_count_time;
    @BindView(R.id.rl_delete) TextView rl_delete;
    @BindView(R.id.end_test) TextView end_test;
    @BindView(R.id.title_collection) ImageView title_collection;
    @BindView(R.id.ad_rootview) RelativeLayout mAdRootview;
    @BindView(R.id.rl_tv_cha) TextView mRlTvCha;
    @BindView(R.id.rl_tv_right) TextView mRlTvRight;
    @BindView(R.id.rl_tv_current) TextView mRlTvCurrent;
    @BindView(R.id.rl_tv_xiegan) TextView mRlTvXiegan;
    @BindView(R.id.rl_tv_all) TextView mRlTvAll;
    @BindView(R.id.rl_other_paper) TextView rl_other_paper;

    /**
     * Selects the mode; any value other than order_study and mine_collection, including null,
     * takes the data-extra branch.
     */
    private String from;
    /**
     * One entry per shown question, in display order; once initViewAndData passes its emptiness
     * check, mIndex always points into it.
     */
    private final List<QuestionExeHelper.Ques> mQuesList = new ArrayList<>();
    /**
     * Beans behind chapter-type questions; the list stays empty in collection mode.
     */
    private List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> mBeans = new ArrayList<>();
    /**
     * Non-null only in order_study mode when a matching row exists; its presence makes showCurrent
     * save the position and onAnswer re-serialise the beans.
     */
    private OrderSubEntity mOrderSub;
    /**
     * Zero-based position in mQuesList; the stored row keeps it one-based.
     */
    private int mIndex;
    private QuestionExeHelper mHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chapter_exe;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        from = getIntent().getStringExtra("from");
        mHelper = new QuestionExeHelper(mRecycle, test_title, test_title_type, test_img, this);
        mAdRootview.setVisibility(View.GONE);
        img_count_time.setVisibility(View.GONE);
        rl_other_paper.setVisibility(View.GONE);
        rl_delete.setVisibility("mine_collection".equals(from) ? View.VISIBLE : View.GONE);
        // The prefix test shows the submit button for both the daily and the weekly staff modes; a
        // null from is checked first.
        end_test.setVisibility(from != null && from.startsWith("fullstaff") ? View.VISIBLE : View.GONE);
        if ("order_study".equals(from)) {
            mTimeTitle.setText("顺序练习");
            String key = getIntent().getStringExtra("orderKey");
            // The row is keyed by the orderKey extra, falling back to the current class-student
            // id; unique() expects at most one match.
            mOrderSub = orderDao().queryBuilder().where(OrderSubEntityDao.Properties.ClassStuId.eq(key != null ? key : LocalModle.getClassStuID())).unique();
            if (mOrderSub != null) {
                mBeans = GsonUtil.parseJsonArrayStringToList(mOrderSub.questionbeans, ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
                // The stored position is one-based, and Math.max maps 0 or below to the first
                // question: 0 gives index 0, 5 gives index 4.
                mIndex = Math.max(mOrderSub.position, 1) - 1;
            }
        } else if ("mine_collection".equals(from)) {
            mTimeTitle.setText("我的收藏");
            // Collection items carry no chapter bean, so onAnswer records nothing for them beyond
            // redrawing.
            for (MyAllErrorEntity e : GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("collections"), MyAllErrorEntity.class)) {
                mQuesList.add(QuestionExeHelper.of(e));
            }
        } else {
            mTimeTitle.setText("fullstaff_weeklyquestion".equals(from) ? "每周一练" : "fullstaff_everydayQuestion".equals(from) ? "每日一题" : "章节练习");
            mBeans = GsonUtil.parseJsonArrayStringToList(getIntent().getStringExtra("data"), ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean.class);
        }
        // Parsing can yield null for a missing extra or a row with no beans; an empty list keeps
        // the loop and submitTask working.
        if (mBeans == null) mBeans = new ArrayList<>();
        for (ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean b : mBeans) {
            mQuesList.add(QuestionExeHelper.of(b));
        }
        // Nothing to show, so the screen closes, and the return keeps showCurrent from indexing an
        // empty list.
        if (mQuesList.isEmpty()) {
            ToastUtils.show("暂无题库");
            finish();
            return;
        }
        // Clamps a saved position past the end; position 30 on a 25-question list shows question
        // 25.
        if (mIndex >= mQuesList.size()) mIndex = mQuesList.size() - 1;
        showCurrent();
    }

    private OrderSubEntityDao orderDao() {
        return App.getDaoSession().getOrderSubEntityDao();
    }

    /**
     * Redraws everything from mQuesList and mIndex, so every change to either is followed by a
     * call here. The right and wrong counts are recomputed over the whole list, counting only
     * answered questions.
     */
    private void showCurrent() {
        QuestionExeHelper.Ques q = mQuesList.get(mIndex);
        mHelper.show(q, true);
        QuestionExeHelper.showAnalysis(q, mRelaAnalysis, tv2, tv4, tv6, tv_analyze);
        title_collection.setImageResource(q.isCollection ? R.drawable.yi : R.drawable.weidu);
        int right = 0, wrong = 0;
        for (QuestionExeHelper.Ques each : mQuesList) {
            if (each.answered()) {
                if (each.isRight()) right++;
                else wrong++;
            }
        }
        mRlTvRight.setText(String.valueOf(right));
        mRlTvCha.setText(String.valueOf(wrong));
        mRlTvCurrent.setText(String.valueOf(mIndex + 1));
        mRlTvAll.setText(String.valueOf(mQuesList.size()));
        // The one-based position is written on every redraw, including font changes and collection
        // toggles, so reopening resumes here. The same write also stores questionbeans as last set
        // by onAnswer.
        if (mOrderSub != null) {
            mOrderSub.position = mIndex + 1;
            orderDao().insertOrReplace(mOrderSub);
        }
    }

    @Override
    public void onAnswer(QuestionExeHelper.Ques q) {
        // Only chapter beans get the answer written back; collection items skip straight to the
        // redraw.
        if (q.source instanceof ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean) {
            ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean bean = (ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean) q.source;
            bean.quesAnswerS = q.answerS;
            bean.answer = true;
            bean.isJudgeIsRight = q.isRight();
            // Staff daily and weekly answers are not logged here; they are sent together by
            // submitTask. Every other answer is logged once per answer with isUpodata 0.
            if (!"fullstaff_everydayQuestion".equals(from) && !"fullstaff_weeklyquestion".equals(from)) {
                AnswerLogEntity log = new AnswerLogEntity();
                log.classStuId = LocalModle.getClassStuID();
                log.businessQuesId = bean.chapterQuesId;
                log.quesId = bean.quesId;
                log.quesType = String.valueOf(bean.quesType);
                log.quesOption = bean.quesOption;
                log.quesAnswerC = q.answerC;
                log.quesAnswerS = q.answerS;
                log.quesStatus = q.isRight() ? 1 : 0;
                // Source 1 marks sequential practice and 2 every other logged mode.
                log.source = "order_study".equals(from) ? 1 : 2;
                log.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");
                log.memberId = LocalModle.getMemberId();
                log.isUpodata = 0;
                App.getDaoSession().getAnswerLogEntityDao().insert(log);
            }
            if (mOrderSub != null) {
                // Re-serialises the whole bean list so the stored row keeps the answers;
                // showCurrent, called just below, writes it to the database.
                mOrderSub.questionbeans = GsonUtil.parseTypeToString(mBeans);
            }
        }
        showCurrent();
    }

    @OnClick({R.id.back, R.id.last, R.id.next, R.id.report_error, R.id.select_font_size, R.id.ad_img, R.id.ad_colse,
            R.id.rl_delete, R.id.end_test, R.id.title_collection, R.id.rl_other_paper, R.id.rl})
    public void onViewClicked(View view) {
        // q is null only when the list is empty.
        QuestionExeHelper.Ques q = mQuesList.isEmpty() ? null : mQuesList.get(mIndex);
        switch (view.getId()) {
            case R.id.back:
                // RESULT_OK is set on every exit path, here and in onBackPressed, so the caller
                // gets the same result whether or not anything was answered.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.last:
                if (mIndex == 0) {
                    ToastUtils.show("已是第一题");
                    return;
                }
                mIndex--;
                showCurrent();
                break;
            case R.id.next:
                // 多选题先确认所选，再往下翻
                if (mHelper.hasUncommittedMulti()) {
                    mHelper.commitMulti();
                    return;
                }
                if (mIndex == mQuesList.size() - 1) {
                    ToastUtils.show("已是最后一题");
                    return;
                }
                mIndex++;
                showCurrent();
                break;
            case R.id.select_font_size:
                // The exercise font size cycles 16, 18, 20, back to 16; a stored size below 16 is
                // lifted first, so 12 becomes max(12,16)+2 = 18.
                int size = LocalModle.getExerciseTextsize() >= 20 ? 16 : Math.max(LocalModle.getExerciseTextsize(), 16) + 2;
                LocalModle.setExerciseTextsize(size);
                showCurrent();
                break;
            case R.id.ad_img:
            case R.id.ad_colse:
                mAdRootview.setVisibility(View.GONE);
                break;
            case R.id.rl:
                // The analysis panel toggles only once the current question has been answered.
                if (q != null && q.answered()) {
                    mRelaAnalysis.setVisibility(mRelaAnalysis.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.title_collection:
                // The title icon flips the collected state, while the delete button in collection
                // mode always uncollects.
                if (q != null) collect(q, !q.isCollection);
                break;
            case R.id.rl_delete:
                if (q != null) collect(q, false);
                break;
            case R.id.report_error:
                if (q != null) report(q);
                break;
            case R.id.end_test:
                submitTask();
                break;
            default:
                break;
        }
    }

    /**
     * Shared threading for the network calls: the request runs on the io scheduler and the
     * observer's callbacks arrive on the main thread.
     */
    private <T> void request(Observable<BaseEntity<T>> call, BaseObserver<T> observer) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void collect(final QuestionExeHelper.Ques q, final boolean collect) {
        request(RetrofitFactory.getInstance().collectSubject(LocalModle.getClassStuID(), q.quesId, collect ? 1 : 0, LocalModle.getMemberId()),
                new BaseObserver<String>() {
                    @Override
                    protected void onHandleSuccess(String s) {
                        // The local flag changes only after the server accepts, so a failed call
                        // leaves the icon as it was.
                        q.isCollection = collect;
                        ToastUtils.show(collect ? "收藏成功" : "已取消收藏");
                        // In collection mode an uncollected question leaves the list. If it was
                        // the last one the screen closes; otherwise the index is clamped, so
                        // removing question 5 of 5 at index 4 leaves 4 items and index 3.
                        if (!collect && "mine_collection".equals(from)) {
                            mQuesList.remove(q);
                            if (mQuesList.isEmpty()) {
                                finish();
                                return;
                            }
                            mIndex = Math.min(mIndex, mQuesList.size() - 1);
                        }
                        showCurrent();
                    }
                });
    }

    private void report(final QuestionExeHelper.Ques q) {
        final EditText input = new EditText(this);
        input.setHint("请描述题目的问题");
        new AlertDialog.Builder(this).setTitle("纠错").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed description is sent with the fixed type "1" and the current
                        // question's id.
                        request(RetrofitFactory.getInstance().postReport(LocalModle.getMemberId(), LocalModle.getClassStuID(), "1", q.quesId, input.getText().toString()),
                                new BaseObserver<String>() {
                                    @Override
                                    protected void onHandleSuccess(String s) {
                                        ToastUtils.show("提交成功");
                                    }
                                });
                    }
                }).show();
    }

    /** 员工每日/每周一题：交卷提交全部作答 */
    private void submitTask() {
        // Collects the beans marked answered in onAnswer, in list order.
        List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> answered = new ArrayList<>();
        for (ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean b : mBeans) {
            if (b.answer) answered.add(b);
        }
        // The count check requires every bean to be answered; after it passes, answered holds the
        // whole list.
        if (answered.size() < mBeans.size()) {
            ToastUtils.show("请答完全部题目");
            return;
        }
        // The answered beans go as one JSON array in the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(answered));
        request(RetrofitFactory.getInstance().postTaskAnswers3(body), new BaseObserver<String>() {
            @Override
            protected void onHandleSuccess(String s) {
                ToastUtils.show("提交成功");
                // The screen closes only after the server accepts the answers.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
