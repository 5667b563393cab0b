/*
 * Turns a DailyStudyEntity parsed from the json argument into the base question dialog's fields
 * and keeps the user's answer in that entity. The base class calls readQuestion first from
 * onViewCreated, so entity is set before infoText, answeredBefore or onAnswered read it.
 */
package com.talrodor.anquantaida.dialogFragment;

import android.os.Bundle;

import com.talrodor.anquantaida.entity.DailyStudyEntity;
import com.talrodor.anquantaida.utils.GsonUtil;

/**
 * 班级学员首页的每日一题（DailyStudyEntity 的 json）：标题下显示 dates 中每项的"title：count"，
 * 作答后在本地判对错并显示正确答案。
 */
public class DailyStudyDialog extends BaseDailyQuestionDialog {
    private DailyStudyEntity entity;

    @Override
    protected void readQuestion(String json) {
        // A null json, or a parse that returns null, gives an empty entity, so the other methods
        // never see a null entity.
        entity = json == null ? null : GsonUtil.parseJsonStringToType(json, DailyStudyEntity.class);
        if (entity == null) {
            entity = new DailyStudyEntity();
        }
        quesType = entity.quesType;
        quesSubject = entity.quesSubject;
        if (entity.quesOption != null) {
            quesOptions.addAll(entity.quesOption);
        }
        quesAnswerC = entity.quesAnswerC;
    }

    @Override
    protected String infoText() {
        if (entity.dates == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (DailyStudyEntity.DailyStudyDateEntity date : entity.dates) {
            // Entries are joined with four spaces. Example: titles 今日 and 本周 with counts 3 and 10
            // give "今日：3    本周：10".
            if (sb.length() > 0) {
                sb.append("    ");
            }
            sb.append(date.title).append("：").append(date.count);
        }
        return sb.toString();
    }

    @Override
    protected String answeredBefore() {
        // The base class treats null, blank or "0" as not yet answered.
        return entity.quesAnswerS;
    }

    @Override
    protected void onAnswered(String answerS, boolean right) {
        // Only updates the entity in memory, so a later answeredBefore on this instance returns
        // the new answer.
        entity.quesAnswerS = answerS;
    }

    /**
     * @param json DailyStudyEntity 的 json
     */
    public static DailyStudyDialog newInstance(String json) {
        DailyStudyDialog dialog = new DailyStudyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        dialog.setArguments(bundle);
        return dialog;
    }
}
