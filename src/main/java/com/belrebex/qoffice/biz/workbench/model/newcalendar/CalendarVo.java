/*
 * Holds one calendar event together with the current user's own state for it, in the person
 * fields. It decides which actions to offer by comparing creatorUid and the member uids with
 * AccountManager's current uid, and by checking status and whether endTime has passed. The address
 * is kept as an AddressVo, as JSON text, or both. Each address setter clears the other form, and
 * getAddressVo parses the text lazily. remindType packs two channels, SMS and phone, into the
 * values 0 to 3, and setMsgRemind and setPhoneRemind each flip one channel while keeping the
 * other. clone gives the copy its own lists and address but shares the list elements.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CalendarVo implements Serializable, Cloneable {

    /**
     * These codes act as two flags: SMS adds 1 and phone adds 2. So APP is 0, SMS is 1, PHONE is
     * 2, and SMS_PHONE (1+2) is 3.
     */
    public static final int REMIND_APP = 0;
    public static final int REMIND_SMS = 1;
    public static final int REMIND_PHONE = 2;
    public static final int REMIND_SMS_PHONE = 3;

    /**
     * These are values for status. isCancel compares status with the literal 1, which is
     * CALENDAR_STATUS_CANCEL.
     */
    public static final int CALENDAR_STATUS_PUSHED = 0;
    public static final int CALENDAR_STATUS_CANCEL = 1;


    private long calendarId;
    private String content;
    private boolean isWholeDay;
    private long beginTime;
    private long endTime;
    private String creatorUid;
    private String creatorName;
    private long createTime;
    private int status;
    /**
     * Only one address form is set by the setters. After getAddressVo parses addressStr, both
     * forms are held, and getAddressStr then prefers the object.
     */
    private AddressVo addressVo;
    private String addressStr;
    private List<TeamRemindMemberVo> members;
    private List<AttachmentVO> attachments;
    private int remindType;
    private List<Long> warnTime;
    private boolean isWarm;
    private String desc;

    private int personStatus;
    private boolean personRemind;
    private boolean personDelete;

    private long personMarkTime;
    private String personMark;

    public boolean belongMe() {
        // A null creatorUid gives false. The current uid from AccountManager must be non-null or
        // this call throws.
        return AccountManager.getInstance().getUid().equals(creatorUid);
    }

    public String getAddressStr() {
        if (addressVo != null) {
            // The string is re-serialized on each call, so it reflects any later edits to the
            // address object.
            return CommonUtils.toJson(addressVo);
        }
        return addressStr;
    }

    public AddressVo getAddressVo() {
        if (addressVo != null) {
            return addressVo;
        }
        // The parsed result is cached in addressVo. If it parses to null, the next call tries
        // again.
        addressVo = CommonUtils.fromJsonClass(addressStr, AddressVo.class);
        return addressVo;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getCalendarId() {
        return calendarId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean getIsWarm() {
        return isWarm;
    }

    public boolean getIsWholeDay() {
        return isWholeDay;
    }

    public List<TeamRemindMemberVo> getMembers() {
        return members;
    }

    public boolean getPersonDelete() {
        return personDelete;
    }

    public String getPersonMark() {
        return personMark;
    }

    public long getPersonMarkTime() {
        return personMarkTime;
    }

    public boolean getPersonRemind() {
        return personRemind;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getStatus() {
        return status;
    }

    public List<Long> getWarnTime() {
        return warnTime;
    }

    public boolean includeMe() {
        return belongMe() || isInMember();
    }

    public boolean isCancel() {
        return status == 1;
    }

    public boolean isInMember() {
        // A null or empty member list means the current user is not a member.
        if (CollectionUtils.isEmptyCollection(members)) {
            return false;
        }
        for (TeamRemindMemberVo vo : members) {
            if (AccountManager.getInstance().getUid().equals(vo.getUid())) {
                return true;
            }
        }

        return false;
    }

    public boolean msgRemind() {
        return remindType == REMIND_SMS || remindType == REMIND_SMS_PHONE;
    }

    public boolean phoneRemind() {
        return remindType == REMIND_PHONE || remindType == REMIND_SMS_PHONE;
    }

    public void setAddressStr(String addressStr) {
        this.addressVo = null;
        this.addressStr = addressStr;
    }

    public void setAddressVo(AddressVo addressVo) {
        this.addressStr = null;
        this.addressVo = addressVo;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsWarm(boolean isWarm) {
        this.isWarm = isWarm;
    }

    public void setIsWholeDay(boolean isWholeDay) {
        this.isWholeDay = isWholeDay;
    }

    public void setMembers(List<TeamRemindMemberVo> members) {
        this.members = members;
    }

    /**
     * This sets or clears only the SMS flag. For example, PHONE (2) with true becomes SMS_PHONE
     * (3), and SMS_PHONE with false becomes PHONE. A remindType outside 0 to 3 is left unchanged.
     */
    public void setMsgRemind(boolean msgRemind) {
        if (msgRemind) {
            if (remindType == REMIND_APP) {
                remindType = REMIND_SMS;
            } else if (remindType == REMIND_PHONE) {
                remindType = REMIND_SMS_PHONE;
            }
        } else {
            if (remindType == REMIND_SMS) {
                remindType = REMIND_APP;
            } else if (remindType == REMIND_SMS_PHONE) {
                remindType = REMIND_PHONE;
            }
        }
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public void setPersonMark(String personMark) {
        this.personMark = personMark;
    }

    public void setPersonMarkTime(long personMarkTime) {
        this.personMarkTime = personMarkTime;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    /**
     * This sets or clears only the phone flag. For example, SMS (1) with true becomes SMS_PHONE
     * (3), and PHONE (2) with false becomes APP (0).
     */
    public void setPhoneRemind(boolean phoneRemind) {
        if (phoneRemind) {
            if (remindType == REMIND_APP) {
                remindType = REMIND_PHONE;
            } else if (remindType == REMIND_SMS) {
                remindType = REMIND_SMS_PHONE;
            }
        } else {
            if (remindType == REMIND_PHONE) {
                remindType = REMIND_APP;
            } else if (remindType == REMIND_SMS_PHONE) {
                remindType = REMIND_SMS;
            }
        }
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWarnTime(List<Long> warnTime) {
        this.warnTime = warnTime;
    }

    /**
     * Offered only to the creator of a live event that has not ended and has members. showDeleteOp
     * is written as the exact negation of this, so one of the two is shown.
     */
    public boolean showCancelOp() {
        return belongMe()
                && !isCancel()
                && !DateTimeUtils.isBeforeNow(endTime)
                && CollectionUtils.isNotEmptyCollection(members);
    }

    public boolean showDeleteOp() {
        return !belongMe()
                || isCancel()
                || DateTimeUtils.isBeforeNow(endTime)
                || CollectionUtils.isEmptyCollection(members);
    }

    /**
     * For an event that is not cancelled, the creator can edit it and everyone else can set a
     * reminder, so only one of those two actions applies.
     */
    public boolean showEditOp() {
        return belongMe() && !isCancel();
    }

    public boolean showRemindOp() {
        return !belongMe() && !isCancel();
    }

    @Override
    public CalendarVo clone() {
        CalendarVo vo = null;
        try {
            // super.clone copies fields shallowly. The steps below give the copy its own ArrayList
            // instances, which still hold the same element objects. Null or empty lists stay
            // shared with the original.
            vo = (CalendarVo) super.clone();
            if (!CollectionUtils.isEmptyCollection(members)) {
                // The cast needs members to be an ArrayList. Any other List type throws, and the
                // exception is caught below.
                vo.members = (List<TeamRemindMemberVo>) ((ArrayList) members).clone();
            }
            if (!CollectionUtils.isEmptyCollection(warnTime)) {
                vo.warnTime = (List<Long>) ((ArrayList) warnTime).clone();
            }
            if (!CollectionUtils.isEmptyCollection(attachments)) {
                vo.attachments = (List<AttachmentVO>) ((ArrayList) attachments).clone();
            }
            if (addressVo != null) {
                // addressStr needs no copy because Strings are immutable. The address object is
                // cloned so that edits to it do not reach the original.
                vo.addressVo = addressVo.clone();
            }
        } catch (Exception e) {
            // If a later step throws, vo is still returned in its partly copied state. vo is null
            // only when super.clone itself failed.
            e.printStackTrace();
        }
        return vo;
    }
}
