package com.talrodor.anquantaida.entity;

public class MonthlyQuestionInfoEntity {

    /**
     * examName : 模拟安居员考试
     * ruleId : 10
     * totalNum : 14
     * radioNumT : 10
     * judgeNumT : 2
     * multiselectNumT : 2
     * radioMarkT : 5
     * judgeMarkT : 5
     * multiselectMarkT : 10
     * totalScore : 100
     * passScore : 60
     * examDuration : 60
     * complete : false
     * empTaskId : 8decdf1f8fbd40058eb39b7578dcca6c
     */

    public String examName;
    public String ruleId;
    public int totalNum;
    public int radioNumT;
    public int judgeNumT;
    public int multiselectNumT;
    public int radioMarkT;
    public int judgeMarkT;
    public int multiselectMarkT;
    /**
     * totalScore, passScore and examDuration are doubles, while the mark fields are ints. The
     * sample values 100, 60 and 60 fit either type.
     */
    public double totalScore;
    public double passScore;
    public double examDuration;
    public boolean complete;
    public String empTaskId;
}
