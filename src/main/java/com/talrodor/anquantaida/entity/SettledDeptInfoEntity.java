package com.talrodor.anquantaida.entity;

/**
 * The unit (enterprise or school) a member has settled in, and its review state
 * (enterprise/findStuInfo.do).
 */
public class SettledDeptInfoEntity {
    public String deptId;
    public String deptName;
    public String deptLogo;
    //审核状态
    public int msgStatus;
}
