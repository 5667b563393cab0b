/*
 * Holds a department employee id together with a member id and the name, mobile, phone, portrait
 * and nickname strings.
 */
package com.talrodor.anquantaida.entity;

public class ChangeDeptEmpEntity {


    /**
     * deptEmpId : 9a1b1a4d289e4793a0fe0767f6b24c7f
     * memberId : 68
     * stuName :
     * mobile :
     * phone :
     * portrait :
     * nickName :
     */

    public String deptEmpId;
    public String memberId;
    public String stuName;
    public String mobile;
    public String phone;
    public String portrait;
    public String nickName;
}
