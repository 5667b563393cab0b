/*
 * Holds one live broadcast record as plain fields with getters and setters, and makes it
 * Parcelable. The record covers stream addresses, creator and teacher details, limits, status
 * codes, times and counts. writeToParcel emits all 32 fields in a fixed sequence, and the
 * protected Parcel constructor reads them back in that same sequence. CREATOR calls that
 * constructor, so the writer, the reader and the field list must change together. Status and time
 * values are stored raw, with no conversion or validation anywhere in the class.
 */
package com.talrodor.anquantaida.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveBroadcastEntity implements Parcelable {


    /**
     * createDeptId : 0
     * liveDate : 1531673394000
     * liveDesc :
     * liveName : 测试直播
     * maxViewer : 199
     * linkMicLimit : 2
     * teacherId :
     * coverId :
     * liveScene : TRTC
     * validStatus : 1
     * createTime : 1531479799000
     * livePasswd :
     * liveObject : null
     * channelId : curriculum_4
     * liveStatus : 2
     * teacherName :
     * imgPath :
     * skillName :
     * vvid :
     * liveStartTime : 0
     * liveEndTime : 0
     * liveDuration : 0
     * coursewareId :
     * liveCount :
     */

    private String channeM3u8Url;
    /**
     * The stream address strings (channeM3u8Url, channeStream, channeUrl) are carried as given;
     * nothing here checks their format or whether they are null.
     */
    private String channeStream;
    private String createDeptId;
    /**
     * liveDate, createTime, liveStartTime, liveEndTime and liveDuration are longs, so a sample
     * value like 1531673394000 fits; an int tops out at 2147483647 and would overflow.
     */
    private long liveDate;
    private String createDeptName;
    private String liveDesc;
    private String channeUrl;
    private String createUserCode;
    private String liveName;
    private String createUserName;
    /**
     * maxViewer and linkMicLimit are only stored and returned; nothing in this class enforces
     * either of them as a cap.
     */
    private int maxViewer;
    private int linkMicLimit;
    private String teacherId;
    private String coverId;
    private String liveScene;
    /**
     * validStatus and liveStatus hold raw int codes that this class never interprets; compare them
     * only against codes defined by whatever fills the entity.
     */
    private int validStatus;
    private long createTime;
    private String livePasswd;
    /**
     * A String field; the sample shows null, and null survives a Parcel round trip as null because
     * writeString and readString both accept it.
     */
    private String liveObject;
    private String id;
    private String channelId;
    private int liveStatus;
    private String teacherName;
    private String imgPath;
    private String skillName;
    private String vvid;
    private long liveStartTime;
    private long liveEndTime;
    private long liveDuration;
    private String coursewareId;
    /**
     * liveCount is a String while liveStuCount is an int, so the two are not interchangeable: an
     * unset liveCount stays null, while an unset liveStuCount reads 0.
     */
    private String liveCount;
    private int liveStuCount;

    public int getLiveStuCount() {
        return liveStuCount;
    }

    public void setLiveStuCount(int liveStuCount) {
        this.liveStuCount = liveStuCount;
    }

    public String getLiveCount() {
        return liveCount;
    }

    /**
     * Stored as text with no parsing, so a caller that needs a number must handle null and empty
     * strings itself, as the sample shows an empty value.
     */
    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public long getLiveDuration() {
        return liveDuration;
    }

    /**
     * Stored exactly as supplied; no method here derives it from liveStartTime and liveEndTime or
     * checks it against them.
     */
    public void setLiveDuration(long liveDuration) {
        this.liveDuration = liveDuration;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getVvid() {
        return vvid;
    }

    public void setVvid(String vvid) {
        this.vvid = vvid;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getChanneM3u8Url() {
        return channeM3u8Url;
    }

    public void setChanneM3u8Url(String channeM3u8Url) {
        this.channeM3u8Url = channeM3u8Url;
    }

    public String getChanneStream() {
        return channeStream;
    }

    public void setChanneStream(String channeStream) {
        this.channeStream = channeStream;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    public long getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(long liveDate) {
        this.liveDate = liveDate;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public void setLiveDesc(String liveDesc) {
        this.liveDesc = liveDesc;
    }

    public String getChanneUrl() {
        return channeUrl;
    }

    public void setChanneUrl(String channeUrl) {
        this.channeUrl = channeUrl;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getMaxViewer() {
        return maxViewer;
    }

    public void setMaxViewer(int maxViewer) {
        this.maxViewer = maxViewer;
    }

    public int getLinkMicLimit() {
        return linkMicLimit;
    }

    public void setLinkMicLimit(int linkMicLimit) {
        this.linkMicLimit = linkMicLimit;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getCoverId() {
        return coverId;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }

    public String getLiveScene() {
        return liveScene;
    }

    public void setLiveScene(String liveScene) {
        this.liveScene = liveScene;
    }

    public int getValidStatus() {
        return validStatus;
    }

    public void setValidStatus(int validStatus) {
        this.validStatus = validStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLivePasswd() {
        return livePasswd;
    }

    public void setLivePasswd(String livePasswd) {
        this.livePasswd = livePasswd;
    }

    public String getLiveObject() {
        return liveObject;
    }

    public void setLiveObject(String liveObject) {
        this.liveObject = liveObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which matches the fields,
     * since all of them are strings and primitives.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Adding, removing or moving a line here needs the
        // identical change at the same position in the Parcel constructor, or every later field is
        // read from the wrong bytes.
        dest.writeString(this.channeM3u8Url);
        dest.writeString(this.channeStream);
        dest.writeString(this.createDeptId);
        dest.writeLong(this.liveDate);
        dest.writeString(this.createDeptName);
        dest.writeString(this.liveDesc);
        dest.writeString(this.channeUrl);
        dest.writeString(this.createUserCode);
        dest.writeString(this.liveName);
        dest.writeString(this.createUserName);
        // Ints and longs are interleaved with strings in declaration order, and the reader must
        // match type as well as position: a readLong where an int was written consumes the wrong
        // number of bytes.
        dest.writeInt(this.maxViewer);
        dest.writeInt(this.linkMicLimit);
        dest.writeString(this.teacherId);
        dest.writeString(this.coverId);
        dest.writeString(this.liveScene);
        dest.writeInt(this.validStatus);
        dest.writeLong(this.createTime);
        dest.writeString(this.livePasswd);
        dest.writeString(this.liveObject);
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.teacherName);
        dest.writeString(this.imgPath);
        dest.writeString(this.skillName);
        dest.writeString(this.vvid);
        dest.writeLong(this.liveStartTime);
        dest.writeLong(this.liveEndTime);
        dest.writeLong(this.liveDuration);
        dest.writeString(this.coursewareId);
        dest.writeString(this.liveCount);
        // Written last; a new field appended after this line keeps the earlier layout unchanged,
        // provided the reader appends a matching read at its end.
        dest.writeInt(this.liveStuCount);
    }

    /**
     * Leaves every String null and every number 0; callers fill the fields through the setters.
     */
    public LiveBroadcastEntity() {
    }

    /**
     * Reads in exactly the sequence writeToParcel wrote. Being protected, it is reachable only
     * from this package and subclasses, so other code gets instances from a Parcel through
     * CREATOR.
     */
    protected LiveBroadcastEntity(Parcel in) {
        this.channeM3u8Url = in.readString();
        this.channeStream = in.readString();
        this.createDeptId = in.readString();
        this.liveDate = in.readLong();
        this.createDeptName = in.readString();
        this.liveDesc = in.readString();
        this.channeUrl = in.readString();
        this.createUserCode = in.readString();
        this.liveName = in.readString();
        this.createUserName = in.readString();
        this.maxViewer = in.readInt();
        this.linkMicLimit = in.readInt();
        this.teacherId = in.readString();
        this.coverId = in.readString();
        this.liveScene = in.readString();
        this.validStatus = in.readInt();
        this.createTime = in.readLong();
        this.livePasswd = in.readString();
        this.liveObject = in.readString();
        this.id = in.readString();
        this.channelId = in.readString();
        this.liveStatus = in.readInt();
        this.teacherName = in.readString();
        this.imgPath = in.readString();
        this.skillName = in.readString();
        this.vvid = in.readString();
        this.liveStartTime = in.readLong();
        this.liveEndTime = in.readLong();
        this.liveDuration = in.readLong();
        this.coursewareId = in.readString();
        this.liveCount = in.readString();
        this.liveStuCount = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so it must
     * keep that name and those modifiers.
     */
    public static final Creator<LiveBroadcastEntity> CREATOR = new Creator<LiveBroadcastEntity>() {
        @Override
        public LiveBroadcastEntity createFromParcel(Parcel source) {
            return new LiveBroadcastEntity(source);
        }

        @Override
        public LiveBroadcastEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the platform fills when it
            // unparcels an array of these entities.
            return new LiveBroadcastEntity[size];
        }
    };
}
