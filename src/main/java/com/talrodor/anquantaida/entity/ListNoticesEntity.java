/*
 * Plain data bean for one training notice: private fields, each with a getter and setter, and no
 * logic beyond reading or writing them.
 */
package com.talrodor.anquantaida.entity;

/**
 * A training notice (tj/listNotices.do). viewUrl is the page opened on click; coverId is the
 * cover picture URL and may be empty.
 */
public class ListNoticesEntity {

    private String id;
    private String title;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    private String releaseTime;
    private String coverId;
    /**
     * Both getter and setter pass the value through unchanged, so an empty or null value reaches
     * the caller as is.
     */
    private String viewUrl;
    private String publishName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }
}
