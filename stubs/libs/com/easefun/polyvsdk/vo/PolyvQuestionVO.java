/*
 * Stand-in for the PolyV video SDK (not served by any registry reachable here): only the members this app calls.
 */
package com.easefun.polyvsdk.vo;

/** A question popped up by the SDK during a video (the stand-in's videos carry none). */
public class PolyvQuestionVO {
    /** 0: a question to answer; 1: an audition (trial end) notice. */
    private final int type;
    private final String question;

    public PolyvQuestionVO(int type, String question) {
        this.type = type;
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public String getQuestion() {
        return question;
    }
}
