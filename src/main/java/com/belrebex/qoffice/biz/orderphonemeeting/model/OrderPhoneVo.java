/*
 * Holds one booked phone meeting: its order id, meeting id, subject, begin, create and cancel
 * times, creator, invited members, status and reminder settings. The current user's own state
 * (read, deleted, refused, refusal reason and time) lives on that user's entry in the member list.
 * The per-user getters and setters find that entry through getMemberWithoutCreator, using the
 * current phone and the session user id, and then read or write it. Equality and hashing use only
 * orderId. clone copies the member list so that membership changes on a copy stay on the copy.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.model;

import android.text.TextUtils;

import com.belrebex.base.core.utils.UserSession;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.orderphonemeeting.OrderPhoneHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPhoneVo implements Serializable, Cloneable {
    /**
     * The only field read by equals and hashCode, so two objects with the same orderId are equal
     * whatever else differs.
     */
    private long orderId;
    /**
     * Starts as an empty string rather than null.
     */
    private String meetingId = "";
    private String subject;
    private long beginTime;
    private long createTime;
    private OrderMemberVo creator;
    private List<OrderMemberVo> members;
    private int status;//0:未开始,1:正在开会,2:结束,3:取消
    private long cancelTime=0;//取消时间

    private int remindMin;//提醒,分钟
    private int remindType;


    public static final int REMIND_APP = 1;
    public static final int REMIND_MSG = 2;
    public static final int STATUS_NOT_START = 0;
    public static final int STATUS_PHONE_ING = 1;
    public static final int STATUS_OVER = 2;
    public static final int STATUS_CANCEL = 3;

    /**
     * When the creator has a non-empty uid, only the uid is compared with the session user id. The
     * phone comparison is used only when the creator has no uid.
     */
    public boolean belongMe(){

        if(!TextUtils.isEmpty(creator.getUid())){
            return creator.getUid().equals(UserSession.getInstance().getUserId());
        }else{
            return OrderPhoneHelper.getCurrentPhone().equals(creator.getMobile());
        }
    }

    //开会前3分钟 不能编辑
    public boolean canEdit() {
        long timeDiffer = 3 * 60 * 1000;//3分钟
        // Both times are in milliseconds against server time. Example: begin 10:00:00 with server
        // time 09:57:30 gives 150000, which is at most 180000, so editing is refused. A meeting
        // that has already begun gives a negative value and is refused as well.
        long restTime = beginTime - UserSession.getInstance().getServerTime();
        if (restTime <= timeDiffer)
            return false;

        // Outside the three-minute window, only a meeting in STATUS_NOT_START can be edited;
        // ongoing, finished and cancelled meetings cannot.
        return status == STATUS_NOT_START;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to an OrderPhoneVo.
        if (o == null || OrderPhoneVo.class != o.getClass()) return false;

        OrderPhoneVo orderPhoneVo = (OrderPhoneVo) o;

        return orderId == orderPhoneVo.orderId;

    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getCancelTime(){
        return cancelTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public OrderMemberVo getCreator() {
        return creator;
    }

    /**
     * The per-user getters share one pattern: a non-member gets a default value, otherwise the
     * value is read from the current user's member entry. Here the default is false.
     */
    public boolean getIsDelete() {
        if (!isInMember())
            return false;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        return orderMemberVo != null && orderMemberVo.getIsDelete();
    }

    /**
     * Unlike the other flags, a user who is not in the member list (for example the creator) is
     * reported as having read the meeting.
     */
    public boolean getIsRead() {
        if (!isInMember())
            return true;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        return orderMemberVo != null && orderMemberVo.getIsRead();
    }

    public boolean getIsRefuse() {
        if (!isInMember())
            return false;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        return orderMemberVo != null && orderMemberVo.getIsRefuse();
    }

    public String getMeetingId() {
        return meetingId;
    }

    /**
     * Lists the creator first, then each member, joined by "、". For example, creator A with
     * members B and C gives "A、B、C"; with no members it gives just "A".
     */
    public String getMemberName() {
        StringBuilder builder = new StringBuilder();
        builder.append(creator.getDisplayName());
        if (CollectionUtils.isEmptyCollection(members))
            return builder.toString();

        for (OrderMemberVo memberVo : members) {
            builder.append("、")
                    .append(memberVo.getDisplayName());
        }
        return builder.toString();
    }

    /**
     * Searches only the members list, never the creator. For each member the uid is checked before
     * the mobile; an empty argument is skipped. The first match is returned, or null when nothing
     * matches.
     */
    public OrderMemberVo getMemberWithoutCreator(String mobile, String uid){
        if (CollectionUtils.isEmptyCollection(members))
            return null;
        for(OrderMemberVo memberVo : members){
            if(!TextUtils.isEmpty(uid) && uid.equals(memberVo.getUid()))
                return memberVo;
            if(!TextUtils.isEmpty(mobile) && mobile.equals(memberVo.getMobile()))
                return memberVo;
        }
        return null;
    }

    public List<OrderMemberVo> getMembers() {
        return members;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getReason() {
        if (!isInMember())
            return "";
        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        return orderMemberVo != null ? orderMemberVo.getReason() : "";
    }

    public long getRefuseTime() {
        if (!isInMember())
            return 0;
        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        return orderMemberVo != null ? orderMemberVo.getRefuseTime() : 0;
    }

    public int getRemindMin() {
        return remindMin;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        // Returns the subject trimmed; a null subject stays null.
        return subject != null ? subject.trim() : subject;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit orderId into 32 bits the same way Long.hashCode does, which keeps it
        // consistent with equals.
        return (int) (orderId ^ (orderId >>> 32));
    }

    /**
     * True when the current user is either an invited member or the creator.
     */
    public boolean includeMe() {
        return isInMember() || belongMe();
    }

    /**
     * A member matches on a non-empty uid equal to the session user id. If that fails, the current
     * phone is compared with the member's mobile, even when the member has a different uid.
     */
    public boolean isInMember() {
        if (CollectionUtils.isEmptyCollection(members))
            return false;
        for (OrderMemberVo memberVo : members) {
            if(!TextUtils.isEmpty(memberVo.getUid()) && memberVo.getUid().equals(UserSession.getInstance().getUserId())){
                return true;
            }
            else if(OrderPhoneHelper.getCurrentPhone().equals(memberVo.getMobile()))
                return true;
        }
        return false;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCancelTime(long cancelTime){ this.cancelTime = cancelTime; }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreator(OrderMemberVo creator) {
        this.creator = creator;
    }

    /**
     * The per-user setters write to the current user's member entry and do nothing when the user
     * is not a member.
     */
    public void setIsDelete(boolean isDelete) {
        if (!isInMember())
            return;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        if (orderMemberVo != null)
            orderMemberVo.setIsDelete(isDelete);
    }

    public void setIsRead(boolean isRead) {
        if (!isInMember())
            return;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        if (orderMemberVo != null)
            orderMemberVo.setIsRead(isRead);
    }

    public void setIsRefuse(boolean isRefuse) {
        if (!isInMember())
            return;

        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        if (orderMemberVo != null)
            orderMemberVo.setIsRefuse(isRefuse);
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMembers(List<OrderMemberVo> members) {
        this.members = members;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        if (!isInMember())
            return;
        OrderMemberVo orderMemberVo = getMemberWithoutCreator(OrderPhoneHelper.getCurrentPhone(), UserSession.getInstance().getUserId());
        if (orderMemberVo != null)
            orderMemberVo.setReason(reason);
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public OrderPhoneVo clone() {
        OrderPhoneVo orderPhoneVo = null;
        try {
            // super.clone copies every field, so the copy would share the members list. The list
            // is therefore replaced with an ArrayList copy, while the OrderMemberVo elements stay
            // shared. As a result, setIsRead on a clone also changes the original's entry. An
            // empty or null list is left as the same reference.
            orderPhoneVo = (OrderPhoneVo) super.clone();
            if (!CollectionUtils.isEmptyCollection(members)) {

                orderPhoneVo.members = (List<OrderMemberVo>) ((ArrayList) members).clone();
            }

        } catch (CloneNotSupportedException e) {
            // If cloning fails, the exception is printed and null is returned.
            e.printStackTrace();
        }
        return orderPhoneVo;
    }
}
