package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;

/**
 * The message that a text replies to: its sender, content, send time and the topic it belongs to.
 */
public class ReplyVo implements Serializable {
    private String uid;
    private String name;
    private String content;
    private long time;
    private long topicId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
