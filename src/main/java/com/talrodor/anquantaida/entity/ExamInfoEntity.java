/*
 * Holds one exam question together with the member, task and timing fields used when it is
 * answered. The Gson annotation lets this class read the options array whether the JSON key is
 * quesOption or quesOptions, and it writes the key quesOption when serialised.
 */
package com.talrodor.anquantaida.entity;

import com.google.gson.annotations.SerializedName;

public class ExamInfoEntity {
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

    // 结业考试的题目（JLExamInfoEntity、HumanSocEntiy）叫 quesOptions
    @SerializedName(value = "quesOption", alternate = "quesOptions")
    public String[] quesOption;

    /**
     * Prints only the serial number, type and answer, which is enough to follow answer state
     * without the long text fields.
     */
    @Override
    public String toString() {
        return "ExamInfoEntity{" +
                " serialNo=" + serialNo +
                ", quesType=" + quesType +
                ", quesAnswerS='" + quesAnswerS + '\'' +
                '}';
    }

}
