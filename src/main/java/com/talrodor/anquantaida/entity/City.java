/*
 * Pairs an area id with an area name, both passed to the constructor and left as public, mutable
 * fields.
 */
package com.talrodor.anquantaida.entity;

public class City {
    public String areaId;
    public String areaName;

    public City(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }
}
