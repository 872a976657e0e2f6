package com.belrebex.qoffice.biz.bonus.model;

import java.io.Serializable;

/**
 * A received data bonus: who sent it from which organization, the blessing, the amount (MB) and
 * when.
 */
public class BonusDetailVo implements Serializable {
    public String userName;
    public String uid;
    public long orgId;
    public String content;
    public int count;
    public long date;

    public BonusDetailVo(String uid, String userName, long orgId, int count, String content, long date) {
        this.uid = uid;
        this.userName = userName;
        this.orgId = orgId;
        this.count = count;
        this.content = content;
        this.date = date;
    }
}
