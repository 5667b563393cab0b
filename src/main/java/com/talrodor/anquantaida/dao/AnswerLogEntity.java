/*
 * A plain record of one answer: AnswerLogEntityDao creates it with the full constructor when
 * reading a row and reads it through the getters when writing one.
 */
package com.talrodor.anquantaida.dao;

/**
 * One chapter-practice answer kept until it is uploaded. The fields carry the names of entity.LogEntity,
 * which the upload builds from each row; isUpodata 0 marks a row not yet sent.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class AnswerLogEntity {

    //行号
    public Long id;
    /**
     * The String fields may be null; they are stored as SQL NULL and read back as null.
     */
    public String classStuId;
    public String businessQuesId;
    public String quesId;
    public String quesType;
    public String quesOption;
    //正确答案
    public String quesAnswerC;
    //学员答案
    public String quesAnswerS;
    //1 答对 0 答错
    public int quesStatus;
    /**
     * An int like quesStatus and isUpodata, so it is never null, is stored in a NOT NULL column
     * and starts at 0 when the no-arg constructor is used.
     */
    public int source;
    public String answerTime;
    public String memberId;
    //0 未上传 1 已上传
    public int isUpodata;

    /**
     * Leaves id and every String null and every int 0, so an entity built this way and inserted
     * unchanged reads as answered wrong and not uploaded.
     */
    public AnswerLogEntity() {
    }

    /**
     * readEntity passes columns 0 to 12 positionally, so this parameter order must follow the
     * DAO's property ordinals; most neighbouring parameters are Strings, so swapping two would
     * still compile.
     */
    public AnswerLogEntity(Long id, String classStuId, String businessQuesId, String quesId, String quesType, String quesOption, String quesAnswerC, String quesAnswerS, int quesStatus, int source, String answerTime, String memberId, int isUpodata) {
        this.id = id;
        this.classStuId = classStuId;
        this.businessQuesId = businessQuesId;
        this.quesId = quesId;
        this.quesType = quesType;
        this.quesOption = quesOption;
        this.quesAnswerC = quesAnswerC;
        this.quesAnswerS = quesAnswerS;
        this.quesStatus = quesStatus;
        this.source = source;
        this.answerTime = answerTime;
        this.memberId = memberId;
        this.isUpodata = isUpodata;
    }

    public Long getId() {
        return id;
    }

    /**
     * The DAO calls this after an insert with the row id SQLite assigned; a null id tells the DAO
     * the entity has no row yet.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getBusinessQuesId() {
        return businessQuesId;
    }

    public void setBusinessQuesId(String businessQuesId) {
        this.businessQuesId = businessQuesId;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public String getQuesType() {
        return quesType;
    }

    public void setQuesType(String quesType) {
        this.quesType = quesType;
    }

    public String getQuesOption() {
        return quesOption;
    }

    public void setQuesOption(String quesOption) {
        this.quesOption = quesOption;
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

    public int getQuesStatus() {
        return quesStatus;
    }

    public void setQuesStatus(int quesStatus) {
        this.quesStatus = quesStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getIsUpodata() {
        return isUpodata;
    }

    public void setIsUpodata(int isUpodata) {
        this.isUpodata = isUpodata;
    }
}
