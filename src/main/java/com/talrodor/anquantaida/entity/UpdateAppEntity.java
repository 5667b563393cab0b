package com.talrodor.anquantaida.entity;

/**
 * Latest app version. status 0 means no update; any other value is passed on to the update dialog.
 * privacyPolicyDate is the date of the current privacy policy, or null.
 */
public class UpdateAppEntity {
    public int status;
    public String version;
    public String updateContent;
    public String updateURL;
    public String privacyPolicyDate;
}
