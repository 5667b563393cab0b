/*
 * A chapter row for an expandable list: a level-1 item of type 1 whose children are SectionEntity
 * items. The constructor sets the name, content, id and study figures. allowWatch and the sections
 * list stay at their defaults until they are set.
 */
package com.talrodor.anquantaida.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChapterEntity extends AbstractExpandableItem<SectionEntity> implements MultiItemEntity {

    /**
     * chapterName : 建筑施工安全
     * chapterShouldHour : 40
     * chapterAlreadyHour : 16
     * studyRate : 40
     * chapterContent : 建筑施工安全，降低事故
     * detailId : 87c97d45c3fc42af8b32aae9b0286297
     * sections : [{"chapterName":"建筑施工安全2","chapterShouldHour":40,"chapterAlreadyHour":40,"studyRate":0}]
     */

    public String chapterName;
    //应学习时长
    public double chapterShouldHour;
    //已学习时长
    public double chapterAlreadyHour;
    //唯一id
    public String detailId;
    //内容
    public String chapterContent;
    //学习完成进度
    public int studyRate;

    /**
     * Not set by the constructor, so it stays null unless assigned directly.
     */
    public String chapterSerialno;
    //是否允许观看
    private boolean allowWatch;
    //子项目集合
    public List<SectionEntity> sections;

    public ChapterEntity(String chapterName, double chapterShouldHour, double chapterAlreadyHour, String detailId, String chapterContent, int studyRate) {
        this.chapterName = chapterName;
        this.chapterShouldHour = chapterShouldHour;
        this.chapterAlreadyHour = chapterAlreadyHour;
        this.detailId = detailId;
        this.chapterContent = chapterContent;
        this.studyRate = studyRate;
    }


    public boolean isAllowWatch() {
        return allowWatch;
    }

    public void setAllowWatch(boolean allowWatch) {
        this.allowWatch = allowWatch;
    }

    /**
     * Fixed values that the adapter library reads to choose this row's view type and its nesting
     * depth; changing them changes how the row is laid out and expanded.
     */
    @Override
    public int getItemType() {
        return 1;
    }
    @Override
    public int getLevel() {
        return 1;
    }
}
