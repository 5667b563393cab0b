package com.talrodor.anquantaida.entity;

/**
 * One subject of the special question list (tsky/question/subjectList.do). status is the value
 * SpecialAnswerActivity sends to everydayQuestion when the subject is chosen.
 */
public class SpecialBean {
    private String title;
    private String status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
