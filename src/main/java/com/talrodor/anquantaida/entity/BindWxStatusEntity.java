package com.talrodor.anquantaida.entity;

/**
 * When bindStatus is false, nickName, memberId and openid are empty in the sample.
 */
public class BindWxStatusEntity {

    /**
     * bindStatus : false
     * nickName :
     * headImgUrl : www.baidu.com
     * memberId :
     * openid :
     */

    public boolean bindStatus;
    public String nickName;
    public String headImgUrl;
    public String memberId;
    public String openid;
}
