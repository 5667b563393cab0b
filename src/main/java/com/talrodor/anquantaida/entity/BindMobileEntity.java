/*
 * Holds a memberId and a pwdKey, both as plain strings.
 */
package com.talrodor.anquantaida.entity;

public class BindMobileEntity {

    /**
     * memberId : 190c0484045741d09c35e75953f7f6d1
     * pwdKey :
     */

    public String memberId;
    public String pwdKey;
}
