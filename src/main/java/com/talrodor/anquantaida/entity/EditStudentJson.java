/*
 * Holds the same ten student fields as EditInfoEntity, set in one call through a ten-argument
 * constructor, and makes them parcelable. Its write and read order begins with memberId and puts
 * certiNo eighth. That differs from EditInfoEntity, so the two classes' parcels are not
 * interchangeable even though the field names match. There is no empty constructor, so callers
 * outside the Parcel path must supply every value up front.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EditStudentJson implements Parcelable {
    private String memberId;
    private String classId;
    private String stuName;
    private String phone;
    private String workUnit;
    private String jobCode;
    private String jobName;
    private String certiNo;
    private String classStuId;
    private String workUnitId;

    /**
     * The arguments are memberId, classId, stuName, phone, workUnit, jobCode, jobName, certiNo,
     * classStuId, workUnitId. All of them are strings, so swapping two arguments still compiles
     * and silently stores the values in the wrong fields.
     */
    public EditStudentJson(String memberId, String classId, String stuName, String phone, String workUnit,
                           String jobCode, String jobName, String certiNo, String classStuId, String workUnitId) {
        this.memberId = memberId;
        this.classId = classId;
        this.stuName = stuName;
        this.phone = phone;
        this.workUnit = workUnit;
        this.jobCode = jobCode;
        this.jobName = jobName;
        this.certiNo = certiNo;
        this.classStuId = classStuId;
        this.workUnitId = workUnitId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getWorkUnitId() {
        return workUnitId;
    }

    public void setWorkUnitId(String workUnitId) {
        this.workUnitId = workUnitId;
    }

    /**
     * The write order matches the constructor's argument order, and the Parcel constructor below
     * must read in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberId);
        dest.writeString(classId);
        dest.writeString(stuName);
        dest.writeString(phone);
        dest.writeString(workUnit);
        dest.writeString(jobCode);
        dest.writeString(jobName);
        dest.writeString(certiNo);
        dest.writeString(classStuId);
        dest.writeString(workUnitId);
    }

    /**
     * Zero: the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads memberId first and certiNo eighth, matching writeToParcel; changing one side alone
     * shifts every later field.
     */
    protected EditStudentJson(Parcel in) {
        memberId = in.readString();
        classId = in.readString();
        stuName = in.readString();
        phone = in.readString();
        workUnit = in.readString();
        jobCode = in.readString();
        jobName = in.readString();
        certiNo = in.readString();
        classStuId = in.readString();
        workUnitId = in.readString();
    }

    /**
     * The required CREATOR; the framework calls createFromParcel to rebuild instances.
     */
    public static final Creator<EditStudentJson> CREATOR = new Creator<EditStudentJson>() {
        @Override
        public EditStudentJson createFromParcel(Parcel in) {
            return new EditStudentJson(in);
        }

        @Override
        public EditStudentJson[] newArray(int size) {
            return new EditStudentJson[size];
        }
    };
}
