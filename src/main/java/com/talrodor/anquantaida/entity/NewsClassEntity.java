/*
 * Holds a news category's id and display name and makes it Parcelable, so it can travel in an
 * Intent or Bundle. Both strings are written and read in the order id, then codeCname.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新闻类型 实体类
 */
public class NewsClassEntity implements Parcelable {

    /**
     * codeCname : 班组园地
     * id : d95c4aeeefcb450083f7d2fa7b31d6f6
     */

    private String id;
    private String codeCname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCodeCname() {
        return codeCname;
    }

    public void setCodeCname(String codeCname) {
        this.codeCname = codeCname;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.codeCname);
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public NewsClassEntity() {
    }

    /**
     * Must read in the same order writeToParcel writes; swapping the two lines would put the name
     * into id.
     */
    protected NewsClassEntity(Parcel in) {
        this.id = in.readString();
        this.codeCname = in.readString();
    }

    public static final Creator<NewsClassEntity> CREATOR = new Creator<NewsClassEntity>() {
        @Override
        public NewsClassEntity createFromParcel(Parcel source) {
            return new NewsClassEntity(source);
        }

        @Override
        public NewsClassEntity[] newArray(int size) {
            return new NewsClassEntity[size];
        }
    };
}
