/*
 * Describes one share of a split red packet: its amount, who took it, when it was opened, whether
 * it was the best-luck share and whether its money went to the balance. RedPacketDetailVO scans
 * these shares with belongMe and openTime to answer per-user questions.
 */
package com.belrebex.qoffice.biz.redpacket.model;

import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.qoffice.biz.login.session.AccountManager;

public class SubRedPacketDetailVO {

    /**
     * 是否已领进余额
     */
    private boolean isAddAccount;
    /**
     * 是否是手气最佳
     */
    private boolean isBest;
    /**
     * 对应的金额
     */
    private long money;
    /**
     * 拆分红包的打开时间
     */
    private long openTime;
    /**
     * 拆分红包的用户信息
     */
    private RedUserVO user;

    /**
     * 是不是当前登录用户
     */
    public boolean belongMe() {
        // A share with no user never belongs to anyone; otherwise its uid is compared with the
        // logged-in account's uid through TextUtil.isSameText.
        return user != null && TextUtil.isSameText(user.getUid(), AccountManager.getInstance().getUid());
    }

    public boolean getIsAddAccount() {
        return isAddAccount;
    }

    public boolean getIsBest() {
        return isBest;
    }

    public long getMoney() {
        return money;
    }

    public long getOpenTime() {
        return openTime;
    }

    public RedUserVO getUser() {
        return user;
    }

    public void setIsAddAccount(boolean isAddAccount) {
        this.isAddAccount = isAddAccount;
    }

    public void setIsBest(boolean isBest) {
        this.isBest = isBest;
    }

    public void setMoney(long money) {
        this.money = money;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setUser(RedUserVO user) {
        this.user = user;
    }
}
