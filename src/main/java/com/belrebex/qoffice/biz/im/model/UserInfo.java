/*
 * Describes a user by uid and name, with an isAdd flag and the numeric fields masterId, sendTime
 * and emojiType. Identity is defined by uid alone. The no-argument constructor fills uid and name
 * from what AccountManager.getInstance() reports.
 */
package com.belrebex.qoffice.biz.im.model;

import com.belrebex.qoffice.biz.login.session.AccountManager;

public class UserInfo {
    private String  uid;
    private String  name;
    private boolean isAdd;
    private long    masterId;
    private long    sendTime;
    private int     emojiType;
    
    public UserInfo(String uid, String name, boolean isAdd) {
        super();
        this.uid = uid;
        this.name = name;
        this.isAdd = isAdd;
    }

    @Override
    public boolean equals(Object o) {
        // Only uid is compared, so two entries for the same user with different names or flags
        // count as equal, for example in a HashSet.
        return (o instanceof UserInfo) && ((UserInfo) o).uid.equals(uid);
    }

    @Override
    public int hashCode() {
        // Hashes uid alone to stay consistent with equals; a null uid hashes to 0.
        return uid == null ? 0 : uid.hashCode();
    }

    public int getEmojiType() {
        return emojiType;
    }

    public long getMasterId() {
        return masterId;
    }

    public String getName() {
        return name;
    }

    public long getSendTime() {

        return sendTime;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public void setEmojiType(int emojiType) {
        this.emojiType = emojiType;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserInfo() {
        // The other fields keep their defaults: isAdd false and the numeric fields 0.
        AccountManager accountManager = AccountManager.getInstance();
        this.uid = accountManager.getUid();
        this.name = accountManager.getUserName();
    }
}
