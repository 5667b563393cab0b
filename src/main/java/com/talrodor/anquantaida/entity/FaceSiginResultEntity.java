/*
 * Holds three boolean face-check switches, each false unless set.
 */
package com.talrodor.anquantaida.entity;

public class FaceSiginResultEntity {
    public boolean faceCheckInAreaSwitch;
    public boolean isLoginFacePhoto;
    public boolean face_switch;
}
