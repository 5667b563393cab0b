package com.talrodor.anquantaida.entity;

/**
 * Data confirmed before a certificate is made (emp/confirmInfo.do), and the certificate once it
 * exists (proofPath, certNo). Callers read both the fields and the getters.
 */
public class SureInfoEntity {
    public String stuName;
    //身份证号
    public String certiNo;
    public String orgName;
    public double hour;
    public int score;
    //证书编号
    public String certNo;
    public String coursePackName;
    //证书图片地址，未生成时为空
    public String proofPath;

    public String getStuName() {
        return stuName;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public String getOrgName() {
        return orgName;
    }

    public double getHour() {
        return hour;
    }

    public int getScore() {
        return score;
    }
}
