/*
 * Carries one face-check result flag, which stays false until a caller sets it.
 */
package com.talrodor.anquantaida.entity;

public class FaceCheckEvent {
    public FaceCheckEvent(){}
    public boolean isPass=false;
}
