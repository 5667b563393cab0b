/*
 * Data holder for a weekly answer round's correct, error and total counts.
 */
package com.talrodor.anquantaida.entity;

public class WeeklyResultEntity {

    public int correctNum;
    public int total;
    public int errorNum;
    public double integral;
    public int weekQuestionCorrect;

}
