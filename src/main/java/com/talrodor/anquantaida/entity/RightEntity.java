/*
 * Holds a selectable item's department-employee id and name; isSelected starts false, and toString
 * prints all three fields.
 */
package com.talrodor.anquantaida.entity;

public class RightEntity {
    public boolean isSelected; // 是否被选中
    public String deptEmpId;
    public String operItemName;

    @Override
    public String toString() {
        return "RightEntity{" +
                "isSelected=" + isSelected +
                ", deptEmpId='" + deptEmpId + '\'' +
                ", operItemName='" + operItemName + '\'' +
                '}';
    }
}
