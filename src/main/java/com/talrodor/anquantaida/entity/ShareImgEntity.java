package com.talrodor.anquantaida.entity;

/**
 * The share poster: its picture and the id sent along when it is shared.
 */
public class ShareImgEntity {
    public String advertiseImg;
    public String advertiseId;
}
