/*
 * Holds a user profile bean plus four lists of code strings and two outer int fields, template and
 * integrity, all as public fields with no logic. UserInfoBean carries identity, contact, education
 * and image-path fields, all as text except sex and examStatus, which are ints.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class ModifyUserInfoEntity  {
    /**
     * healthcodeList : ["00","10","20"]
     * nationcodeList : ["00","20","10"]
     * educationcodeList : ["00","01","04"]
     * politicalcodeList : ["00","01","03"]
     */

    public UserInfoBean userInfo;
    /**
     * Each list holds codes as strings such as "00" and "10", which keeps the leading zeros that
     * an int would drop.
     */
    public List<String> healthcodeList;
    public List<String> nationcodeList;
    public List<String> educationcodeList;
    public List<String> politicalcodeList;
    /**
     * template and integrity belong to the outer object, not to UserInfoBean, so read them from
     * here.
     */
    public int template;
    public int integrity;

    public static class UserInfoBean {
        /**
         * certiType : IDCARD
         * sex : 2
         * nationCode : 20
         * nationName : 傣族
         * politicalCode : 01
         * politicalName : 中国共产党
         * nickname : 匿名用户
         * template : 2
         * integrity : 59
         */

        public String stuName;
        public String certiName;
        public String certiType;
        public String certiNo;
        /**
         * Starts at 3 rather than 0, so a bean whose sex is never assigned reads 3, not Java's
         * default 0.
         */
        public int sex = 3;
        public String healthName;
        public String nationCode;
        public String nationName;
        public String politicalCode;
        public String politicalName;
        public String workUnit;
        public String operationCert;
        public String certiHeadImgPath;
        public String jobRegister;
        public String idfaceImgPath;
        public String idbackImgPath;
        public String operFaceImgPath;
        public String operBackImgPath;
        public String nickname;
        public String portrait;
        public String educateImgPath;
        public String trainImgPath;
        public String noAccidentImgPath;
        public String address;
        public String healthImgPath;
        public String healthBackImgPath;
        public String phone;
        public String birthDate;
        public String serialWorkDate;
        public String highestEducationCode;
        public String highestEducationName;
        public String householdRegister;
        public int examStatus;
        public String detailedAddress;
    }
}
