/*
 * Groups the ids, options, answers and answer time of one in-class question, all as strings.
 */
package com.talrodor.anquantaida.entity;

public class InClassAnswerEntity {
	public  String classStuId;
	public  String chapterId;
	public  String quesId;
	public  String quesOption; 
	public  String quesAnswerS ; 
	public  String quesAnswerC;
	public String answerTm;
}
