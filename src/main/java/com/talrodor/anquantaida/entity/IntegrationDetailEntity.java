/*
 * Holds one points detail line as three strings: title, time and count.
 */
package com.talrodor.anquantaida.entity;

public class IntegrationDetailEntity {
    public String title;
    public String time;
    public String count;

}
