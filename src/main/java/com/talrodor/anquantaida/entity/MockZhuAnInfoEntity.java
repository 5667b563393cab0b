package com.talrodor.anquantaida.entity;

/**
 * The sample counts add up: radioNumT 4 + judgeNumT 1 + multiselectNumT 1 = totalNum 6. Nothing
 * here checks it.
 */
public class MockZhuAnInfoEntity {

    /**
     * totalScore : 100
     * passScore : 60
     * examName : 模拟安注安全员考试
     * judgeNumT : 1
     * multiselectNumT : 1
     * totalNum : 6
     * radioNumT : 4
     * ruleId : 10
     * localQuestion : courseClass_score_80_10_radioNumT_14_judgeNumT_1_multiselectNumT_1_
     * examDuration : test10min
     * courseClass : test
     * surplusNum : 4
     */

    public int totalScore;
    public int passScore;
    public String examName;
    public int judgeNumT;
    public int multiselectNumT;
    public int totalNum;
    public int radioNumT;
    public String ruleId;
    public String localQuestion;
    public int examDuration;
    /**
     * The per-type marks here carry a Score suffix, unlike the MarkT names in MockInfoEntity.
     */
    public int judgeMarkTScore;
    public int multiselectMarkTScore;
    public int radioMarkTScore;
    public String courseClass;
    public int surplusNum;  //剩余模拟考试次数
    public int score; //模拟考试所得得分
}
