package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

/**
 * A sub task as the task detail lists it: id, content, status, its own sub task count and the
 * two people whose rights the permission checks read.
 */
public class SimpleTaskVO implements Serializable {

    private long taskId;

    private String content;

    private int status;

    private int subTaskCount;

    private TaskUserVO creator;

    private TaskUserVO charger;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSubTaskCount() {
        return subTaskCount;
    }

    public void setSubTaskCount(int subTaskCount) {
        this.subTaskCount = subTaskCount;
    }

    public TaskUserVO getCreator() {
        return creator;
    }

    public void setCreator(TaskUserVO creator) {
        this.creator = creator;
    }

    public TaskUserVO getCharger() {
        return charger;
    }

    public void setCharger(TaskUserVO charger) {
        this.charger = charger;
    }
}
