package com.talrodor.anquantaida.entity;

/**
 * One employment record of a member (emp/getDeptEmpInfo). The record is the same as
 * UserInfoEntity.EmpBean, which the view callback onGetDeptEmpInfo takes, so it extends it and a
 * List of DeptEmpInfo can be handed on as EmpBeans.
 */
public class DeptEmpInfo extends UserInfoEntity.EmpBean {
}
