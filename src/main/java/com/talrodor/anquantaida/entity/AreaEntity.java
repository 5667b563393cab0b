package com.talrodor.anquantaida.entity;

/**
 * The codes are strings because they need not be numeric; SuperAreaCode is "CH" in the sample.
 */
public class AreaEntity {

    /**
     * AreaName : 安徽省
     * AreaCode : 34
     * SuperAreaCode : CH
     * deptId : D001
     * AreaType : 0
     * Ranks : 1
     * SumPrize : 100
     */

    public String AreaName;
    public String AreaCode;
    public String SuperAreaCode;
    public String deptId;
    public int AreaType;
    public int Ranks;
    public int SumPrize;
}
