package com.talrodor.anquantaida.entity;

/**
 * Whether the class student may sign in or out now (user/signType.do).
 */
public class SignEntity {
    //0 可签到 1 可签退 2 已签退
    public int signStatus;
    public String signTime;
}
