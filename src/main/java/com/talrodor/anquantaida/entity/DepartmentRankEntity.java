/*
 * Holds an overall rank and a department name, plus per-department rows of rank, summed integral,
 * and answer and not-answer counts.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class DepartmentRankEntity {

    public int sumRank;
    public String department;
    public List<DeptInfoBean> deptInfo;

    public static class DeptInfoBean {

        public String deptName;
        public int rank;
        public double integralSum;
        public int answer;
        public int notAnswer;
    }
}
