/*
 * Groups a user's red-packet history into one summary plus a list of records, either sent or
 * received, depending on which constructor runs. Each outline is wrapped in the matching record
 * subclass, so recordVOS holds SendRedPacketRecordVO or RecvRedPacketRecordVO entries under the
 * shared RedPacketRecordVO type, and from tells callers which kind they got.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录列表的详情
 */
public class RedPacketRecordsDetailVO {

    /**
     * 记录类型是自己发出的
     */
    public static final int FROM_MY = 0;
    /**
     * 记录类型是收到的
     */
    public static final int FROM_OTHER = 1;

    /**
     * 记录类型
     */
    private int from;
    /**
     * 未入账总额
     */
    private long unEnterMoney;
    /**
     * 总共发/收了多少钱
     */
    private long totalMoney;
    /**
     * 总共发/收了个数
     */
    private int num;
    /**
     * 手气最佳次数
     */
    private int bestNum;
    /**
     * 记录列表
     */
    private List<RedPacketRecordVO> recordVOS;

    /**
     * 构造发送的记录
     */
    public RedPacketRecordsDetailVO(long unEnterMoney, long totalMoney, int num, ArrayList<SendRedPacketOutline> recordVosList) {
        // Sent summaries never take a best-luck count, so bestNum stays at its default of 0.
        from = FROM_MY;
        this.unEnterMoney = unEnterMoney;
        this.totalMoney = totalMoney;
        this.num = num;
        this.recordVOS = new ArrayList<>();
        // recordVOS is always a fresh list; a null or empty input leaves it empty rather than
        // null, and the entries keep the input order.
        if (CollectionUtils.isNotEmptyCollection(recordVosList)) {
            for (SendRedPacketOutline sendRedPacketOutline : recordVosList) {
                recordVOS.add(new SendRedPacketRecordVO(sendRedPacketOutline));
            }
        }
    }

    /**
     * 构造收取的记录
     */
    public RedPacketRecordsDetailVO(long unEnterMoney, long totalMoney, int num,int bestNum, ArrayList<RecvRedPacketOutline> recordVosList) {
        // Both constructors take an ArrayList whose element types erase to the same class, so the
        // extra bestNum parameter is what keeps their signatures distinct.
        from = FROM_OTHER;
        this.unEnterMoney = unEnterMoney;
        this.totalMoney = totalMoney;
        this.num = num;
        this.bestNum = bestNum;
        this.recordVOS = new ArrayList<>();

        if (CollectionUtils.isNotEmptyCollection(recordVosList)) {
            for (RecvRedPacketOutline recvRedPacketOutline : recordVosList) {
                recordVOS.add(new RecvRedPacketRecordVO(recvRedPacketOutline));
            }
        }
    }

    public int getBestNum() {
        return bestNum;
    }

    public int getFrom() {
        return from;
    }

    public int getNum() {
        return num;
    }

    public List<RedPacketRecordVO> getRecordVOS() {
        return recordVOS;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public long getUnEnterMoney() {
        return unEnterMoney;
    }

    /**
     * True only for summaries built by the received-records constructor, unless setFrom changed
     * the kind afterwards.
     */
    public boolean isReceive() {
        return from == FROM_OTHER;
    }

    public void setBestNum(int bestNum) {
        this.bestNum = bestNum;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecordVOS(List<RedPacketRecordVO> recordVOS) {
        this.recordVOS = recordVOS;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setUnEnterMoney(long unEnterMoney) {
        this.unEnterMoney = unEnterMoney;
    }
}
