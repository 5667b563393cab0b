/*
 * Shows one question as option buttons and judges the user's answer against quesAnswerC.
 * onViewCreated sets the order: readQuestion fills the protected fields, a judge question with no
 * options gets 正确/错误, then the title, info, subject and buttons are built, and finally an earlier
 * answer from answeredBefore is restored. Submit builds the answer string, showAnswer locks the
 * options and shows the verdict, and then onAnswered hands the answer to the subclass. After that,
 * the same button only dismisses.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.anquantaida.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一题弹窗的共同部分（DailyStudyDialog、DailyStudyDialog_2）：显示题干和选项，提交后判对错并显示正确答案。
 * 题型同题库：1 单选、2 多选、3 判断。选项按顺序对应字母 a、b、c…，单选/多选的答案是选中字母按顺序连起来
 * （如 "ab"），判断题的答案是选项文字（如 "正确"）；和正确答案比较时不分大小写、忽略首尾空白。
 * 子类从 newInstance 给的 json 读出题目（readQuestion），并决定作答后做什么（onAnswered）。
 */
public abstract class BaseDailyQuestionDialog extends DialogFragment {
    /**
     * Type codes are compared with equals on the constant, so a null or unknown quesType counts as
     * single choice.
     */
    protected static final String TYPE_MULTI = "2";
    protected static final String TYPE_JUDGE = "3";

    private TextView mTitle, mInfo, mSubject, mResult, mClose, mSubmit;
    private LinearLayout mOptions;
    /**
     * Button i matches quesOptions index i and letter 'a'+i. userAnswer and checkOptions both
     * depend on this order.
     */
    private final List<CompoundButton> optionButtons = new ArrayList<>();

