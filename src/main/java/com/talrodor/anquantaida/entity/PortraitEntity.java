/*
 * Holds the user type, portrait and nickname as public fields; the strings stay null when unset.
 */
package com.talrodor.anquantaida.entity;

/**
 * 个人中心头像和昵称实体类
 */
public class PortraitEntity {

    /**
     * userType : 6
     * portrait : null
     */

    public int userType;
    public String portrait;
    public String nickName;
}
