/*
 * Holds three numbered department id and name pairs, a boolean flag, and a list of companies as id
 * and name pairs.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class DeptInfo {

    public String deptName_2;
    public String deptId_1;
    public String deptId_2;
    public String deptId_3;
    public String deptName_1;
    public boolean flag;
    public String deptName_3;
    public List<CompanyBean> company;

    public static class CompanyBean {

        public String deptName;
        public String deptId;
    }
}
