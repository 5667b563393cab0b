/*
 * Holds the daily question state: an on/off switch, task ids, answer rate, integral totals,
 * sign-in streak, the question itself and a list of rules.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class EveryDayQuestionEntity {

  public boolean everyDayQuestionSwitch;
  public String empTaskId;
  public int answerRate;
  public double integral;
  public int continueSignIn;
  public String empTaskDetailId;
  public String quesId;
  public String quesType;
  public String quesSubject;
  public String quesOption;
  public String quesAnswerC;
  public String quesAnswerS;
  public int quesStatus;
  public double extraIntegral;
  /**
   * Each rule pairs a date string with an integral amount, which is a double like the other
   * integral fields.
   */
  public List<RuleBean> rule;

  public static class RuleBean {

    public String date;
    public double integral;
  }
}
