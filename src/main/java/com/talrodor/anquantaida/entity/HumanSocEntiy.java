/*
 * Holds one exam question with its member, task and timing fields, matching ExamInfoEntity field
 * for field except that the options array is named quesOptions. toString prints only the serial
 * number, type and answer.
 */
package com.talrodor.anquantaida.entity;

public class HumanSocEntiy {
    public String examDetailId;
    public String examId;
    public String quesSubject;
    public String quesTypeName;
    public int quesType;
    public String quesAnswerS;
    public int examDuration;
    public int serialNo;
    public boolean isCollection;

    public String memberId;
    public String empTaskId;
    public String memberExamId;
    public String quesPicture;
    public String answerTime;

    /**
     * Named quesOptions, unlike quesOption in ExamInfoEntity, which takes this name as an alternate.
     */
    public String[] quesOptions;

    @Override
    public String toString() {
        return "ExamInfoEntity{" +
                " serialNo=" + serialNo +
                ", quesType=" + quesType +
                ", quesAnswerS='" + quesAnswerS + '\'' +
                '}';
    }
}
