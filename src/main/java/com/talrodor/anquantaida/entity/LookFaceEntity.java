/*
 * Wraps a single image address string, latestImgUrl, and makes it Parcelable. writeToParcel writes
 * that one string, the Parcel constructor reads it back, and CREATOR builds instances through that
 * constructor.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LookFaceEntity implements Parcelable {


    /**
     * latestImgUrl : image URL
     */

    private String latestImgUrl;

    public String getLatestImgUrl() {
        return latestImgUrl;
    }

    public void setLatestImgUrl(String latestImgUrl) {
        this.latestImgUrl = latestImgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null address is written and read back as null, since writeString and readString both
        // accept null.
        dest.writeString(this.latestImgUrl);
    }

    public LookFaceEntity() {
    }

    protected LookFaceEntity(Parcel in) {
        this.latestImgUrl = in.readString();
    }

    public static final Creator<LookFaceEntity> CREATOR = new Creator<LookFaceEntity>() {
        @Override
        public LookFaceEntity createFromParcel(Parcel source) {
            return new LookFaceEntity(source);
        }

        @Override
        public LookFaceEntity[] newArray(int size) {
            return new LookFaceEntity[size];
        }
    };
}
