/*
 * Holds a department id and name.
 */
package com.talrodor.anquantaida.entity;

public class CompetitionCompanyInfoEntity {
    /**
     * Each field is wrapped in quotes, so a null shows as deptId='null'.
     */
    @Override
    public String toString() {
        return "CompetitionCompanyInfoEntity{" +
                "deptId='" + deptId + '\'' +
                ", deptName='" + deptName + '\'' +
                '}';
    }

    public String deptId;
    public String deptName;
}
