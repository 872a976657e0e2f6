/*
 * Plain mutable holder for one comment's eight values, built either empty or from all fields in
 * declaration order, with a getter and setter per field and no validation.
 */
package com.belrebex.base.core.db.entity;

/**
 * Row of the WORK_CIRCLE_COMMENT_ENTITY table, keyed by commentId. Read and written through
 * WorkCircleCommentEntityDao.
 */
public class WorkCircleCommentEntity {

    /**
     * commentId, feedId and createTime are primitive longs that read 0 until set, while the String
     * fields stay null until set.
     */
    private long commentId;
    private long feedId;
    private String userId;
    private String userName;
    private String content;
    /**
     * Unlike commentId and feedId, repliedId is a String, so it can be null, which the long ids
     * cannot.
     */
    private String repliedId;
    private String repliedName;
    private long createTime;

    public WorkCircleCommentEntity() {
    }

    /**
     * Assigns all eight fields by position. The String parameters sit next to each other, so
     * swapping userId with userName, or repliedId with repliedName, still compiles.
     */
    public WorkCircleCommentEntity(long commentId, long feedId, String userId, String userName, String content, String repliedId, String repliedName, long createTime) {
        this.commentId = commentId;
        this.feedId = feedId;
        this.userId = userId;
        this.userName = userName;
        this.content = content;
        this.repliedId = repliedId;
        this.repliedName = repliedName;
        this.createTime = createTime;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRepliedId() {
        return repliedId;
    }

    public void setRepliedId(String repliedId) {
        this.repliedId = repliedId;
    }

    public String getRepliedName() {
        return repliedName;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
