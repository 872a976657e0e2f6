/*
 * Represents a person invited to a meeting, with a reply status, reply text and time,
 * leave-approval data, a mail-binding flag and a reminder flag. Equality and hashing depend only
 * on uid, so sets and maps treat two instances with the same uid as one member whatever their
 * other fields hold. The pinyin form of the name is computed on first request and cached for
 * matching. Whether the person refused is decided by comparing status with a code fetched from a
 * router service.
 */
package com.belrebex.base.qoffice.biz.orderroom.model;

import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.service.RefuseStatusApi;

import java.io.Serializable;

public class MeetInviteMemberVo implements PinyinMemberAble,Serializable{
    //用户id
    protected String uid;
    //名称
    protected String name;
    protected boolean isDelete;
    //提醒
    protected boolean isRemind;
    protected int status;

    protected String reply;
    private long gmtReply;

    private boolean isBindingMail;

    private int meetLeaveApproveStatus;
    private String approveId;

    private String pinyin;

    public MeetInviteMemberVo() {
    }

    /**
     * Members built from a user record start with isRemind true; the other two constructors leave
     * it false.
     */
    public MeetInviteMemberVo(IUserVo userVo) {
        this.uid = String.valueOf(userVo.getUserId());
        this.name = userVo.getName();
        this.isRemind = true;
    }

    public MeetInviteMemberVo(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Compares the exact class rather than using instanceof, so an instance of a subclass
        // never equals a MeetInviteMemberVo, even with the same uid.
        if (o == null || o.getClass() != MeetInviteMemberVo.class)
            return false;
        MeetInviteMemberVo m = (MeetInviteMemberVo) o;
        // Two members whose uids are both null count as equal.
        return uid != null ? uid.equals(m.uid) : m.uid == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null uid hashes to 0, and equal uids give equal hashes.
        return uid != null ? uid.hashCode() : 0;
    }

    public String getApproveId() {
        return approveId;
    }

    public long getGmtReply() {
        return this.gmtReply;
    }

    public int getMeetLeaveApproveStatus() {
        return this.meetLeaveApproveStatus;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the cached pinyin when it is non-empty, otherwise converts the name and caches the
     * result; with both empty it returns "" and caches nothing. Once cached, the value is kept, so
     * a later setName leaves it unchanged, while setPinyin replaces it.
     */
    public String getPinyin() {
        if(!TextUtils.isEmpty(pinyin)){
            return pinyin;
        }else if(!TextUtils.isEmpty(name)){
            pinyin = PinyinMatcher.getPinyin(name);
            return pinyin;
        }else {
            return "";
        }
    }

    public String getReply() {
        return this.reply;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUid() {
        return this.uid;
    }

    public boolean isBindingMail() {
        return this.isBindingMail;
    }

    public boolean isDelete() {
        return this.isDelete;
    }

    /**
     * Looks up the RefuseStatusApi registered under "app" on every call and compares status with
     * the refusal code it returns.
     */
    public boolean isRefuse() {
        RefuseStatusApi api = Router.getService(RefuseStatusApi.class, "app");
        return this.status == api.getPersonRefuseStatus();
    }

    public boolean isRemind() {
        return this.isRemind;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public void setBindingMail(boolean isBindingMail) {
        this.isBindingMail = isBindingMail;
    }

    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public void setMeetLeaveApproveStatus(int meetLeaveApproveStatus) {
        this.meetLeaveApproveStatus = meetLeaveApproveStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
