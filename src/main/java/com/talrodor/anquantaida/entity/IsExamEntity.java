/*
 * Holds an exam eligibility answer as a string code, together with a warning message.
 */
package com.talrodor.anquantaida.entity;

public class IsExamEntity {

    /**
     * 1:可以考 2:当前此项工种没有可参与的考试
     */

    public String ispass;
    public String warning;

}
