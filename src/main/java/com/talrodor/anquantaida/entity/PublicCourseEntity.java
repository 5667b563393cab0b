/*
 * Holds one course video's data and reports a fixed item type, so a multi-type adapter list can
 * pick its layout. getItemType always returns TYPE_COURSE, which is 2.
 */
package com.talrodor.anquantaida.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 随机播的实体类
 */
public class PublicCourseEntity  implements MultiItemEntity {

    /**
     * This has the same value, 2, as PublicCourseEntityAll.TYPE_COURSE, so both classes map to the
     * same view type.
     */
    public static final int TYPE_COURSE = 2;

    public String packId;
    public String chapterId;
    public String sectionContent;
    public String coursewareId;
    public String vvid;
    public int videoTime;
    public int currentPoint;
    public String attachmentId;
    public double fileSize;
    public String teacherName;
    public boolean isSelected;
    public String detailId;
    public int watchCount;

    /**
     * toString omits currentPoint, isSelected and detailId.
     */
    @Override
    public String toString() {
        return "PublicCourseEntity{" +
                "packId='" + packId + '\'' +
                ", chapterId='" + chapterId + '\'' +
                ", sectionContent='" + sectionContent + '\'' +
                ", coursewareId='" + coursewareId + '\'' +
                ", vvid='" + vvid + '\'' +
                ", videoTime=" + videoTime +
                ", attachmentId='" + attachmentId + '\'' +
                ", fileSize=" + fileSize +
                ", teacherName='" + teacherName + '\'' +
                ", watchCount=" + watchCount +
                '}';
    }

    @Override
    public int getItemType() {
        return TYPE_COURSE;
    }

}
