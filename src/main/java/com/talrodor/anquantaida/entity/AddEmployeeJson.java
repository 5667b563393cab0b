package com.talrodor.anquantaida.entity;

/**
 * Request body of tj/addEmployee.do: joins the member to a department of an enterprise. Gson
 * sends the field names as the JSON keys.
 */
public class AddEmployeeJson {
    public String memberName;
    //手机号
    public String user;
    //人员类型
    public String type;
    public String memberId;
    public String deptCode;
    public String deptName;

    public AddEmployeeJson(String memberName, String user, String type, String memberId, String deptCode, String deptName) {
        this.memberName = memberName;
        this.user = user;
        this.type = type;
        this.memberId = memberId;
        this.deptCode = deptCode;
        this.deptName = deptName;
    }
}
