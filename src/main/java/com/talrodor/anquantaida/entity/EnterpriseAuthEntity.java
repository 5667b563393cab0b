/*
 * Holds an authentication result: name, status code, logo, id number, sex and validity date.
 */
package com.talrodor.anquantaida.entity;

public class EnterpriseAuthEntity {

    public String stuName;
    public int msgStatus;
    public String deptLogo;
    public String idNumber;
    public String sex;
    public String valid_date;
}
