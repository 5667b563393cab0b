package com.talrodor.anquantaida.entity;

/**
 * Answer record for one question. quesOption is a single String even though the sample holds a
 * bracketed list, so the caller must split it.
 */
public class LogEntity {

    /**
     * memberId : 1
     * classStuId : 65d17fbe93ed11e883489852b28eb10c
     * quesType : R
     * quesOption : [“水源法”,“环境法”,“城乡发展法”,“城乡建设法”]
     * quesId : 28bfc38d8cd744debd8f7a4026242512
     * answerTime : 2018-01-01 00:00:00
     * quesAnswerS : 水源法、环境法、城乡发展法、城乡建设法
     * businessQuesId : a7f0606a8ccd47099fcb4d14b84d6ebb
     * quesStatus : 1
     * source : 1
     * quesAnswerC : 水源法、环境法、城乡发展法、城乡建设法
     */

    public String memberId;
    public String classStuId;
    public String quesType;
    public String quesOption;
    public String quesId;
    public String answerTime;
    public String quesAnswerS;
    public String businessQuesId;
    public int quesStatus;
    public int source;
    public String quesAnswerC;
}
