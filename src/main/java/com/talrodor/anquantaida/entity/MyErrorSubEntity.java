package com.talrodor.anquantaida.entity;

import java.util.List;

/**
 * 错题本实体类
 */
public class MyErrorSubEntity {

    /**
     * errorCount : 56
     * judgeErrorCount : 1
     * radioErrorCount : 9
     * multiErrorCount : 46
     */

    public int errorCount;
    /**
     * In the sample, errorCount 56 equals 1 + 9 + 46, the judge, radio and multi counts. Nothing
     * here enforces that sum.
     */
    public int judgeErrorCount;
    public int radioErrorCount;
    public int multiErrorCount;
    /**
     * These lists are separate from the counts above, so their sizes need not match them. A list
     * is null when absent.
     */
    public List<ErrorBean> judges;
    public List<ErrorBean> radios;
    public List<ErrorBean> multis;

    /**
     * One wrongly answered question. Sample values are shown below.
     */
    public static class ErrorBean {
        /**
         * serialNo : 1
         * id : 7dfe2479fb7d4d93b24c8226dbab1a8a
         * classStuId : e95ed8d266134a9d84997e6e418c9666
         * quesId : 6d279775c95b49feb179f4bd5b1d49a1
         * quesSubject : 重大隐患滞后整改是指重大隐患整改所需资金根据企业自身资金情况所许可，不影响企业快速发展的事故隐患。
         * quesCategory : null
         * quesType : 1 1单选 2多选 3判断
         * quesAnswerC : A
         * quesAnswerS : B
         * quesStatus : 2
         * answerErrorNum : 5  错误次数
         * quesSign : null
         * quesAnalysis : null
         * quesPicture : null
         * quesChapter : null
         * quesSection : null
         * quesEasy : null
         * quesLabel : null
         * quesSort : null
         * quesSource : null
         * quesStandard : null
         * quesOptionType : null
         * quesOption : ["易燃物","防爆面积","高温高压","重载运输"]
         * quesScoop : null
         */
        public int serialNo;
        public String id;
        public String classStuId;
        public String quesId;
        public String quesSubject;
        public int quesType;
        /**
         * Both answers hold option letters, such as A and B in the sample.
         */
        public String quesAnswerC;
        public String quesAnswerS;
        public int quesStatus;
        public String answerTime;
        public int answerErrorNum;
        public String createTime;
        /**
         * The sample holds four option texts.
         */
        public List<String> quesOption;
        public String quesAnalysis;   // 问题解析
        public String quesPicture;
        /**
         * isCollection, quesAnalysis, quesPicture and quesTypeName are not in the sample and stay
         * false or null when absent.
         */
        public boolean isCollection;
        public String quesTypeName;

        @Override
        public String toString() {
            // The output is labelled MultisBean, not ErrorBean. It leaves out quesAnalysis,
            // quesPicture, isCollection and quesTypeName, so search logs by that label.
            return "MultisBean{" +
                    "serialNo=" + serialNo +
                    ", id='" + id + '\'' +
                    ", classStuId='" + classStuId + '\'' +
                    ", quesId='" + quesId + '\'' +
                    ", quesSubject='" + quesSubject + '\'' +
                    ", quesType=" + quesType +
                    ", quesAnswerC='" + quesAnswerC + '\'' +
                    ", quesAnswerS='" + quesAnswerS + '\'' +
                    ", quesStatus=" + quesStatus +
                    ", answerTime='" + answerTime + '\'' +
                    ", answerErrorNum=" + answerErrorNum +
                    ", createTime='" + createTime + '\'' +
                    ", quesOption=" + quesOption +
                    '}';
        }
    }
}
