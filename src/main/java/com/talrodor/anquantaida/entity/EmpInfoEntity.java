/*
 * Wraps a list of employee records whose type, EmpBean, is defined inside UserInfoEntity.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class EmpInfoEntity {

    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<UserInfoEntity.EmpBean> emp;

    public List<UserInfoEntity.EmpBean> getEmp() {
        return emp;
    }

    public void setEmp(List<UserInfoEntity.EmpBean> emp) {
        this.emp = emp;
    }
}
