/*
 * Carries two integer status codes and a list of class-course records between Android components
 * by flattening them into a Parcel. writeToParcel writes the two ints and then the list, and each
 * record in the list is written by the nested bean's own writeToParcel. The Parcel constructors
 * read the values back in that same order, and the framework reaches those constructors through
 * the CREATOR objects. A Parcel stores no field names, so each writeToParcel and its matching
 * constructor must keep an identical order. Neither class declares a no-argument constructor.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckOrOutEntity implements Parcelable {
    private int classCourseStatus;
    private int areaCodeStatus;
    /**
     * May be null: writeTypedList writes a null marker, and createTypedArrayList then returns null
     * rather than an empty list.
     */
    private List<ClassCourseDataBean> classCourseData;

    /**
     * Reads in write order: the status, then the area status, then the list, whose elements are
     * built through ClassCourseDataBean.CREATOR. A new field must be read at the same position
     * where it is written.
     */
    protected CheckOrOutEntity(Parcel in) {
        classCourseStatus = in.readInt();
        areaCodeStatus = in.readInt();
        classCourseData = in.createTypedArrayList(ClassCourseDataBean.CREATOR);
    }

    public int getClassCourseStatus() {
        return classCourseStatus;
    }

    public void setClassCourseStatus(int classCourseStatus) {
        this.classCourseStatus = classCourseStatus;
    }

    public int getAreaCodeStatus() {
        return areaCodeStatus;
    }

    public void setAreaCodeStatus(int areaCodeStatus) {
        this.areaCodeStatus = areaCodeStatus;
    }

    public List<ClassCourseDataBean> getClassCourseData() {
        return classCourseData;
    }

    public void setClassCourseData(List<ClassCourseDataBean> classCourseData) {
        this.classCourseData = classCourseData;
    }

    /**
     * This order is the wire format: two ints, then the typed list, which is written as a count
     * followed by each element.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classCourseStatus);
        dest.writeInt(areaCodeStatus);
        dest.writeTypedList(classCourseData);
    }

    /**
     * Zero means the object holds no file descriptors; every field here is a number, a string or a
     * list of such beans.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework looks up this public static field by the name CREATOR to rebuild instances.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CheckOrOutEntity> CREATOR = new Creator<CheckOrOutEntity>() {
        @Override
        public CheckOrOutEntity createFromParcel(Parcel in) {
            return new CheckOrOutEntity(in);
        }

        @Override
        public CheckOrOutEntity[] newArray(int size) {
            return new CheckOrOutEntity[size];
        }
    };

    /**
     * One course record with its place, teacher, coordinates and timing, parceled as twelve values
     * in a fixed order.
     */
    public static class ClassCourseDataBean implements Parcelable {
        private String coursePackName;
        private String address;
        private String teacherName;
        private double latitude;
        private int courseNature;
        private String classCourseId;
        private int signType;
        private int classHour;
        private int timeStatus;
        private String classTime;
        private double longitude;
        private int distance;

        /**
         * Mirrors writeToParcel read for read. Latitude is read fourth and longitude eleventh, so
         * the two coordinates are not adjacent, and a reorder must move each one on both sides.
         */
        protected ClassCourseDataBean(Parcel in) {
            coursePackName = in.readString();
            address = in.readString();
            teacherName = in.readString();
            latitude = in.readDouble();
            courseNature = in.readInt();
            classCourseId = in.readString();
            signType = in.readInt();
            classHour = in.readInt();
            timeStatus = in.readInt();
            classTime = in.readString();
            longitude = in.readDouble();
            distance = in.readInt();
        }

        public String getCoursePackName() {
            return coursePackName;
        }

        public void setCoursePackName(String coursePackName) {
            this.coursePackName = coursePackName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getCourseNature() {
            return courseNature;
        }

        public void setCourseNature(int courseNature) {
            this.courseNature = courseNature;
        }

        public String getClassCourseId() {
            return classCourseId;
        }

        public void setClassCourseId(String classCourseId) {
            this.classCourseId = classCourseId;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public int getClassHour() {
            return classHour;
        }

        public void setClassHour(int classHour) {
            this.classHour = classHour;
        }

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public String getClassTime() {
            return classTime;
        }

        public void setClassTime(String classTime) {
            this.classTime = classTime;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * The strings may be null, since writeString records a null and readString returns it. The
         * doubles and ints have no null form.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(coursePackName);
            dest.writeString(address);
            dest.writeString(teacherName);
            dest.writeDouble(latitude);
            dest.writeInt(courseNature);
            dest.writeString(classCourseId);
            dest.writeInt(signType);
            dest.writeInt(classHour);
            dest.writeInt(timeStatus);
            dest.writeString(classTime);
            dest.writeDouble(longitude);
            dest.writeInt(distance);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer class's createTypedArrayList to build each list element.
         */
        public static final Creator<ClassCourseDataBean> CREATOR = new Creator<ClassCourseDataBean>() {
            @Override
            public ClassCourseDataBean createFromParcel(Parcel in) {
                return new ClassCourseDataBean(in);
            }

            @Override
            public ClassCourseDataBean[] newArray(int size) {
                return new ClassCourseDataBean[size];
            }
        };
    }
}
