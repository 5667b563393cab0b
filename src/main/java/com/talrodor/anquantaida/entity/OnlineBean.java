/*
 * Pairs a point string with an up-or-down flag; isUp defaults to false.
 */
package com.talrodor.anquantaida.entity;

public class OnlineBean {
    public String point;  // 点
    public boolean isUp;  // 向上或者向下
}
