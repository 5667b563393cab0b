/*
 * Carries one question for an error-review list: its text, options, picture and analysis, two
 * answer strings, a favourite flag, a status code and ordering numbers.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class ExamErrorsEntity {

    public String examDetailId;
    public String examId;
    public String quesId;
    public String quesSubject;
    public String quesTypeName;
    public int quesType;
    public List<String> quesOption;
    public String quesAnswerC;
    public String quesAnswerS;
    /**
     * The quoted labels match the int constants in ExamItemEntity, for example quesType_right is 3
     * and quesType_error is 4.
     */
    public int quesStatus; //试题状态：答案正确题型：“quesType_right”；未答题题型：“quesType_undo”；回答错误题型：“quesType_error”；
    public int serialNo;
    /**
     * true收藏，false未收藏
     */
    public boolean isCollection;
    public String quesPicture;
    public String quesAnalysis;
	public int rownum; // 行数

}
