/*
 * Holds one paramValue as text rather than as a number.
 */
package com.talrodor.anquantaida.entity;

public class BitRateEntity {

    /**
     * paramValue : 900
     */

    public String paramValue;
}
