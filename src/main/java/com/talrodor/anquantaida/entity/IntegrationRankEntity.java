/*
 * Holds one ranking row as four strings: phone, score, rank and local.
 */
package com.talrodor.anquantaida.entity;

public class IntegrationRankEntity {
    public String phone;
    public String score;
    public String rank;
    public String local;
}
