/*
 * Holds a person's exam statistics together with a list of individual results in the nested
 * MyScoreBean; both are plain public-field holders with no logic.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * 我的分数实体类
 */
public class MyScoreEntity {

    /**
     * examCount : 4
     * passCount : 0
     * avgScore : 92
     * pass : 0
     * passRank : 1
     */
    public int examCount;   // 考试次数
    public int passCount;
    public int avgScore;
    public int pass;
    public int passRank;
    /**
     * Stays null until assigned, because nothing here creates an empty list.
     */
    public List<MyScoreBean> myScore;

    public static class MyScoreBean {
        /**
         * examId : 40c86f50d6534c719af149dff67703b1
         * examName : 安全员A证模拟考试
         * examScore : 92
         * examDate : 4
         * examDuration : 30
         * isPass : 0
         */

        public String examId;
        public String examName;
        public int examScore;
        /**
         * examDate is an int, while examStartDate is a String.
         */
        public int examDate;
        public int examDuration;
        public String examStartDate;
        public int isPass;
    }
}
