package com.talrodor.anquantaida.entity;

/**
 * All six fields are plain strings, and classTime and classData are not parsed here.
 */
public class FaceClassEntity {
    public String classAttr;//课程属性
    public String classTitle;//课程标题
    public String classTeacher;//课程老师
    public String classAdress;//课程地址
    public String classTime;//课程时间
    public String classData;//上课时间
}
