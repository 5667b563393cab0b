/*
 * Pairs an industry's display name with its code.
 */
package com.talrodor.anquantaida.entity;

public class IndustryEntity {

    public String industryName;
    public String industryCode;
}
