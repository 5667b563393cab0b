/*
 * Gathers a member's account and company details together with the courses they study. Each course
 * row has its own progress, hours and exam result. Totals such as sumShould and sumAlready sit at
 * the top level, beside the rows.
 */
package com.talrodor.anquantaida.entity;

import java.util.ArrayList;
import java.util.List;

public class FullCoursePo {
    public String memberId;
    public String mobile;
    public String industry;
    public String phone;
    public String industryName;
    public String expireDate;//过期时间 yyyy/MM/dd
    public String deptId; //公司名称
    public String deptName;//从业人员
    public String deptIndoName;
    public String deptEmpId;//jobId
    public String lastStuHoursDetailId;
    public String lastPlayDuration;
    public String isOpenMonth;
    public String deptEmpName;//相当于nickName
    public String stuName;
    public String nickName;
    /**
     * Average progress is kept as a string, while the two totals below are doubles.
     */
    public String sumRate;//平均进度
    public double sumShould;//总学时
    public double sumAlready;//完成量

    public String status; //账号状态：0 - 未激活  1 - 已激活（会员）

    /**
     * Starts as an empty ArrayList rather than null, so a newly built object can be looped over or
     * appended to without a null check.
     */
    public List<StuCourse> stuCourseList = new ArrayList<>();   //学员课程


    public static class StuCourse {
        public String coursePackId;
        public String coursePackName;
        public double rate; //完成度
        public String stuCourseId;
        public String qualTypeCode;    //作业人员
        public String jobClassCode;    //工种
        /**
         * These hours are strings here, while FindCourseEntity keeps hours under the same names as
         * doubles, so any arithmetic needs parsing first.
         */
        public String netTheoryShouldHour; //应修课程
        public String netTheoryAlreadyHour;  //以修课程
        public boolean isDeptCourse; //是否为部门课程
        public boolean isExam;   //课程是否通过
        public String examResult;   //考试结果：及格，不及格，未考
        public double examScore;   //考试成绩

    }
}
