package com.talrodor.anquantaida.entity;

/**
 * One week of the weekly task list (tsky/task/findWeekTask.do). It is the same record as
 * WeeklyQuestionBean (task and completed counts, date, week, questions), so it only names it.
 */
public class Bean extends WeeklyQuestionBean {
}
