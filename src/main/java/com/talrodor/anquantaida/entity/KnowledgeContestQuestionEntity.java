/*
 * Groups a contest id, an answer id and a duration with the question list; each question reuses
 * MyAllErrorEntity.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class KnowledgeContestQuestionEntity {

    public String contestId;
    public String contestAnswerId;
    public int examDuration;

    public List<MyAllErrorEntity> questions;

}
