package com.talrodor.anquantaida.entity;

/**
 * 我的班级实体类
 */
public class MyClazzEntity {
    /**
     * classStuId : d5547f20e28542eca39245c4e415d4ed
     * className : 安全员B证校内模拟班(企业测试)
     * trainType : 教育培训
     * qualification : 安全员B证
     * memberName : 一个企业人员管理
     * memberId : 57d011f559c4433bac446ee261928043
     * unreadMessage : -1
     * netTheoryShouldHour : 4.0
     * netTheoryAlreadyHour : 0.0
     * netPracticalShouldHour : 0.0
     * netPracticalAlreadyHour : 0.0
     * surplusHour : 4.0
     * classRank : 1
     * answerRank : 0
     * studyRank : 0
     * signRank : 0
     * lastStuHoursDetailId : 7e287e5f6dff4c9b8027456b9045f559
     * signScope : 1000
     * latitude : 0.0
     * longitude : 0.0
     */

    public String classStuId;
    /**
     * Fields not in the sample above (trainStartDate, trainEndDate, idNumber, lessonProgress,
     * lastPlayDuration) keep null or 0 when absent.
     */
    public String className;
    public String trainStartDate;
    public String trainEndDate;
    public String trainType;
    public String idNumber;
    public String qualification;
    public String memberName;
    public String memberId;
    /**
     * The sample value is -1, so this is not a plain count and can be negative.
     */
    public int unreadMessage;
    /**
     * In the sample, surplusHour 4.0 equals netTheoryShouldHour 4.0 minus netTheoryAlreadyHour
     * 0.0. Nothing here keeps the fields in step.
     */
    public double netTheoryShouldHour;
    public double netTheoryAlreadyHour;
    public double netPracticalShouldHour;
    public double netPracticalAlreadyHour;
    public double surplusHour;
    public int classRank;
    public int answerRank;
    public int studyRank;
    public int signRank;
    public String lastStuHoursDetailId;
    public int signScope;
    /**
     * 0.0 is also the Java default, so an unset position cannot be told apart from one at 0.0.
     */
    public double latitude;
    public double longitude;
    public int lessonProgress;
    public int lastPlayDuration;
}
