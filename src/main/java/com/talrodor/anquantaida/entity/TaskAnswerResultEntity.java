package com.talrodor.anquantaida.entity;

/**
 * Result of submitted daily answers (task/answer.do). Same counts and points as the weekly
 * result, so it extends WeeklyResultEntity.
 */
public class TaskAnswerResultEntity extends WeeklyResultEntity {
}
