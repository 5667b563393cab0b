/*
 * Holds the ids and the answer time that identify one contest answer, all as strings.
 */
package com.talrodor.anquantaida.entity;

public class KnowledgeAnswerEntity {

    public String answerTime;
    public String contestId;
    public String contestAnswerId;
    public String contestAnswerDetailId;

}
