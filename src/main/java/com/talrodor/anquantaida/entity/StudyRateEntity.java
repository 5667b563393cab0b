package com.talrodor.anquantaida.entity;

/**
 * Study progress of an employee (online/studyRate.do).
 */
public class StudyRateEntity {
    public double netTheoryShouldHour;
    public double netTheoryAlreadyHour;
    //0-100
    public int studyRate;
}
