/*
 * Holds a full course row as public fields: package, chapter, section, video and member data. It
 * reports item type 2 for multi-type adapter lists. toString lists every field, and getItemType
 * returns the constant without looking at any field.
 */
package com.talrodor.anquantaida.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublicCourseEntityAll implements MultiItemEntity {

    /**
     * This has the same value as PublicCourseEntity.TYPE_COURSE, so an adapter holding both
     * classes cannot tell them apart by item type alone.
     */
    public static final int TYPE_COURSE = 2;

    public String depaEmpId;
    public String packId;
    public String chapterId;
    public String coursewareId;
    public double classHour;
    public String memberId;
    public String chapterName;
    public String chapterContent;
    public double chapterHour;
    public double chapterDuration;
    public String sectionName;
    public String sectionContent;
    public int chapterType;
    public String superChapterId;
    public String vvid;
    public int videoTime;
    public String attachmentId;
    public double fileSize;
    public String teacherName;
    public int chapterSerialno;
    public int sectionSerialno;
    /**
     * courseNature is an int here, while MyCourseEntity stores it as a String, so each must be
     * parsed into its own type.
     */
    public int courseNature;
    public String coursePackName;
    public String courseDesc;
    public String areaCode;
    public String memberCourseId;

    /**
     * This prints all 26 fields in declaration order; a new field must be added here too to keep
     * the output complete.
     */
    @Override
    public String toString() {
        return "PublicCourseEntityAll{" +
                "depaEmpId='" + depaEmpId + '\'' +
                ", packId='" + packId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", coursewareId='" + coursewareId + '\'' +
                ", classHour=" + classHour +
                ", memberId='" + memberId + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", chapterContent='" + chapterContent + '\'' +
                ", chapterHour=" + chapterHour +
                ", chapterDuration=" + chapterDuration +
                ", sectionName='" + sectionName + '\'' +
                ", sectionContent='" + sectionContent + '\'' +
                ", chapterType=" + chapterType +
                ", superChapterId='" + superChapterId + '\'' +
                ", vvid='" + vvid + '\'' +
                ", videoTime=" + videoTime +
                ", attachmentId='" + attachmentId + '\'' +
                ", fileSize=" + fileSize +
                ", teacherName='" + teacherName + '\'' +
                ", chapterSerialno=" + chapterSerialno +
                ", sectionSerialno=" + sectionSerialno +
                ", courseNature=" + courseNature +
                ", coursePackName='" + coursePackName + '\'' +
                ", courseDesc='" + courseDesc + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", memberCourseId='" + memberCourseId + '\'' +
                '}';
    }

    /**
     * Returns the constant regardless of chapterType or any other field value.
     */
    @Override
    public int getItemType() {
        return TYPE_COURSE;
    }

}
