/*
 * Shared answering logic. Static of methods convert four question entity types into a common Ques.
 * An instance binds one option RecyclerView plus title, type and optional image views to whichever
 * Ques show last received. Taps go through pick: single and judge questions answer at once, while
 * multi-choice questions toggle positions in mPicked until commitMulti turns them into letters.
 * Each answer is written to answerS and reported to the listener, and OptionAdapter redraws rows
 * from mQues, mPicked and mShowResult.
 */
package com.talrodor.anquantaida.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.anquantaida.LocalModle;
import com.talrodor.anquantaida.R;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.ExamInfoEntity;
import com.talrodor.anquantaida.entity.MyAllErrorEntity;
import com.talrodor.anquantaida.entity.VideoListEntity;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * 做题页面的公共部分（ChapterExeActivity、InteractActivity 及其它做题页）：把各种题目实体转成 {@link Ques}，
 * 显示题干、题型、图片和选项，处理作答，判对错，显示答案和解析。
 * 题型：1 单选、2 多选、3 判断。选项按顺序对应字母 a、b、c…；单选/多选的答案是选中字母按顺序连起来（如 "ab"），
 * 判断题的答案是选项文字（如 "正确"）。比较时不分大小写、忽略首尾空白。学员答案为空或 "0" 表示未答。
 */
public class QuestionExeHelper {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int TYPE_JUDGE = 3;

    /** 一道题：题目实体转成这个再显示，source 是原实体（作答后由页面写回） */
    public static class Ques {
        public String quesId;
        public int quesType;
        public String quesTypeName;
        public String quesSubject;
        public String quesPicture;
        /**
         * Starts empty; each of method replaces it or keeps it, and judgeOptions may fill it.
         */
        public List<String> options = new ArrayList<>();
        /** 正确答案 */
        public String answerC;
        /** 学员答案 */
        public String answerS;
        public String quesAnalysis;
        public boolean isCollection;
        /**
         * The entity this question came from, kept so a page can cast back and write the answer.
         */
        public Object source;

        public boolean answered() {
            // Null, empty and "0" all count as unanswered.
            return !TextUtils.isEmpty(answerS) && !"0".equals(answerS);
        }

        public boolean isRight() {
            // Both sides are compared after norm, so " AB " matches "ab"; an unanswered question
            // is never right.
            return answered() && norm(answerS).equals(norm(answerC));
        }
    }

    public interface OnAnswerListener {
        /** 单选、判断点一下即作答；多选在 commitMulti 后作答 */
        void onAnswer(Ques ques);
    }

    private final RecyclerView mRecycle;
    private final TextView mTitle;
    private final TextView mType;
    private final ImageView mImg;
    private final OnAnswerListener mListener;
    /**
     * One adapter per helper, reused for every question shown.
     */
    private final OptionAdapter mAdapter = new OptionAdapter();
    /**
     * Question being shown; null until the first show call, and pick ignores taps while null.
     */
    private Ques mQues;
    /**
     * When true, an answered question is locked and its rows are coloured right or wrong.
     */
    private boolean mShowResult;
    /**
     * Picked option positions. The TreeSet keeps them ascending, so taps on 2 then 0 give "ac"
     * from picked.
     */
    private final TreeSet<Integer> mPicked = new TreeSet<>();

