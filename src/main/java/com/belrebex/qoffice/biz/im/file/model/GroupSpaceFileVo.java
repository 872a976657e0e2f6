/*
 * View model of one group-space entry that adds a group id, a group token and a send-message flag
 * to the shared file fields. Equality depends on id and the dir/file flag only.
 */
package com.belrebex.qoffice.biz.im.file.model;

import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;

import java.io.Serializable;

public class GroupSpaceFileVo extends BaseFileInfo implements Serializable {
    public long groupId;
    public String groupToken;
    public boolean sendMsg = false;

    /**
     * Two entries are equal when id and kind match, whatever their names, groups or status. The
     * exact class check keeps subclasses and plain BaseFileInfo objects unequal to it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GroupSpaceFileVo.class != o.getClass()) {
            return false;
        }
        GroupSpaceFileVo that = (GroupSpaceFileVo) o;
        return id == that.id && isDir == that.isDir;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupToken() {
        return groupToken;
    }

    /**
     * Folds the high and low 32 bits of id together and flips the lowest bit for files, matching
     * equals. Example: id 5 gives 5 for a directory and 4 for a file.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (isDir ? 0 : 1) ^ (id >>> 32));
    }

    public boolean isSendMsg() {
        return sendMsg;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public void setSendMsg(boolean sendMsg) {
        this.sendMsg = sendMsg;
    }
}
