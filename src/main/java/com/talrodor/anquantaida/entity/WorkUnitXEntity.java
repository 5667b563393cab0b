package com.talrodor.anquantaida.entity;

/**
 * A work unit suggestion (tj/getWorkUnitX.do).
 */
public class WorkUnitXEntity {
    public String deptId;
    public String deptName;
}
