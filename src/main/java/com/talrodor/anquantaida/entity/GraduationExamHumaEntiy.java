/*
 * Holds the same graduation exam settings and last result as GraduationExamEntity, plus two extra
 * values: a second face switch and a public finalExamNum string. The private fields are reached
 * through getters and setters that store and return values unchanged, with no validation.
 */
package com.talrodor.anquantaida.entity;

public class GraduationExamHumaEntiy {


    private String examName;
    private int examStatus; //1:未考试 2:未通过 3:通过
    /**
     * Per-kind question counts, kept independent of totalNum; values of 20, 10 and 10 do not make
     * totalNum 40 unless a caller sets it.
     */
    private int radioNum;
    private int multiselectNum;
    private int judgeNum;
    private int examDuration;
    private String ruleId;
    private int totalScore;
    private int passScore;
    private String classStuId;
    private boolean answerFaceSwitch;
    /**
     * The field itself is named isFaceSwitchOpen, so field-based JSON mappers such as Gson use
     * that key. The accessor pair isFaceSwitchOpen/setFaceSwitchOpen instead describes a bean
     * property called faceSwitchOpen.
     */
    private boolean isFaceSwitchOpen;

    /**
     * A double, unlike the int scores, so a last score of 59.5 checked against a pass score of 60
     * compares as 59.5 < 60.
     */
    private double lastScore;
    private int totalNum;

    /**
     * Public and a String, unlike the private int counts, so it is set directly and must be parsed
     * before any arithmetic.
     */
    public String finalExamNum;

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

    public boolean isFaceSwitchOpen() {
        return isFaceSwitchOpen;
    }

    /**
     * No "this." is needed, because the parameter name faceSwitchOpen differs from the field name
     * isFaceSwitchOpen.
     */
    public void setFaceSwitchOpen(boolean faceSwitchOpen) {
        isFaceSwitchOpen = faceSwitchOpen;
    }

    public void setAnswerFaceSwitch(boolean answerFaceSwitch) {
        this.answerFaceSwitch = answerFaceSwitch;
    }
}
