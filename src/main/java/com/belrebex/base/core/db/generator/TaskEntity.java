/*
 * Holds one row of the task table as twenty-one wrapper-typed fields, each with a getter and a
 * setter and no other logic. TaskEntityDao copies these fields into statement parameters when it
 * writes a row. When it reads, it either builds a new instance through the full constructor or
 * refills an existing one through the setters. Because every field is a wrapper, any of them may
 * be null, and a null field is stored as SQL NULL. The key, taskId, stays null for a new row until
 * the DAO copies in the row id returned by the insert.
 */
package com.belrebex.base.core.db.generator;

/**
 * Row of the TASK_ENTITY table, keyed by taskId. Read and written through TaskEntityDao.
 */
public class TaskEntity {

    /**
     * Primary key, mapped to the TASK_ID column declared INTEGER PRIMARY KEY. It is null until the
     * row is inserted or loaded, and TaskEntityDao.hasKey tests exactly this null.
     */
    private Long taskId;
    private String content;
    private Integer status;
    private Long deadline;
    private Integer progress;
    private Long modifyTime;
    private String charger;
    private Integer subTaskCounts;
    private Integer finishedSubTaskCounts;
    private Integer taskVersion;
    /**
     * isRead, haveNewComment and isRemind are each stored as INTEGER 1 or 0. Any nonzero value
     * reads back as true. A null stays distinct from false only because the column then holds
     * NULL.
     */
    private Boolean isRead;
    private Boolean haveNewComment;
    private Integer commentVersion;
    private Integer commentCounts;
    /**
     * parentId and firstId are plain Long columns with no constraint on them in the table, so any
     * value, including null, is stored as given.
     */
    private Long parentId;
    private Integer filterType;
    private Long firstId;
    private Integer level;
    private Boolean isRemind;
    private String notifiers;
    private String creator;

    /**
     * Leaves every field null. TaskEntityDao.readEntity(cursor, entity, offset) can then fill each
     * field through the setters.
     */
    public TaskEntity() {
    }

    /**
     * Parameters follow column positions 0 to 20 of TaskEntityDao, whose readEntity passes cursor
     * values by position. Several neighbours share a type (status and progress are both Integer;
     * deadline and modifyTime are both Long), so swapping two parameters would still compile but
     * would route values into the wrong fields.
     */
    public TaskEntity(Long taskId, String content, Integer status, Long deadline, Integer progress, Long modifyTime, String charger, Integer subTaskCounts, Integer finishedSubTaskCounts, Integer taskVersion, Boolean isRead, Boolean haveNewComment, Integer commentVersion, Integer commentCounts, Long parentId, Integer filterType, Long firstId, Integer level, Boolean isRemind, String notifiers, String creator) {
        this.taskId = taskId;
        this.content = content;
        this.status = status;
        this.deadline = deadline;
        this.progress = progress;
        this.modifyTime = modifyTime;
        this.charger = charger;
        this.subTaskCounts = subTaskCounts;
        this.finishedSubTaskCounts = finishedSubTaskCounts;
        this.taskVersion = taskVersion;
        this.isRead = isRead;
        this.haveNewComment = haveNewComment;
        this.commentVersion = commentVersion;
        this.commentCounts = commentCounts;
        this.parentId = parentId;
        this.filterType = filterType;
        this.firstId = firstId;
        this.level = level;
        this.isRemind = isRemind;
        this.notifiers = notifiers;
        this.creator = creator;
    }

    public Long getTaskId() {
        return taskId;
    }

    /**
     * TaskEntityDao.updateKeyAfterInsert calls this with the row id that SQLite returns, so a new
     * entity receives its key from the insert.
     */
    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getCharger() {
        return charger;
    }

    public void setCharger(String charger) {
        this.charger = charger;
    }

    public Integer getSubTaskCounts() {
        return subTaskCounts;
    }

    public void setSubTaskCounts(Integer subTaskCounts) {
        this.subTaskCounts = subTaskCounts;
    }

    public Integer getFinishedSubTaskCounts() {
        return finishedSubTaskCounts;
    }

    public void setFinishedSubTaskCounts(Integer finishedSubTaskCounts) {
        this.finishedSubTaskCounts = finishedSubTaskCounts;
    }

    public Integer getTaskVersion() {
        return taskVersion;
    }

    public void setTaskVersion(Integer taskVersion) {
        this.taskVersion = taskVersion;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public Boolean getHaveNewComment() {
        return haveNewComment;
    }

    public void setHaveNewComment(Boolean haveNewComment) {
        this.haveNewComment = haveNewComment;
    }

    public Integer getCommentVersion() {
        return commentVersion;
    }

    public void setCommentVersion(Integer commentVersion) {
        this.commentVersion = commentVersion;
    }

    public Integer getCommentCounts() {
        return commentCounts;
    }

    public void setCommentCounts(Integer commentCounts) {
        this.commentCounts = commentCounts;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public Long getFirstId() {
        return firstId;
    }

    public void setFirstId(Long firstId) {
        this.firstId = firstId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Boolean getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(Boolean isRemind) {
        this.isRemind = isRemind;
    }

    public String getNotifiers() {
        return notifiers;
    }

    public void setNotifiers(String notifiers) {
        this.notifiers = notifiers;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
