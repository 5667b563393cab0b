/*
 * Data holder for one day's weekly question task: counts of tasks, completed and correct answers,
 * plus the questions themselves.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class WeeklyQuestionBean {

    public String isComplete;

    // 总任务数
    public int taskNum;

    // 已完成数量
    public int completeNum;

    public int timeOut;

    // 总正确数
    public int correctNum;

    public int correct;

    // 日期
    public String date;

    // 星期
    public String week;

    public List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean> questions;
}
