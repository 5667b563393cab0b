/*
 * Holds one row of the video play log table as plain public fields with matching getters and
 * setters, and is filled and read by VideoPlayLogEntityDao. The DAO builds instances through the
 * all-argument constructor when reading a cursor, and reads them back through the getters when
 * binding insert or update statements. The id stays null until the row is stored, and that null is
 * how the DAO tells new entities from saved ones.
 */
package com.talrodor.anquantaida.dao;

public class VideoPlayLogEntity {
    /**
     * Boxed so that null can mean "no row yet"; hasKey checks for null, and after an insert
     * updateKeyAfterInsert writes the new rowid here.
     */
    public Long id;
    public int playType;
    public String classStuId;
    public String stuHourDetailId;
    /**
     * Defaults to an empty string, so an entity made with the no-argument constructor binds ""
     * rather than leaving the column NULL; readEntity still passes null here when the stored
     * column is NULL.
     */
    public String memberId = "";

    /**
     * Kept as text and stored in TEXT columns without any parsing or format check in this class.
     */
    public String playStartTime;
    public String playEndTime;

    /**
     * Primitive ints default to 0 and map to NOT NULL INTEGER columns, so an unset point is stored
     * as 0, never NULL.
     */
    public int playStartPoint;
    public String logType;
    public int playEndPoint;
    public int lastPlayPotion;
    public String packId;
    public String sign;

    public VideoPlayLogEntity() {
    }

    /**
     * Parameters follow column indices 0 to 12 of the DAO, and readEntity depends on that order;
     * several neighbouring parameters share a type, so a swap would still compile.
     */
    public VideoPlayLogEntity(Long id, int playType, String classStuId, String stuHourDetailId, String memberId, String playStartTime, String playEndTime, int playStartPoint, String logType, int playEndPoint, int lastPlayPotion, String packId, String sign) {
        this.id = id;
        this.playType = playType;
        this.classStuId = classStuId;
        this.stuHourDetailId = stuHourDetailId;
        this.memberId = memberId;
        this.playStartTime = playStartTime;
        this.playEndTime = playEndTime;
        this.playStartPoint = playStartPoint;
        this.logType = logType;
        this.playEndPoint = playEndPoint;
        this.lastPlayPotion = lastPlayPotion;
        this.packId = packId;
        this.sign = sign;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getStuHourDetailId() {
        return stuHourDetailId;
    }

    public void setStuHourDetailId(String stuHourDetailId) {
        this.stuHourDetailId = stuHourDetailId;
    }

    public String getPlayStartTime() {
        return playStartTime;
    }

    public void setPlayStartTime(String playStartTime) {
        this.playStartTime = playStartTime;
    }

    public String getPlayEndTime() {
        return playEndTime;
    }

    public void setPlayEndTime(String playEndTime) {
        this.playEndTime = playEndTime;
    }

    public int getPlayStartPoint() {
        return playStartPoint;
    }

    public void setPlayStartPoint(int playStartPoint) {
        this.playStartPoint = playStartPoint;
    }

    public int getPlayEndPoint() {
        return playEndPoint;
    }

    public void setPlayEndPoint(int playEndPoint) {
        this.playEndPoint = playEndPoint;
    }

    /**
     * Prints only playType, stuHourDetailId and the start and end points; id, member, times, pack
     * and sign are left out of the text.
     */
    @Override
    public String toString() {
        return "VideoPlayLogEntity{" +
                ", playType=" + playType +
                ", stuHourDetailId='" + stuHourDetailId + '\'' +
                ", playStartPoint=" + playStartPoint +
                ", playEndPoint=" + playEndPoint +
                '}';
    }

    public int getLastPlayPotion() {
        return lastPlayPotion;
    }

    public void setLastPlayPotion(int lastPlayPotion) {
        this.lastPlayPotion = lastPlayPotion;
    }


    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
