/*
 * Describes one entry in a member's course list: its type code, validity, progress and hours. It
 * also has ids that only some course types fill in, such as the teacher field or the class field.
 */
package com.talrodor.anquantaida.entity;

public class FindCourseEntity {
    public String memberId;
    public String validDate;   //失效日期
    public boolean isValid;   //是否在有效期内
    public int type; // 线上学习:0,演示课程:1,老版离线课程:2,新版离线课程:3,教师课程:6,直播课程:7,推荐课程:8
    public int rate; // 进度
    public double netTheoryShouldHour; //应学时长上课
    public double netTheoryAlreadyHour; //已学时长
    //课程包
    public String coursePackId;
    public String coursePackName;
    public String attachmentId;
    //（教师课程）
    public String teacherName;
    public String deptEmpId;
    /**
     * 通过班级获取学员课程（线上直播课程用）
     */
    public String classStuId;
    public String memberCourseId;

    /**
     * Per-course boolean switch that sits beside the progress fields; it is false unless set.
     */
    public boolean course_drag_switch;
}
