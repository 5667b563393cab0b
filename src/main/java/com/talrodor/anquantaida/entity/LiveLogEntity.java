/*
 * Holds a batch of playback log records: a type code, an id and a list of LogsBean entries. Each
 * entry records one play span with a play type, two ids, start and end time strings, and start and
 * end points. Both the outer entity and LogsBean are Parcelable. The outer writeToParcel writes
 * the list with writeList, which hands each element to LogsBean.writeToParcel, and the outer
 * Parcel constructor rebuilds the list using LogsBean's class loader so that LogsBean.CREATOR can
 * be found.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveLogEntity implements Parcelable {


    /**
     * type : 0
     * id : 0b94e56d1b264f3cade6d9f534f82c5a
     * logs : [{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:08:34","playEndTime":"2018-06-15 14:23:00","playStartPoint":22,"playEndPoint":33},{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:10:29","playEndTime":"2018-06-15 14:22:59","playStartPoint":46,"playEndPoint":33},{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:10:58","playEndTime":"2018-06-15 14:22:58","playStartPoint":69,"playEndPoint":41},{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:11:11","playEndTime":"2018-06-15 14:22:58","playStartPoint":75,"playEndPoint":41},{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:16:26","playEndTime":"2018-06-15 14:22:55","playStartPoint":90,"playEndPoint":61},{"playType":3,"classStuId":"","stuHourDetailId":"30c23648b67c42aea578f6de6e2f3db2","playStartTime":"2018-06-15 14:22:27","playEndTime":"2018-06-15 14:23:02","playStartPoint":96,"playEndPoint":37}]
     */

    private int type;
    private String id;
    /**
     * Null after the no-argument constructor until setLogs is called, but always a non-null
     * ArrayList after a Parcel round trip, because the Parcel constructor creates one before
     * reading.
     */
    private List<LogsBean> logs;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * entity.
     */
    public List<LogsBean> getLogs() {
        return logs;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * up here.
     */
    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    /**
     * Static and Parcelable in its own right, so writeList can write each entry and readList can
     * rebuild it without an enclosing instance.
     */
    public static class LogsBean implements Parcelable {
        /**
         * playType : 3
         * classStuId :
         * stuHourDetailId : 30c23648b67c42aea578f6de6e2f3db2
         * playStartTime : 2018-06-15 14:08:34
         * playEndTime : 2018-06-15 14:23:00
         * playStartPoint : 22
         * playEndPoint : 33
         */

        private int playType;
        private String classStuId;
        private String stuHourDetailId;
        /**
         * Start and end times are plain strings and are never parsed here, so their format is
         * whatever the incoming data supplies.
         */
        private String playStartTime;
        private String playEndTime;
        /**
         * The two points are stored independently and nothing links them; the sample pairs a start
         * of 46 with an end of 33, so do not assume playStartPoint is at most playEndPoint.
         */
        private int playStartPoint;
        private int playEndPoint;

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The LogsBean Parcel constructor must read these back in exactly this order (int,
            // four strings, two ints), or the fields shift.
            dest.writeInt(this.playType);
            dest.writeString(this.classStuId);
            dest.writeString(this.stuHourDetailId);
            dest.writeString(this.playStartTime);
            dest.writeString(this.playEndTime);
            dest.writeInt(this.playStartPoint);
            dest.writeInt(this.playEndPoint);
        }

        public LogsBean() {
        }

        protected LogsBean(Parcel in) {
            this.playType = in.readInt();
            this.classStuId = in.readString();
            this.stuHourDetailId = in.readString();
            this.playStartTime = in.readString();
            this.playEndTime = in.readString();
            this.playStartPoint = in.readInt();
            this.playEndPoint = in.readInt();
        }

        /**
         * Needed by readList: each entry is rebuilt through this CREATOR after the class is
         * resolved with the loader passed in.
         */
        public static final Creator<LogsBean> CREATOR = new Creator<LogsBean>() {
            @Override
            public LogsBean createFromParcel(Parcel source) {
                return new LogsBean(source);
            }

            @Override
            public LogsBean[] newArray(int size) {
                return new LogsBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.id);
        // writeList writes each LogsBean through the generic value path and tags it with its class
        // name, so the reader can locate its CREATOR.
        dest.writeList(this.logs);
    }

    public LiveLogEntity() {
    }

    protected LiveLogEntity(Parcel in) {
        this.type = in.readInt();
        this.id = in.readString();
        // The list is created first because readList appends into an existing list rather than
        // allocating one.
        this.logs = new ArrayList<LogsBean>();
        // Passing LogsBean's class loader lets the nested Parcelable class be resolved when each
        // entry is read back.
        in.readList(this.logs, LogsBean.class.getClassLoader());
    }

    public static final Creator<LiveLogEntity> CREATOR = new Creator<LiveLogEntity>() {
        @Override
        public LiveLogEntity createFromParcel(Parcel source) {
            return new LiveLogEntity(source);
        }

        @Override
        public LiveLogEntity[] newArray(int size) {
            return new LiveLogEntity[size];
        }
    };
}
