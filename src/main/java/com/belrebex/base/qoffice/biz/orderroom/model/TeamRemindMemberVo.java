/*
 * Stores a reminder member's uid, name, delete and remind flags, reply status and text, reply time
 * and mail binding. A pinyin form of the name is computed on first request and cached. equals and
 * hashCode use only the uid, so two objects with the same uid but different names or replies count
 * as one in sets and maps.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.router.model.MemberAble;

import java.io.Serializable;

/**
 * A member of a team reminder or calendar event: who is reminded, the reply and its read status.
 * Identity is the uid alone.
 */
public class TeamRemindMemberVo implements PinyinMemberAble, MemberAble, Serializable {

    private String uid;

    private String name;

    private boolean isDelete;

    private boolean isRemind;

    private int status;

    private String reply;

    private long gmtReply;

    private boolean isBindingMail;

    private String pinyin;

    public TeamRemindMemberVo() {
    }

    /**
     * Sets only uid and name; the flags stay false, status and gmtReply stay 0, and reply stays
     * null.
     */
    public TeamRemindMemberVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamRemindMemberVo)) {
            return false;
        }
        String other = ((TeamRemindMemberVo) o).uid;
        // Two null uids count as equal; because instanceof is used, a subclass instance with the
        // same uid is also equal.
        return uid != null ? uid.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, and a null uid hashes to 0. A uid changed while the object is in a
        // hash set or map leaves it in its old bucket.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPinyin() {
        // Computed from the name only while the cache is empty, so a name set later does not
        // replace an earlier non-empty pinyin.
        if (TextUtils.isEmpty(pinyin) && !TextUtils.isEmpty(name)) {
            pinyin = PinyinMatcher.getPinyin(name);
        }
        // Never returns null: with no name and nothing cached, the result is an empty string.
        return pinyin == null ? "" : pinyin;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean remind) {
        isRemind = remind;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getGmtReply() {
        return gmtReply;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public boolean isBindingMail() {
        return isBindingMail;
    }

    public void setBindingMail(boolean bindingMail) {
        isBindingMail = bindingMail;
    }
}
