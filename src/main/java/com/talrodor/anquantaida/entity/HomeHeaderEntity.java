/*
 * Holds a header item's title and int icon reference, both set by the constructor. It also has
 * rate and studyRate, which stay null and 0 until assigned.
 */
package com.talrodor.anquantaida.entity;

public class HomeHeaderEntity {
    /**
     * 头标题
     */
    public String title;
    /**
     * 头图标
     */
    public int url;
    /**
     * 成绩率
     */
    public String rate;
    /**
     *  学习进度
     */
    public int studyRate;

    /**
     * Sets only the title and icon; rate and studyRate must be assigned afterwards.
     */
    public HomeHeaderEntity(String title, int url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public String toString() {
        return "HomeHeaderEntity{" +
                "title='" + title + '\'' +
                ", url=" + url +
                ", rate='" + rate + '\'' +
                ", studyRate=" + studyRate +
                '}';
    }
}