    public QuestionExeHelper(RecyclerView options, TextView title, TextView type, ImageView img, OnAnswerListener listener) {
        mRecycle = options;
        mTitle = title;
        mType = type;
        mImg = img;
        mListener = listener;
        mRecycle.setLayoutManager(new LinearLayoutManager(options.getContext()));
        mRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pick(position);
            }
        });
    }

    /**
     * 显示一道题。showResult 为 true 时，已答的题标出对错且不能再改（练习）；为 false 时只标出所选（考试）。
     */
    public void show(Ques ques, boolean showResult) {
        mQues = ques;
        mShowResult = showResult;
        mPicked.clear();
        // In exam mode a stored letter answer is turned back into positions; "ac" with four
        // options gives 0 and 2, and letters past the option count are dropped. Judge answers are
        // text, and convert matches those by text instead.
        if (!showResult && ques.answered() && ques.quesType != TYPE_JUDGE) {
            for (char c : norm(ques.answerS).toCharArray()) {
                if (c >= 'a' && c < 'a' + ques.options.size()) mPicked.add(c - 'a');
            }
        }
        mTitle.setText(ques.quesSubject);
        // The configured exercise text size is used, but never below 16.
        mTitle.setTextSize(Math.max(LocalModle.getExerciseTextsize(), 16));
        // The entity's type name is preferred; otherwise a name is derived from quesType.
        mType.setText(TextUtils.isEmpty(ques.quesTypeName) ? typeName(ques.quesType) : ques.quesTypeName);
        if (mImg != null) {
            if (TextUtils.isEmpty(ques.quesPicture)) {
                mImg.setVisibility(View.GONE);
            } else {
                mImg.setVisibility(View.VISIBLE);
                Glide.with(mImg.getContext()).load(ques.quesPicture).into(mImg);
            }
        }
        // The adapter gets its own copy of the options rather than ques.options itself.
        mAdapter.setNewData(new ArrayList<>(ques.options));
    }

    public Ques current() {
        return mQues;
    }

    /** 多选题所选与已作答的不同 */
    public boolean hasUncommittedMulti() {
        // True for a multi-choice question with at least one pick whose letters differ from the
        // saved answer. For example, saved "ab" and picks 0, 1 and 3 give "abd", so it is true; an
        // empty pick set never counts as a change.
        return mQues != null && mQues.quesType == TYPE_MULTI && !mPicked.isEmpty() && !picked().equals(norm(mQues.answerS));
    }

    /** 多选题确认所选 */
    public void commitMulti() {
        if (hasUncommittedMulti()) answer(picked());
    }

    private String picked() {
        StringBuilder sb = new StringBuilder();
        for (int i : mPicked) sb.append(letter(i));
        return sb.toString();
    }

    private void pick(int position) {
        // Taps are ignored with no question, or in practice mode once answered; exam mode lets
        // answers change.
        if (mQues == null || (mShowResult && mQues.answered())) return;
        if (mQues.quesType == TYPE_MULTI) {
            // Multi-choice taps only toggle the position and redraw; nothing is answered until
            // commitMulti.
            if (!mPicked.remove(position)) mPicked.add(position);
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Single and judge taps replace the selection and answer at once: a judge question answers
        // with the option text without its prefix, and a single-choice question with a letter, so
        // position 1 gives "b".
        mPicked.clear();
        mPicked.add(position);
        answer(mQues.quesType == TYPE_JUDGE ? judgeText(mQues.options.get(position)) : letter(position));
    }

    private void answer(String answer) {
        // The answer is stored on the question and the rows redrawn before the listener is told,
        // so the listener sees the new answerS.
        mQues.answerS = answer;
        mAdapter.notifyDataSetChanged();
        if (mListener != null) mListener.onAnswer(mQues);
    }

    /** 答案区：正确答案、学员答案、对错、解析 */
    public static void showAnalysis(Ques q, View area, TextView right, TextView mine, TextView result, TextView analyze) {
        // The area stays hidden until the question is answered; both answers are shown in upper
        // case through show.
        area.setVisibility(q.answered() ? View.VISIBLE : View.GONE);
        right.setText(show(q.answerC));
        mine.setText(show(q.answerS));
        result.setText(q.isRight() ? "回答正确" : "回答错误");
        analyze.setText(TextUtils.isEmpty(q.quesAnalysis) ? "暂无解析" : q.quesAnalysis);
    }

    public static String typeName(int type) {
        return type == TYPE_MULTI ? "多选题" : type == TYPE_JUDGE ? "判断题" : "单选题";
    }

    public static String letter(int i) {
        // Position 0 gives "a" and 2 gives "c".
        return String.valueOf((char) ('a' + i));
    }

    static String norm(String s) {
        // Null becomes empty, so comparisons never see null.
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String show(String answer) {
        // Unanswered values display as not answered; others are upper-cased, so "ab" becomes "AB".
        return TextUtils.isEmpty(answer) || "0".equals(answer) ? "未作答" : answer.toUpperCase(Locale.ROOT);
    }

    /** 判断题选项可能带字母前缀（"a.正确"），答案取文字 */
    private static String judgeText(String option) {
        // The prefix is stripped only when the dot sits at index 1: "a.正确" gives "正确", while text
        // without that prefix is returned whole.
        int dot = option.indexOf('.');
        return dot == 1 ? option.substring(2) : option;
    }

    /** 题库的选项是 json 数组文本，如 ["a.战略支撑","b.精神根基"] */
    static List<String> optionList(String json) {
        // Empty text gives an empty list, text starting with "[" is parsed as a JSON array, and
        // anything else is split on "|", so "x|y" gives two options.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        if (json.trim().startsWith("[")) return GsonUtil.parseJsonArrayStringToList(json, String.class);
        return new ArrayList<>(Arrays.asList(json.split("\\|")));
    }

    private static void judgeOptions(Ques q) {
        // A judge question without options gets two default option texts, which then also serve as
        // answer values.
        if (q.quesType == TYPE_JUDGE && q.options.isEmpty()) {
            q.options.add("正确");
            q.options.add("错误");
        }
    }

    public static Ques of(ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean b) {
        Ques q = new Ques();
        q.quesId = b.quesId;
        q.quesType = b.quesType;
        q.quesTypeName = b.quesTypeName;
        q.quesSubject = b.quesSubject;
        q.quesPicture = b.quesPicture;
        // A non-empty ordered option list is preferred over parsing the text field; the correct
        // answer is quesAnswer unless that is empty, then quesAnswerC.
        q.options = b.OrderQuesOptionlist != null && !b.OrderQuesOptionlist.isEmpty() ? new ArrayList<>(b.OrderQuesOptionlist) : optionList(b.quesOption);
        q.answerC = TextUtils.isEmpty(b.quesAnswer) ? b.quesAnswerC : b.quesAnswer;
        q.answerS = b.quesAnswerS;
        q.quesAnalysis = b.quesAnalysis;
        q.isCollection = b.isCollection;
        q.source = b;
        judgeOptions(q);
        return q;
    }

    public static Ques of(VideoListEntity.ChaptersBean.SectionsBean.InteractsBean b) {
        Ques q = new Ques();
        q.quesId = b.quesId;
        q.quesType = b.quesType;
        q.quesSubject = b.quesSubject;
        // No type name, picture or student answer is set, so show derives the type name; the
        // options stay empty when quesOption is null.
        if (b.quesOption != null) q.options = new ArrayList<>(b.quesOption);
        q.answerC = b.quesAnswerC;
        q.quesAnalysis = b.quesAnalysis;
        q.source = b;
        judgeOptions(q);
        return q;
    }

    public static Ques of(MyAllErrorEntity e) {
        Ques q = new Ques();
        q.quesId = e.quesId;
        q.quesType = e.quesType;
        q.quesTypeName = e.quesTypeName;
        q.quesSubject = e.quesSubject;
        q.quesPicture = e.quesPicture;
        // The list field is preferred, and the text field is parsed only when the list is null.
        q.options = e.quesOption != null ? new ArrayList<>(e.quesOption) : optionList(e.quesOptions);
        q.answerC = e.quesAnswerC;
        q.quesAnalysis = e.quesAnalysis;
        q.isCollection = e.isCollection;
        q.source = e;
        judgeOptions(q);
        return q;
    }

    public static Ques of(ExamInfoEntity e) {
        Ques q = new Ques();
        // The detail id serves as question id, and no correct answer is set, so isRight stays
        // false and only the selection is marked.
        q.quesId = e.examDetailId;
        q.quesType = e.quesType;
        q.quesTypeName = e.quesTypeName;
        q.quesSubject = e.quesSubject;
        q.quesPicture = e.quesPicture;
        if (e.quesOption != null) q.options = new ArrayList<>(Arrays.asList(e.quesOption));
        q.answerS = e.quesAnswerS;
        q.isCollection = e.isCollection;
        q.source = e;
        judgeOptions(q);
        return q;
    }

    /** 选项行：字母 + 文字；练习已答时正确项绿、选错项红，否则所选项高亮 */
    private class OptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        OptionAdapter() {
            super(R.layout.item_exe_option, new ArrayList<String>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            // The adapter position is the option index used for the letter and for mPicked.
            int pos = helper.getAdapterPosition();
            // The value to compare is the option text for judge questions and the position's
            // letter for the others.
            String value = mQues.quesType == TYPE_JUDGE ? judgeText(item) : letter(pos);
            boolean result = mShowResult && mQues.answered();
            // Single and judge questions are chosen on an exact normalised match. A multi-choice
            // question in result mode checks whether its letter is in the saved answer, and
            // otherwise checks the live picks.
            boolean chosen = mQues.quesType != TYPE_MULTI ? norm(mQues.answerS).equals(norm(value))
                    : result ? norm(mQues.answerS).contains(value) : mPicked.contains(pos);
            // For multi-choice the option is right when its letter is contained in the correct
            // answer, so "ac" marks c; other types need an exact match.
            boolean right = mQues.quesType == TYPE_MULTI ? norm(mQues.answerC).contains(value) : norm(mQues.answerC).equals(norm(value));
            int bg = R.drawable.bg_sele_sub_undo;
            // In result mode right options get the right background whether picked or not, and
            // wrong picks get the error background. Otherwise a chosen option gets the doing
            // background.
            if (result) {
                if (right) bg = R.drawable.bg_sele_sub_right;
                else if (chosen) bg = R.drawable.bg_sele_sub_error;
            } else if (chosen) {
                bg = R.drawable.bg_sele_sub_doing;
            }
            helper.setText(R.id.tv_option_letter, letter(pos).toUpperCase(Locale.ROOT));
            helper.setBackgroundRes(R.id.tv_option_letter, bg);
            helper.setText(R.id.tv_option, item);
        }
    }
}
