package com.talrodor.anquantaida.entity;

public class LoginByPasswordEntity {
    /**
     * memberId : 1d7d422aed9d49cd9d33687496f6ae22
     * userType : 0
     * token : Bearer <token>
     * mobile :
     */

    public String memberId;
    public int userType;
    /**
     * token is kept as received, including the Bearer prefix seen in the sample.
     */
    public String token;
    public String mobile;
}
