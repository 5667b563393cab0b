/*
 * Describes one chapter of a course by serial number, chapter name and class hours, and makes it
 * parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * handle the three fields in the same order: int, then string, then double.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassCourseEntity implements Parcelable {
    private int serialNumber;
    private String chapterName;
    /**
     * This is a double, unlike the int classHour in CheckOrOutEntity's course bean, so fractional
     * hours such as 1.5 are kept.
     */
    private double classHour;

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    /**
     * The write order is the format. Changing it without changing the Parcel constructor makes
     * each field read bytes meant for another field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(serialNumber);
        dest.writeString(chapterName);
        dest.writeDouble(classHour);
    }

    /**
     * Builds an empty instance to fill through the setters; the fields start as 0, null and 0.0.
     */
    public ClassCourseEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads int, string, double, matching writeToParcel.
     */
    protected ClassCourseEntity(Parcel in) {
        serialNumber = in.readInt();
        chapterName = in.readString();
        classHour = in.readDouble();
    }

    /**
     * Required by Parcelable; the framework finds it by name to recreate instances.
     */
    public static final Creator<ClassCourseEntity> CREATOR = new Creator<ClassCourseEntity>() {
        @Override
        public ClassCourseEntity createFromParcel(Parcel in) {
            return new ClassCourseEntity(in);
        }

        @Override
        public ClassCourseEntity[] newArray(int size) {
            return new ClassCourseEntity[size];
        }
    };
}
