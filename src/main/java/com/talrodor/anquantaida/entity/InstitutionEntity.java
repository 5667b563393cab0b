/*
 * Describes a department tree node: its id, parent id, rank, class, name, prize sum and child
 * nodes.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class InstitutionEntity {
    public String DeptId;
    public String SuperDeptId;
    public int Ranks;
    public int DeptClass;
    public String DeptName;
    public int SumPrize;
    public List<ChildrensBean> Childrens;

    public static class ChildrensBean {
        public String DeptId;
        public String SuperDeptId;
        public int Ranks;
        public int DeptClass;
        public String DeptName;
        public int SumPrize;
        /**
         * A child's own children are typed List<?>, so levels below the second are not mapped to
         * ChildrensBean.
         */
        public List<?> Childrens;
        public String SuperDeptName;
    }
}
