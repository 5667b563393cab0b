package com.talrodor.anquantaida.entity;

/**
 * In the sample, totalNum 14 equals radioNumT 10 + judgeNumT 2 + multiselectNumT 2. Nothing in
 * this class checks that sum.
 */
public class MockInfoEntity {

    /**
     * totalScore : 100
     * areaCode : 0001
     * radioNumT : 10
     * judgeNumT : 2
     * memberExamId : 1112312
     * jobClassCode : 31
     * multiselectNumT : 2
     * qualTypeCode : 1
     * totalNum : 14
     * judgeMarkT : 5
     * multiselectMarkT : 10
     * examDuration : 60
     * examName : 模拟考试
     * operItemCode : 3102
     * ruleId : c77aca9637714442910e9648ab270a31
     * passScore : 60
     * surplusNum : 4
     */

    public int totalScore;
    /**
     * areaCode is a String so that leading zeros, as in 0001, are kept.
     */
    public String areaCode;
    public int radioNumT;
    public int judgeNumT;
    public String memberExamId;
    public String memberId;
    public String jobClassCode;
    public int multiselectNumT;
    public String qualTypeCode;
    public int totalNum;
    public int judgeMarkT;
    public int multiselectMarkT;
    public int examDuration;
    public String examName;
    public String operItemCode;
    public String ruleId;
    public int passScore;
    public int surplusNum;
    public int surplusDays;
    public int radioMarkT;
    public int examType; //0代表免费考试   1代表收费考试
}
