/*
 * Holds payment-request parameters as strings, including the sign, as returned when an order is
 * created; the class has no logic beyond formatting.
 */
package com.talrodor.anquantaida.entity;

// 微信充值接口 微信生成订单号
public class RechangeOrderEntity {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    /**
     * Includes all seven fields, sign and nonceStr among them, so log output carries the complete
     * request.
     */
    @Override
    public String toString() {
        return "RechangeOrderEntity{" +
                "appId='" + appId + '\'' +
                ", partnerId='" + partnerId + '\'' +
                ", prepayId='" + prepayId + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", nonceStr='" + nonceStr + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
