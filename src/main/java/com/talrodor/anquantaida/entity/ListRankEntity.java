/*
 * Holds one person's ranking row (a name, an organisation name, a points value kept as text and
 * two integer ranks) and lets it travel between Android components through a Parcel. writeToParcel
 * and the Parcel constructor handle the same five fields in the same order, and CREATOR rebuilds
 * instances from that stream by calling the constructor.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ListRankEntity implements Parcelable {
    /**
     * points : 1751
     * rankOrg : 5
     * rankArea : 8
     */

    private String stuName;
    private String orgName;
    /**
     * A String rather than a number, so comparing points such as "1751" and "998" as text puts
     * "998" after "1751"; parse before sorting or adding.
     */
    private String points;
    /**
     * Both ranks are ints, so a row made with the no-argument constructor and never set reports 0
     * for each.
     */
    private int rankOrg;
    private int rankArea;

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public int getRankOrg() {
        return rankOrg;
    }

    public void setRankOrg(int rankOrg) {
        this.rankOrg = rankOrg;
    }

    public int getRankArea() {
        return rankArea;
    }

    public void setRankArea(int rankArea) {
        this.rankArea = rankArea;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor must read three strings and
        // then two ints in exactly this order, or values shift into the wrong fields.
        dest.writeString(this.stuName);
        dest.writeString(this.orgName);
        dest.writeString(this.points);
        dest.writeInt(this.rankOrg);
        dest.writeInt(this.rankArea);
    }

    public ListRankEntity() {
    }

    protected ListRankEntity(Parcel in) {
        this.stuName = in.readString();
        this.orgName = in.readString();
        this.points = in.readString();
        this.rankOrg = in.readInt();
        this.rankArea = in.readInt();
    }

    public static final Creator<ListRankEntity> CREATOR = new Creator<ListRankEntity>() {
        @Override
        public ListRankEntity createFromParcel(Parcel source) {
            return new ListRankEntity(source);
        }

        @Override
        public ListRankEntity[] newArray(int size) {
            return new ListRankEntity[size];
        }
    };
}
