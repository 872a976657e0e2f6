/*
 * Holds one comment row as plain mutable fields with getters and setters and no logic.
 * CommentEntityDao copies its seven fields to and from the COMMENT_ENTITY columns in declaration
 * order.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the COMMENT_ENTITY table, keyed by commentId. Read and written through CommentEntityDao.
 */
public class CommentEntity {

    /**
     * Boxed so it can be null before insert. CommentEntityDao then fills it with the SQLite row
     * id.
     */
    private Long commentId;
    private long taskId;
    private String fromUser;
    private String content;
    private String files;
    /**
     * Boxed and nullable, unlike taskId and type, which are primitives stored in NOT NULL columns
     * and default to 0.
     */
    private Long createTime;
    private int type;

    /**
     * Leaves every field at its default, so commentId and createTime are null.
     */
    public CommentEntity() {
    }

    public CommentEntity(Long commentId, long taskId, String fromUser, String content, String files, Long createTime, int type) {
        this.commentId = commentId;
        this.taskId = taskId;
        this.fromUser = fromUser;
        this.content = content;
        this.files = files;
        this.createTime = createTime;
        this.type = type;
    }

    public Long getCommentId() {
        return commentId;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
