package com.talrodor.anquantaida.dao;

/**
 * Last play position of a section (stuHourDetailId), written by the player on pause, switch and exit.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class PlayStatusEntity {

    public Long id;
    public int playRate;
    //秒
    public int playPos;
    public String stuHourDetailId;
    public String endTime;

    public PlayStatusEntity() {
    }

    public PlayStatusEntity(Long id, int playRate, int playPos, String stuHourDetailId, String endTime) {
        this.id = id;
        this.playRate = playRate;
        this.playPos = playPos;
        this.stuHourDetailId = stuHourDetailId;
        this.endTime = endTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPlayRate() {
        return playRate;
    }

    public void setPlayRate(int playRate) {
        this.playRate = playRate;
    }

    public int getPlayPos() {
        return playPos;
    }

    public void setPlayPos(int playPos) {
        this.playPos = playPos;
    }

    public String getStuHourDetailId() {
        return stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
