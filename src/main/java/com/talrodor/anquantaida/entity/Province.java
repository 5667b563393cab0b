/*
 * Pairs an area id with its name; the only constructor sets both, and the fields stay public.
 */
package com.talrodor.anquantaida.entity;

public class Province {
    public Province(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public  String areaId;
    public String areaName;

}
