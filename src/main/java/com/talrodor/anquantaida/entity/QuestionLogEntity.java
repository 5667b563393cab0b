package com.talrodor.anquantaida.entity;

/**
 * 题库打卡实体类
 */
public class QuestionLogEntity {

    /**
     * maxNum : 22
     * answerNum : 10
     * correctRatio : 90
     * errorNum : 2
     * integral : 20
     */

    public int maxNum;
    public int answerNum;
    /**
     * A whole number (sample 90), so it cannot hold a fraction.
     */
    public int correctRatio;
    public int errorNum;
    public int integral;  // 累计积分
}
