package com.talrodor.anquantaida.entity;

/**
 * desc   : 排行榜行政区域
 */
public class AreaRankEntity {

    /**
     * AreaName : 安徽省
     * AreaCode : 34
     * SuperAreaCode : CH
     * DeptId : D001
     * DeptName : 安徽省
     * DeptClass : 0
     * AreaType : 0
     * Ranks : 1
     * SumPrize : 100
     * SuperDeptId : null
     * SuperDeptName : null
     */

    public String AreaName;
    public String AreaCode;
    public String SuperAreaCode;
    public String DeptId;
    public String DeptName;
    public int DeptClass;
    public int AreaType;
    public int Ranks;
    public int SumPrize;
    /**
     * These can be null, as for the top-level entry in the sample. Keys keep the server's
     * capitalization.
     */
    public String SuperDeptId;
    public String SuperDeptName;
}
