package com.talrodor.anquantaida.entity;

/**
 * A course of the class to choose before studying (class/course.do).
 */
public class SelectCourseEntity {
    public String classStuId;
    public String coursePackId;
    public String coursePackName;
    public String teacherName;
    //课程封面
    public String attachmentId;
    //学时
    public double classHour;
    //学习进度 0-100
    public int studyRate;
}
