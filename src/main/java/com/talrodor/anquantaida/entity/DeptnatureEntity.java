/*
 * Pairs a department-nature code with its name.
 */
package com.talrodor.anquantaida.entity;

public class DeptnatureEntity {
    public String deptNatureCode;
    public String deptNatureName;
}
