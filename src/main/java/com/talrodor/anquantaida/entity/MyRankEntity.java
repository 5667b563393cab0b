/*
 * Carries three integer scores, a points value and two rank values, and can cross Android
 * component boundaries as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: points, rankOrg, rankArea.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的分数实体类
 */
public class MyRankEntity implements Parcelable {

    /**
     * points : 107
     * rankOrg : 56
     * rankArea : 0
     */

    private int points;
    private int rankOrg;       //  同企业排名
    private int rankArea;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.points);
        dest.writeInt(this.rankOrg);
        dest.writeInt(this.rankArea);
    }

    /**
     * Leaves all three ints at 0 until the setters fill them.
     */
    public MyRankEntity() {
    }

    /**
     * Reads the ints in the order writeToParcel wrote them; reordering either side silently swaps
     * values between fields.
     */
    protected MyRankEntity(Parcel in) {
        this.points = in.readInt();
        this.rankOrg = in.readInt();
        this.rankArea = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR when rebuilding the object, so it must stay
     * public static final.
     */
    public static final Creator<MyRankEntity> CREATOR = new Creator<MyRankEntity>() {
        @Override
        public MyRankEntity createFromParcel(Parcel source) {
            return new MyRankEntity(source);
        }

        @Override
        public MyRankEntity[] newArray(int size) {
            return new MyRankEntity[size];
        }
    };
}
