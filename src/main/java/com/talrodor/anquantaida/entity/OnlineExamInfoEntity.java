package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * 在线考试信息实体类
 */
public class OnlineExamInfoEntity {

    /**
     * examDuration : 90, // 考试时长
     * passScore : 80 // 及格分数
     * totalScore : 100 // 总分数
     * examStatus : 0 // 返回状态(0,能考试，-1：补充培训中，-2：企业人员培训时间未到期，-3企业没有购买商城题库，-4企业考试次数达到上限，-6企业不是有效期内
     * lastScore : 90、最后一次考试分数
     * surplusNum : 4、 剩余考试次数
     * totalNum  : 5、考试总次数
     */
    public double lastScore;
    public int surplusNum;
    /**
     * Per the sample, surplusNum 4 of totalNum 5 leaves one attempt already used.
     */
    public int totalNum;
    public int radioNum;
    public int multiselectNum;
    public int judgeNum;
    /**
     * examDuration is a double, while the score fields are ints.
     */
    public double examDuration;
    public int passScore;
    public int totalScore;
    public int examStatus;
    /**
     * surplusExamNum sits beside surplusNum. Nothing here relates the two.
     */
    public int surplusExamNum;
    public List<ExamBean> exam;

    /**
     * examId : bf1ce533f190472e9fc9f0a602f96a8a
     * examName : 提分冲刺模拟考试1
     * status : 0
     * score : 0
     * examDuration : 30.0
     * answerFaceSwitch : false
     */
    public boolean answerFaceSwitch;

    /**
     * The sample keys above answerFaceSwitch describe these entries. answerFaceSwitch itself
     * belongs to the outer class.
     */
    public static class ExamBean {
        public String examId;
        public String examName;
        public String examDate;
        public int status;
        public int score;
        public double examDuration;


    }
}
