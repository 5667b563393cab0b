/*
 * Answer summary: a fractional score, an integer prize, completion time as text, and the correct
 * and total question counts.
 */
package com.talrodor.anquantaida.entity;

public class AnswerDetailEntity {

    /**
     * Integral : 95.83
     * PrizeIntegral : 0
     * CompleteTime : null
     * SumCorrectQues : 23
     * SumTotalQues : 24
     */

    public double Integral;
    public int PrizeIntegral;
    public String CompleteTime;
    public int SumCorrectQues;
    public int SumTotalQues;
}
