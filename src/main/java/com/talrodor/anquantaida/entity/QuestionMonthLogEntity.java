/*
 * Holds one monthly log result as public fields with no logic: status, exam id, integral,
 * duration, score and pass flag.
 */
package com.talrodor.anquantaida.entity;

public class QuestionMonthLogEntity {

    /**
     * status : 0
     * examId : 5203065c09fb41fba917db3c87faf8e3
     * integral : 50
     * examDuration : 100
     * examScore : 100
     * isPass : 1
     */

    public int status;
    public String examId;
    public int integral;
    public int examDuration;
    public int examScore;
    public int isPass;
}
