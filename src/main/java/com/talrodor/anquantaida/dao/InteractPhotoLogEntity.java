/*
 * Holds one row of INTERACT_PHOTO_LOG_ENTITY as public fields. Apart from id, online and
 * updateStatus, the field names start with a capital letter, and the same spellings serve as
 * Property names and column names in InteractPhotoLogEntityDao. The getters and setters use
 * ordinary camel case, so getClassStuId reads field ClassStuId, and the DAO goes through these
 * accessors and the ten-argument constructor. Every value except id and updateStatus is stored as
 * text, including PhotoPoint and PhotoTime, and nothing here validates them.
 */
package com.talrodor.anquantaida.dao;

/**
 * One photo taken at a video interaction point. The field names start with a capital as the callers
 * write them. PhotoPoint is the second mark as text; the player parses it with Integer.parseInt.
 * The field order matches the DAO's Property ordinals and the full constructor.
 */
public class InteractPhotoLogEntity {

    /**
     * Stays null until the row is inserted, when the DAO copies the SQLite row id into it; a null
     * id is what the DAO's hasKey reports as unkeyed.
     */
    public Long id;
    public String ClassStuId;
    public String StuHourDetailId;
    public String Serialno;
    public String PhotoPoint;
    //照片路径或 base64
    public String InteractPhotoPath;
    public String PhotoName;
    /**
     * Free text; neither the entity nor its DAO checks the format.
     */
    public String PhotoTime;
    //"1" 在线拍照 "0" 离线保存
    public String online;
    //0 未上传 1 已上传
    public int updateStatus;

    /**
     * Leaves every reference field null and updateStatus at 0 until the setters fill them.
     */
    public InteractPhotoLogEntity() {
    }

    /**
     * Parameter names equal the field names, so each assignment needs this. The order is columns 0
     * to 9 as readEntity passes them; since eight of the ten arguments are Strings, a reordering
     * would compile and silently swap values.
     */
    public InteractPhotoLogEntity(Long id, String ClassStuId, String StuHourDetailId, String Serialno, String PhotoPoint, String InteractPhotoPath, String PhotoName, String PhotoTime, String online, int updateStatus) {
        this.id = id;
        this.ClassStuId = ClassStuId;
        this.StuHourDetailId = StuHourDetailId;
        this.Serialno = Serialno;
        this.PhotoPoint = PhotoPoint;
        this.InteractPhotoPath = InteractPhotoPath;
        this.PhotoName = PhotoName;
        this.PhotoTime = PhotoTime;
        this.online = online;
        this.updateStatus = updateStatus;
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

    public String getSerialno() {
        return Serialno;
    }

    public void setSerialno(String Serialno) {
        this.Serialno = Serialno;
    }

    public String getPhotoPoint() {
        return PhotoPoint;
    }

    public void setPhotoPoint(String PhotoPoint) {
        this.PhotoPoint = PhotoPoint;
    }

    public String getInteractPhotoPath() {
        return InteractPhotoPath;
    }

    public void setInteractPhotoPath(String InteractPhotoPath) {
        this.InteractPhotoPath = InteractPhotoPath;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public void setPhotoName(String PhotoName) {
        this.PhotoName = PhotoName;
    }

    public String getPhotoTime() {
        return PhotoTime;
    }

    public void setPhotoTime(String PhotoTime) {
        this.PhotoTime = PhotoTime;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }
}
