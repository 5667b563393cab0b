/*
 * Data holder for one class student's playback progress on a courseware video; its fields are
 * public and set directly.
 */
package com.talrodor.anquantaida.entity;

public class VideoPlayRateEntity {

    public String id;
    public int videoTime;
    public int videoPlayDuration;
    public int videoCurrPoint;
    public String coursewareId;
    public int playRate;
    public String classStuId;

    @Override
    public String toString() {
        // Builds a one-line debug string of all seven fields, with the string ones quoted.
        return "VideoPlayRateEntity{" +
                "id='" + id + '\'' +
                ", videoTime=" + videoTime +
                ", videoPlayDuration=" + videoPlayDuration +
                ", videoCurrPoint=" + videoCurrPoint +
                ", coursewareId='" + coursewareId + '\'' +
                ", playRate=" + playRate +
                ", classStuId='" + classStuId + '\'' +
                '}';
    }
}
