package com.talrodor.anquantaida.dao;

/**
 * One tick of online time for an employee. HomeActivity adds a row per tick, sends all rows as JSON and
 * then clears the table.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class OnlineLogEntity {

    public Long id;
    public String memberId;
    public String deptEmpId;
    //在线分钟数
    public String onlineDuration;

    public OnlineLogEntity() {
    }

    public OnlineLogEntity(Long id, String memberId, String deptEmpId, String onlineDuration) {
        this.id = id;
        this.memberId = memberId;
        this.deptEmpId = deptEmpId;
        this.onlineDuration = onlineDuration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getDeptEmpId() {
        return deptEmpId;
    }

    public void setDeptEmpId(String deptEmpId) {
        this.deptEmpId = deptEmpId;
    }

    public String getOnlineDuration() {
        return onlineDuration;
    }

    public void setOnlineDuration(String onlineDuration) {
        this.onlineDuration = onlineDuration;
    }
}
