/*
 * A certificate type as a code and name pair, made Parcelable so it can go into a Bundle or
 * Intent. The fields are written and read in the order codeCode, then codeName.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CertiTypeEntity implements Parcelable {

    /**
     * CodeCode : 01
     * CodeName : 三级特级安全证
     */

    private String codeCode;
    private String codeName;

    public String getCodeCode() {
        return codeCode;
    }

    public void setCodeCode(String codeCode) {
        this.codeCode = codeCode;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.codeCode);
        dest.writeString(this.codeName);
    }

    /**
     * Public no-argument constructor for building an instance and filling it through the setters.
     */
    public CertiTypeEntity() {
    }

    /**
     * Must read in the same order that writeToParcel writes, or the two values swap.
     */
    protected CertiTypeEntity(Parcel in) {
        this.codeCode = in.readString();
        this.codeName = in.readString();
    }

    public static final Creator<CertiTypeEntity> CREATOR = new Creator<CertiTypeEntity>() {
        @Override
        public CertiTypeEntity createFromParcel(Parcel source) {
            return new CertiTypeEntity(source);
        }

        @Override
        public CertiTypeEntity[] newArray(int size) {
            return new CertiTypeEntity[size];
        }
    };
}
