/*
 * Holds an enterprise's registration details: codes, license, address, legal person, contact, and
 * province, city and county as code and name pairs.
 */
package com.talrodor.anquantaida.entity;

public class EdtEnterpriseInfoEntity {

    public String socialCode;
    public String businessLicense;
    public String address;
    public String industryCode;
    public String deptName;
    public String cityName;
    public String prvinceName;
    public String legalPerson;
    public String industryName;
    public String prvinceCode;
    /**
     * An int code, while the industry and area codes in this class are strings.
     */
    public int deptNature;
    public String countyName;
    public String cityCode;
    public String countyCode;
    public String phone;
    public String linkman;
}
