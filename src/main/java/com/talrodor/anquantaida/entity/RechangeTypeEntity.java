package com.talrodor.anquantaida.entity;

// 充值钻石选项实体类
public class RechangeTypeEntity {

    /**
     * id : sdf2fsdf
     * goodsName : 6000钻石
     * currentPrice : 45
     * originalprice : 60
     * discount : 0.75折
     */

    public String id;
    public String goodsName;
    /**
     * In the sample, 45 of original 60 gives 45 / 60 = 0.75, the discount value.
     */
    public double currentPrice;  // 实际价钱
    public double originalprice;  // 原价
    public double discount;
    /**
     * Not in the sample. Starts false.
     */
    public boolean isChecked;
}
