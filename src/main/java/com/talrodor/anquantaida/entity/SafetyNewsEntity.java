package com.talrodor.anquantaida.entity;

/**
 * One safety news item with its read count and whether this user has read it.
 */
public class SafetyNewsEntity {
    public String id;
    public String title;
    public String imgURL;
    public String msgURL;
    public String releaseTime;
    public String msgSource;
    public int pageView;
    public boolean isRead;
}
