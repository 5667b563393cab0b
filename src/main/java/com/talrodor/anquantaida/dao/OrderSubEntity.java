package com.talrodor.anquantaida.dao;

/**
 * The cached ordered-practice question bank of one class student. classStuId is the key, so
 * insertOrReplace with the same classStuId overwrites the row and unique() finds at most one.
 * questionbeans is the JSON of List<ChapterProcticeEntity.QuestionBean.ChapterQuestionsBean>.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class OrderSubEntity {

    public String classStuId;
    //题库版本
    public String version;
    //当前做到第几题，从 1 开始
    public int position;
    public String questionbeans;

    public OrderSubEntity() {
    }

    public OrderSubEntity(String classStuId, String version, int position, String questionbeans) {
        this.classStuId = classStuId;
        this.version = version;
        this.position = position;
        this.questionbeans = questionbeans;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getQuestionbeans() {
        return questionbeans;
    }

    public void setQuestionbeans(String questionbeans) {
        this.questionbeans = questionbeans;
    }
}
