/*
 * Holds one row of INTERACT_LOG_ENTITY as plain public fields with matching getters and setters.
 * InteractLogEntityDao fills it from a cursor through the nine-argument constructor or through the
 * setters, and reads it back through the getters when it binds insert and update statements. No
 * field is checked or given a default here. The one exception is updateStatus, which is a
 * primitive int and so starts at 0 when the no-argument constructor is used.
 */
package com.talrodor.anquantaida.dao;

/**
 * One answered in-video question. The player asks a question only when no row holds its quesId for
 * the section (stuHourDetailId) being played.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class InteractLogEntity {

    /**
     * Stays null until the row is inserted, when the DAO stores the SQLite row id here; the DAO's
     * hasKey treats a null id as not yet keyed.
     */
    public Long id;
    public String classStuId;
    public String stuHourDetailId;
    //交互点序号
    public String serialno;
    public String quesId;
    public String quesAnswerC;
    public String quesAnswerS;
    /**
     * Kept as free text; nothing in the entity or its DAO parses or checks its format.
     */
    public String answerTime;
    //0 未上传 1 已上传
    public int updateStatus;

    /**
     * Leaves every reference field null and updateStatus at 0 until the setters fill them.
     */
    public InteractLogEntity() {
    }

    /**
     * Parameters follow column order 0 to 8, which readEntity relies on when it passes cursor
     * values by position; since seven arguments are Strings, a reordering would still compile and
     * silently swap values.
     */
    public InteractLogEntity(Long id, String classStuId, String stuHourDetailId, String serialno, String quesId, String quesAnswerC, String quesAnswerS, String answerTime, int updateStatus) {
        this.id = id;
        this.classStuId = classStuId;
        this.stuHourDetailId = stuHourDetailId;
        this.serialno = serialno;
        this.quesId = quesId;
        this.quesAnswerC = quesAnswerC;
        this.quesAnswerS = quesAnswerS;
        this.answerTime = answerTime;
        this.updateStatus = updateStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getStuHourDetailId() {
        return stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getSerialno() {
        return serialno;
    }

    public void setSerialno(String serialno) {
        this.serialno = serialno;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public String getQuesAnswerC() {
        return quesAnswerC;
    }

    public void setQuesAnswerC(String quesAnswerC) {
        this.quesAnswerC = quesAnswerC;
    }

    public String getQuesAnswerS() {
        return quesAnswerS;
    }

    public void setQuesAnswerS(String quesAnswerS) {
        this.quesAnswerS = quesAnswerS;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
