/*
 * Holds one department notice, with its text, counters, attachments and a list of questions.
 * Through getItemType it tells a multi-type list adapter which layout to use. The three constants
 * name picture layouts, and showType is the value the adapter receives.
 */
package com.talrodor.anquantaida.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DeptNoticeEntity implements MultiItemEntity {


    /**
     * Candidate values for showType: no picture, one picture, several pictures.
     */
    public static final int NO_PIC = 0;
    public static final int ONE_PIC = 1;
    public static final int MUL_PIC = 2;

    public String noticeId;
    public String title;
    public String releaseTime;
    public String createUserName;
    public String content;
    public int isTop;
    public int pageView;
    public int isAnswer;
    public int type;
    public String deptName;
    public String host;
    public String attachmentId;
    public String fileUrl;
    // 附件名称
    public List<String> fileName;
    public List<QuestionsBean> questions;
    // 消息展现形式
    public int showType;

    /**
     * Returns showType as stored. Nothing here checks that it is one of the three constants, so
     * any other number reaches the adapter unchanged.
     */
    @Override
    public int getItemType() {
        return showType;
    }

    /**
     * One question attached to the notice. Here quesOption is a single string, unlike the list of
     * options in DailyStudyEntity.
     */
    public static class QuestionsBean {

        public int quesType;
        public String answerId;
        public String quesId;
        public int participate;
        public int accuracy;
        public String quesOption;
        public int serialno;
        public String quesAnswerS;
        public String quesAnswerC;
        public String quesSubject;
    }
}
