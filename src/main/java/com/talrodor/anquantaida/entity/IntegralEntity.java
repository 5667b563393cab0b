/*
 * Describes one row of a points task list: a title, a description, an int progress, progress text,
 * an action code and a status. The int constants name the action codes 2 to 6 and a completed
 * value of 1, and the constructor sets every instance field in one call.
 */
package com.talrodor.anquantaida.entity;

/**
 * 功能描述：我的积分
 */
public class IntegralEntity {
    /**
     * 日常答题
     */
    public static final int QU_DA_TI = 4;
    /**
     * 学习
     */
    public static final int QU_XUE_XI = 3;
    /**
     * 考试
     */
    public static final int QU_KAO_SHI = 5;
    /**
     * 知识擂台，竞赛活动跳转其对应的页面
     */
    public static final int QU_TIAO_ZHAN = 6;
    /**
     * 看看
     */
    public static final int QU_KAN_KAN = 2;
    /**
     * 已完成
     */
    public static final int YI_WAN_CHENG = 1;
    /**
     * 标题
     */
    public String title;
    /**
     * 描述
     */
    public String describe;
    /**
     * 百分比
     */
    public int progress;
    /**
     * 进度描述
     */
    public String progressDescribe;
    /**
     * 按钮
     */
    public int action;

    public IntegralEntity(String title, String describe, int progress, String progressDescribe, int action, int status) {
        this.title = title;
        this.describe = describe;
        this.progress = progress;
        this.progressDescribe = progressDescribe;
        this.action = action;
        // status is declared after this constructor, but Java lets the constructor assign it
        // regardless of declaration order.
        this.status = status;
    }

    public int status;
    /**
     * Leaves out status, so two entries that differ only in status print the same.
     */
    @Override
    public String toString() {
        return "IntegralEntity{" +
                "title='" + title + '\'' +
                ", describe='" + describe + '\'' +
                ", progress=" + progress +
                ", progressDescribe='" + progressDescribe + '\'' +
                ", action=" + action +
                '}';
    }


}
