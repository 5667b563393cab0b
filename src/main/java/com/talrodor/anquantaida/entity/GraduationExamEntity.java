/*
 * Holds the settings and last result of a graduation exam: its name, status, question counts by
 * kind, duration, rule id, total and pass scores, and a face-check switch for answering. Every
 * field is private and is reached through getters and setters that store and return values
 * unchanged, with no checks or derived values.
 */
package com.talrodor.anquantaida.entity;

public class GraduationExamEntity {


    private String examName;
    private int examStatus; //1:未考试 2:未通过 3:通过
    /**
     * Counts of radio, multiselect and judge questions. Nothing here ties them to totalNum, so
     * counts of 20, 10 and 10 do not force totalNum to be 40.
     */
    private int radioNum;
    private int multiselectNum;
    private int judgeNum;
    private int examDuration;
    private String ruleId;
    /**
     * Total and pass scores are ints, while lastScore is a double. Comparing a last score of 59.5
     * with a pass score of 60 widens the int, giving 59.5 < 60.
     */
    private int totalScore;
    private int passScore;
    private String classStuId;
    /**
     * Boolean flag exposed through isAnswerFaceSwitch, following the JavaBean "is" prefix for
     * boolean getters.
     */
    private boolean answerFaceSwitch;

    /**
     * Result of the last attempt, kept as a double so that fractional scores survive.
     */
    private double lastScore;
    /**
     * Stored on its own rather than computed from the three per-kind counts.
     */
    private int totalNum;

    public double getLastScore() {
        return lastScore;
    }

    public void setLastScore(double lastScore) {
        this.lastScore = lastScore;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getExamStatus() {
        return examStatus;
    }

    public void setExamStatus(int examStatus) {
        this.examStatus = examStatus;
    }

    public int getRadioNum() {
        return radioNum;
    }

    public void setRadioNum(int radioNum) {
        this.radioNum = radioNum;
    }

    public int getMultiselectNum() {
        return multiselectNum;
    }

    public void setMultiselectNum(int multiselectNum) {
        this.multiselectNum = multiselectNum;
    }

    public int getJudgeNum() {
        return judgeNum;
    }

    public void setJudgeNum(int judgeNum) {
        this.judgeNum = judgeNum;
    }

    public int getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(int examDuration) {
        this.examDuration = examDuration;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getPassScore() {
        return passScore;
    }

    public void setPassScore(int passScore) {
        this.passScore = passScore;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public boolean isAnswerFaceSwitch() {
        return answerFaceSwitch;
    }

    public void setAnswerFaceSwitch(boolean answerFaceSwitch) {
        this.answerFaceSwitch = answerFaceSwitch;
    }
}
