/*
 * Describes a class a student can register for, including its audit state and a nested course
 * list, and makes it Parcelable. Most fields are private with getters and setters, while
 * registStatus, classChargeName, teacherName and classStatus are public. writeToParcel and the
 * Parcel constructor must stay in strict lockstep: nine strings, an int, two strings, a byte for
 * isShow, then the typed course list. A field added to or moved in one method must change in the
 * other in the same place, or every later value is read into the wrong field.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 可报班级实体类
 */
public class RegistrableClassEntity implements Parcelable {


    /**
     * id : ff7597eb7367439fa7a59998b6ff13b0
     * qualTypeName : 红
     * jobOperItemName : 安管B
     * trainType : C1、C2
     * classStatus : 0
     */

    private String id;
    private String className;
    private String qualTypeName;
    private String jobOperItemName;
    private String trainType;
    /**
     * sumClassHour is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String sumClassHour;
    private String trainStartDate;
    public  int registStatus;
    private String trainEndDate;
    public String classChargeName;
    public String teacherName;
    public String classStatus;
    private String classStuId;
    /**
     * auditStatus holds a numeric state and auditStatusStr a text form; they are set
     * independently, and nothing here keeps them consistent.
     */
    private int auditStatus;
    private String auditStatusStr;
    private String returnCause;

    /**
     * Because of the isShow and setShow pair, bean-style tools see a property named show rather
     * than isShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * Defaults to false and goes into the Parcel as a single byte.
     */
    private boolean isShow;

    public List<ClassCourseEntity> getClassCourseEntities() {
        return classCourseEntities;
    }

    public void setClassCourseEntities(List<ClassCourseEntity> classCourseEntities) {
        this.classCourseEntities = classCourseEntities;
    }

    /**
     * Stays null until set. writeTypedList writes a null list as length -1, and
     * createTypedArrayList turns that back into null, so null and empty lists stay distinct after
     * a round trip.
     */
    private List<ClassCourseEntity> classCourseEntities;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getQualTypeName() {
        return qualTypeName;
    }

    public void setQualTypeName(String qualTypeName) {
        this.qualTypeName = qualTypeName;
    }

    public String getJobOperItemName() {
        return jobOperItemName;
    }

    public void setJobOperItemName(String jobOperItemName) {
        this.jobOperItemName = jobOperItemName;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getSumClassHour() {
        return sumClassHour;
    }

    public void setSumClassHour(String sumClassHour) {
        this.sumClassHour = sumClassHour;
    }

    public String getTrainStartDate() {
        return trainStartDate;
    }

    public void setTrainStartDate(String trainStartDate) {
        this.trainStartDate = trainStartDate;
    }

    public String getTrainEndDate() {
        return trainEndDate;
    }

    public void setTrainEndDate(String trainEndDate) {
        this.trainEndDate = trainEndDate;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditStatusStr() {
        return auditStatusStr;
    }

    public void setAuditStatusStr(String auditStatusStr) {
        this.auditStatusStr = auditStatusStr;
    }

    public String getReturnCause() {
        return returnCause;
    }

    public void setReturnCause(String returnCause) {
        this.returnCause = returnCause;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.className);
        dest.writeString(this.qualTypeName);
        dest.writeString(this.jobOperItemName);
        dest.writeString(this.trainType);
        dest.writeString(this.sumClassHour);
        dest.writeString(this.trainStartDate);
        dest.writeString(this.trainEndDate);
        dest.writeString(this.classStuId);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.auditStatusStr);
        dest.writeString(this.returnCause);
        // isShow is written as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        // Each element is written through ClassCourseEntity's own writeToParcel, so that class's
        // layout becomes part of this one's Parcel layout.
        dest.writeTypedList(this.classCourseEntities);
    }

    /**
     * Leaves the strings and the list null, the ints 0 and isShow false.
     */
    public RegistrableClassEntity() {
    }

    /**
     * Reads back in exactly the order writeToParcel used: id through classStuId as nine strings,
     * then the auditStatus int, auditStatusStr, returnCause, the isShow byte and the list.
     */
    protected RegistrableClassEntity(Parcel in) {
        this.id = in.readString();
        this.className = in.readString();
        this.qualTypeName = in.readString();
        this.jobOperItemName = in.readString();
        this.trainType = in.readString();
        this.sumClassHour = in.readString();
        this.trainStartDate = in.readString();
        this.trainEndDate = in.readString();
        this.classStuId = in.readString();
        this.auditStatus = in.readInt();
        this.auditStatusStr = in.readString();
        this.returnCause = in.readString();
        this.isShow = in.readByte() != 0;
        // Rebuilds each element with ClassCourseEntity.CREATOR, matching the writeTypedList call
        // above; the result is an ArrayList, or null if null was written.
        this.classCourseEntities = in.createTypedArrayList(ClassCourseEntity.CREATOR);
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public
     * static final under that name.
     */
    public static final Creator<RegistrableClassEntity> CREATOR = new Creator<RegistrableClassEntity>() {
        @Override
        public RegistrableClassEntity createFromParcel(Parcel source) {
            return new RegistrableClassEntity(source);
        }

        @Override
        public RegistrableClassEntity[] newArray(int size) {
            return new RegistrableClassEntity[size];
        }
    };
}
