/*
 * One certificate list entry with a name, a number, year text, two integer codes and a file path,
 * and a getter and setter for each field.
 */
package com.talrodor.anquantaida.entity;

public class CertificateListEntity {

    /**
     * proofName : 安全合格证4
     * certiNo :
     * year : 09.20
     * proofFlag : 22
     * proofType : 1
     * proofPath : /image/2c9f8064748d2efb01748e102d7d0120.png
     */

    private String proofName;
    private String certiNo;
    /**
     * year is text, not a number, so values such as the sample's are kept exactly as given.
     */
    private String year;
    /**
     * proofFlag and proofType are primitives, so an unset value reads as 0, not null.
     */
    private int proofFlag;
    private int proofType;
    private String proofPath;

    public String getProofName() {
        return proofName;
    }

    public void setProofName(String proofName) {
        this.proofName = proofName;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getProofFlag() {
        return proofFlag;
    }

    public void setProofFlag(int proofFlag) {
        this.proofFlag = proofFlag;
    }

    public int getProofType() {
        return proofType;
    }

    public void setProofType(int proofType) {
        this.proofType = proofType;
    }

    public String getProofPath() {
        return proofPath;
    }

    public void setProofPath(String proofPath) {
        this.proofPath = proofPath;
    }
}
