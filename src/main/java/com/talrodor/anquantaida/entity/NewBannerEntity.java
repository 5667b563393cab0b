package com.talrodor.anquantaida.entity;

/**
 * 顶部Banner 实体类
 */
public class NewBannerEntity {

    /**
     * detailsPage : http://www.baidu.com
     */

    public String detailsPage;
    /**
     * Not in the sample. Stays null when absent.
     */
    public String imgUrl;
}
