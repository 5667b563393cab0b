/*
 * Holds one order record as public fields with no logic; totalFee is a double, so amounts can
 * carry floating-point rounding.
 */
package com.talrodor.anquantaida.entity;

/**
 * 我的订单实体类
 */
public class MyOrdersEntity {

    /**
     * outTradeNo : 2eaa485427114c2e9ef9f3dc7980afb2
     * goodsName : A证强化电子版
     * totalFee : 45.0
     * tradeState : SUCCESS
     */

    public String outTradeNo;
    public String goodsName;
    public String defaultImg;
    public double totalFee;
    public String tradeState;
    public String timeStart;
    public String timeEnd;
}
