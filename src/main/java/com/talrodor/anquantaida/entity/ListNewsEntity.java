/*
 * Holds one news list item: its id, title, release time, top flag, image, view link and category
 * code. It can be passed between Android components as a Parcelable. writeToParcel writes the
 * seven fields in declaration order, using writeInt for isTop and writeString for the rest, and
 * the Parcel constructor reads them back in the same order with matching types.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ListNewsEntity implements Parcelable {

    private String id;
    private String title;
    private String releaseTime;
    private int isTop;
    private String imgUrl1;
    private String viewUrl;
    private String className;  //新闻公告类型 01-新闻公告 02-法律法规   03-政策动态  04-应急管理  05-学习园地

    /**
     * Returns 0 because only strings and one int are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The getters and setters store and return the private fields unchanged, with no checks.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.releaseTime);
        // isTop is the only int in the sequence, so the matching read in the Parcel constructor
        // must be readInt at the same position.
        dest.writeInt(this.isTop);
        dest.writeString(this.imgUrl1);
        dest.writeString(this.viewUrl);
        dest.writeString(this.className);
    }

    public ListNewsEntity() {
    }

    /**
     * The order and types here must mirror writeToParcel: id, title, releaseTime, isTop as an int,
     * imgUrl1, viewUrl, className. A new field has to be added at the same position in both
     * methods.
     */
    protected ListNewsEntity(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.releaseTime = in.readString();
        this.isTop = in.readInt();
        this.imgUrl1 = in.readString();
        this.viewUrl = in.readString();
        this.className = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of the given size.
     */
    public static final Creator<ListNewsEntity> CREATOR = new Creator<ListNewsEntity>() {
        @Override
        public ListNewsEntity createFromParcel(Parcel source) {
            return new ListNewsEntity(source);
        }

        @Override
        public ListNewsEntity[] newArray(int size) {
            return new ListNewsEntity[size];
        }
    };
}
