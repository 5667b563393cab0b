package com.talrodor.anquantaida.entity;

/**
 * One submitted answer. answerTime is not in the sample and stays null unless set.
 */
public class MonthsBean {
    /**
     * quesAnswerS : I)山西四十余县地震
     * empTaskDetailId : 860b0b5c254f079c0d802fe4b3c32a18
     * empTaskId : 50e3b6f21c778261c6cb4832514348e0
     * examId : ba7b54d6d82242cf98e2db7de10a1256
     * examDetailId : 3d4d46e8cf77469a994c3reb6ebf2a203
     */

    public String quesAnswerS;
    public String empTaskDetailId;
    public String empTaskId;
    public String examId;
    public String examDetailId;
    public String answerTime;
}
