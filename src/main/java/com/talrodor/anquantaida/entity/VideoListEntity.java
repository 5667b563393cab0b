/*
 * Plain data holders for a course package's video list, nested as chapters, then the sections
 * within each chapter, then the interactive questions within each section. All fields are public
 * and mutable. Gson, whose annotation is used here, fills them from JSON by matching keys to field
 * names, so renaming a field changes which key it reads.
 */
package com.talrodor.anquantaida.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 视频列表
 */

public class VideoListEntity {

    public String videoStatus;
    public String courseDesc;
    public double netPracticalShouldHour;
    public double totalHours;
    public double netTheoryShouldHour;
    public String coursePackName;
    public boolean evaluate;
    /**
     * Stays null when the JSON has no chapters key, because the field has no initializer; code
     * that iterates it needs a null check.
     */
    public List<ChaptersBean> chapters;

    /**
     * One chapter: its hour totals, study progress and the sections it contains.
     */
    public static class ChaptersBean {

        public String chapterId;
        public double chapterAlreadyHour;
        public String chapterName;
        public String chapterContent;
        public String chapterSerialno;
        public double chapterShouldHour;
        public int studyRate;
        public String detailId;
        /**
         * Maps the JSON key allowWatch onto this field; without the annotation Gson would look for
         * isAllowWatch and leave the flag false.
         */
        @SerializedName(value = "allowWatch")
        public boolean isAllowWatch;
        public List<SectionsBean> sections;

        /**
         * One section's video and progress data; the int flags and points stay 0 when the JSON
         * omits them.
         */
        public static class SectionsBean {

            public String coursewareId;
            public String vVID;
            public String packId;
            public int isContinuity;
            public double fileSize;
            public String detailId;
            public String chapterId;
            public String coursewareName;
            public String sectionName;
            public String sectionContent;
            public String sectionSerialno;
            public int definition;
            public int isFulfil;
            public int playRate;
            public String downRate;
            public String attachmentId;
            public int videoTime;
            public String teacherName;
            public int videoPlayDuration;
            public int chapterSerialno;
            public int videoCurrPoint;
            public int evalStatus;
            public int playCount;
            public List<InteractsBean> interacts;

            /**
             * An interactive question attached to a section's video, with its options and answers.
             */
            public static class InteractsBean {

                public String interactId;
                public int playSerialNo;
                public int interactType;
                public String coursewareId;
                public int playCurrPoint;
                public String quesId;
                public int pauseDuration;
                public int serialNo;
                public String quesSubject;
                public String quesAnswerC;
                public String quesAnswerS;
                public String answerType;
                public String quesAnalysis;
                public int quesType;
                public List<String> quesOption;

                @Override
                public String toString() {
                    // Prints every field except answerType; string fields appear in single quotes
                    // and null values print as null.
                    return "InteractsBean{" +
                            "serialNo=" + serialNo +
                            ", coursewareId='" + coursewareId + '\'' +
                            ", quesType=" + quesType +
                            ", playCurrPoint=" + playCurrPoint +
                            ", playSerialNo=" + playSerialNo +
                            ", pauseDuration=" + pauseDuration +
                            ", quesSubject='" + quesSubject + '\'' +
                            ", quesId='" + quesId + '\'' +
                            ", interactId='" + interactId + '\'' +
                            ", quesAnswerC='" + quesAnswerC + '\'' +
                            ", quesAnswerS='" + quesAnswerS + '\'' +
                            ", quesAnalysis='" + quesAnalysis + '\'' +
                            ", quesOption=" + quesOption +
                            ", interactType=" + interactType +
                            '}';
                }
            }
        }
    }

}
