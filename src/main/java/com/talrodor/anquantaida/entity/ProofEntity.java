/*
 * Holds a student's certificate data in private fields behind getters and setters, with no other
 * logic. The fields form two groups: certificate status, time and URL, and a separate generate
 * status and time, plus the student and qualification names.
 */
package com.talrodor.anquantaida.entity;

/**
 * 企业证书实体类
 */
public class ProofEntity {


    /**
     * certificateStatus : 1
     * GenerateStatus : 0
     * qualTypeName : 安全员A证
     */
    private String classStuName;
    private int certificateStatus;
    private String certificateTime;
    private String certificateUrl;
    /**
     * GenerateStatus and GenerateTime start with a capital letter, so their field names differ
     * from the generateStatus and generateTime property names the accessors imply. Renaming either
     * side changes what name-matching code sees.
     */
    private int GenerateStatus;
    private String GenerateTime;
    private String qualTypeName;

    public int getGenerateStatus() {
        return GenerateStatus;
    }

    public void setGenerateStatus(int generateStatus) {
        // No this. prefix is needed here because the parameter starts in lower case and the field
        // in upper case.
        GenerateStatus = generateStatus;
    }

    public String getClassStuName() {
        return classStuName;
    }

    public void setClassStuName(String classStuName) {
        this.classStuName = classStuName;
    }

    public int getCertificateStatus() {
        return certificateStatus;
    }

    public void setCertificateStatus(int certificateStatus) {
        this.certificateStatus = certificateStatus;
    }

    public String getCertificateTime() {
        return certificateTime;
    }

    public void setCertificateTime(String certificateTime) {
        this.certificateTime = certificateTime;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public String getGenerateTime() {
        return GenerateTime;
    }

    public void setGenerateTime(String generateTime) {
        GenerateTime = generateTime;
    }

    public String getQualTypeName() {
        return qualTypeName;
    }

    public void setQualTypeName(String qualTypeName) {
        this.qualTypeName = qualTypeName;
    }
}
