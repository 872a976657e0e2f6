/*
 * Holds one team or event reminder as the app shows it, plus helpers that decide which actions the
 * signed-in user may see. The permission helpers compare the current account uid from
 * AccountManager with creatorUid and with the uid of each entry in members, so their answers
 * change with who is logged in. Member lists are built from picked users with the current user
 * left out, and read progress is judged from each member's status. getFrequencyTime rebuilds its
 * label from frequencyType, remindTime and dayInterval on every call, and clone gives a copy whose
 * non-empty lists are separate ArrayLists holding the same elements.
 */
package com.belrebex.qoffice.biz.workbench.model.teamremind;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.personalnote.RepeatLabelFormatter;
import com.belrebex.router.model.IUserVo;
import com.belrebex.router.model.MemberAble;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * clone below overrides Object.clone so it returns this type directly.
 */
public class TeamRemindVo implements Serializable, Cloneable {

    /**
     * Value for remindType when no SMS is sent; isMsgRemind is true only for REMIND_BYSMS.
     */
    public static final int REMIND_DEFAULT = 0;
    public static final int REMIND_BYSMS = 1; // 短信提醒

    /**
     * Values of status: showEditOpForTeam needs NOT_PUSH, showRecallOpForTeam needs PUSHED and
     * isCancel tests CANCEL.
     */
    public static final int TEAM_STATUS_NOT_PUSH = 0; // 未推送
    public static final int TEAM_STATUS_PUSHED = 1; // 已推送
    public static final int TEAM_STATUS_CANCEL = 2; // 取消
    public static final int TEAM_STATUS_RECALL = 4; // 已撤回

    /**
     * Values of each member's status and of personStatus; getUnreadMembers and isAllReaded test
     * members against PERSON_STATUS_UNREADED.
     */
    public static final int PERSON_STATUS_UNREADED = 0; // 未读
    public static final int PERSON_STATUS_READED = 1; // 已读


    /**
     * Values of type, tested by isTeamRemind and isEventRemind.
     */
    public static final int TYPE_TEAM_REMIND = 2; // 群提醒
    public static final int TYPE_EVENT_REMIND = 5; // 事件提醒


    // 来源: 1 邮件; 3 审批; 4 通用模版HTTP
    public static final int FROM_EMAIL = 1;
    public static final int FROM_APPROVE = 3;
    public static final int FROM_COMMON_HTTP = 4;

    private long remindId;

    // 备注
    private String content;

    // 类型 0单次提醒 6自定义周期
    private int frequencyType;

    // 由 frequencyType、remindTime、dayInterval 生成
    private String frequencyTime;

    // 提醒时间
    private long remindTime;

    /**
     * Team-level state, one of the TEAM_STATUS_* values.
     */
    private int status;

    /**
     * Compared with the current account in belongMe; a null here makes belongMe return false.
     */
    private String creatorUid;

    private String creatorName;

    private long createTime;

    private int type;

    // 语音附件的长度
    private int voiceLength;

    // 语音附件的url
    private String voiceUrl;

    // 语音附件的波形
    private List<Integer> voiceWave;

    private long sendTime;

    /**
     * Recipients: each entry's uid is matched against the current account, and its status drives
     * read tracking.
     */
    private List<TeamRemindMemberVo> members;

    private List<AttachmentVO> attachments;

    /**
     * personRemind, personStatus and personDelete hold the current user's own flags;
     * TeamRemindMapper.ace2Vo fills them from the user's member entry, or from the creator record
     * when the user created the reminder.
     */
    private boolean personRemind;

    private int personStatus;

    private boolean personDelete;

    // 类型 0 默认  1 短信提醒
    private int remindType;

    // 推送邮件
    private boolean isPushMail;

    // 每多少天一次 周期类型为6（自定义周期）的时候需要用到
    private int dayInterval;

    // 是否是定时发送
    private boolean isTimingSend;

    // 来源, 见 FROM_* 常量
    private  int fromSource;

