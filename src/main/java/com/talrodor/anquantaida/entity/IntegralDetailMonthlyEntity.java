/*
 * Holds one monthly points record with its event id, points, date, score and exam name.
 */
package com.talrodor.anquantaida.entity;

public class IntegralDetailMonthlyEntity {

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
     * 得分
     */
    public double score;
    /**
     * 考试名称
     */
    public String examName;


}
