package com.belrebex.qoffice.biz.redpacket.model;

import java.io.Serializable;

/**
 * A red packet in the user's records, sent or received: its id, type, amount in cents and send time.
 */
public class RedPacketRecordVO implements Serializable {
    protected long id;
    protected int type;
    protected long money;
    protected long sendTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }
}
