package com.talrodor.anquantaida.entity;

/**
 * One profile document picture; type 1 to 10 picks its placeholder.
 */
public class UserInfoPictureEntity {
    public String name;
    public int type;
    public String imgUrl;
}
