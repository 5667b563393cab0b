/*
 * Pairs a county's area id with its area name, both set through the constructor.
 */
package com.talrodor.anquantaida.entity;

public class County {
    public String areaId;
    public String areaName;


    public County(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }
}
