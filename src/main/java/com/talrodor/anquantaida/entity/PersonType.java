/*
 * Holds an integer key and a description and makes them Parcelable; key is written before desc and
 * read back in that same order.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonType  implements Parcelable {

    public int key;  // 班组长 项目经理 安全管理员 施工员 技术员 其他
    public String desc;

    // 反序列化-1
    protected PersonType(Parcel in) {
        // The class declares no other constructor, so in this code instances come only from the
        // Parcel through CREATOR.
        key = in.readInt();
        desc = in.readString();
    }

    // 反序列化-2
    public static final Creator<PersonType> CREATOR = new Creator<PersonType>() {
        @Override
        public PersonType createFromParcel(Parcel in) {
            return new PersonType(in);
        }

        @Override
        public PersonType[] newArray(int size) {
            return new PersonType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // 将自定义类序列化=1
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(desc);
    }
}
