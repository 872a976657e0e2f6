/*
 * Holds one work-circle message: an int type and existType, a time, the sender's uid and name, its
 * text and, when set, the feed it refers to. Fields start at Java defaults, so type is 0 and
 * feedVO is null until the setters run.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class MessageVO implements Serializable {
    private int type;
    private long time;
    private String uid;
    private String name;
    private String text;
    private int existType;
    /**
     * Stays null until setFeedVO is called, so callers of getFeedVO must allow for null.
     */
    private FeedVO feedVO;

    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setExistType(int existType) {
        this.existType = existType;
    }

    public long getTime() {
        return time;
    }

    public FeedVO getFeedVO() {
        return feedVO;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getExistType() {
        return existType;
    }

    public String getText() {
        return text;
    }

    public void setFeedVO(FeedVO feedVO) {
        this.feedVO = feedVO;
    }
}
