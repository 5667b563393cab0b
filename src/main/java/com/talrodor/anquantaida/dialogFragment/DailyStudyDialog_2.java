/*
 * Parses an EveryDayQuestionEntity from json into the question fields inherited from
 * BaseDailyQuestionDialog. It builds the streak-and-points line under the title, and when the
 * student answers it wraps the question as a one-item ChapterQuestionsBean list posted through
 * postDailyAnswers. The entity field is shared by every override, and only readQuestion guarantees
 * it is non-null, so readQuestion must run before infoText, answeredBefore or onAnswered.
 * newInstance stores the json under the "json" argument key.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrodor.anquantaida.entity.ChapterProcticeEntity;
import com.talrodor.anquantaida.entity.EveryDayQuestionEntity;
import com.talrodor.anquantaida.entity.TaskAnswerResultEntity;
import com.talrodor.anquantaida.network.BaseObserver;
import com.talrodor.anquantaida.network.RetrofitFactory;
import com.talrodor.anquantaida.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 企业员工的每日一题（EveryDayQuestionEntity 的 json）：标题下显示连续答题天数和可得积分。
 * 作答后按每日答题任务提交（task/answer.do，题目列表，与章节练习的每日一题同一格式：
 * ChapterQuestionsBean 带 empTaskId、empTaskDetailId 和学员答案 quesAnswerS），并显示获得的积分。
 * quesOption 是选项的 json 数组文字；不是数组时按 "|" 分开。
 */
public class DailyStudyDialog_2 extends BaseDailyQuestionDialog {
    /**
     * Non-null once readQuestion has run. onAnswered also writes the student's answer into it, so
     * answeredBefore reports that answer afterwards.
     */
    private EveryDayQuestionEntity entity;

    @Override
    protected void readQuestion(String json) {
        // A null json, or one that parses to null, falls back to an empty entity so later methods
        // can dereference it. Its string fields then stay null and its numbers zero.
        entity = json == null ? null : GsonUtil.parseJsonStringToType(json, EveryDayQuestionEntity.class);
        if (entity == null) {
            entity = new EveryDayQuestionEntity();
        }
        quesType = entity.quesType;
        quesSubject = entity.quesSubject;
        quesAnswerC = entity.quesAnswerC;
        // Options come as JSON array text, e.g. ["A","B"] gives two options, or as pipe-separated
        // text, e.g. A|B|C gives three. Null or blank text gives no options.
        String option = entity.quesOption == null ? "" : entity.quesOption.trim();
        if (option.startsWith("[")) {
            List<String> list = new Gson().fromJson(option, new TypeToken<List<String>>() {
            }.getType());
            if (list != null) {
                quesOptions.addAll(list);
            }
        } else if (option.length() > 0) {
            // The pipe is escaped because split takes a regular expression; an unescaped | would
            // split between every character.
            quesOptions.addAll(Arrays.asList(option.split("\\|")));
        }
    }

    @Override
    protected String infoText() {
        StringBuilder sb = new StringBuilder();
        // With continueSignIn 3 and integral 5.0 this yields 已连续答题3天，答对可得5积分. The extra-reward
        // clause is added only when extraIntegral is above zero.
        sb.append("已连续答题").append(entity.continueSignIn).append("天，答对可得").append(formatIntegral(entity.integral)).append("积分");
        if (entity.extraIntegral > 0) {
            sb.append("，额外奖励").append(formatIntegral(entity.extraIntegral)).append("积分");
        }
        return sb.toString();
    }

    @Override
    protected String answeredBefore() {
        // Returns whatever answer the entity carries, whether it came in the json or was written
        // by onAnswered.
        return entity.quesAnswerS;
    }

    @Override
    protected void onAnswered(String answerS, boolean right) {
        // Written back first so that answeredBefore reflects the new answer even before the
        // request returns.
        entity.quesAnswerS = answerS;
        ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean bean = new ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean();
        bean.quesId = entity.quesId;
        // quesType is text in the entity but an int in the bean. For example, "2" becomes 2, while
        // null or non-numeric text makes parseInt throw and falls back to 1.
        try {
            bean.quesType = Integer.parseInt(entity.quesType);
        } catch (NumberFormatException e) {
            bean.quesType = 1;
        }
        bean.quesSubject = entity.quesSubject;
        bean.quesOption = entity.quesOption;
        bean.quesAnswerC = entity.quesAnswerC;
        bean.quesAnswerS = answerS;
        // Marks the item as answered and records whether it was right, as judged by whoever called
        // onAnswered.
        bean.answer = true;
        bean.isJudgeIsRight = right;
        // The task ids tie this answer to the employee's daily task and task detail.
        bean.empTaskId = entity.empTaskId;
        bean.empTaskDetailId = entity.empTaskDetailId;
        List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> list = new ArrayList<>();
        list.add(bean);
        // The body is the list serialized as a JSON array of one bean and sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.parseTypeToString(list));
        // The request runs on the io scheduler; the result is observed on the main thread so that
        // appendResult can touch views.
        RetrofitFactory.getInstance().postDailyAnswers(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskAnswerResultEntity>() {
                    @Override
                    protected void onHandleSuccess(TaskAnswerResultEntity result) {
                        // The response can arrive after the dialog has been removed. isAdded skips
                        // the UI update then, and a null result is ignored.
                        if (result != null && isAdded()) {
                            appendResult("获得" + formatIntegral(result.integral) + "积分");
                        }
                    }
                });
    }

    /**
     * Drops a zero fraction: 5.0 prints "5" and 2.5 prints "2.5". The long cast truncates, so the
     * equality holds only for whole values.
     */
    private static String formatIntegral(double integral) {
        return integral == (long) integral ? String.valueOf((long) integral) : String.valueOf(integral);
    }

    /**
     * @param json EveryDayQuestionEntity 的 json
     */
    public static DailyStudyDialog_2 newInstance(String json) {
        // Keeping the json in the arguments lets it come back when the system recreates the
        // fragment.
        DailyStudyDialog_2 dialog = new DailyStudyDialog_2();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        dialog.setArguments(bundle);
        return dialog;
    }
}
