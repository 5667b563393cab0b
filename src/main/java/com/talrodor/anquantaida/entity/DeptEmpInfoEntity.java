/*
 * Holds the current department and a list of departments, each with an industry code and a list of
 * employee entries given by item name and id.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class DeptEmpInfoEntity {

    public String currentDeptId;
    public String currentDeptName;
    public List<EmpListBean> empList;

    public static class EmpListBean {

        public String deptName;
        public String deptId;
        public int industry;
        public List<EmpsBean> emps;

        public static class EmpsBean {

            public String operItemName;
            public String deptEmpId;
        }
    }
}
