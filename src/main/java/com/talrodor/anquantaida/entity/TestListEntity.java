/*
 * Plain data bean for one online exam: private fields, each with a getter and setter, and no logic
 * of its own.
 */
package com.talrodor.anquantaida.entity;

/**
 * One online exam of the employee (exam/allOnlineExam.do).
 */
public class TestListEntity {
    private String examId;
    private String name;
    //已考次数，0 为未考
    private int count;
    /**
     * Plain int, so an exam never taken reads as 0 here, the same as a real score of 0.
     */
    private int maxScore;
    /**
     * Kept as a string, not a number; callers show or parse it themselves.
     */
    private String hours;
    //0 未通过
    private int isPass;

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }
}
