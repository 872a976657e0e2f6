/*
 * Holds one comment on a feed: its text, author, the user it replies to, and a time. Identity is
 * the pair of feed id and comment id, so the two-argument constructor builds a key that equals a
 * fully filled comment with the same pair. Every field stays mutable through setters.
 */
package com.belrebex.qoffice.biz.circle.model;

import java.io.Serializable;

public class CommentVO implements Serializable {
    private long commentId;
    private String content;
    private String userId;
    private String userName;
    private long time;
    private String repliedId;
    private String repliedName;
    private long feedId;

    public CommentVO() {
    }

    /**
     * The other fields stay null or 0; the pair alone is enough to find or remove the matching
     * comment in a list or set.
     */
    public CommentVO(long feedId, long commentId) {
        this.feedId = feedId;
        this.commentId = commentId;
    }

    public CommentVO(long feedId, long commentId, String content, String userId, String userName, String repliedId,
                     String repliedName, long time) {
        this.feedId = feedId;
        this.commentId = commentId;
        this.content = content;
        this.userId = userId;
        this.userName = userName;
        this.repliedId = repliedId;
        this.repliedName = repliedName;
        this.time = time;
    }

    /** A comment is known by its feed and its id. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentVO)) {
            return false;
        }
        CommentVO other = (CommentVO) o;
        // Content, author, reply target and time are ignored, so an edited copy still equals the
        // original.
        return feedId == other.feedId && commentId == other.commentId;
    }

    @Override
    public int hashCode() {
        // Hashes the same pair that equals compares. For example, feedId 2 and commentId 5 give 2
        // * 31 + 5 = 67, since Long.hashCode of a small non-negative value is that value.
        return Long.hashCode(feedId) * 31 + Long.hashCode(commentId);
    }

    public long getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long getTime() {
        return time;
    }

    public String getRepliedId() {
        return repliedId;
    }

    public String getRepliedName() {
        return repliedName;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Changing commentId or feedId changes equals and hashCode, so don't change them while the
     * object is held in a hash set or is a map key.
     */
    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setRepliedId(String repliedId) {
        this.repliedId = repliedId;
    }

    public void setRepliedName(String repliedName) {
        this.repliedName = repliedName;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
