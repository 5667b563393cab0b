/*
 * Holds one daily points record: the event id, the points, the date, the question subject and an
 * answer status code.
 */
package com.talrodor.anquantaida.entity;

public class IntegralDetailDailyEntity {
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
     * 标题
     */
    public String quesSubject;
    /**
     * 回答状态
     */
    public int quesStatus;


}
