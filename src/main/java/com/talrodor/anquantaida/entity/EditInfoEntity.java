/*
 * Carries a student's class enrollment details and makes them parcelable: ten strings covering
 * ids, name, certificate number, phone, work unit and job. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order starting with classId. That order is the only
 * thing that ties each written string to its field. The empty constructor lets callers fill the
 * fields through the setters.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EditInfoEntity implements Parcelable {
    private String classId;
    private String stuName;
    private String certiNo;
    private String phone;
    private String workUnit;
    private String jobCode;
    private String jobName;
    private String memberId;
    private String classStuId;
    private String workUnitId;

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

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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
     * The order is classId, stuName, certiNo, phone, workUnit, jobCode, jobName, memberId,
     * classStuId, workUnitId. EditStudentJson uses a different order for the same names, so
     * memberId, written eighth here, would be read there as certiNo.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(stuName);
        dest.writeString(certiNo);
        dest.writeString(phone);
        dest.writeString(workUnit);
        dest.writeString(jobCode);
        dest.writeString(jobName);
        dest.writeString(memberId);
        dest.writeString(classStuId);
        dest.writeString(workUnitId);
    }

    /**
     * All ten fields start null. They may stay null through parceling, since writeString and
     * readString both accept null.
     */
    public EditInfoEntity() {

    }

    /**
     * Zero: the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the ten strings in exactly the order writeToParcel wrote them.
     */
    protected EditInfoEntity(Parcel in) {
        classId = in.readString();
        stuName = in.readString();
        certiNo = in.readString();
        phone = in.readString();
        workUnit = in.readString();
        jobCode = in.readString();
        jobName = in.readString();
        memberId = in.readString();
        classStuId = in.readString();
        workUnitId = in.readString();
    }

    /**
     * Found by name by the framework to recreate instances from a Parcel.
     */
    public static final Creator<EditInfoEntity> CREATOR = new Creator<EditInfoEntity>() {
        @Override
        public EditInfoEntity createFromParcel(Parcel in) {
            return new EditInfoEntity(in);
        }

        @Override
        public EditInfoEntity[] newArray(int size) {
            return new EditInfoEntity[size];
        }
    };
}
