/*
 * Holds a practice question bank: a version string and a list of chapters, each with a question
 * count, a status and its questions. ChapterQuestionsBean mixes fields from the payload with
 * fields that the sample payload lacks. These are the option lists, the answer flags, the user's
 * answer and the task ids, and they start as null or false until assigned.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class ChapterProcticeEntity {

    /**
     * version : 1.1.0
     * question : [{"chapterName":"1","number":5,"chapterId":"100","status":0,"chapterContent":"二级","chapterQuestions":[{"chapterQuesId":"1","chapterName":"十八大提出了创新驱动发展战略，科技创新是提高社会生产力和综合国力的。","quesId":"1","quesType":1,"quesPicture":"","quesSubject":"a","quesOption":["a.战略支撑","b.精神根基","c.精神","d.价值支撑"],"quesAnswer":"b","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"真是好难啊","chapterId":"100","chapterContent":"二级","createTime":"2018-11-15 10:21:30","isCollection":false,"quesTypeName":"单选题","serialNo":1}],"questionNotorder":[{"chapterName":"1","number":2,"chapterId":"100","status":0,"chapterContent":"二级","chapterQuestions":[{"chapterQuesId":"3","chapterName":"下列属于\"精神层面\"效用是。","quesId":"3","quesType":2,"quesPicture":"","quesSubject":"ab ","quesOption":["a.人类社会的真理","b.自然规律","c.死板的条条框框","d.先进科学技术"],"quesAnswer":"ab","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"","chapterQuesId":"3","chapterId":"100","chapterContent":"二级","createTime":"2018-11-15 10:22:24","isCollection":false,"quesTypeName":"多选题","serialNo":3}]},{"chapterName":"2","number":3,"chapterId":"101","status":0,"chapterContent":"一级","chapterQuestions":[{"chapterQuesId":"4","chapterName":"芦芽它自己很快就明白了","quesId":"4","quesType":3,"quesPicture":"","quesSubject":"正确","quesOption":["正确","错误"],"quesAnswer":"正确","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"","chapterQuesId":"4","chapterId":"101","chapterContent":"一级","createTime":"2018-11-15 10:23:46","isCollection":false,"quesTypeName":"判断题","serialNo":4}]}]
     */

    public String version;
    /**
     * Each entry is one chapter; that chapter's questions are in its chapterQuestions list.
     */
    public List<QuestionBean> question;


    /**
     * One chapter: identity and content text, a declared question count and the questions
     * themselves.
     */
    public static class QuestionBean {
        /**
         * chapterName : 1
         * number : 5
         * chapterId : 100
         * status : 0
         * chapterContent : 二级
         * chapterQuestions : [{"chapterQuesId":"1","chapterName":"十八大提出了创新驱动发展战略，科技创新是提高社会生产力和综合国力的。","quesId":"1","quesType":1,"quesPicture":"","quesSubject":"a","quesOption":["a.战略支撑","b.精神根基","c.精神","d.价值支撑"],"quesAnswer":"b","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"真是好难啊","chapterId":"100","chapterContent":"二级","createTime":"2018-11-15 10:21:30","isCollection":false,"quesTypeName":"单选题","serialNo":1}]
         * questionNotorder : [{"chapterName":"1","number":2,"chapterId":"100","status":0,"chapterContent":"二级","chapterQuestions":[{"chapterQuesId":"3","chapterName":"下列属于\"精神层面\"效用是。","quesId":"3","quesType":2,"quesPicture":"","quesSubject":"ab ","quesOption":["a.人类社会的真理","b.自然规律","c.死板的条条框框","d.先进科学技术"],"quesAnswer":"ab","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"","chapterQuesId":"3","chapterId":"100","chapterContent":"二级","createTime":"2018-11-15 10:22:24","isCollection":false,"quesTypeName":"多选题","serialNo":3}]},{"chapterName":"2","number":3,"chapterId":"101","status":0,"chapterContent":"一级","chapterQuestions":[{"chapterQuesId":"4","chapterName":"芦芽它自己很快就明白了","quesId":"4","quesType":3,"quesPicture":"","quesSubject":"正确","quesOption":["正确","错误"],"quesAnswer":"正确","quesAnswerS":"0","quesAnswerC":"0","quesAnalysis":"","chapterQuesId":"4","chapterId":"101","chapterContent":"一级","createTime":"2018-11-15 10:23:46","isCollection":false,"quesTypeName":"判断题","serialNo":4}]}]
         */

        public String chapterName;
        /**
         * number is an int count taken from the payload; nothing here checks it against the size
         * of chapterQuestions.
         */
        public int number;
        public String chapterId;
        public int status;
        public String chapterContent;
        public List<ChapterQuestionsBean> chapterQuestions;

        /**
         * One question: payload fields first, then fields with no counterpart in the sample that
         * hold option lists, answer state and task ids.
         */
        public static class ChapterQuestionsBean {
            /**
             * chapterQuesId : 4
             * chapterName : 芦芽它自己很快就明白了
             * quesId : 4
             * quesType : 3
             * quesPicture :
             * quesSubject : 正确
             * quesOption : ["正确","错误"]
             * quesAnswer : 正确
             * quesAnswerS : 0
             * quesAnswerC : 0
             * quesAnalysis :
             * chapterId : 101
             * chapterContent : 一级
             * createTime : 2018-11-15 10:23:46
             * isCollection : false
             * quesTypeName : 判断题
             * serialNo : 4
             */

            public String chapterQuesId;
            public String chapterName;
            public String quesId;
            public int quesType;
            public String quesPicture;
            public String quesSubject;
            public String quesOption;
            //顺序选项集合
            public List<String> OrderQuesOptionlist;
            /**
             * NoOrderQuesOption and NoOrderQuesAnswer, like the two lists around them, are absent
             * from the sample payload and stay null until assigned.
             */
            public String NoOrderQuesOption;
            //乱序选项集合
            public List<String> NoOrderQuesOptionlist;
            public String quesAnswer;
            public String NoOrderQuesAnswer;
            /**
             * quesAnswerS and quesAnswerC are strings, not numbers, and in the sample each holds
             * the text 0.
             */
            public String quesAnswerS;
            public String quesAnswerC;
            public String quesAnalysis;
            public String chapterId;
            public String chapterContent;
            public String createTime;
            /**
             * isCollection is a primitive, so a missing value reads as false.
             */
            public boolean isCollection;
            public String quesTypeName;
            /**
             * serialNo is an int, so an absent value reads as 0.
             */
            public int serialNo;
            //是否作答（默认false）
            public boolean answer;
            //是否作对（默认false）
            public boolean isJudgeIsRight;
            //是否已按下
            public boolean isActionDown;
            //考试时用户答案
            public String defaultAns;

            /**
             * empTaskId and empTaskDetailId are not in the sample payload and stay null unless
             * assigned.
             */
            public String empTaskId;
            public String empTaskDetailId;
            /**
             * Prints only the option and answer fields, including the user's defaultAns, and
             * leaves out the ids. Logs therefore show what was offered and chosen but not which
             * question it was.
             */
            @Override
            public String toString() {
                return "ChapterQuestionsBean{" +
                        ", quesOption='" + quesOption + '\'' +
                        ", OrderQuesOptionlist=" + OrderQuesOptionlist +
                        ", NoOrderQuesOption='" + NoOrderQuesOption + '\'' +
                        ", NoOrderQuesOptionlist=" + NoOrderQuesOptionlist +
                        ", quesAnswer='" + quesAnswer + '\'' +
                        ", NoOrderQuesAnswer='" + NoOrderQuesAnswer + '\'' +
                        ", defaultAns='" + defaultAns + '\'' +
                        '}';
            }
        }
    }
}
