/*
 * Plain holder whose isBind stays false until it is assigned.
 */
package com.talrodor.anquantaida.entity;

/**
 * desc   : 微信绑定实体
 */
public class BindWxEntity {
    public String memberId;
    public String openid;
    public boolean isBind;
}
