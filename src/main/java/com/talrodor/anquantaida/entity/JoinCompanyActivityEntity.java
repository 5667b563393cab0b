/*
 * Carries a department id, a personnel type and a department-employee id across Android components
 * as a Parcelable. Its only constructor takes a Parcel, so outside this package instances are
 * rebuilt through CREATOR.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinCompanyActivityEntity implements Parcelable {
    public String deptId;
    public String personnelType;
    public String deptEmpId;

    /**
     * Reads deptId, personnelType and deptEmpId in exactly the order writeToParcel writes them, so
     * any added field must go into both at the same position.
     */
    protected JoinCompanyActivityEntity(Parcel in) {
        deptId = in.readString();
        personnelType = in.readString();
        deptEmpId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptId);
        dest.writeString(personnelType);
        dest.writeString(deptEmpId);
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JoinCompanyActivityEntity> CREATOR = new Creator<JoinCompanyActivityEntity>() {
        @Override
        public JoinCompanyActivityEntity createFromParcel(Parcel in) {
            return new JoinCompanyActivityEntity(in);
        }

        @Override
        public JoinCompanyActivityEntity[] newArray(int size) {
            return new JoinCompanyActivityEntity[size];
        }
    };
}
