/*
 * Holds a single boolean flag, examActivity, as a public field.
 */
package com.talrodor.anquantaida.entity;

public class ExamActivitySwitchEntity {

    public boolean examActivity;
}
