/*
 * Holds the full detail of one red packet as the mapper fills it, and derives display answers from
 * it: the per-share amount for the evenly split types, whether the logged-in user sent it, whether
 * anyone has opened a share, and what the user picked up and whether it went to their balance. The
 * user-specific answers compare uids with AccountManager's current uid, so they change with the
 * logged-in account. Sub-packets are scanned in list order, and the first match wins.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import java.util.List;

public class RedPacketDetailVO {

    /**
     * 红包id
     */
    private long id;
    /**
     * 红包类型
     */
    private int type;
    /**
     * 红包总额(分)
     */
    private long totalMoney;
    /**
     * 红包总个数
     */
    private long totalNum;
    /**
     * 红包备注
     */
    private String content;
    /**
     * 红包状态
     */
    private int status;
    /**
     * 发送人
     */
    private RedUserVO fromUser;
    /**
     * 红包对应的组织id
     */
    private long orgId;
    /**
     * 红包对应的群id
     */
    private long groupId;
    /**
     * 定位红包信息
     */
    private RedPacketLocationVO rplInfo;
    /**
     * 拆分的子红包列表
     */
    private List<SubRedPacketDetailVO> subRedPackets;
    /**
     * 已抢总额
     */
    private long openMoney;
    /**
     * 已抢个数
     */
    private long openNum;
    /**
     * 发红包时间
     */
    private long sendTime;
    /**
     * 是否是急领红包
     */
    private boolean isDup;
    /**
     * 急领红包的截止时间
     */
    private long dupTime;

    /**
     * 定位或组织红包的单个金额
     */
    public long eachMoney() {
        // Type 4 and type 3 split evenly, so the share is totalMoney divided by totalNum using
        // long division: 1000 over 3 gives 333, and the leftover 1 is dropped. Every other type
        // yields 0. For types 3 and 4, totalNum must be nonzero, since dividing a long by 0 throws
        // ArithmeticException.
        return isLocationType() || (isBelongType()) ? totalMoney / totalNum : 0;
    }

    public boolean fromMe() {
        // A missing sender yields false rather than a comparison against null.
        return fromUser != null && TextUtil.isSameText(AccountManager.getInstance().getUid(), fromUser.getUid());
    }

    //红包无人领取
    public boolean nobodyOpen() {
        // A null or empty sub-packet list counts as unopened; otherwise any share with openTime
        // above 0 means someone opened it.
        if (CollectionUtils.isEmptyCollection(subRedPackets)) {
            return true;
        }

        for (SubRedPacketDetailVO vo : subRedPackets) {
            if (vo.getOpenTime() > 0) {
                return false;
            }
        }

        return true;
    }

    //自己能不能领进余额
    public boolean moneyIntoAccount() {
        if (CollectionUtils.isNotEmptyCollection(subRedPackets)) {
            for (SubRedPacketDetailVO vo : subRedPackets) {
                // The first share that belongs to the user decides the answer, even if that share
                // has openTime 0; with no such share the result is false.
                if (vo.belongMe()) {
                    return vo.getIsAddAccount();
                }
            }
        }
        return false;
    }


    /**
     * 是否是拼手气红包类型
     *
     * @return true 拼手气红包，否则非拼手气红包
     */
    public boolean isLuckType() {
        // Type codes are 1 single, 2 luck, 3 organisation and 4 location; any other value answers
        // false to all four checks.
        return type == 2;
    }

    /**
     * 是否是单个红包类型
     *
     * @return true 单个红包，否则非单个红包
     */
    public boolean isSingleType() {
        return type == 1;
    }

    /**
     * 是否是根据地点的类型
     *
     * @return true 地点定位红包，否则非地点定位的红包
     */
    public boolean isLocationType() {
        return type == 4;
    }

    /**
     * 是否是组织红包类型
     *
     * @return true 组织红包，否则非组织红包
     */
    public boolean isBelongType() {
        return type == 3;
    }

    public boolean showOverdue() {
        // True for every urgent-claim packet except those with status 3, whatever dupTime holds.
        return isDup && status != 3;
    }

    /**
     *查看自己抢到的金额
     */
    public long pickMoney() {
        if (CollectionUtils.isNotEmptyCollection(subRedPackets)) {
            for (SubRedPacketDetailVO vo : subRedPackets) {
                // Unlike moneyIntoAccount, the share must also have been opened; the first opened
                // share of the user gives the amount, otherwise 0.
                if (vo.belongMe() && vo.getOpenTime() > 0) {
                    return vo.getMoney();
                }
            }
        }
        return 0;
    }

    public String getContent() {
        return content;
    }

    public long getDupTime() {
        return dupTime;
    }

    public RedUserVO getFromUser() {
        return fromUser;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getId() {
        return id;
    }

    public boolean getIsDup() {
        return isDup;
    }

    public long getOpenMoney() {
        return openMoney;
    }

    public long getOpenNum() {
        return openNum;
    }

    public long getOrgId() {
        return orgId;
    }

    public RedPacketLocationVO getRplInfo() {
        return rplInfo;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getStatus() {
        return status;
    }

    public List<SubRedPacketDetailVO> getSubRedPackets() {
        return subRedPackets;
    }

    public long getTotalMoney() {
        return totalMoney;
    }

    public long getTotalNum() {
        return totalNum;
    }

    public int getType() {
        return type;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setDupTime(long dupTime) {
        this.dupTime = dupTime;
    }

    public void setFromUser(RedUserVO fromUser) {
        this.fromUser = fromUser;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsDup(boolean isDup) {
        this.isDup = isDup;
    }

    public void setOpenMoney(long openMoney) {
        this.openMoney = openMoney;
    }

    public void setOpenNum(long openNum) {
        this.openNum = openNum;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setRplInfo(RedPacketLocationVO rplInfo) {
        this.rplInfo = rplInfo;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubRedPackets(List<SubRedPacketDetailVO> subRedPackets) {
        this.subRedPackets = subRedPackets;
    }

    public void setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotalNum(long totalNum) {
        this.totalNum = totalNum;
    }

    public void setType(int type) {
        this.type = type;
    }
}
