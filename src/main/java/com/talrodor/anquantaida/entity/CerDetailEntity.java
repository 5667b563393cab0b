package com.talrodor.anquantaida.entity;

/**
 * generateTime carries only month and day, such as "09.18". proofPath is a server-relative path
 * under "/image/".
 */
public class CerDetailEntity {

    /**
     * certiNo :
     * proofName : 安全合格证4
     * generateTime : 09.18
     * issUnit :
     * proofFlag : 21
     * proofType : 0
     * proofPath : /image/2c9f80f4748c28b60174a846ded71118.png
     */

    public String certiNo;
    public String proofName;
    public String generateTime;
    public String issUnit;
    public int proofFlag;
    public int proofType;
    public String proofPath;
}
