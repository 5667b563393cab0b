/*
 * Holds integral (points) counters for task categories as plain ints with no logic. Most
 * categories have a current value, an upper value and a status field.
 */
package com.talrodor.anquantaida.entity;

/**
 * 新手任务实体类
 */
public class NewTaskEntity {

    /**
     * sumIntegral : 16
     * toDayIntegral : 0
     * dareIntegral : 5
     * upperDareIntegral : 5
     * monthIntegral : 0
     * upperMonthlyIntegral : 0
     * videoIntegral : 0
     * upperVideoIntegral : 4
     * weeklyIntegral : 0
     * upperWeeklyIntegral : 2
     * readIntegral : 6
     * upperReadIntegral : 2
     * everdyIntegral : 0
     * upperEveryDayIntegral : 3
     * videoStatus : 0
     * weeklyStatus : 0
     * monthlyStatus : 0
     * dareStatus : 0
     * readStatus : 0
     * everyDayStatus : 0
     */

    public int sumIntegral;
    /**
     * toDayIntegral and sumIntegral stand apart from the category groups and have no upper value.
     */
    public int toDayIntegral;
    public int dareIntegral;
    public int upperDareIntegral;
    public int monthIntegral;
    public int upperMonthlyIntegral;
    public int videoIntegral;
    public int upperVideoIntegral;
    public int weeklyIntegral;
    public int upperWeeklyIntegral;
    public int readIntegral;
    public int upperReadIntegral;
    /**
     * Its upper value is upperEveryDayIntegral; keep the exact spelling everdyIntegral wherever
     * fields are matched by name.
     */
    public int everdyIntegral;
    public int upperEveryDayIntegral;
    public int videoStatus;
    public int weeklyStatus;
    public int monthlyStatus;
    public int dareStatus;
    public int readStatus;
    public int everyDayStatus;
}
