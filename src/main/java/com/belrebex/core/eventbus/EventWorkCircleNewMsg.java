package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.circle.model.NewMessageVO;

/**
 * Posted when the server tells of new work-circle messages for an organisation.
 */
public class EventWorkCircleNewMsg {
    private final long orgId;
    private final NewMessageVO newMessageVO;

    public EventWorkCircleNewMsg(long orgId, NewMessageVO newMessageVO) {
        this.orgId = orgId;
        this.newMessageVO = newMessageVO;
    }

    public long getOrgId() {
        return orgId;
    }

    public NewMessageVO getNewMessageVO() {
        return newMessageVO;
    }
}
