/*
 * Holds a certificate type code and name, portrait, member name, id number and an integer
 * authenticateStatus.
 */
package com.talrodor.anquantaida.entity;

public class AuthenticationEntity {

    /**
     * certiType : 01
     * certiName : 三级特级安全证
     * portrait :
     * memberName :
     * authenticateStatus : 0
     * idNumber :
     */

    public String certiType;
    public String certiName;
    public String portrait;
    public String memberName;
    public int authenticateStatus;
    public String idNumber;
}
