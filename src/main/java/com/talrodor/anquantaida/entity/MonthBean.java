/*
 * Data bean for one month's exam entry, read through getters; empTaskId is the one field without a
 * setter.
 */
package com.talrodor.anquantaida.entity;

/**
 * One month of the monthly exam list (tsky/task/getMonthList.do).
 */
public class MonthBean {
    private String title;
    /**
     * Kept as a string; no parsing or range check is done here.
     */
    private String month;
    //0 未考 1 已完成 2 已过期 3 未完成
    private int answerType;
    // 这个月考试的 empTaskId，解析按它取答卷
    private String empTaskId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getAnswerType() {
        return answerType;
    }

    public void setAnswerType(int answerType) {
        this.answerType = answerType;
    }

    /**
     * There is no setter, so outside the class this field is filled only by a field-based
     * deserializer.
     */
    public String getEmpTaskId() {
        return empTaskId;
    }
}
