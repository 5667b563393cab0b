/*
 * Holds a message batch: an id, an update flag and a list of news items with title, content,
 * links, type and top flag.
 */
package com.talrodor.anquantaida.entity;

import java.util.List;

public class ConslutMsgEntity {

    /**
     * Starts as an empty string rather than null, so callers comparing ids get a value before one
     * is assigned.
     */
    public String msgId = "";
    public boolean isUpdate;
    public List<NewsBean> news;

    public static class NewsBean {

        public String title;
        public String content;
        public String imgURL;
        public String msgURL;
        public int type;
        public int isTop;
        public String releaseTime;
        public String msgSource;
    }
}
