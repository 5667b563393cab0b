/*
 * Describes one monthly exam task: its ids, total and pass scores, question counts per type,
 * duration, per-question score and the list of questions. Each nested listQuestions entry is one
 * question with its ids, subject, serial number, options text, answers and type. All of these are
 * public fields with no logic.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class MonthShiti {

    /**
     * empTaskId : f57323776a4941cbaad5f42b92379fea
     * examId : 356b52af63234743bd7b0dca4cdf32de
     * empTaskDetailId : 7e4404b7f2ea4b10acac55f7e67ef590
     * totalScore : 100
     * passScore : 60
     * totalNum : 14
     * radioNumT : 10
     * judgeNumT : 2
     * multiNumT : 2
     * examDuration : 45
     * everyScore : 5
     * listQuestions : [{"empTaskId":"f57323776a4941cbaad5f42b92379fea","examId":"356b52af63234743bd7b0dca4cdf32de","examDetailId":"7e4404b7f2ea4b10acac55f7e67ef590","quesId":"7a19f843f71446ff83ce591db6dd7146","quesSubject":"下列关于向量的方法，哪些是正确的？","serialNo":1,"quesOption":"[{\"quesOption\":\"a、所有向量的模都相等\",\"letter\":\"A\"},{\"quesOption\":\"b、所有向量的方向都相同\",\"letter\":\"B\"},{\"quesOption\":\"c、所有向量的起点都相同\",\"letter\":\"C\"},{\"quesOption\":\"d、所有向量的终点都相同\",\"letter\":\"D\"}]","quesAnalysis":null,"quesAnswerS":"","quesAnswerC":"","answerTime":"","quesType":1}]
     */

    public String empTaskId;
    public String examId;
    public String empTaskDetailId;
    public int totalScore;
    public int passScore;
    public int totalNum;
    public int radioNumT;
    public int judgeNumT;
    public int multiNumT;
    public int examDuration;
    public int everyScore;
    /**
     * The element type and this field share the name listQuestions; Java tells the type from the
     * field by context, so qualify it as MonthShiti.listQuestions where the two could be confused.
     */
    public List<listQuestions> listQuestions;

    public static class listQuestions {
        /**
         * empTaskId : f57323776a4941cbaad5f42b92379fea
         * examId : 356b52af63234743bd7b0dca4cdf32de
         * examDetailId : 7e4404b7f2ea4b10acac55f7e67ef590
         * quesId : 7a19f843f71446ff83ce591db6dd7146
         * quesSubject : 下列关于向量的方法，哪些是正确的？
         * serialNo : 1
         * quesOption : [{"quesOption":"a、所有向量的模都相等","letter":"A"},{"quesOption":"b、所有向量的方向都相同","letter":"B"},{"quesOption":"c、所有向量的起点都相同","letter":"C"},{"quesOption":"d、所有向量的终点都相同","letter":"D"}]
         * quesAnalysis : null
         * quesAnswerS :
         * quesAnswerC :
         * answerTime :
         * quesType : 1
         */

        public String empTaskId;
        public String examId;
        public String examDetailId;
        public String quesId;
        public String quesSubject;
        public int serialNo;
        /**
         * Holds the options as one string containing a JSON array of objects with quesOption and
         * letter keys, as the escaped sample shows; callers must parse it themselves.
         */
        public String quesOption;
        /**
         * The sample gives null here, and nothing in the class replaces it, so the field stays
         * null.
         */
        public String quesAnalysis;
        public String quesAnswerS;
        public String quesAnswerC;
        public String answerTime;
        /**
         * An int code that this class never interprets; code reading it must compare it against
         * the type codes in the incoming data.
         */
        public int quesType;
    }
}
