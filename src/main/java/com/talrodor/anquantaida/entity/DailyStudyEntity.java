/*
 * Holds one question with its type, subject, options and two answer fields, plus a list of date
 * entries that each carry a title and a count.
 */
package com.talrodor.anquantaida.entity;

import java.util.ArrayList;
import java.util.List;

public class DailyStudyEntity {
    public String quesId;
    public String quesType;
    public String quesSubject;
    public ArrayList<String> quesOption;
    public String quesAnswerC;
    public String quesAnswerS;
    public List<DailyStudyDateEntity> dates;

    /**
     * This class is not static, so each instance needs an enclosing DailyStudyEntity to be
     * created.
     */
    public class DailyStudyDateEntity {
        public String title;
        public String count;
    }
}
