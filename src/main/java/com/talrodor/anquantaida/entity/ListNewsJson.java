package com.talrodor.anquantaida.entity;

/**
 * Request body of tj/listNotices.do (page, size, publisher) and tj/listNews.do (type code, hot
 * flag, page, total). The fields the chosen constructor does not set stay null, and Gson leaves
 * null fields out of the JSON.
 */
public class ListNewsJson {
    public Integer pageNum;
    public Integer pageSize;
    public String publishName;

    //新闻类型 01-新闻公告 02-法律法规 03-政策动态 04-应急管理 05-学习园地
    public String code;
    public Integer isHot;
    public Integer pageNo;
    public String total;

    public ListNewsJson(int pageNum, int pageSize, String publishName) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.publishName = publishName;
    }

    public ListNewsJson(String code, int isHot, int pageNo, String total) {
        this.code = code;
        this.isHot = isHot;
        this.pageNo = pageNo;
        this.total = total;
    }
}