    /** 子类在 readQuestion 里填好 */
    protected String quesType;
    protected String quesSubject;
    protected List<String> quesOptions = new ArrayList<>();
    protected String quesAnswerC;
    /**
     * Set by showAnswer. Once it is true, submit only dismisses and does not judge again.
     */
    private boolean answered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        DialogWindow.fitWidth(getDialog().getWindow(), getActivity(), 0.85);
        View view = inflater.inflate(R.layout.dialog_daily_study, container, false);
        mTitle = view.findViewById(R.id.daily_title);
        mInfo = view.findViewById(R.id.daily_info);
        mSubject = view.findViewById(R.id.daily_subject);
        mOptions = view.findViewById(R.id.daily_options);
        mResult = view.findViewById(R.id.daily_result);
        mClose = view.findViewById(R.id.daily_close);
        mSubmit = view.findViewById(R.id.daily_submit);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes null when there are no arguments, so readQuestion must cope with a null json.
        readQuestion(getArguments() != null ? getArguments().getString("json") : null);
        // A judge question with no options from the data gets the two fixed option texts, which
        // are also what its answers are compared against.
        if (TYPE_JUDGE.equals(quesType) && quesOptions.isEmpty()) {
            quesOptions.add("正确");
            quesOptions.add("错误");
        }
        mTitle.setText("每日一题（" + typeName() + "）");
        String info = infoText();
        mInfo.setText(info);
        // Hidden when infoText returns null or an empty string.
        mInfo.setVisibility(info == null || info.length() == 0 ? View.GONE : View.VISIBLE);
        mSubject.setText(quesSubject);
        final boolean multi = TYPE_MULTI.equals(quesType);
        for (String option : quesOptions) {
            // Single-choice and judge questions use RadioButtons inside a plain LinearLayout, not
            // a RadioGroup. The listener below therefore enforces that only one option is checked.
            final CompoundButton button = multi ? new CheckBox(getActivity()) : new RadioButton(getActivity());
            button.setText(option);
            button.setTextSize(14);
            button.setPadding(0, 12, 0, 12);
            if (!multi) {
                // 单选：选中一项时取消其它项
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Unchecking the other buttons fires their listeners with isChecked
                            // false, and those do nothing, so this does not loop.
                            for (CompoundButton other : optionButtons) {
                                if (other != buttonView) {
                                    other.setChecked(false);
                                }
                            }
                        }
                    }
                });
            }
            optionButtons.add(button);
            mOptions.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered) {
                    dismissAllowingStateLoss();
                    return;
                }
                String answerS = userAnswer();
                // When nothing is checked the answer is an empty string, so the user gets a prompt
                // and the question stays open.
                if (answerS.length() == 0) {
                    ToastUtils.show("请选择答案");
                    return;
                }
                // showAnswer runs before onAnswered, so a subclass that calls appendResult adds
                // its text below a verdict that is already shown.
                showAnswer(answerS);
                onAnswered(answerS, isRight(answerS));
            }
        });
        String given = answeredBefore();
        // A blank answer or "0" counts as unanswered. Any other value, such as "ac", checks
        // options a and c and shows the verdict; onAnswered is not called for it.
        if (given != null && given.trim().length() > 0 && !"0".equals(given.trim())) {
            // 已经答过（"0" 表示未作答）：显示当时的作答和结果
            checkOptions(given);
            showAnswer(given);
        }
    }

    private String typeName() {
        if (TYPE_MULTI.equals(quesType)) {
            return "多选题";
        } else if (TYPE_JUDGE.equals(quesType)) {
            return "判断题";
        }
        return "单选题";
    }

    /**
     * Example: on a multi-choice question with options 0 and 2 checked, the result is "ac". On a
     * judge question, the text of the first checked option is returned, such as "错误".
     */
    private String userAnswer() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < optionButtons.size(); i++) {
            if (optionButtons.get(i).isChecked()) {
                if (TYPE_JUDGE.equals(quesType)) {
                    return quesOptions.get(i);
                }
                sb.append((char) ('a' + i));
            }
        }
        return sb.toString();
    }

    /**
     * Reverses userAnswer. Letters are matched after lowercasing the stored answer, so "AC" checks
     * a and c. Judge options are matched against the trimmed answer text.
     */
    private void checkOptions(String answerS) {
        for (int i = 0; i < optionButtons.size(); i++) {
            boolean checked = TYPE_JUDGE.equals(quesType)
                    ? quesOptions.get(i).equals(answerS.trim())
                    : answerS.toLowerCase().indexOf((char) ('a' + i)) >= 0;
            optionButtons.get(i).setChecked(checked);
        }
    }

    /**
     * Compares whole strings, ignoring case and outer spaces. Example: stored " AB " and answer
     * "ab" count as right, but "ba" does not. A null correct answer makes every answer wrong.
     */
    protected boolean isRight(String answerS) {
        return quesAnswerC != null && quesAnswerC.trim().equalsIgnoreCase(answerS.trim());
    }

    /**
     * Disables every option so the answer can't change. The verdict is green or red, and a wrong
     * answer also shows quesAnswerC as stored. Close is hidden, leaving the relabelled submit as
     * the only exit.
     */
    private void showAnswer(String answerS) {
        answered = true;
        for (CompoundButton button : optionButtons) {
            button.setEnabled(false);
        }
        boolean right = isRight(answerS);
        mResult.setVisibility(View.VISIBLE);
        mResult.setTextColor(Color.parseColor(right ? "#04E0BF" : "#FF3939"));
        mResult.setText(right ? "回答正确！" : "回答错误，正确答案：" + (quesAnswerC == null ? "" : quesAnswerC));
        mSubmit.setText("完成");
        mClose.setVisibility(View.GONE);
    }

    /**
     * 子类的结果提示（如获得的积分），显示在对错下面。
     */
    protected void appendResult(String text) {
        // mResult is null before onCreateView, and text passed in then is dropped.
        if (mResult != null) {
            mResult.append("\n" + text);
        }
    }

    /**
     * 从 json 读出 quesType、quesSubject、quesOptions、quesAnswerC。
     */
    protected abstract void readQuestion(String json);

    /**
     * 标题下的一行说明，可为空。
     */
    protected abstract String infoText();

    /**
     * 已有的作答（答过时直接显示结果），没有时为空或 "0"。
     */
    protected abstract String answeredBefore();

    /**
     * 用户提交了作答。
     */
    protected abstract void onAnswered(String answerS, boolean right);
}
