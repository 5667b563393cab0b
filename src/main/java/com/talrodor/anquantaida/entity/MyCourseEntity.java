/*
 * Holds one course-package record as plain public fields with no logic; the dates are strings and
 * the hour and fee values are doubles.
 */
package com.talrodor.anquantaida.entity;

/**
 * 我的课程实体类
 */
public class MyCourseEntity {
    public String coursePackName;
    public String attachmentId;
    public String courseNature;
    public String trainStartDate;
    public String trainEndDate;
    public double classHour;
    public double feeScale;
    public int isExpire;
    public String teacherName;
}