    private String extra; // 扩展字段

    private boolean isVoiceRemind = false; // 是否是语音消息



    /**
     * True when the signed-in account created this reminder; the uid from AccountManager is used
     * without a null check.
     */
    public boolean belongMe() {
        return AccountManager.getInstance().getUid().equals(creatorUid);
    }

    public boolean showEditOpForNewRemind() {
        return belongMe();
    }

    public boolean showDeleteOpForNewRemind() {
        return true;
    }

    /**
     * A repeating reminder always passes the overdue test, since isOverdue only applies to single
     * reminders.
     */
    public boolean showRemindOpForNewRemind() {
        // 不是我创建的 不是已取消的 未过期的
        return !belongMe() && !isCancel() && !isOverdue();
    }

    public boolean showEditOpForTeam() {
        // 是我创建的 状态为未推送
        return belongMe() && status == TEAM_STATUS_NOT_PUSH;
    }

    /**
     * Recall is offered only to the creator, and only once the reminder has been pushed.
     */
    public boolean showRecallOpForTeam() {
        return belongMe() && status == TEAM_STATUS_PUSHED;
    }

    public boolean showDeleteOpForTeam() {
        return true;
    }

    public boolean isCancel() {
        return status == TEAM_STATUS_CANCEL;
    }

    /**
     * Linear scan of members for the current uid; a null or empty list gives false. The creator
     * counts only if also listed as a member.
     */
    public boolean isInMember() {

        if (CollectionUtils.isEmptyCollection(members)) {
            return false;
        }
        for (TeamRemindMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                return true;
            }
        }
        return false;
    }

    public boolean includeMe() {
        return belongMe() || isInMember();
    }

    /**
     * Only single reminders (frequencyType 0) can expire, by remindTime lying before now. Every
     * other frequency type returns false; for example, a custom cycle of type 6 with a past
     * remindTime is not overdue.
     */
    public boolean isOverdue() {
        if (frequencyType == 0) {
            return DateTimeUtils.isBeforeNow(remindTime);
        }
        return false;
    }

    //未读的成员
    public List<MemberAble> getUnreadMembers() {
        // A new list on every call, empty when members is null or empty; its elements are the
        // member objects themselves.
        List<MemberAble> unreadMemberVos = new ArrayList<>();
        if (CollectionUtils.isEmptyCollection(members)) {
            return unreadMemberVos;
        }
        for (TeamRemindMemberVo memberVo : members) {
            if (memberVo.getStatus() == PERSON_STATUS_UNREADED) {
                unreadMemberVos.add(memberVo);
            }
        }
        return unreadMemberVos;
    }
    //是否全都已读
    public boolean isAllReaded() {
        // With no members the answer is false, so a reminder nobody received is never shown as all
        // read, even though getUnreadMembers returns an empty list for it.
        if (CollectionUtils.isEmptyCollection(members)) {
            return false;
        }
        // Any member still at PERSON_STATUS_UNREADED ends the scan: statuses [1, 0, 1] give false,
        // while [1, 1] give true.
        for (TeamRemindMemberVo memberVo : members) {
            if (memberVo.getStatus() == PERSON_STATUS_UNREADED) {
                return false;
            }
        }
        return true;
    }

    //是否是短信提醒
    public boolean isMsgRemind() {
        return remindType == REMIND_BYSMS;
    }
    //是否是群提醒
    public boolean isTeamRemind() {
        return type == TYPE_TEAM_REMIND;
    }

    //是否是事件提醒
    public boolean isEventRemind() {
        return type == TYPE_EVENT_REMIND;
    }
    //是否是邮件
    public boolean isFromMail() {
        return fromSource == FROM_EMAIL;
    }
    public boolean isFromApprove() {
        return fromSource == FROM_APPROVE;
    }
    /**
     * Replaces members only when the input has entries; a null or empty input leaves the current
     * list untouched. The signed-in user is dropped and every other user becomes a member with
     * remind set, so [me, A, B] yields [A, B].
     */
    public void setMembersFromUserInfo(List<IUserVo> userAbleList) {
        if (!CollectionUtils.isEmptyCollection(userAbleList)) {
            // Capacity is the input size, one more than needed when the current user is in the
            // input.
            members = new ArrayList<>(userAbleList.size());
            TeamRemindMemberVo temp;
            for (IUserVo u : userAbleList) {
                if(!AccountManager.getInstance().getUid().equals(u.getUid())) {
                    temp = new TeamRemindMemberVo();
                    temp.setUid(u.getUid());
                    temp.setName(u.getName());
                    temp.setRemind(true);
                    members.add(temp);
                }
            }
        }
    }

    /**
     * Same conversion as setMembersFromUserInfo, including skipping the current user and keeping
     * the old list on empty input.
     */
    public void setMembersFromUserVo(List<IUserVo> userVoList) {
        if (!CollectionUtils.isEmptyCollection(userVoList)) {
            members = new ArrayList<>(userVoList.size());
            TeamRemindMemberVo temp;
            for (IUserVo u : userVoList) {
                if(!AccountManager.getInstance().getUid().equals(u.getUid())) {
                    temp = new TeamRemindMemberVo();
                    temp.setUid(u.getUid());
                    temp.setName(u.getName());
                    temp.setRemind(true);
                    members.add(temp);
                }
            }
        }

    }

    public long getRemindId() {
        return remindId;
    }

    public void setRemindId(long remindId) {
        this.remindId = remindId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(int frequencyType) {
        this.frequencyType = frequencyType;
    }

    /**
     * The stored label is not read back. Each call recomputes it with RepeatLabelFormatter and
     * overwrites the field, so a value given to setFrequencyTime lasts only until the next read;
     * change frequencyType, remindTime or dayInterval to change the result.
     */
    public String getFrequencyTime() {
        frequencyTime = RepeatLabelFormatter.formatRepeatLabel(frequencyType, remindTime, dayInterval);
        return frequencyTime;
    }
    public void setFrequencyTime(String frequencyTime) {
        this.frequencyTime = frequencyTime;
    }

    public long getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(long remindTime) {
        this.remindTime = remindTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public List<Integer> getVoiceWave() {
        return voiceWave;
    }

    public void setVoiceWave(List<Integer> voiceWave) {
        this.voiceWave = voiceWave;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public List<TeamRemindMemberVo> getMembers() {
        return members;
    }

    public void setMembers(List<TeamRemindMemberVo> members) {
        this.members = members;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public boolean isPersonRemind() {
        return personRemind;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public boolean isPushMail() {
        return isPushMail;
    }

    public void setPushMail(boolean pushMail) {
        isPushMail = pushMail;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public boolean isPersonDelete() {
        return personDelete;
    }

    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public boolean getIsTimingSend() {
        return isTimingSend;
    }

    public void setIsTimingSend(boolean timingSend) {
        isTimingSend = timingSend;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean voiceRemind) {
        isVoiceRemind = voiceRemind;
    }

    @Override
    public TeamRemindVo clone() {
        // Stays null only if super.clone throws, which Object.clone does not do for a class that
        // implements Cloneable.
        TeamRemindVo other = null;
        try {
            other = (TeamRemindVo) super.clone();

            // Each non-empty list is replaced by a shallow ArrayList copy, so adding or removing
            // items in the copy leaves this object's list alone while the elements stay shared.
            // Null or empty lists keep the same reference in both objects.
            if(!CollectionUtils.isEmptyCollection(voiceWave)) {
                other.voiceWave = (List<Integer>) ((ArrayList) voiceWave).clone();
            }
            if(!CollectionUtils.isEmptyCollection(members)) {
                other.members = (List<TeamRemindMemberVo>) ((ArrayList) members).clone();
            }
            if(!CollectionUtils.isEmptyCollection(attachments)) {
                other.attachments = (List<AttachmentVO>) ((ArrayList) attachments).clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return other;
    }
}
