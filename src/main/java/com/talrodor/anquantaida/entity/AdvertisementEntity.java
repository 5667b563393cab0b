package com.talrodor.anquantaida.entity;

/**
 * The field names mirror the sample's keys. id and tel stay strings: "12345678911" exceeds the int
 * limit of 2147483647.
 */
public class AdvertisementEntity {

    /**
     * id : 1234567890
     * advertiseDuration : 30
     * advertiseContent : 数据正在更新数据 数据正在更新数据
     * advertiseName : 我也不知道是什么广告
     * advertiseType : 1
     * advertiseImg : http://203.0.113.10:8089/resource/your/path/qwe.jpg
     * tel : 12345678911
     * detailsPage : http://203.0.113.10:8089/users/activityview.html?SystemActivityID
     * advertiseMode : 0
     */

    public String id;
    public int advertiseDuration;
    public String advertiseContent;
    public String advertiseName;
    public int advertiseType;
    public String advertiseImg;
    public String tel;
    public String detailsPage;
    public int advertiseMode;
}
