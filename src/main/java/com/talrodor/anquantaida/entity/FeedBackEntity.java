/*
 * Pairs one feedback option's text with whether it is currently checked.
 */
package com.talrodor.anquantaida.entity;

public class FeedBackEntity {
    public boolean checked;//是否选中？
    public String feedbackString;//选项内容
}
