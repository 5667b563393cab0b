/*
 * Holds an exam rule's pass score, total question count and total score, all as ints.
 */
package com.talrodor.anquantaida.entity;

public class JLRulesEntity {

    public int passScore;
    public int totalQuesNum;
    public int totalScore;
}
