/*
 * Turns one received-red-packet outline from the protocol layer into a list record, filling the
 * inherited id, type, money and sendTime fields and adding the sender and the claim status.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.qoffice.biz.redpacket.model.mapper.RedPacketMapper;

public class RecvRedPacketRecordVO extends RedPacketRecordVO {

    /**
     * 红包的发送人
     */
    private RedUserVO fromUser;
    /**
     * 领取状态
     */
    private int getStatus;

    public RecvRedPacketRecordVO(RecvRedPacketOutline aceModel) {
        this.id = aceModel.getId();
        this.type = aceModel.getType();
        this.money = aceModel.getMoney();
        // The sender goes through the shared mapper, so fromUser ends up null when the outline
        // carries no sender.
        this.fromUser = RedPacketMapper.INSTANCE.userAce2Vo(aceModel.getFromUser());
        this.sendTime = aceModel.getSendTime();
        this.getStatus = aceModel.getGetStatus();
    }

    public RedUserVO getFromUser() {
        return fromUser;
    }

    public int getGetStatus() {
        return getStatus;
    }

    public void setFromUser(RedUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public void setGetStatus(int getStatus) {
        this.getStatus = getStatus;
    }
}
