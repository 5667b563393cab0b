/*
 * Holds a job name and code that can be passed between Android components as a Parcelable.
 * writeToParcel writes the name and then the code, and the Parcel constructor reads them back in
 * the same order; the two must always match.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JobCodeEntity implements Parcelable {

    private String jobName;
    private String jobCode;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    /**
     * Returns 0 because only two strings are written and no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jobName);
        dest.writeString(this.jobCode);
    }

    public JobCodeEntity() {
    }

    /**
     * Reads in the same order that writeToParcel wrote. Swapping the two reads would silently put
     * the code into jobName, since both values are strings.
     */
    protected JobCodeEntity(Parcel in) {
        this.jobName = in.readString();
        this.jobCode = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an empty
     * array of the requested size.
     */
    public static final Parcelable.Creator<JobCodeEntity> CREATOR = new Parcelable.Creator<JobCodeEntity>() {
        @Override public JobCodeEntity createFromParcel(Parcel source) {
            return new JobCodeEntity(source);
        }

        @Override public JobCodeEntity[] newArray(int size) {
            return new JobCodeEntity[size];
        }
    };
}
