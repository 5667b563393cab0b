/*
 * Holds one weekly points record: answer and correct counts and an int accuracy, beside the event
 * id, points and date.
 */
package com.talrodor.anquantaida.entity;

public class IntegralDetailWeeklyEntity {

    /**
     * 事件id
     */
    public String tastDetailId;
    /**
     * 积分
     */
    public double integral;
    /**
     * 时间
     */
    public String taskDate;
    /**
     * 作答数量
     */
    public int answerNum;
    /**
     * 正确数
     */
    public int correctNum;
    /**
     * 正确率
     */
    public int accuracy;


}
