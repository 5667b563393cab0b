/*
 * Holds one points record tied to a titled item: its event id, points, date and title.
 */
package com.talrodor.anquantaida.entity;

public class IntegralDetailNewsEntity {
    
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
    public String title;


}
