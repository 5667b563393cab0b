/*
 * Holds a contest id and two remaining-count integers as public fields with no logic.
 */
package com.talrodor.anquantaida.entity;

public class PracticeAnswerEntity {

    /**
     * practiceSurplusChemAnswer : 0
     * practiceSurplusWholeAnswer : 0
     */

    public String contestId;
    public int practiceSurplusChemAnswer;  // 范围剩余全员人次
    public int practiceSurplusWholeAnswer; // 全员练习剩余人次
}
