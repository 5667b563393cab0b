/*
 * Plain data bean for one home-page activity: each field is private and has a getter and setter,
 * and no method does more than read or write its own field.
 */
package com.talrodor.anquantaida.entity;

import java.io.Serializable;

/**
 * An activity (campaign) shown on the home page (knowledgeContest/isLate.do). Serializable,
 * because the whole item or list is put into an Intent.
 */
public class HomeActivityEntity implements Serializable {
    /**
     * Fixed so that an instance serialized into an Intent is read back by the same class even
     * after compatible field changes; changing the value makes older serialized forms fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as the raw string; nothing in this class parses or checks it.
     */
    private String id;
    private String activityName;
    private String activityImg;
    private String activityContent;
    /**
     * Start and end times stay strings as received; any comparison or formatting is done outside
     * this class.
     */
    private String startTime;
    private String endTime;
    //大于 0 时置顶，数值小的在前
    private int isTop;
    //0 进行中 1 已结束 2 未开始
    private int lateStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityContent() {
        return activityContent;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the raw number; ordering by it is left to callers.
     */
    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getLateStatus() {
        return lateStatus;
    }

    public void setLateStatus(int lateStatus) {
        this.lateStatus = lateStatus;
    }
}
