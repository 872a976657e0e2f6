/*
 * Holds one meeting invitation as seen by the signed-in account, together with the rules that
 * decide which actions and sign-in prompts a list row offers. Most checks compare the uid from
 * AccountManager against creatorUid, or against the uid of entries in members, recorders, the
 * minutes recorder or the meetNeedVO staff list. Because of this, the answers depend on which
 * account is logged in and are worked out on each call rather than stored. Status answers come
 * from three integer fields compared against the constants at the top: status for the meeting,
 * personStatus for the viewer's reply and signModel for group sign-in. clone gives a copy whose
 * lists and nested minutes and meet-need objects can be changed without altering the original's
 * lists.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite;

import com.belrebex.base.core.utils.DateTimeUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetInviteVo implements Serializable, Cloneable {

    public static final int SIGN_TYPE_WITHOUT_CODE = 0;
    public static final int SIGN_TYPE_WITH_CODE = 1;
    public static final int SIGN_TYPE_WITH_QR = 2;

    /**
     * 会议待推送
     */
    public static final int MEET_STATUS_NOT_PUSH = 0;
    /**
     * 会议已推送
     */
    public static final int MEET_STATUS_PUSHED = 1;
    /**
     * 会议已取消
     */
    public static final int MEET_STATUS_CANCEL = 2;

    /**
     * 未读
     */
    public static final int PERSON_STATUS_UNREAD = 0;
    /**
     * 已读
     */
    public static final int PERSON_STATUS_READ = 1;
    /**
     * 接受
     */
    public static final int PERSON_STATUS_ACCEPT = 2;
    /**
     * 拒绝
     */
    public static final int PERSON_STATUS_REFUSE = 3;

    /**
     * 拒绝申请中
     */
    public static final int PERSON_STATUS_REFUSE_APPROVE_ING = 90;
    /**
     * 拒绝申请同意
     */
    public static final int PERSON_STATUS_REFUSE_APPROVE_SUCCESS = 91;

    public static final int REMIND_DEFAULT = 0;
    public static final int REMIND_BYSMS = 1;
    public static final int REMIND_NONE = 2;
    public static final int REMIND_APPANDSMS = 3;

    /**
     * Group sign-in states; isSignUnopen, isSignOpened and isSignClosed compare signModel against
     * these, not signType.
     */
    public static final int SIGN_STATUS_UNOPEN = 0;
    public static final int SIGN_STATUS_OPENED = 1;
    public static final int SIGN_STATUS_CLOSED = 2;

    /**
     * Offsets in minutes before the start: 30, 60 and 1440 (24 × 60) minutes, with 0 meaning at
     * the start time itself.
     */
    public static final int REMIND_AT_TIME = 0;
    public static final int REMIND_BEFORE_HALF_HOUR = 30;
    public static final int REMIND_BEFORE_ONE_HOUR = 60;
    public static final int REMIND_BEFORE_ONE_DAY = 1440;

    private long meetingTypeId;
    private long meetingTypePresetId;

    private long roomAddrId;

    private String creatorName;

    private String creatorUid;

    private String meetingType;

    private String address;

    private String roomName;

    /**
     * beginTime drives the time checks in showForwardOp, showDeleteOp and showRemindOp through
     * DateTimeUtils.isBeforeNow.
     */
    private long beginTime;

    private long endTime;

    private int personStatus;

    /**
     * Meeting state compared against MEET_STATUS_*; of those codes, only MEET_STATUS_CANCEL is
     * tested by the methods here.
     */
    private int status;

    private long meetingId;

    private String content;

    /**
     * Invitees. Most per-user checks scan this list for the current uid and stop at the first
     * match, so for a duplicated uid only its first entry is read.
     */
    private List<MeetInviteMemberVo> members;
    private List<MeetInviteMemberVo> recorders;

    private MeetingMinutesVo minutes;

    private long createTime;

    private boolean isVoiceRemind = false;

    private List<AttachmentVO> attachments;

    private boolean isPushMail = false;

    private long orgId;

    private long roomOrgId;

    private boolean personRemind;

    private int remindType;

    private int remindMin;

    private long remindAgainTime;

    private boolean meetNeed;

    /**
     * Starts non-null, but setMeetNeedVO can store null, which is why every reader null-checks it.
     */
    private MeetNeedVO meetNeedVO = new MeetNeedVO();

    private String signCode;

    private int signModel;

    private int isPermitOtherSign;

    private int signs;

    /**
     * The viewer's own sign-in flag. It is separate from bigSignUped, which only gates the big
     * sign prompt.
     */
    private boolean isSign;
    /**
     * 会议成员的签到列表
     */
    private List<SignMemberVo> signMemberList;
    /**
     * 会议成员的未签到列表
     */
    private List<SignMemberVo> unsignMemberList;

    private boolean bigSignUped;

    private long meetingRoomId;

    private MeetReportInfoVo meetReportInfo;

    private boolean personDelete;

    private String voiceUrl;

    private List<Integer> voiceWave;
    private int voiceLength;

    /**
     * These default to an empty string and id 0 when never set. They are protected, unlike the
     * other fields, so subclasses can reach them directly.
     */
    protected String meetingPriority = "";
    protected long meetingPriorityId = 0;

    private int comments; //未读评论个数

    private int signType;

    private long reportTime = 0;

    private MeetCancelVO cancelInfo;

    private List<MeetInviteMemberVo> hostUsers;

    private boolean openLeaveApprove; //是否开启审批

    private int subType = 0; //0：普通，1：周期

    private int meetRoomApproveStatus = -1; //会议室申请状态，-1没有，0申请中，1申请成功，2申请失败

    private String approveId = ""; //申请单id

    /**
     * 判断是否是自己创建的会议
     */
    public boolean belongMe() {
        // A null creatorUid gives false, because equals is called on the account uid rather than
        // on creatorUid.
        return AccountManager.getInstance().getUid().equals(creatorUid);
    }

    /**
     * 邮件提醒的人员：参会成员加上会议需求中的人员
     */
    public List<MeetInviteMemberVo> mailRemindMembers() {
        // Builds a new list on each call, members first and then staff. Nothing is deduplicated,
        // so a person in both lists appears twice. If both are empty, the result is an empty list,
        // never null.
        List<MeetInviteMemberVo> res = new ArrayList<>();
        if (CollectionUtils.isNotEmptyCollection(this.members)) res.addAll(this.members);
        if (this.meetNeedVO != null && CollectionUtils.isNotEmptyCollection(this.meetNeedVO.getStaffList()))
            res.addAll(this.meetNeedVO.getStaffList());
        return res;
    }

    /**
     * 是否已经对会议进行无申请是否参会处理（接受或者拒绝）
     */
    public boolean notDealWithoutApply() {
        // True for every personStatus other than ACCEPT (2) and REFUSE (3); for example 0, 1, 90
        // or 91 all count as not yet handled.
        return personStatus != MeetInviteVo.PERSON_STATUS_REFUSE && personStatus != MeetInviteVo.PERSON_STATUS_ACCEPT;
    }

    /**
     * 是否无申请拒绝参会
     */
    public boolean isRefusedMeetWithoutApply() {
        return personStatus == MeetInviteVo.PERSON_STATUS_REFUSE;
    }

    /**
     * 自己的离会申请是否被拒绝
     */
    public boolean isRefusedMeetApproveRefused() {
        // Reads only the first members entry whose uid matches the current account. If that entry
        // has leave-approve status 2 the result is true; otherwise the break ends the search with
        // false, even if a later duplicate entry has 2. No match or an empty list also gives
        // false.
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                if (memberVo.getMeetLeaveApproveStatus() == 2) return true;
                break;
            }
        }
        return false;
    }

    /**
     * 自己的离会申请是否已取消
     */
    public boolean isRefusedMeetApproveCancel() {
        // Same first-match scan as isRefusedMeetApproveRefused, testing for leave-approve status
        // 3.
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                if (memberVo.getMeetLeaveApproveStatus() == 3) return true;
                break;
            }
        }
        return false;
    }

    /**
     * 是否离会已批准(审批通过,自己)
     */
    public boolean isRefusedMeetApproveSuccess() {
        // Same first-match scan, testing for leave-approve status 1.
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                if (memberVo.getMeetLeaveApproveStatus() == 1) return true;
                break;
            }
        }
        return false;
    }

    /**
     * Same first-match scan; true only when the viewer's entry has leave-approve status -1, which
     * is none of the 0 to 3 states the sibling methods test.
     */
    public boolean notRefuseAndAccept() {
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                if (memberVo.getMeetLeaveApproveStatus() == -1) return true;
                break;
            }
        }
        return false;
    }

    /**
     * Unlike the status scans, this returns true on any matching entry. The creator is not counted
     * unless also listed in members.
     */
    public boolean isInMember() {
        if (CollectionUtils.isEmptyCollection(this.members)) return false;
        for (MeetInviteMemberVo memberVo : this.members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) return true;
        }
        return false;
    }


    public boolean isInRecorders() {
        if (CollectionUtils.isEmptyCollection(this.recorders)) return false;
        for (MeetInviteMemberVo recorder : this.recorders) {
            if (AccountManager.getInstance().getUid().equals(recorder.getUid())) return true;
        }
        return false;
    }

    /**
     * Counts the creator or a listed invitee; meet-need staff and recorders are not included.
     */
    public boolean includeMe() {
        return this.belongMe() || isInMember();
    }

    /**
     * Minutes may be handled by the creator or anyone in recorders. This does not consult
     * minutes.getRecorder(); isRecorder checks that instead.
     */
    public boolean hasMinutesOp() {
        return belongMe() || isInRecorders();
    }

    /**
     * An empty or absent list gives false, not true. Otherwise any member whose status is 0 (the
     * PERSON_STATUS_UNREAD value) makes the result false.
     */
    public boolean isAllReaded() {
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (memberVo.getStatus() == 0) {
                return false;
            }
        }
        return true;
    }

    public boolean isRecorder() {
        // Null minutes, or a minutes object with no recorder, both give false.
        return this.minutes != null && this.minutes.getRecorder() != null && AccountManager.getInstance().getUid().equals(this.minutes
                .getRecorder().getUid());
    }

    /**
     * 当前用户是否在会议需求的人员列表中
     */
    public boolean isStaff() {
        // meetNeed must also be true: with meetNeed false the result is false even when the staff
        // list holds the current uid.
        return this.meetNeed && this.meetNeedVO != null && this.meetNeedVO.isStaff();
    }

    /**
     * 当前用户在会议需求人员列表中的信息，不在则为 null
     */
    public MeetInviteMemberVo isStaffWithInfo() {
        // Like isStaff, a false meetNeed returns null without looking at the list.
        return this.meetNeed && this.meetNeedVO != null ? this.meetNeedVO.isStaffWithInfo() : null;
    }

    /**
     * 自己的离会申请是否审批中
     */
    public boolean isRefusedMeetApproveIng() {
        // Same first-match scan, testing for leave-approve status 0.
        if (CollectionUtils.isEmptyCollection(members)) return false;
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                if (memberVo.getMeetLeaveApproveStatus() == 0) return true;
                break;
            }
        }
        return false;
    }

    //列表展示逻辑

    /**
     * 小签到权限，未取消 & 参与会议 & 签到打开 & 未签到
     */
    public boolean shouldShowSmallSign() {
        // Example: a meeting that is not cancelled, where the viewer is a member, signModel is 1
        // and isSign is false, gives true. A finished sign-in, or signModel 0 or 2, hides it.
        return !isCancel() && isInMember() && isSignOpened() && !isSign();
    }

    /**
     * 大签到权限，小签到可见 & 大签到未签
     */
    public boolean shouldShowBigSign() {
        // The big sign is a stricter form of the small sign, so anything that hides the small
        // prompt also hides the big one.
        return shouldShowSmallSign() && !bigSignUped;
    }

    public boolean showForwardOp() {
        // The creator branch runs first, so a creator who is also a member never reaches the
        // member branch.
        if (belongMe()) {
            if (isPersonDelete()) {
                // A creator who deleted the meeting from their view is judged only on whether
                // beginTime has passed, ignoring cancellation.
                return !DateTimeUtils.isBeforeNow(beginTime);
            }
            return status != MEET_STATUS_CANCEL && !DateTimeUtils.isBeforeNow(Long.valueOf(beginTime));
        } else if (isInMember() && !isPersonDelete()) {
            // A member must also not have refused (personStatus 3). Members who deleted the
            // meeting fall through to the last branch.
            return !DateTimeUtils.isBeforeNow(Long.valueOf(beginTime)) && status != MEET_STATUS_CANCEL && personStatus != PERSON_STATUS_REFUSE;
        } else {
            // Everyone else, including members with personDelete set, sees the option as long as
            // the meeting has not begun.
            return !DateTimeUtils.isBeforeNow(beginTime);
        }
    }


    /**
     * 是否展示删除操作
     */
    public boolean showDeleteOp() {
        // Members are checked before the creator, so a creator who is also a member is treated as
        // a member and can delete whenever personDelete is false.
        if (isInMember()) { //参与者
            return !isPersonDelete();
        } else if (belongMe()) {
            if (isPersonDelete()) {
                return false;
            } else { //创建者
                // A creator can delete only once the meeting is cancelled or its begin time has
                // passed; for example, an upcoming meeting that is not cancelled gives false.
                return status == MEET_STATUS_CANCEL || DateTimeUtils.isBeforeNow(Long.valueOf(beginTime));
            }
        } else { //旁观者
            // Non-members who are not the creator get the option only when they appear in the
            // meet-need staff list, which also requires meetNeed, and their entry is not marked
            // deleted.
            MeetInviteMemberVo meetInviteMemberVo = isStaffWithInfo();
            return meetInviteMemberVo != null && !meetInviteMemberVo.isDelete();
        }
    }


    /**
     * 是否展示复制操作
     */
    public boolean showCopyOp() {
        return belongMe();
    }

    public boolean showRemindOp() {
        // Two routes grant the remind option. The first is a member who has not deleted or refused
        // a meeting that is not cancelled and has not started. The second is the creator under the
        // same time, cancel and delete rules, without the refusal check.
        if (isInMember() && !isPersonDelete() && !DateTimeUtils.isBeforeNow(beginTime) && status != MEET_STATUS_CANCEL && personStatus != PERSON_STATUS_REFUSE) {
            return true;
        }
        return belongMe() && !isPersonDelete() && status != MEET_STATUS_CANCEL && !DateTimeUtils.isBeforeNow(beginTime);
    }

    /**
     * 是否全员签到结束
     */
    public boolean isSignClosed() {
        // Any signModel value outside the three SIGN_STATUS_* codes makes isSignClosed,
        // isSignOpened and isSignUnopen all false.
        return signModel == MeetInviteVo.SIGN_STATUS_CLOSED;
    }

    /**
     * 是否全员签到开启
     */
    public boolean isSignOpened() {
        return signModel == MeetInviteVo.SIGN_STATUS_OPENED;
    }

    /**
     * 是否全员签到未开
     */
    public boolean isSignUnopen() {
        return signModel == MeetInviteVo.SIGN_STATUS_UNOPEN;
    }

    public boolean isCancel() {
        return this.status == MEET_STATUS_CANCEL;
    }

    public boolean isBigSignUped() {
        return bigSignUped;
    }


    @Override
    public MeetInviteVo clone() {
        // Stays null, and is returned as null, only if super.clone throws
        // CloneNotSupportedException. The class implements Cloneable, so Object.clone does not
        // throw here.
        MeetInviteVo newMeeting = null;
        try {
            // Object.clone copies fields as they are, so every list and nested object is shared
            // with the original until replaced below.
            newMeeting = (MeetInviteVo) super.clone();
            // Non-empty lists are replaced by an ArrayList clone, so each must be an ArrayList for
            // the cast. The copy is shallow: adding or removing in the copy leaves the original
            // alone, but the member, sign and attachment objects are shared. Empty or null lists
            // are not replaced and stay shared.
            if (!CollectionUtils.isEmptyCollection(this.voiceWave))
                newMeeting.voiceWave = (List<Integer>) ((ArrayList<Integer>) this.voiceWave).clone();
            if (!CollectionUtils.isEmptyCollection(this.members))
                newMeeting.members = (List<MeetInviteMemberVo>) ((ArrayList<MeetInviteMemberVo>) this.members).clone();
            if (!CollectionUtils.isEmptyCollection(this.recorders))
                newMeeting.recorders = (List<MeetInviteMemberVo>) ((ArrayList<MeetInviteMemberVo>) this.recorders).clone();
            if (!CollectionUtils.isEmptyCollection(this.signMemberList))
                newMeeting.signMemberList = (List<SignMemberVo>) ((ArrayList<SignMemberVo>) this.signMemberList).clone();
            if (!CollectionUtils.isEmptyCollection(this.unsignMemberList))
                newMeeting.unsignMemberList = (List<SignMemberVo>) ((ArrayList<SignMemberVo>) this.unsignMemberList).clone();
            if (!CollectionUtils.isEmptyCollection(this.attachments))
                newMeeting.attachments = (List<AttachmentVO>) ((ArrayList<AttachmentVO>) this.attachments).clone();
            // minutes and meetNeedVO are replaced by the results of their own clone methods.
            if (this.minutes != null) {
                newMeeting.minutes = this.minutes.clone();
            }
            if (this.meetNeedVO != null) {
                newMeeting.meetNeedVO = this.meetNeedVO.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return newMeeting;
    }

    public int getMeetRoomApproveStatus() {
        return meetRoomApproveStatus;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setMeetRoomApproveStatus(int meetRoomApproveStatus) {
        this.meetRoomApproveStatus = meetRoomApproveStatus;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    /**
     * With minutes present, returns the recorder's name or, when no recorder is set, the creator's
     * name. Without minutes it returns an empty string rather than null.
     */
    public String getRecorderName() {
        if (minutes != null) {
            return minutes.getRecorder() != null ? minutes.getRecorder().getName() : this.getCreatorName();
        }
        return "";
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getMeetingTypeId() {
        return meetingTypeId;
    }

    public long getMeetingTypePresetId() {
        return meetingTypePresetId;
    }

    public void setMeetingTypeId(long meetingTypeId) {
        this.meetingTypeId = meetingTypeId;
    }

    public void setMeetingTypePresetId(long meetingTypePresetId) {
        this.meetingTypePresetId = meetingTypePresetId;
    }

    public boolean getOpenLeaveApprove() {
        return openLeaveApprove;
    }

    public void setOpenLeaveApprove(boolean openLeaveApprove) {
        this.openLeaveApprove = openLeaveApprove;
    }

    public void setRefuseReason(String reason, long gmtReply) {
        // Unlike the scans above, members is iterated without an empty check, so it must be
        // non-null. Every entry matching the current uid is updated, not just the first.
        for (MeetInviteMemberVo memberVo : members) {
            if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                memberVo.setReply(reason);
                memberVo.setGmtReply(gmtReply);
            }
        }
    }

    /**
     * Returns the approve id of the first entry matching the current uid, or an empty string when
     * members is empty or holds no match. This reads the member's approveId, not this object's
     * approveId field.
     */
    public String leaveApproveId() {
        if (CollectionUtils.isNotEmptyCollection(this.members)) {
            for (MeetInviteMemberVo memberVo : this.members) {
                if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                    return memberVo.getApproveId();
                }
            }
        }
        return "";
    }

    public List<MeetInviteMemberVo> getHostUsers() {
        return hostUsers;
    }

    public void setHostUsers(List<MeetInviteMemberVo> hostUsers) {
        this.hostUsers = hostUsers;
    }

    public int getSigns() {
        return signs;
    }

    public void setSigns(int signs) {
        this.signs = signs;
    }

    public String getSignCode() {
        return signCode;
    }

    public void setSignCode(String signCode) {
        this.signCode = signCode;
    }

    public MeetCancelVO getCancelInfo() {
        return cancelInfo;
    }

    public void setCancelInfo(MeetCancelVO cancelInfo) {
        this.cancelInfo = cancelInfo;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public MeetingMinutesVo getMinutes() {
        return minutes;
    }

    public void setMinutes(MeetingMinutesVo minutes) {
        this.minutes = minutes;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
    }

    public String getContent() {
        return content;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public List<Integer> getVoiceWave() {
        return voiceWave;
    }

    public void setVoiceWave(List<Integer> voiceWave) {
        this.voiceWave = voiceWave;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MeetInviteMemberVo> getMembers() {
        return members;
    }

    public void setMembers(List<MeetInviteMemberVo> members) {
        this.members = members;
    }


    public void setRecorders(List<MeetInviteMemberVo> recorders) {
        this.recorders = recorders;
    }

    public List<MeetInviteMemberVo> getRecorders() {
        return recorders;
    }

    public String getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(String creatorUid) {
        this.creatorUid = creatorUid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean getIsVoiceRemind() {
        return isVoiceRemind;
    }

    public void setIsVoiceRemind(boolean isVoiceRemind) {
        this.isVoiceRemind = isVoiceRemind;
    }

    public long getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(long meetingId) {
        this.meetingId = meetingId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getPersonStatus() {
        return personStatus;
    }

    public void setPersonStatus(int personStatus) {
        this.personStatus = personStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AttachmentVO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentVO> attachments) {
        this.attachments = attachments;
    }

    public boolean isPushMail() {
        return isPushMail;
    }

    public void setPushMail(boolean pushMail) {
        isPushMail = pushMail;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public boolean isPersonRemind() {
        return personRemind;
    }

    public void setPersonRemind(boolean personRemind) {
        this.personRemind = personRemind;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }


    public int getRemindMin() {
        return remindMin;
    }

    public void setRemindMin(int remindMin) {
        this.remindMin = remindMin;
    }

    public long getRemindAgainTime() {
        return remindAgainTime;
    }

    public void setRemindAgainTime(long remindAgainTime) {
        this.remindAgainTime = remindAgainTime;
    }

    public boolean getMeetNeed() {
        return meetNeed;
    }

    public void setMeetNeed(boolean meetNeed) {
        this.meetNeed = meetNeed;
    }

    public boolean isSign() {
        return isSign;
    }

    public List<SignMemberVo> getSignMemberList() {
        return signMemberList;
    }

    public void setSignMemberList(List<SignMemberVo> signMemberList) {
        this.signMemberList = signMemberList;
    }

    public List<SignMemberVo> getUnsignMemberList() {
        return unsignMemberList;
    }

    public void setUnsignMemberList(List<SignMemberVo> unsignMemberList) {
        this.unsignMemberList = unsignMemberList;
    }

    /**
     * Setting this true hides the big sign prompt in shouldShowBigSign while leaving the small
     * one.
     */
    public void setBigSignUped(boolean bigSignUped) {
        this.bigSignUped = bigSignUped;
    }

    /**
     * Setting this true hides both sign prompts.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public long getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(long meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }

    public MeetReportInfoVo getMeetReportInfo() {
        return meetReportInfo;
    }

    public void setMeetReportInfo(MeetReportInfoVo meetReportInfo) {
        this.meetReportInfo = meetReportInfo;
    }

    public boolean isPersonDelete() {
        return personDelete;
    }

    /**
     * Feeds showForwardOp, showDeleteOp and showRemindOp; once true, it removes the remind option
     * for members and creators alike.
     */
    public void setPersonDelete(boolean personDelete) {
        this.personDelete = personDelete;
    }

    public long getRoomAddrId() {
        return roomAddrId;
    }

    public void setRoomAddrId(long roomAddrId) {
        this.roomAddrId = roomAddrId;
    }

    public long getRoomOrgId() {
        return roomOrgId;
    }

    public void setRoomOrgId(long roomOrgId) {
        this.roomOrgId = roomOrgId;
    }

    public String getMeetingPriority() {
        return meetingPriority;
    }

    public void setMeetingPriority(String meetingPriority) {
        this.meetingPriority = meetingPriority;
    }

    public long getMeetingPriorityId() {
        return meetingPriorityId;
    }

    public void setMeetingPriorityId(long meetingPriorityId) {
        this.meetingPriorityId = meetingPriorityId;
    }

    public MeetNeedVO getMeetNeedVO() {
        return meetNeedVO;
    }

    /**
     * Accepts null; mailRemindMembers, isStaff, isStaffWithInfo and clone then skip the meet-need
     * data.
     */
    public void setMeetNeedVO(MeetNeedVO meetNeedVO) {
        this.meetNeedVO = meetNeedVO;
    }

    public int getIsPermitOtherSign() {
        return isPermitOtherSign;
    }

    public void setIsPermitOtherSign(int isPermitOtherSign) {
        this.isPermitOtherSign = isPermitOtherSign;
    }

    public int getSignModel() {
        return signModel;
    }

    /**
     * isSignUnopen, isSignOpened and isSignClosed read this value; for example, 1 makes only
     * isSignOpened true.
     */
    public void setSignModel(int signModel) {
        this.signModel = signModel;
    }
}
