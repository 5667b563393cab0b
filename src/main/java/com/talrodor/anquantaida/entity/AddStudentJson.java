/*
 * Carries one student record of nine strings and makes it Parcelable so it can go into an Intent
 * or Bundle. The strings cover member, class, name, phone, work unit with its id, job code and
 * name, and certificate number. writeToParcel and the Parcel constructor handle the fields in the
 * same fixed order. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddStudentJson implements Parcelable {

    private String memberId;

    private String classId;
    private String stuName;
    private String phone;
    private String workUnit;
    private String jobCode;
    private String jobName;
    private String certiNo;
    private String workUnitId;

    /**
     * Every field comes in here; null values are allowed and come back as null after parceling.
     */
    public AddStudentJson(String memberId, String classId, String stuName, String phone, String workUnit, String jobCode, String jobName, String certiNo, String workUnitId) {
        this.memberId = memberId;
        this.classId = classId;
        this.stuName = stuName;
        this.phone = phone;
        this.workUnit = workUnit;
        this.jobCode = jobCode;
        this.jobName = jobName;
        this.certiNo = certiNo;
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

    public String getWorkUnitId() {
        return workUnitId;
    }

    public void setWorkUnitId(String workUnitId) {
        this.workUnitId = workUnitId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the constructor below reads memberId first and
        // workUnitId last. A new field must be added at the same position in both places, or every
        // later field shifts.
        dest.writeString(this.memberId);
        dest.writeString(this.classId);
        dest.writeString(this.stuName);
        dest.writeString(this.phone);
        dest.writeString(this.workUnit);
        dest.writeString(this.jobCode);
        dest.writeString(this.jobName);
        dest.writeString(this.certiNo);
        dest.writeString(this.workUnitId);
    }

    /**
     * Protected so that only CREATOR and subclasses rebuild from a Parcel; the reads must mirror
     * writeToParcel one for one.
     */
    protected AddStudentJson(Parcel in) {
        this.memberId = in.readString();
        this.classId = in.readString();
        this.stuName = in.readString();
        this.phone = in.readString();
        this.workUnit = in.readString();
        this.jobCode = in.readString();
        this.jobName = in.readString();
        this.certiNo = in.readString();
        this.workUnitId = in.readString();
    }

    /**
     * newArray lets the platform allocate typed arrays when it unparcels lists of these objects.
     */
    public static final Creator<AddStudentJson> CREATOR = new Creator<AddStudentJson>() {
        @Override
        public AddStudentJson createFromParcel(Parcel source) {
            return new AddStudentJson(source);
        }

        @Override
        public AddStudentJson[] newArray(int size) {
            return new AddStudentJson[size];
        }
    };
}
