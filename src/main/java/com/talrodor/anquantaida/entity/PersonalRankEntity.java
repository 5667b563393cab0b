/*
 * Holds one person's ranking row as public fields: name, department, job class, integral sum and
 * two rank numbers.
 */
package com.talrodor.anquantaida.entity;

public class PersonalRankEntity {

    /**
     * jobClassName : 企业管理人员
     * integralSum : 268.0
     * rank : 1
     *  sumRank : 1
     */

    public String jobClassName;
    public double integralSum;
    public String stuName;
    public String deptName;
    public int rank;
    public int sumRank;
}
