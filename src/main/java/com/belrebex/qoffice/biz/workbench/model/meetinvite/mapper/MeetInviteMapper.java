/*
 * Converts meeting invite data between the protocol types, the screen-side value objects and the
 * database entity. The abstract underscore methods are plain field copies generated through
 * MapStruct. The public concrete methods call them first and then correct what a field copy cannot
 * do: nested member lists, the sign code, the current user's own status, the minutes recorder and
 * meeting needs. For the database, vo2Db flattens lists and nested objects into JSON strings, and
 * db2Vo parses the same columns back.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingCancelInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeed;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.userschedule.UserScheduleInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.task.model.TaskUserVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.DevicesVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCancelVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetNeedVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.UserScheduleInfoVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class MeetInviteMapper {

    /**
     * Mappers.getMapper loads the generated implementation of this abstract class. Callers share
     * this one static instance.
     */
    public static MeetInviteMapper INSTANCE = Mappers.getMapper(MeetInviteMapper.class);

    /**
     * Expects getDetail() and getMinutes() to be non-null, and also getCreator() when the current
     * user created the meeting, because each is dereferenced without a check.
     */
    public MeetInviteVo ace2Vo(MeetingInviteInfo meetingInviteInfo) {
        MeetInviteVo result = _ace2Vo(meetingInviteInfo);
        // A non-empty QR sign code is preferred. Otherwise the plain sign code is copied, even
        // when it is empty.
        if (!TextUtils.isEmpty(meetingInviteInfo.getSignQRCode())) {
            result.setSignCode(meetingInviteInfo.getSignQRCode());
        } else {
            result.setSignCode(meetingInviteInfo.getSignCode());
        }
        // Each member list is replaced with a fresh list before it is filled, which drops anything
        // _ace2Vo copied. A null or empty source therefore gives an empty list, never null.
        result.setMembers(new ArrayList<>());
        if (meetingInviteInfo.getDetail().getMembers() != null && !meetingInviteInfo.getDetail().getMembers().isEmpty()) {
            for (MemberUser m : meetingInviteInfo.getDetail().getMembers()) {
                result.getMembers().add(_memberAce2Vo(m));
            }

        }

        result.setRecorders(new ArrayList<>());
        if (meetingInviteInfo.getDetail().getMeetrecoeders() != null && !meetingInviteInfo.getDetail().getMeetrecoeders().isEmpty()) {
            for (MemberUser m : meetingInviteInfo.getDetail().getMeetrecoeders()) {
                result.getRecorders().add(_memberAce2Vo(m));
            }

        }

        result.setHostUsers(new ArrayList<>());
        if (meetingInviteInfo.getDetail().getHostUsers() != null && !meetingInviteInfo.getDetail().getHostUsers().isEmpty()) {
            for (MemberUser m : meetingInviteInfo.getDetail().getHostUsers()) {
                result.getHostUsers().add(_memberAce2Vo(m));
            }

        }

        // A user who is not the creator takes the remind, status and delete flags from their own
        // entry in members. If no entry matches, these fields keep what _ace2Vo set. For the
        // creator, only remind and delete come from the creator record and personStatus is left
        // unchanged.
        if (!AccountManager.getInstance().getUid().equals(result.getCreatorUid())) {
            for (MeetInviteMemberVo m : result.getMembers()) {
                if (AccountManager.getInstance().getUid().equals(m.getUid())) {
                    result.setPersonRemind(m.isRemind());
                    result.setPersonStatus(m.getStatus());
                    // A leave request with an approveId overrides the member status: approve
                    // status 0 gives personStatus 90, and 1 gives 91. For example, member status 2
                    // with leave approve status 0 and a non-empty approveId ends as 90. Any other
                    // value keeps the member's own status.
                    if (m.getMeetLeaveApproveStatus() != -1 && !TextUtils.isEmpty(m.getApproveId())) {
                        if (m.getMeetLeaveApproveStatus() == 0) {
                            result.setPersonStatus(90);
                        } else if (m.getMeetLeaveApproveStatus() == 1) {
                            result.setPersonStatus(91);
                        }
                    }

                    result.setPersonDelete(m.isDelete());
                    break;
                }
            }
        } else {
            result.setPersonRemind(meetingInviteInfo.getCreator().getIsRemind());
            result.setPersonDelete(meetingInviteInfo.getCreator().getIsDelete());
        }

        // The sign list is rebuilt only when the source has entries, sized to fit. Otherwise
        // whatever _ace2Vo produced stays in place.
        if (!CollectionUtils.isEmptyCollection(meetingInviteInfo.getDetail().getSignMembers())) {
            result.setSignMemberList(new ArrayList<>(meetingInviteInfo.getDetail().getSignMembers().size()));
            for (MeetingSignMember member : meetingInviteInfo.getDetail().getSignMembers()) {
                result.getSignMemberList().add(aceToVo(member));
            }
        }

        // Goes through minutesAce2Vo rather than the generated copy so that the recorder is mapped
        // too.
        result.setMinutes(minutesAce2Vo(meetingInviteInfo.getMinutes()));

        return result;
    }

    /**
     * Copies only name, uid and signTime.
     */
    public SignMemberVo aceToVo(MeetingSignMember ace) {
        SignMemberVo vo = new SignMemberVo();
        vo.setName(ace.getName());
        vo.setUid(ace.getUid());
        vo.setSignTime(ace.getSignTime());
        return vo;
    }

    /**
     * The abstract methods have no body here. Their implementation comes from the generated class
     * that INSTANCE holds.
     */
    protected abstract MeetInviteVo _ace2Vo(MeetingInviteInfo meetingInviteInfo);

    public abstract MeetingComment commentVoToAce(CommentVO vo);

    public abstract MeetingAttachment attachmentVoToAttachment(AttachmentVO attachmentVO);

    public abstract AttachmentVO attachmentAceToVo(MeetingAttachment meetingAttachment);

    public abstract List<AttachmentVO> attachmentAceToVo(List<MeetingAttachment> meetingAttachments);

    public abstract MeetingComment attachmentDbToAce(CommentEntity commentEntity);

    /**
     * A null or empty input gives a new empty list, never null. Otherwise each attachment is
     * mapped in order through attachmentVoToAttachment.
     */
    public ArrayList<MeetingAttachment> getFiles(List<AttachmentVO> attachments) {
        if (CollectionUtils.isEmptyCollection(attachments)) {
            return new ArrayList<>();
        }

        ArrayList<MeetingAttachment> result = new ArrayList<>();

        for (AttachmentVO vo : attachments) {
            result.add(attachmentVoToAttachment(vo));
        }

        return result;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type, so the JSON parses into
     * MeetingAttachment objects. getFilesJson does the reverse.
     */
    public ArrayList<MeetingAttachment> getFiles(String json) {
        return CommonUtils.fromJsonType(json, new TypeToken<ArrayList<MeetingAttachment>>() {
        });
    }

    public String getFilesJson(ArrayList<MeetingAttachment> list){
        return CommonUtils.toJson(list);
    }

    /**
     * Parses a member stored as JSON. getFromUserJson writes it back.
     */
    public MeetingSignMember getFromUser(String fromUserJson){
        return CommonUtils.fromJsonClass(fromUserJson, MeetingSignMember.class);
    }

    public String getFromUserJson(MeetingSignMember member){
        return CommonUtils.toJson(member);
    }

    /**
     * Every comment gets the same meetingId and type, and the output keeps the input order and
     * size. meetingComments must not be null, because the loop reads it directly.
     */
    public List<CommentEntity> commentAcesToDBs(List<MeetingComment> meetingComments, long meetingId, int type) {
        List<CommentEntity> commentEntities = new ArrayList<>();
        for (MeetingComment m : meetingComments) {
            commentEntities.add(commentAceToDB(m, meetingId, type));
        }
        return commentEntities;
    }


    /**
     * Turns each stored CommentEntity back into a MeetingComment through attachmentDbToAce, in
     * order. The input list must not be null.
     */
    public ArrayList<MeetingComment> attachmentDbToAces(List<CommentEntity> commentEntityList) {
        ArrayList<MeetingComment> meetingComments = new ArrayList<>();
        for (CommentEntity m : commentEntityList) {
            meetingComments.add(attachmentDbToAce(m));
        }
        return meetingComments;
    }

    /**
     * Copies only name and uid, so the sign time keeps the default of a new MeetingSignMember.
     */
    public MeetingSignMember getFromUser(TaskUserVO user) {
        MeetingSignMember member = new MeetingSignMember();
        member.setName(user.getName());
        member.setUid(user.getUid());
        return member;
    }

    /**
     * The generated copy does not carry the recorder, so it is mapped separately. meetingMinutes
     * must not be null, because getRecorder is called on it.
     */
    public MeetingMinutesVo minutesAce2Vo(MeetingMinutes meetingMinutes) {
        MeetingMinutesVo result = _minutesAce2Vo(meetingMinutes);
        result.setRecorder(_memberAce2Vo(meetingMinutes.getRecorder()));
        return result;
    }

    /**
     * Mirrors minutesAce2Vo: it adds the recorder through _memberVo2Ace. minutesVo must not be
     * null.
     */
    public MeetingMinutes minutesVo2Ace(MeetingMinutesVo minutesVo) {
        MeetingMinutes result = _minutesVo2Ace(minutesVo);
        result.setRecorder(_memberVo2Ace(minutesVo.getRecorder()));
        return result;
    }

    /**
     * A null or empty input gives an empty list rather than null.
     */
    public List<MeetInviteMemberVo> memberListAce2Vo(ArrayList<MemberUser> memberUsers) {
        List<MeetInviteMemberVo> vos = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(memberUsers)) {
            for (MemberUser user : memberUsers) {
                vos.add(_memberAce2Vo(user));
            }
        }

        return vos;
    }

    /**
     * Formats a reply time through DateUtils.formatDateTime, the same call vo2Ace uses for
     * gmtReply.
     */
    public String gmtReplayToStr(long gmtReplay) {
        return DateUtils.formatDateTime(gmtReplay);
    }

    /**
     * A null input returns null, but an empty list returns an empty list, so callers can tell the
     * two apart. Each entry becomes a Device built from its bId and strMeetSelect.
     */
    public List<Device> needAce2Vo(ArrayList<MeetNeedSelectInfo> meetingNeed) {
        if (meetingNeed == null) {
            return null;
        }
        List<Device> result = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(meetingNeed)) {
            for (MeetNeedSelectInfo info : meetingNeed) {
                result.add(new Device(info.getBId(), info.getStrMeetSelect()));
            }
        }

        return result;
    }

    /**
     * The devices object is stored as one JSON string in meetselectset. Staff are set only when
     * the list has entries, and otherwise meetpersions keeps the default of a new MeetingNeed.
     */
    public MeetingNeed needVo2Ace(MeetNeedVO needVO) {
        if (needVO == null) {
            return null;
        }
        MeetingNeed result = new MeetingNeed();
        result.setMeetselectset(CommonUtils.toJson(needVO.getDevicesVO()));
        if (CollectionUtils.isNotEmptyCollection(needVO.getStaffList())) {
            ArrayList<MemberUser> users = new ArrayList<>();
            for (MeetInviteMemberVo vo : needVO.getStaffList()) {
                users.add(_memberVo2Ace(vo));
            }

            result.setMeetpersions(users);
        }

        return result;
    }

    /**
     * The reverse of needVo2Ace: meetselectset is parsed back into DevicesVO. staffList is left
     * unset when meetpersions is empty.
     */
    public MeetNeedVO needAce2Vo(MeetingNeed meetingNeed) {
        if (meetingNeed == null) {
            return null;
        }
        MeetNeedVO result = new MeetNeedVO();
        result.setDevicesVO(CommonUtils.fromJsonClass(meetingNeed.getMeetselectset(), DevicesVO.class));
        if (CollectionUtils.isNotEmptyCollection(meetingNeed.getMeetpersions())) {
            List<MeetInviteMemberVo> list = new ArrayList<>();
            for (MemberUser vo : meetingNeed.getMeetpersions()) {
                list.add(_memberAce2Vo(vo));
            }

            result.setStaffList(list);
        }

        return result;
    }

    /**
     * After the generated copy, members and recorders are rebuilt field by field, and gmtReply is
     * formatted into a string. A null or empty source gives an empty list. Host users are not
     * rebuilt here, so they carry whatever _vo2Ace produced.
     */
    public MeetingInviteDetail vo2Ace(MeetInviteVo meetInviteVo) {
        MeetingInviteDetail result = _vo2Ace(meetInviteVo);
        result.setMembers(new ArrayList<>());
        if (meetInviteVo.getMembers() != null && !meetInviteVo.getMembers().isEmpty()) {

            for (MeetInviteMemberVo m : meetInviteVo.getMembers()) {
                MemberUser mm = new MemberUser();
                mm.setName(m.getName());
                mm.setUid(m.getUid());
                mm.setStatus(m.getStatus());
                mm.setIsRemind(m.isRemind());
                mm.setIsDelete(m.isDelete());
                mm.setReply(m.getReply());
                mm.setGmtReply(DateUtils.formatDateTime(m.getGmtReply()));
                mm.setIsBindingMail(m.isBindingMail());
                result.getMembers().add(mm);
            }
        }

        result.setMeetrecoeders(new ArrayList<>());
        if (CollectionUtils.isNotEmptyCollection(meetInviteVo.getRecorders())) {
            for (MeetInviteMemberVo m : meetInviteVo.getRecorders()) {
                MemberUser mm = new MemberUser();
                mm.setName(m.getName());
                mm.setUid(m.getUid());
                mm.setStatus(m.getStatus());
                mm.setIsRemind(m.isRemind());
                mm.setIsDelete(m.isDelete());
                mm.setReply(m.getReply());
                mm.setGmtReply(DateUtils.formatDateTime(m.getGmtReply()));
                mm.setIsBindingMail(m.isBindingMail());
                result.getMeetrecoeders().add(mm);
            }
        }

        return result;
    }

    /**
     * This is public, unlike the other member mappers, and minutesVo2Ace and needVo2Ace use it.
     */
    public abstract MemberUser _memberVo2Ace(MeetInviteMemberVo vo);

    protected abstract MeetInviteVo _db2Vo(MeetingEntity meetingEntity);

    protected abstract MeetInviteMemberVo _memberAce2Vo(MemberUser user);

    protected abstract MeetingMinutesVo _minutesAce2Vo(MeetingMinutes minutes);

    protected abstract MeetingMinutes _minutesVo2Ace(MeetingMinutesVo vo);

    protected abstract MeetingInviteDetail _vo2Ace(MeetInviteVo meetInviteVo);

    protected abstract MeetingEntity _vo2Db(MeetInviteVo meetInviteVo);

    protected abstract MeetCancelVO cancelAce2Vo(MeetingCancelInfo meetingCancelInfo);

    //Mapper to Entity
    public abstract CommentEntity commentAceToDB(MeetingComment meetingComment, long meetingId, int type);

    /**
     * Converts the protocol schedule list into UserScheduleInfoVO objects, each holding its
     * UserScheduleTimeVO slots.
     */
    public abstract ArrayList<UserScheduleInfoVO> userScheduleInfoVOArrayList2VOList(ArrayList<UserScheduleInfo> userScheduleInfos);

    public abstract MeetingMinutesVo minutesCommentVOToMinutesVO(CommentVO commentVO);

    public abstract MeetReportInfoVo meetReportAce2Vo(MeetReportInfo meetReportInfo);

    public abstract MeetReportInfo meetReportVo2Ace(MeetReportInfoVo meetReportInfoVo);

    /**
     * After the generated copy, each JSON text column is parsed back into its list or object using
     * a TypeToken. These are the same columns vo2Db writes, so a new JSON-stored field has to be
     * added to both methods.
     */
    public MeetInviteVo db2Vo(MeetingEntity meetingEntity) {
        MeetInviteVo result = _db2Vo(meetingEntity);
        result.setMembers(
                CommonUtils.fromJsonType(meetingEntity.getMembers(), new TypeToken<List<MeetInviteMemberVo>>() {
                }));
        result.setRecorders(
                CommonUtils.fromJsonType(meetingEntity.getRecorders(), new TypeToken<List<MeetInviteMemberVo>>() {
                }));
        result.setSignMemberList(
                CommonUtils.fromJsonType(meetingEntity.getSignMemberList(), new TypeToken<List<SignMemberVo>>() {
                }));
        result.setUnsignMemberList(
                CommonUtils.fromJsonType(meetingEntity.getUnsignMemberList(), new TypeToken<List<SignMemberVo>>() {
                }));
        result.setVoiceWave(
                CommonUtils.fromJsonType(meetingEntity.getVoiceWave(), new TypeToken<List<Integer>>() {
                }));
        result.setAttachments(
                CommonUtils.fromJsonType(meetingEntity.getAttachments(), new TypeToken<List<AttachmentVO>>() {
                }));
        result.setMinutes(CommonUtils.fromJsonClass(meetingEntity.getMinutes(), MeetingMinutesVo.class));
        result.setMeetNeedVO(CommonUtils.fromJsonClass(meetingEntity.getMeetNeedVO(), MeetNeedVO.class));
        result.setHostUsers(
                CommonUtils.fromJsonType(meetingEntity.getHostUsers(), new TypeToken<List<MeetInviteMemberVo>>() {
                }));
        // The entity column is named reportInfo while the value-object property is meetReportInfo,
        // so the two are paired here explicitly.
        result.setMeetReportInfo(CommonUtils.fromJsonClass(meetingEntity.getReportInfo(), MeetReportInfoVo.class));
        return result;
    }

    /**
     * Serializes every list and nested object into a JSON string column, after the generated copy
     * has filled the plain fields. db2Vo reads these same columns back.
     */
    public MeetingEntity vo2Db(MeetInviteVo meetInviteVo) {
        MeetingEntity result = _vo2Db(meetInviteVo);
        result.setMembers(CommonUtils.toJson(meetInviteVo.getMembers()));
        result.setRecorders(CommonUtils.toJson(meetInviteVo.getRecorders()));
        result.setSignMemberList(CommonUtils.toJson(meetInviteVo.getSignMemberList()));
        result.setUnsignMemberList(CommonUtils.toJson(meetInviteVo.getUnsignMemberList()));
        result.setVoiceWave(CommonUtils.toJson(meetInviteVo.getVoiceWave()));
        result.setAttachments(CommonUtils.toJson(meetInviteVo.getAttachments()));
        result.setMinutes(CommonUtils.toJson(meetInviteVo.getMinutes()));
        result.setMeetNeedVO(CommonUtils.toJson(meetInviteVo.getMeetNeedVO()));
        result.setReportInfo(CommonUtils.toJson(meetInviteVo.getMeetReportInfo()));
        result.setHostUsers(CommonUtils.toJson(meetInviteVo.getHostUsers()));
        return result;
    }
}
