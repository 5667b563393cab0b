package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * 首页刷新实体类
 */
public class RefreshHomeData {

    /**
     * lessonProgress : 45
     * lastPlayDuration : 1799
     * classStatus : 0
     * portrait : null
     * qualTypeCode : 1
     * sumExamNum : 0
     * popupExam : 0
     * kungFuValue : 6
     * examType : 0
     * examSum : 2
     * areaCode : 110101
     * tagType : 1
     * remainingDays : 已结束
     * isLoginPhoto : false
     * jobClassCode : 1.1.1.1.5
     * slideImg :
     * study_card_switch : false
     * jobType : true
     * kungFuValueFlg : false
     * lastStuHoursDetailId : 615708cabd1e4ad7a9aa17cf18354d76
     * course_drag_switch : false
     * faceRecognitionAreaSwitch : true
     * answer_switch : true
     * operItemCode : 1
     * netTheoryShouldHour : 4
     * netTheoryAlreadyHour : 0
     * surplusHour : 4
     * classRank : 2
     * answerRank : 1
     * studyRank : 1
     * signRank : 0
     */
    public String nickName;
    public String portrait;
    /**
     * Starts as an empty string rather than null, unlike the other strings here.
     */
    public String mobile = ""; // 手机号
    public String qualTypeCode;
    public int sumExamNum; // 考试次数
    public int popupExam; // 是否进行弹框题信息提示 1弹框  0不弹框
    public int kungFuValue;
    public int examType;
    public int examSum;
    public String areaCode;
    /**
     * tagType and qualTypeCode are strings, though their sample values are digits.
     */
    public String tagType;
    /**
     * Text, not a number. The sample value is 已结束.
     */
    public String remainingDays;
    public boolean isLoginPhoto;
    public String jobClassCode;
    public List<String> slideImg;
    /**
     * Snake-case names match the sample keys and are kept as is.
     */
    public boolean study_card_switch;

    public boolean jobType;
    public boolean kungFuValueFlg;
    public boolean course_drag_switch;
    public boolean faceRecognitionAreaSwitch;
    public boolean answer_switch;

    public String trainStartDate;
    public String trainEndDate;
    /**
     * Hours are doubles, though the sample shows whole numbers.
     */
    public double netTheoryShouldHour;
    public double surplusHour;
    public int classRank;
    public int answerRank;
    public int studyRank;
    public int signRank;
    public String advertiseImg;
    public String advertiseId;

    public int lessonProgress;
    public int lastPlayDuration;
    public String lastStuHoursDetailId;
    public int unreadMessage;
    public int classStatus;  // 科目三状态 0 已完成 1 未完成
    public String operItemCode; // 岗位code
    public double netTheoryAlreadyHour;
    /**
     * Not in the sample. They stay false and 0 when absent.
     */
    public boolean courseIsPass;
    public int courseProgress;
}
