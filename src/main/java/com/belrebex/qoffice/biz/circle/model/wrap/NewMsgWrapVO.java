/*
 * Carries new-message records and content records as two separate lists. The constructor keeps the
 * references it is given, and nothing ties the lengths or order of the two lists together.
 */
package com.belrebex.qoffice.biz.circle.model.wrap;

import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;

import java.util.List;

public class NewMsgWrapVO {
    private List<WorkCircleNewMessage> newMsgs;
    private List<WorkCircleContent> contentInfos;

    public NewMsgWrapVO(List<WorkCircleNewMessage> newMsgs, List<WorkCircleContent> contentInfos) {
        this.newMsgs = newMsgs;
        this.contentInfos = contentInfos;
    }

    public List<WorkCircleContent> getContentInfos() {
        return contentInfos;
    }

    public List<WorkCircleNewMessage> getNewMsgs() {
        return newMsgs;
    }

    public void setContentInfos(List<WorkCircleContent> contentInfos) {
        this.contentInfos = contentInfos;
    }

    public void setNewMsgs(List<WorkCircleNewMessage> newMsgs) {
        this.newMsgs = newMsgs;
    }
}
