/*
 * Holds one offline video row: an optional Long id assigned on insert, four nullable text fields,
 * and four int values that are never null. VideoDownloadEntityDao builds a loaded row through the
 * nine-argument constructor or refills an existing object through the setters, so field, argument
 * and column order line up one to one.
 */
package com.talrodor.anquantaida.dao;

/**
 * A downloaded (offline) video and how far it was watched. Also passed as JSON to
 * PlayDownloadedVideoActivity. playRate is a percentage of videoLength and only rises.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class VideoDownloadEntity {

    /**
     * Null until the row is inserted; VideoDownloadEntityDao then writes the SQLite row id back
     * through setId.
     */
    public Long id;
    /**
     * These field names keep the leading capital that VideoDownloadEntityDao also uses for their
     * column names.
     */
    public String ClassStuId;
    public String StuHourDetailId;
    public String Vvid;
    public String CoursewareName;
    /**
     * A primitive int, so a bitrate that was never set is stored as 0 rather than NULL.
     */
    public int Bitrate;
    //秒
    public int videoLength;
    //秒
    public int playPoint;
    //百分比
    public int playRate;

    public VideoDownloadEntity() {
    }

    /**
     * Argument order is the cursor column order that VideoDownloadEntityDao.readEntity reads,
     * offsets 0 to 8.
     */
    public VideoDownloadEntity(Long id, String ClassStuId, String StuHourDetailId, String Vvid, String CoursewareName, int Bitrate, int videoLength, int playPoint, int playRate) {
        this.id = id;
        this.ClassStuId = ClassStuId;
        this.StuHourDetailId = StuHourDetailId;
        this.Vvid = Vvid;
        this.CoursewareName = CoursewareName;
        this.Bitrate = Bitrate;
        this.videoLength = videoLength;
        this.playPoint = playPoint;
        this.playRate = playRate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClassStuId() {
        return ClassStuId;
    }

    public void setClassStuId(String ClassStuId) {
        this.ClassStuId = ClassStuId;
    }

    public String getStuHourDetailId() {
        return StuHourDetailId;
    }

    public void setStuHourDetailId(String StuHourDetailId) {
        this.StuHourDetailId = StuHourDetailId;
    }

    public String getVvid() {
        return Vvid;
    }

    public void setVvid(String Vvid) {
        this.Vvid = Vvid;
    }

    public String getCoursewareName() {
        return CoursewareName;
    }

    public void setCoursewareName(String CoursewareName) {
        this.CoursewareName = CoursewareName;
    }

    public int getBitrate() {
        return Bitrate;
    }

    public void setBitrate(int Bitrate) {
        this.Bitrate = Bitrate;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getPlayPoint() {
        return playPoint;
    }

    public void setPlayPoint(int playPoint) {
        this.playPoint = playPoint;
    }

    public int getPlayRate() {
        return playRate;
    }

    public void setPlayRate(int playRate) {
        this.playRate = playRate;
    }
}
