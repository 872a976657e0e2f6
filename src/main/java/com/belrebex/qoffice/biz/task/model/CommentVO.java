/*
 * Holds one comment: ids of the comment and its task, its text, creation time, attached files,
 * author, addressee and mentioned members. Setters store the given objects and lists as they are,
 * with no copy or check.
 */
package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a task, meeting or activity, with its attachments.
 */
public class CommentVO implements Serializable {
    private long commentId;
    private long taskId;
    private String content;
    /**
     * Boxed, so it may be null; unboxing a null into a long throws NullPointerException.
     */
    private Long createTime;
    /**
     * May be null as well as empty; setFiles keeps the list by reference, so later changes to it
     * show here.
     */
    private List<AttachmentVO> files;
    /**
     * Users compare by uid alone, so fromUser and toUser with one uid are equal.
     */
    private TaskUserVO fromUser;
    private TaskUserVO toUser;
    private List<TaskUserVO> atMembers;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<AttachmentVO> getFiles() {
        return files;
    }

    public void setFiles(List<AttachmentVO> files) {
        this.files = files;
    }

    public TaskUserVO getFromUser() {
        return fromUser;
    }

    public void setFromUser(TaskUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public TaskUserVO getToUser() {
        return toUser;
    }

    public void setToUser(TaskUserVO toUser) {
        this.toUser = toUser;
    }

    public List<TaskUserVO> getAtMembers() {
        return atMembers;
    }

    public void setAtMembers(List<TaskUserVO> atMembers) {
        this.atMembers = atMembers;
    }
}
