package com.talrodor.anquantaida.entity;

public class MsgEntity {
    /**
     * id : null
     * title : 家庭行为指导
     * content : 开展上采暖的流程如下…
     * type : 1
     * memberId : 720430b6b2484da3ad41401942ff28a5
     * createTime : 2018-07-07 19:22:59
     * readStatus : null
     */

    public String id;
    public String title;
    public String content;
    public int type;
    public String memberId;
    public String createTime;
    /**
     * A primitive int cannot hold the sample's null, so readStatus stays 0 unless set.
     */
    public int readStatus;
    private boolean isUpdate;
}
