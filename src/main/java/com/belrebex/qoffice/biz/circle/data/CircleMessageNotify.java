package com.belrebex.qoffice.biz.circle.data;

import com.belrebex.core.eventbus.EventWorkCircleNewMsg;
import com.belrebex.protocol.workcircle.WorkCircleInterface;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;

import de.greenrobot.event.EventBus;

/**
 * Receives the server's work-circle notices (a new message in an organisation's circle) and posts
 * each as EventWorkCircleNewMsg.
 */
public class CircleMessageNotify extends WorkCircleInterface {

    @Override
    protected void notifyMsg(long orgId, long theme, int msgType) {
        NewMessageVO newMessage = new NewMessageVO();
        newMessage.setNewMsgCount(1);
        EventBus.getDefault().post(new EventWorkCircleNewMsg(orgId, newMessage));
    }
}
