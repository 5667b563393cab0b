package com.talrodor.anquantaida.entity;

/**
 * Whether a photo is required (video/isPhoto.do, video/emp/isPhoto.do).
 */
public class TakePhotoEntity {
    public boolean status;
}
