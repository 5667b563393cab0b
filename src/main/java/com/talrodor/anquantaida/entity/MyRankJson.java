/*
 * Wraps a department-employee id and an integer flag, both set through the constructor, and makes
 * them Parcelable. The string is written before the int and read back in that same order.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的积分实体类
 */
public class MyRankJson implements Parcelable {

    /**
     * deptEmpId : 02f844c1c4a2454f9e65d00319c45481
     * flag : 0
     */

    private String deptEmpId;
    private int flag;

    /**
     * This is the only public constructor, so callers must supply both values.
     */
    public MyRankJson(String deptEmpId, int flag) {
        this.deptEmpId = deptEmpId;
        this.flag = flag;
    }

    public String getDeptEmpId() {
        return deptEmpId;
    }

    public void setDeptEmpId(String deptEmpId) {
        this.deptEmpId = deptEmpId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptEmpId);
        dest.writeInt(this.flag);
    }

    /**
     * Mirrors writeToParcel by calling readString and then readInt; a null deptEmpId is written as
     * null by Parcel and read back as null.
     */
    protected MyRankJson(Parcel in) {
        this.deptEmpId = in.readString();
        this.flag = in.readInt();
    }

    public static final Creator<MyRankJson> CREATOR = new Creator<MyRankJson>() {
        @Override
        public MyRankJson createFromParcel(Parcel source) {
            return new MyRankJson(source);
        }

        @Override
        public MyRankJson[] newArray(int size) {
            return new MyRankJson[size];
        }
    };
}
