/*
 * Turns one sent-red-packet outline into a list record, filling the inherited id, type, money and
 * sendTime fields and adding the share count, claimed count, status and urgent-claim flag.
 * RedPacketRecordsDetailVO creates one for each outline in a sent-records list.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

public class SendRedPacketRecordVO extends RedPacketRecordVO {

    /**
     * 红包个数
     */
    private int count;
    /**
     * 已领取个数
     */
    private int getCount;
    /**
     * 红包状态
     */
    private int status;
    /**
     * 是否是急领红包
     */
    private boolean isDup;

    public SendRedPacketRecordVO(SendRedPacketOutline aceModel) {
        this.id = aceModel.getId();
        this.type = aceModel.getType();
        this.money = aceModel.getMoney();
        this.count = aceModel.getCount();
        // Comparing getCount with count gives how many shares are claimed out of the total, for
        // example 2 of 5; both values are copied unchanged.
        this.getCount = aceModel.getGetCount();
        this.sendTime = aceModel.getSendTime();
        this.status = aceModel.getStatus();
        this.isDup = aceModel.getIsDup();
    }

    public int getCount() {
        return count;
    }

    public int getGetCount() {
        return getCount;
    }

    public boolean getIsDup() {
        return isDup;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGetCount(int getCount) {
        this.getCount = getCount;
    }

    public void setIsDup(boolean isDup) {
        this.isDup = isDup;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
