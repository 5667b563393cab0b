/*
 * Bundles the parameters of a paged ranking query: an id string, two int flags, a page number and
 * a page size. It can be built directly with all five values or rebuilt from a Parcel.
 * writeToParcel and the Parcel constructor share one field order, so instances survive being
 * passed between Android components.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ListRankJson implements Parcelable {


    /**
     * deptEmpId :
     * flag : 0
     * pageNum : 1
     * pageSize : 10
     * areaFlag
     */


    public ListRankJson(String deptEmpId,int flag, int areaFlag, int pageNum, int pageSize) {
        // Arguments are positional and areaFlag comes third, before pageNum and pageSize, unlike
        // the field declaration order; new ListRankJson(id, 0, 1, 1, 10) sets flag 0, areaFlag 1,
        // pageNum 1 and pageSize 10.
        this.deptEmpId = deptEmpId;
        this.flag = flag;
        this.areaFlag = areaFlag;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    private String deptEmpId;
    private int flag;
    private int pageNum;
    private int pageSize;
    private int areaFlag;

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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getAreaFlag() {
        return areaFlag;
    }

    public void setAreaFlag(int areaFlag) {
        this.areaFlag = areaFlag;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in constructor order, not declaration order; the Parcel constructor below reads
        // in exactly this order, and the two must change together.
        dest.writeString(this.deptEmpId);
        dest.writeInt(this.flag);
        dest.writeInt(this.areaFlag);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected ListRankJson(Parcel in) {
        this.deptEmpId = in.readString();
        this.flag = in.readInt();
        this.areaFlag = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and those modifiers.
     */
    public static final Creator<ListRankJson> CREATOR = new Creator<ListRankJson>() {
        @Override
        public ListRankJson createFromParcel(Parcel source) {
            return new ListRankJson(source);
        }

        @Override
        public ListRankJson[] newArray(int size) {
            return new ListRankJson[size];
        }
    };
}
