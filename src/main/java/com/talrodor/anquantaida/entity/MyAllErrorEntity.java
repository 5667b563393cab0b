package com.talrodor.anquantaida.entity;

import java.util.List;

public class MyAllErrorEntity  {


    /**
     * serialNo : 1
     * id : 43e632ac92094c13b1de3c4a0fc66a07
     * contestId : e01c75f22bb342b8bf5c10411e5b4032
     * contestAnswerId : 999890d991b6460693be86ad3e71f2ff
     * contestAnswerDetailId : 6c8a1d41ea4849edb60d0ab7d97c1a60
     * quesType : 1
     * quesAnswerC :
     * quesOption : ["a、五代","b、宋","c、元","d、清"]
     * quesId : 3aa3744088f84a399b76f92e2bb9e4ff
     * quesAnswerS :
     * isCollection : false
     */

    public int serialNo;
    public String id;
    public String contestId;
    public String contestAnswerId;
    public String contestAnswerDetailId;
    public int quesType;
    public String quesAnswerC;
    public String quesId;
    public String quesAnswerS;
    public boolean isCollection;
    public String answerTime;
    public String quesSubject;  //题目内容
    public String quesAnalysis;   //题目解析
    public String quesTypeName;
    public String quesPicture;
    /**
     * Null until assigned. The options are indexed by position.
     */
    public List<String> quesOption;  //单选或多选都是 json 数组 ["选项内容","选项内容","选项内容","选项内容"] 下标对应选项 A B C D

    public boolean isActionDown;
    public boolean isJudgeIsRight;  //判断对错

    /**
     * quesOptions, a String, is separate from the quesOption list, and nothing here keeps the two
     * in step.
     */
    public String quesOptions;


    /**
     * Prints only serialNo, id, quesType, quesAnswerC, quesOption, quesId and isCollection. The
     * contest ids, quesSubject, quesAnalysis, answerTime and both state flags are left out.
     */
    @Override
    public String toString() {
        return "MyAllErrorEntity{" +
                "serialNo=" + serialNo +
                ", id='" + id + '\'' +
                ", quesType=" + quesType +
                ", quesAnswerC='" + quesAnswerC + '\'' +
                ", quesOption=" + quesOption +
                ", quesId='" + quesId + '\'' +
                ", isCollection=" + isCollection +
                '}';
    }
}
