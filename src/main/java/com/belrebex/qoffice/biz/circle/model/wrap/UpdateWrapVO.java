/*
 * Collects the result of one update check in public fields: the new version, ids to delete, new
 * feed records, and the new-message count with the latest message. Each field can also be read or
 * replaced through its accessors. Nothing links newMsgNum to lastnewMessage; the count and the
 * message are set independently.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.List;

public class UpdateWrapVO {
    public long newVersion;        //最新版本号
    public List<Long> delIds;      //要删除的动态id
    public List<WorkCircleInfo> newInfos;   //新的动态数据
    public int newMsgNum;   //新消息数量
    public WorkCircleNewMessage lastnewMessage;   //最新动态消息数据

    /**
     * All five values are required and stored as given. Lists are kept by reference, so later
     * changes to the caller's lists show through here.
     */
    public UpdateWrapVO(long newVersion, List<Long> delIds, List<WorkCircleInfo> newInfos, int newMsgNum, WorkCircleNewMessage lastnewMessage) {
        this.newVersion = newVersion;
        this.delIds = delIds;
        this.newInfos = newInfos;
        this.newMsgNum = newMsgNum;
        this.lastnewMessage = lastnewMessage;
    }

    public List<Long> getDelIds() {
        return delIds;
    }

    public WorkCircleNewMessage getLastnewMessage() {
        return lastnewMessage;
    }

    public List<WorkCircleInfo> getNewInfos() {
        return newInfos;
    }

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public long getNewVersion() {
        return newVersion;
    }

    public void setDelIds(List<Long> delIds) {
        this.delIds = delIds;
    }

    public void setLastnewMessage(WorkCircleNewMessage lastnewMessage) {
        this.lastnewMessage = lastnewMessage;
    }

    public void setNewInfos(List<WorkCircleInfo> newInfos) {
        this.newInfos = newInfos;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public void setNewVersion(long newVersion) {
        this.newVersion = newVersion;
    }
}
