/*
 * Converts meeting-invite data between three shapes: protocol objects such as MeetingInviteInfo,
 * MeetingInviteDetail, MemberUser and MeetReportInfo; view objects such as MeetInviteVo and
 * MeetInviteMemberVo; and stored entities MeetingEntity and CommentEntity. Each public or
 * protected method overrides or supplies a conversion for MeetInviteMapper. It copies fields one
 * by one into a freshly built target and returns null when its source is null. Nested protocol
 * fields are read through small private helpers that stop at the first null link. List conversions
 * and attachment, need and file-json handling are delegated to sibling or inherited methods, so
 * one call can fan out into several converters.
 */
package com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper;

import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingAttachment;
import com.belrebex.protocol.meetinginvite.MeetingCancelInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeed;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.userschedule.UserScheduleInfo;
import com.belrebex.protocol.userschedule.UserScheduleTime;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCancelVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.UserScheduleInfoVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.UserScheduleTimeVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own, so calls share no state here and can run in any order. Every
 * converter builds a new target object per call rather than filling one passed in.
 */
public class MeetInviteMapperImpl extends MeetInviteMapper {

    /**
     * Walks info to creator to name and returns null as soon as any link is missing. _ace2Vo then
     * sets the creator name only when the result is non-null.
     */
    private String infoCreatorName(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        CreateUser creator = meetingInviteInfo.getCreator();
        if ( creator == null ) {
            return null;
        }
        String name = creator.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    /**
     * Same walk as infoCreatorName but reads the uid; a missing info or creator yields null, not
     * an empty string.
     */
    private String infoCreatorUid(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        CreateUser creator = meetingInviteInfo.getCreator();
        if ( creator == null ) {
            return null;
        }
        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    /**
     * Reads the address from the nested detail; null info, null detail or null address all
     * collapse to null.
     */
    private String infoDetailAddress(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String address = detail.getAddress();
        if ( address == null ) {
            return null;
        }
        return address;
    }

    /**
     * Reads the approval id from the detail with the same null-collapsing walk, so callers cannot
     * tell which link was missing.
     */
    private String infoDetailApproveId(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String approveId = detail.getApproveId();
        if ( approveId == null ) {
            return null;
        }
        return approveId;
    }

    /**
     * Returns the detail's own attachment list object, not a copy; _ace2Vo hands it straight to
     * the list form of attachmentAceToVo, which maps each element into a new list.
     */
    private ArrayList<MeetingAttachment> infoDetailAttachments(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        ArrayList<MeetingAttachment> attachments = detail.getAttachments();
        if ( attachments == null ) {
            return null;
        }
        return attachments;
    }

    /**
     * Primitive helpers cannot return null, so a missing info or detail is reported as 0L. For
     * example, an info with no detail gives beginTime 0L, the same as a stored zero.
     */
    private long infoDetailBeginTime(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        // The getter returns a primitive long, so no null check is needed after it.
        long beginTime = detail.getBeginTime();
        return beginTime;
    }

    /**
     * A missing info or detail reads as false, which _ace2Vo passes to setOpenLeaveApprove exactly
     * as a real false would be.
     */
    private boolean infoDetailBleaveopen(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return false;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean bleaveopen = detail.getBleaveopen();
        return bleaveopen;
    }

    /**
     * Missing info or detail yields false for the meet-need flag; the separate MeetingNeed object
     * is read by infoDetailMeetneed.
     */
    private boolean infoDetailBmeetneed(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return false;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean bmeetneed = detail.getBmeetneed();
        return bmeetneed;
    }

    /**
     * Returns the detail's comment count as an int, or 0 when info or detail is absent.
     */
    private int infoDetailComments(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int comments = detail.getComments();
        return comments;
    }

    /**
     * Content comes from the nested detail; a null result makes _ace2Vo skip setContent and leave
     * the view object's initial value.
     */
    private String infoDetailContent(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String content = detail.getContent();
        if ( content == null ) {
            return null;
        }
        return content;
    }

    /**
     * Creation time from the detail, with 0L standing in for a missing info or detail.
     */
    private long infoDetailCreateTime(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long createTime = detail.getCreateTime();
        return createTime;
    }

    /**
     * End time from the detail; with no detail both begin and end read 0L, giving a zero-length
     * span.
     */
    private long infoDetailEndTime(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long endTime = detail.getEndTime();
        return endTime;
    }

    /**
     * Returns the detail's int flag unchanged; 0 is also returned when info or detail is null.
     */
    private int infoDetailIsPermitOtherSign(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int isPermitOtherSign = detail.getIsPermitOtherSign();
        return isPermitOtherSign;
    }

    /**
     * False when info or detail is null, otherwise the detail's push-mail flag.
     */
    private boolean infoDetailIsPushMail(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return false;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean isPushMail = detail.getIsPushMail();
        return isPushMail;
    }

    /**
     * False when info or detail is null, otherwise the detail's voice-remind flag.
     */
    private boolean infoDetailIsVoiceRemind(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return false;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean isVoiceRemind = detail.getIsVoiceRemind();
        return isVoiceRemind;
    }

    /**
     * Room approval status as an int; 0 doubles as the value for a missing info or detail.
     */
    private int infoDetailMeetRoomApproveStatus(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int meetRoomApproveStatus = detail.getMeetRoomApproveStatus();
        return meetRoomApproveStatus;
    }

    /**
     * Room id from the detail, 0L when the path is broken.
     */
    private long infoDetailMeetingRoomId(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long meetingRoomId = detail.getMeetingRoomId();
        return meetingRoomId;
    }

    /**
     * Meeting type string from the detail; null result means _ace2Vo leaves the type unset.
     */
    private String infoDetailMeetingType(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String meetingType = detail.getMeetingType();
        if ( meetingType == null ) {
            return null;
        }
        return meetingType;
    }

    /**
     * Returns the detail's MeetingNeed instance itself; _ace2Vo converts it with needAce2Vo only
     * when it is non-null.
     */
    private MeetingNeed infoDetailMeetneed(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        MeetingNeed meetneed = detail.getMeetneed();
        if ( meetneed == null ) {
            return null;
        }
        return meetneed;
    }

    /**
     * Organisation id from the detail, 0L when info or detail is absent.
     */
    private long infoDetailOrgId(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long orgId = detail.getOrgId();
        return orgId;
    }

    /**
     * Remind minutes from the detail, 0 when info or detail is absent.
     */
    private int infoDetailRemindMin(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int remindMin = detail.getRemindMin();
        return remindMin;
    }

    /**
     * Remind type from the detail, 0 when info or detail is absent.
     */
    private int infoDetailRemindType(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int remindType = detail.getRemindType();
        return remindType;
    }

    /**
     * Room address id from the detail, 0L when info or detail is absent.
     */
    private long infoDetailRoomAddrId(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long roomAddrId = detail.getRoomAddrId();
        return roomAddrId;
    }

    /**
     * Room name from the detail, or null when any link is missing.
     */
    private String infoDetailRoomName(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String roomName = detail.getRoomName();
        if ( roomName == null ) {
            return null;
        }
        return roomName;
    }

    /**
     * Room org id from the detail, 0L when info or detail is absent.
     */
    private long infoDetailRoomOrgId(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0L;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long roomOrgId = detail.getRoomOrgId();
        return roomOrgId;
    }

    /**
     * Sign count from the detail, 0 when info or detail is absent.
     */
    private int infoDetailSigns(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int signs = detail.getSigns();
        return signs;
    }

    /**
     * Voice length from the detail, 0 when info or detail is absent.
     */
    private int infoDetailVoiceLength(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return 0;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int voiceLength = detail.getVoiceLength();
        return voiceLength;
    }

    /**
     * Voice URL from the detail; null makes _ace2Vo skip setVoiceUrl.
     */
    private String infoDetailVoiceUrl(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String voiceUrl = detail.getVoiceUrl();
        if ( voiceUrl == null ) {
            return null;
        }
        return voiceUrl;
    }

    /**
     * Returns the detail's own wave list; the copy into a new ArrayList happens in _ace2Vo, so
     * this helper never allocates.
     */
    private ArrayList<Integer> infoDetailVoiceWave(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }
        MeetingInviteDetail detail = meetingInviteInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        ArrayList<Integer> voiceWave = detail.getVoiceWave();
        if ( voiceWave == null ) {
            return null;
        }
        return voiceWave;
    }

    /**
     * Flattens a protocol invite into one view object: detail fields come through the info-detail
     * helpers, creator fields through the info-creator helpers, and status, sign and report fields
     * straight from the top-level info. String and object fields are set only when non-null, while
     * primitive fields are always set, so a missing detail gives zeros and false rather than
     * leaving view defaults.
     */
    @Override
    protected MeetInviteVo _ace2Vo(MeetingInviteInfo meetingInviteInfo) {
        if ( meetingInviteInfo == null ) {
            return null;
        }

        // A fresh view object is built for each call; nothing from an earlier conversion carries
        // over.
        MeetInviteVo meetInviteVo = new MeetInviteVo();

        meetInviteVo.setRoomAddrId( infoDetailRoomAddrId( meetingInviteInfo ) );
        // When the detail or its attachment list is missing, the helper returns null and the list
        // converter returns null too, so the view gets null attachments rather than an empty list.
        meetInviteVo.setAttachments( attachmentAceToVo( infoDetailAttachments( meetingInviteInfo ) ) );
        meetInviteVo.setIsPermitOtherSign( infoDetailIsPermitOtherSign( meetingInviteInfo ) );
        // Guarded setters keep the view object's own initial value when the source string is null
        // instead of overwriting it with null.
        String creatorName = infoCreatorName( meetingInviteInfo );
        if ( creatorName != null ) {
            meetInviteVo.setCreatorName( creatorName );
        }
        meetInviteVo.setVoiceLength( infoDetailVoiceLength( meetingInviteInfo ) );
        // The wave is copied into a new ArrayList, so adding to or removing from the view's list
        // later does not change the protocol detail's list; the Integer elements themselves are
        // shared.
        ArrayList<Integer> list = infoDetailVoiceWave( meetingInviteInfo );
        if ( list != null ) {
            meetInviteVo.setVoiceWave( new ArrayList<Integer>( list ) );
        }
        else {
            meetInviteVo.setVoiceWave( null );
        }
        // Read from the top-level info, not the detail, so it is set even when the detail is null.
        meetInviteVo.setSign( meetingInviteInfo.getIsSign() );
        meetInviteVo.setRemindMin( infoDetailRemindMin( meetingInviteInfo ) );
        String meetingType = infoDetailMeetingType( meetingInviteInfo );
        if ( meetingType != null ) {
            meetInviteVo.setMeetingType( meetingType );
        }
        String content = infoDetailContent( meetingInviteInfo );
        if ( content != null ) {
            meetInviteVo.setContent( content );
        }
        meetInviteVo.setOrgId( infoDetailOrgId( meetingInviteInfo ) );
        String approveId = infoDetailApproveId( meetingInviteInfo );
        if ( approveId != null ) {
            meetInviteVo.setApproveId( approveId );
        }
        meetInviteVo.setSigns( infoDetailSigns( meetingInviteInfo ) );
        meetInviteVo.setSignType( meetingInviteInfo.getSignType() );
        meetInviteVo.setBeginTime( infoDetailBeginTime( meetingInviteInfo ) );
        String address = infoDetailAddress( meetingInviteInfo );
        if ( address != null ) {
            meetInviteVo.setAddress( address );
        }
        meetInviteVo.setComments( infoDetailComments( meetingInviteInfo ) );
        meetInviteVo.setMeetingRoomId( infoDetailMeetingRoomId( meetingInviteInfo ) );
        meetInviteVo.setPushMail( infoDetailIsPushMail( meetingInviteInfo ) );
        meetInviteVo.setMeetNeed( infoDetailBmeetneed( meetingInviteInfo ) );
        meetInviteVo.setOpenLeaveApprove( infoDetailBleaveopen( meetingInviteInfo ) );
        String roomName = infoDetailRoomName( meetingInviteInfo );
        if ( roomName != null ) {
            meetInviteVo.setRoomName( roomName );
        }
        meetInviteVo.setIsVoiceRemind( infoDetailIsVoiceRemind( meetingInviteInfo ) );
        String voiceUrl = infoDetailVoiceUrl( meetingInviteInfo );
        if ( voiceUrl != null ) {
            meetInviteVo.setVoiceUrl( voiceUrl );
        }
        // The need object is converted only when present; otherwise setMeetNeedVO is never called.
        MeetingNeed meetneed = infoDetailMeetneed( meetingInviteInfo );
        if ( meetneed != null ) {
            meetInviteVo.setMeetNeedVO( needAce2Vo( meetneed ) );
        }
        String creatorUid = infoCreatorUid( meetingInviteInfo );
        if ( creatorUid != null ) {
            meetInviteVo.setCreatorUid( creatorUid );
        }
        meetInviteVo.setCreateTime( infoDetailCreateTime( meetingInviteInfo ) );
        meetInviteVo.setMeetRoomApproveStatus( infoDetailMeetRoomApproveStatus( meetingInviteInfo ) );
        meetInviteVo.setRoomOrgId( infoDetailRoomOrgId( meetingInviteInfo ) );
        meetInviteVo.setEndTime( infoDetailEndTime( meetingInviteInfo ) );
        meetInviteVo.setRemindType( infoDetailRemindType( meetingInviteInfo ) );
        meetInviteVo.setSubType( meetingInviteInfo.getSubType() );
        // Report and cancel info come from the top-level info, and each converter returns null for
        // a null input, so these fields may be set to null.
        meetInviteVo.setMeetReportInfo( meetReportAce2Vo( meetingInviteInfo.getMeetReportInfo() ) );
        meetInviteVo.setStatus( meetingInviteInfo.getStatus() );
        meetInviteVo.setSignModel( meetingInviteInfo.getSignModel() );
        meetInviteVo.setRemindAgainTime( meetingInviteInfo.getRemindAgainTime() );
        meetInviteVo.setCancelInfo( cancelAce2Vo( meetingInviteInfo.getCancelInfo() ) );

        return meetInviteVo;
    }

    /**
     * Copies a stored meeting row into a view object field by field. Getters that are null-checked
     * before use have their setter skipped on null, so the view keeps the value it was built with;
     * the other fields are copied as they are, null included.
     */
    @Override
    protected MeetInviteVo _db2Vo(MeetingEntity meetingEntity) {
        if ( meetingEntity == null ) {
            return null;
        }

        MeetInviteVo meetInviteVo = new MeetInviteVo();

        // Null check before passing the value on; without it a null column would reach the setter
        // directly.
        if ( meetingEntity.getIsSign() != null ) {
            meetInviteVo.setSign( meetingEntity.getIsSign() );
        }
        // Copied without a null check, unlike the sign flag just above.
        meetInviteVo.setPushMail( meetingEntity.getIsPushMail() );
        meetInviteVo.setSubType( meetingEntity.getSubType() );
        if ( meetingEntity.getMeetingId() != null ) {
            meetInviteVo.setMeetingId( meetingEntity.getMeetingId() );
        }
        // String fields are copied as they are, so a null column becomes a null view field.
        meetInviteVo.setContent( meetingEntity.getContent() );
        meetInviteVo.setVoiceUrl( meetingEntity.getVoiceUrl() );
        if ( meetingEntity.getVoiceLength() != null ) {
            meetInviteVo.setVoiceLength( meetingEntity.getVoiceLength() );
        }
        meetInviteVo.setAddress( meetingEntity.getAddress() );
        if ( meetingEntity.getBeginTime() != null ) {
            meetInviteVo.setBeginTime( meetingEntity.getBeginTime() );
        }
        if ( meetingEntity.getEndTime() != null ) {
            meetInviteVo.setEndTime( meetingEntity.getEndTime() );
        }
        if ( meetingEntity.getCreateTime() != null ) {
            meetInviteVo.setCreateTime( meetingEntity.getCreateTime() );
        }
        if ( meetingEntity.getRemindMin() != null ) {
            meetInviteVo.setRemindMin( meetingEntity.getRemindMin() );
        }
        if ( meetingEntity.getRemindType() != null ) {
            meetInviteVo.setRemindType( meetingEntity.getRemindType() );
        }
        if ( meetingEntity.getStatus() != null ) {
            meetInviteVo.setStatus( meetingEntity.getStatus() );
        }
        if ( meetingEntity.getPersonStatus() != null ) {
            meetInviteVo.setPersonStatus( meetingEntity.getPersonStatus() );
        }
        if ( meetingEntity.getPersonRemind() != null ) {
            meetInviteVo.setPersonRemind( meetingEntity.getPersonRemind() );
        }
        meetInviteVo.setCreatorName( meetingEntity.getCreatorName() );
        meetInviteVo.setCreatorUid( meetingEntity.getCreatorUid() );
        if ( meetingEntity.getPersonDelete() != null ) {
            meetInviteVo.setPersonDelete( meetingEntity.getPersonDelete() );
        }
        if ( meetingEntity.getSignModel() != null ) {
            meetInviteVo.setSignModel( meetingEntity.getSignModel() );
        }
        // The remaining fields are copied without null checks, whatever their values.
        meetInviteVo.setRemindAgainTime( meetingEntity.getRemindAgainTime() );
        meetInviteVo.setComments( meetingEntity.getComments() );
        meetInviteVo.setBigSignUped( meetingEntity.getBigSignUped() );
        meetInviteVo.setSignType( meetingEntity.getSignType() );
        meetInviteVo.setSignCode( meetingEntity.getSignCode() );
        meetInviteVo.setSigns( meetingEntity.getSigns() );
        meetInviteVo.setIsVoiceRemind( meetingEntity.getIsVoiceRemind() );
        meetInviteVo.setMeetingRoomId( meetingEntity.getMeetingRoomId() );
        meetInviteVo.setRoomOrgId( meetingEntity.getRoomOrgId() );
        meetInviteVo.setRoomAddrId( meetingEntity.getRoomAddrId() );
        meetInviteVo.setRoomName( meetingEntity.getRoomName() );
        meetInviteVo.setMeetNeed( meetingEntity.getMeetNeed() );
        meetInviteVo.setOpenLeaveApprove( meetingEntity.getOpenLeaveApprove() );
        meetInviteVo.setOrgId( meetingEntity.getOrgId() );
        meetInviteVo.setIsPermitOtherSign( meetingEntity.getIsPermitOtherSign() );
        meetInviteVo.setMeetingType( meetingEntity.getMeetingType() );
        meetInviteVo.setMeetRoomApproveStatus( meetingEntity.getMeetRoomApproveStatus() );
        meetInviteVo.setApproveId( meetingEntity.getApproveId() );

        return meetInviteVo;
    }

    /**
     * Copies each member field from the protocol user into a new view member; a null user returns
     * null, which list converters keep as a null element.
     */
    @Override
    protected MeetInviteMemberVo _memberAce2Vo(MemberUser memberUser) {
        if ( memberUser == null ) {
            return null;
        }

        MeetInviteMemberVo meetInviteMemberVo = new MeetInviteMemberVo();

        meetInviteMemberVo.setBindingMail( memberUser.getIsBindingMail() );
        meetInviteMemberVo.setDelete( memberUser.getIsDelete() );
        meetInviteMemberVo.setRemind( memberUser.getIsRemind() );
        meetInviteMemberVo.setUid( memberUser.getUid() );
        meetInviteMemberVo.setName( memberUser.getName() );
        meetInviteMemberVo.setStatus( memberUser.getStatus() );
        meetInviteMemberVo.setReply( memberUser.getReply() );
        meetInviteMemberVo.setMeetLeaveApproveStatus( memberUser.getMeetLeaveApproveStatus() );
        meetInviteMemberVo.setApproveId( memberUser.getApproveId() );

        return meetInviteMemberVo;
    }

    /**
     * Reverse of _memberAce2Vo; it also fills the reply time by passing the view's reply time
     * through the inherited gmtReplayToStr.
     */
    @Override
    public MemberUser _memberVo2Ace(MeetInviteMemberVo meetInviteMemberVo) {
        if ( meetInviteMemberVo == null ) {
            return null;
        }

        MemberUser memberUser = new MemberUser();

        memberUser.setIsRemind( meetInviteMemberVo.isRemind() );
        memberUser.setIsBindingMail( meetInviteMemberVo.isBindingMail() );
        memberUser.setIsDelete( meetInviteMemberVo.isDelete() );
        memberUser.setUid( meetInviteMemberVo.getUid() );
        memberUser.setName( meetInviteMemberVo.getName() );
        memberUser.setStatus( meetInviteMemberVo.getStatus() );
        memberUser.setReply( meetInviteMemberVo.getReply() );
        // The reply time is not copied directly; it goes through gmtReplayToStr, and whatever that
        // returns is stored on the protocol user.
        memberUser.setGmtReply( gmtReplayToStr( meetInviteMemberVo.getGmtReply() ) );
        memberUser.setMeetLeaveApproveStatus( meetInviteMemberVo.getMeetLeaveApproveStatus() );
        memberUser.setApproveId( meetInviteMemberVo.getApproveId() );

        return memberUser;
    }

    /**
     * Minutes text and update time are copied directly, and files go through attachmentAceToVo.
     */
    @Override
    protected MeetingMinutesVo _minutesAce2Vo(MeetingMinutes meetingMinutes) {
        if ( meetingMinutes == null ) {
            return null;
        }

        MeetingMinutesVo meetingMinutesVo = new MeetingMinutesVo();

        meetingMinutesVo.setContent( meetingMinutes.getContent() );
        meetingMinutesVo.setFiles( attachmentAceToVo( meetingMinutes.getFiles() ) );
        meetingMinutesVo.setUpdateTime( meetingMinutes.getUpdateTime() );

        return meetingMinutesVo;
    }

    /**
     * Minutes files are turned back into protocol attachments by the inherited getFiles before
     * being set.
     */
    @Override
    protected MeetingMinutes _minutesVo2Ace(MeetingMinutesVo meetingMinutesVo) {
        if ( meetingMinutesVo == null ) {
            return null;
        }

        MeetingMinutes meetingMinutes = new MeetingMinutes();

        meetingMinutes.setContent( meetingMinutesVo.getContent() );
        meetingMinutes.setFiles( getFiles( meetingMinutesVo.getFiles() ) );
        meetingMinutes.setUpdateTime( meetingMinutesVo.getUpdateTime() );

        return meetingMinutes;
    }

    /**
     * Builds only a MeetingInviteDetail from the view object, field by field. Value fields are
     * copied directly, the need object goes through needVo2Ace, attachments through getFiles and
     * host users through the member list converter.
     */
    @Override
    protected MeetingInviteDetail _vo2Ace(MeetInviteVo meetInviteVo) {
        if ( meetInviteVo == null ) {
            return null;
        }

        MeetingInviteDetail meetingInviteDetail = new MeetingInviteDetail();

        // Leave-approve, push-mail and meet-need flags map onto the detail's flag names, the
        // reverse of what _ace2Vo reads.
        meetingInviteDetail.setBleaveopen( meetInviteVo.getOpenLeaveApprove() );
        meetingInviteDetail.setIsPushMail( meetInviteVo.isPushMail() );
        meetingInviteDetail.setBmeetneed( meetInviteVo.getMeetNeed() );
        meetingInviteDetail.setMeetneed( needVo2Ace( meetInviteVo.getMeetNeedVO() ) );
        meetingInviteDetail.setContent( meetInviteVo.getContent() );
        meetingInviteDetail.setVoiceUrl( meetInviteVo.getVoiceUrl() );
        meetingInviteDetail.setVoiceLength( meetInviteVo.getVoiceLength() );
        meetingInviteDetail.setAddress( meetInviteVo.getAddress() );
        meetingInviteDetail.setBeginTime( meetInviteVo.getBeginTime() );
        meetingInviteDetail.setRemindMin( meetInviteVo.getRemindMin() );
        meetingInviteDetail.setEndTime( meetInviteVo.getEndTime() );
        meetingInviteDetail.setCreateTime( meetInviteVo.getCreateTime() );
        meetingInviteDetail.setRemindType( meetInviteVo.getRemindType() );
        // The wave list is copied into a new ArrayList so the detail does not hold the view's list
        // object; a null list stays null.
        List<Integer> voiceWave = meetInviteVo.getVoiceWave();
        if ( voiceWave != null ) {
            meetingInviteDetail.setVoiceWave( new ArrayList<Integer>( voiceWave ) );
        }
        else {
            meetingInviteDetail.setVoiceWave( null );
        }
        meetingInviteDetail.setComments( meetInviteVo.getComments() );
        meetingInviteDetail.setSigns( meetInviteVo.getSigns() );
        meetingInviteDetail.setIsVoiceRemind( meetInviteVo.getIsVoiceRemind() );
        meetingInviteDetail.setMeetingRoomId( meetInviteVo.getMeetingRoomId() );
        meetingInviteDetail.setAttachments( getFiles( meetInviteVo.getAttachments() ) );
        meetingInviteDetail.setRoomOrgId( meetInviteVo.getRoomOrgId() );
        meetingInviteDetail.setRoomAddrId( meetInviteVo.getRoomAddrId() );
        meetingInviteDetail.setRoomName( meetInviteVo.getRoomName() );
        meetingInviteDetail.setMeetRoomApproveStatus( meetInviteVo.getMeetRoomApproveStatus() );
        meetingInviteDetail.setApproveId( meetInviteVo.getApproveId() );
        meetingInviteDetail.setOrgId( meetInviteVo.getOrgId() );
        meetingInviteDetail.setIsPermitOtherSign( meetInviteVo.getIsPermitOtherSign() );
        meetingInviteDetail.setMeetingType( meetInviteVo.getMeetingType() );
        meetingInviteDetail.setMeetingTypeId( meetInviteVo.getMeetingTypeId() );
        // The explicit cast narrows the view's preset id to the int that the detail's setter
        // takes.
        meetingInviteDetail.setMeetingTypePresetId( (int) meetInviteVo.getMeetingTypePresetId() );
        meetingInviteDetail.setMeetingPriority( meetInviteVo.getMeetingPriority() );
        meetingInviteDetail.setMeetingPriorityId( meetInviteVo.getMeetingPriorityId() );
        // Host users are converted one by one; a null host list stays null and null entries stay
        // null.
        meetingInviteDetail.setHostUsers( meetInviteMemberVoListToMemberUserArrayList( meetInviteVo.getHostUsers() ) );

        return meetingInviteDetail;
    }

    /**
     * Copies a view object into a new storage entity. Each field is set directly with no null
     * checks, and attachments are turned into protocol attachments and then into the value that
     * getFilesJson returns.
     */
    @Override
    protected MeetingEntity _vo2Db(MeetInviteVo meetInviteVo) {
        if ( meetInviteVo == null ) {
            return null;
        }

        MeetingEntity meetingEntity = new MeetingEntity();

        meetingEntity.setIsPushMail( meetInviteVo.isPushMail() );
        meetingEntity.setIsSign( meetInviteVo.isSign() );
        meetingEntity.setMeetingId( meetInviteVo.getMeetingId() );
        meetingEntity.setContent( meetInviteVo.getContent() );
        meetingEntity.setVoiceUrl( meetInviteVo.getVoiceUrl() );
        meetingEntity.setVoiceLength( meetInviteVo.getVoiceLength() );
        meetingEntity.setAddress( meetInviteVo.getAddress() );
        meetingEntity.setBeginTime( meetInviteVo.getBeginTime() );
        meetingEntity.setEndTime( meetInviteVo.getEndTime() );
        meetingEntity.setCreateTime( meetInviteVo.getCreateTime() );
        meetingEntity.setRemindMin( meetInviteVo.getRemindMin() );
        meetingEntity.setRemindType( meetInviteVo.getRemindType() );
        meetingEntity.setIsVoiceRemind( meetInviteVo.getIsVoiceRemind() );
        meetingEntity.setCreatorName( meetInviteVo.getCreatorName() );
        meetingEntity.setCreatorUid( meetInviteVo.getCreatorUid() );
        meetingEntity.setStatus( meetInviteVo.getStatus() );
        meetingEntity.setPersonStatus( meetInviteVo.getPersonStatus() );
        meetingEntity.setPersonRemind( meetInviteVo.isPersonRemind() );
        meetingEntity.setPersonDelete( meetInviteVo.isPersonDelete() );
        meetingEntity.setSignModel( meetInviteVo.getSignModel() );
        meetingEntity.setComments( meetInviteVo.getComments() );
        meetingEntity.setSigns( meetInviteVo.getSigns() );
        meetingEntity.setRemindAgainTime( meetInviteVo.getRemindAgainTime() );
        meetingEntity.setBigSignUped( meetInviteVo.isBigSignUped() );
        meetingEntity.setSignType( meetInviteVo.getSignType() );
        meetingEntity.setSignCode( meetInviteVo.getSignCode() );
        meetingEntity.setMeetingRoomId( meetInviteVo.getMeetingRoomId() );
        meetingEntity.setRoomOrgId( meetInviteVo.getRoomOrgId() );
        // Two steps are chained: getFiles converts the view attachments, then getFilesJson turns
        // that result into what the entity stores.
        meetingEntity.setAttachments( getFilesJson( getFiles( meetInviteVo.getAttachments() ) ) );
        meetingEntity.setRoomAddrId( meetInviteVo.getRoomAddrId() );
        meetingEntity.setRoomName( meetInviteVo.getRoomName() );
        meetingEntity.setMeetNeed( meetInviteVo.getMeetNeed() );
        meetingEntity.setOpenLeaveApprove( meetInviteVo.getOpenLeaveApprove() );
        meetingEntity.setOrgId( meetInviteVo.getOrgId() );
        meetingEntity.setIsPermitOtherSign( meetInviteVo.getIsPermitOtherSign() );
        meetingEntity.setMeetingType( meetInviteVo.getMeetingType() );
        meetingEntity.setSubType( meetInviteVo.getSubType() );
        meetingEntity.setMeetRoomApproveStatus( meetInviteVo.getMeetRoomApproveStatus() );
        meetingEntity.setApproveId( meetInviteVo.getApproveId() );

        return meetingEntity;
    }

    /**
     * Maps one protocol attachment to a view attachment; the source's filesize and filetype
     * getters feed fileSize and fileType on the view.
     */
    @Override
    public AttachmentVO attachmentAceToVo(MeetingAttachment meetingAttachment) {
        if ( meetingAttachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setFileSize( meetingAttachment.getFilesize() );
        attachmentVO.setFileType( meetingAttachment.getFiletype() );
        attachmentVO.setName( meetingAttachment.getName() );
        attachmentVO.setSmallUrl( meetingAttachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( meetingAttachment.getOriginalUrl() );
        attachmentVO.setSource( meetingAttachment.getSource() );

        return attachmentVO;
    }

    /**
     * Turns a stored comment row into a protocol MeetingComment. Creation time and comment id are
     * copied only when non-null, while the sender and files go through getFromUser and getFiles.
     */
    @Override
    public MeetingComment attachmentDbToAce(CommentEntity commentEntity) {
        if ( commentEntity == null ) {
            return null;
        }

        MeetingComment meetingComment = new MeetingComment();

        // Null-guarded: a missing creation time leaves the comment time as the new MeetingComment
        // set it.
        if ( commentEntity.getCreateTime() != null ) {
            meetingComment.setCommentTime( commentEntity.getCreateTime() );
        }
        if ( commentEntity.getCommentId() != null ) {
            meetingComment.setCommentId( commentEntity.getCommentId() );
        }
        // getFromUser is inherited and converts the stored sender value into the comment's sender.
        meetingComment.setFromUser( getFromUser( commentEntity.getFromUser() ) );
        meetingComment.setContent( commentEntity.getContent() );
        meetingComment.setFiles( getFiles( commentEntity.getFiles()) );

        return meetingComment;
    }

    /**
     * Inverse of the single-attachment attachmentAceToVo: copies type, size, source, name and both
     * URLs into a new protocol attachment.
     */
    @Override
    public MeetingAttachment attachmentVoToAttachment(AttachmentVO attachmentVO) {
        if ( attachmentVO == null ) {
            return null;
        }

        MeetingAttachment meetingAttachment = new MeetingAttachment();

        meetingAttachment.setFiletype( attachmentVO.getFileType() );
        meetingAttachment.setFilesize( attachmentVO.getFileSize() );
        meetingAttachment.setSource( attachmentVO.getSource() );
        meetingAttachment.setName( attachmentVO.getName() );
        meetingAttachment.setSmallUrl( attachmentVO.getSmallUrl() );
        meetingAttachment.setOriginalUrl( attachmentVO.getOriginalUrl() );

        return meetingAttachment;
    }

    /**
     * Copies canceller uid, name, reason and cancel time; a null cancel info gives a null view,
     * which _ace2Vo stores as is.
     */
    @Override
    protected MeetCancelVO cancelAce2Vo(MeetingCancelInfo meetingCancelInfo) {
        if ( meetingCancelInfo == null ) {
            return null;
        }

        MeetCancelVO meetCancelVO = new MeetCancelVO();

        meetCancelVO.setUid( meetingCancelInfo.getUid() );
        meetCancelVO.setName( meetingCancelInfo.getName() );
        meetCancelVO.setReason( meetingCancelInfo.getReason() );
        meetCancelVO.setCancelTime( meetingCancelInfo.getCancelTime() );

        return meetCancelVO;
    }

    /**
     * Builds a stored comment row from a protocol comment and stamps it with the given task id and
     * type, which come from the caller rather than from the comment.
     */
    @Override
    public CommentEntity commentAceToDB(MeetingComment comment, long taskId, int type) {
        if ( comment == null ) {
            return null;
        }

        CommentEntity commentEntity = new CommentEntity();

        // This check always passes at this point because a null comment has already returned
        // above.
        if ( comment != null ) {
            commentEntity.setCreateTime( comment.getCommentTime() );
            // Sender and files are turned into the entity's stored form by the inherited
            // getFromUserJson and getFilesJson.
            commentEntity.setFromUser( getFromUserJson( comment.getFromUser() ) );
            commentEntity.setCommentId( comment.getCommentId() );
            commentEntity.setFiles( getFilesJson( comment.getFiles()) );
            commentEntity.setContent( comment.getContent() );
        }
        // Task id and type are set from the arguments after the copied fields, so they always
        // reflect the caller's values.
        commentEntity.setTaskId( taskId );
        commentEntity.setType( type );

        return commentEntity;
    }

    /**
     * Converts a view comment into a protocol comment: files through getFiles, sender through
     * getFromUser, and the creation time only when it is non-null.
     */
    @Override
    public MeetingComment commentVoToAce(CommentVO commentVO) {
        if ( commentVO == null ) {
            return null;
        }

        MeetingComment meetingComment = new MeetingComment();

        meetingComment.setFiles( getFiles( commentVO.getFiles()) );
        meetingComment.setFromUser( getFromUser( commentVO.getFromUser()) );
        // A null creation time leaves the comment time as the new MeetingComment set it.
        if ( commentVO.getCreateTime() != null ) {
            meetingComment.setCommentTime( commentVO.getCreateTime() );
        }
        meetingComment.setContent( commentVO.getContent() );

        return meetingComment;
    }

    /**
     * Maps each view member through _memberVo2Ace in order; size and order are kept and null
     * elements stay null, so [a, null, b] becomes [A, null, B]. A null list returns null, and an
     * empty list returns a new empty list.
     */
    protected ArrayList<MemberUser> meetInviteMemberVoListToMemberUserArrayList(List<MeetInviteMemberVo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<MemberUser> arrayList = new ArrayList<MemberUser>();
        for ( MeetInviteMemberVo meetInviteMemberVo : list ) {
            arrayList.add( _memberVo2Ace( meetInviteMemberVo ) );
        }

        return arrayList;
    }

    /**
     * Converts a protocol meeting report: the three user lists go through memberListAce2Vo, files
     * through attachmentAceToVo, and the recorder through _memberAce2Vo.
     */
    @Override
    public MeetReportInfoVo meetReportAce2Vo(MeetReportInfo meetReportInfo) {
        if ( meetReportInfo == null ) {
            return null;
        }

        MeetReportInfoVo meetReportInfoVo = new MeetReportInfoVo();

        meetReportInfoVo.setUpdateTime( meetReportInfo.getUpdateTime() );
        meetReportInfoVo.setAttendUsers( memberListAce2Vo( meetReportInfo.getAttendUsers() ) );
        meetReportInfoVo.setLeaveUsers( memberListAce2Vo( meetReportInfo.getLeaveUsers() ) );
        meetReportInfoVo.setAbsentUsers( memberListAce2Vo( meetReportInfo.getAbsentUsers() ) );
        meetReportInfoVo.setContent( meetReportInfo.getContent() );
        meetReportInfoVo.setResolution( meetReportInfo.getResolution() );
        meetReportInfoVo.setFiles( attachmentAceToVo( meetReportInfo.getFiles() ) );
        // A null recorder gives a null view recorder, because _memberAce2Vo returns null for null.
        meetReportInfoVo.setRecorder( _memberAce2Vo( meetReportInfo.getRecorder() ) );

        return meetReportInfoVo;
    }

    /**
     * Reverse of meetReportAce2Vo: user lists are rebuilt as ArrayLists of MemberUser, files go
     * through getFiles, and the recorder goes through _memberVo2Ace, which also converts its reply
     * time.
     */
    @Override
    public MeetReportInfo meetReportVo2Ace(MeetReportInfoVo meetReportInfoVo) {
        if ( meetReportInfoVo == null ) {
            return null;
        }

        MeetReportInfo meetReportInfo = new MeetReportInfo();

        // Each list is converted on its own, so a null attend list with a non-null leave list
        // gives null attend users and a converted leave list.
        meetReportInfo.setAttendUsers( meetInviteMemberVoListToMemberUserArrayList( meetReportInfoVo.getAttendUsers() ) );
        meetReportInfo.setLeaveUsers( meetInviteMemberVoListToMemberUserArrayList( meetReportInfoVo.getLeaveUsers() ) );
        meetReportInfo.setAbsentUsers( meetInviteMemberVoListToMemberUserArrayList( meetReportInfoVo.getAbsentUsers() ) );
        meetReportInfo.setContent( meetReportInfoVo.getContent() );
        meetReportInfo.setResolution( meetReportInfoVo.getResolution() );
        meetReportInfo.setFiles( getFiles( meetReportInfoVo.getFiles() ) );
        meetReportInfo.setUpdateTime( meetReportInfoVo.getUpdateTime() );
        meetReportInfo.setRecorder( _memberVo2Ace( meetReportInfoVo.getRecorder() ) );

        return meetReportInfo;
    }

    /**
     * Builds minutes from a view comment using only its content and files; no other comment field
     * is read here.
     */
    @Override
    public MeetingMinutesVo minutesCommentVOToMinutesVO(CommentVO commentVO) {
        if ( commentVO == null ) {
            return null;
        }

        MeetingMinutesVo meetingMinutesVo = new MeetingMinutesVo();

        meetingMinutesVo.setContent( commentVO.getContent() );
        // The file list is copied into a new ArrayList, but the AttachmentVO objects are shared,
        // so editing one attachment shows up in both.
        List<AttachmentVO> list = commentVO.getFiles();
        if ( list != null ) {
            meetingMinutesVo.setFiles( new ArrayList<AttachmentVO>( list ) );
        }
        else {
            meetingMinutesVo.setFiles( null );
        }

        return meetingMinutesVo;
    }

    /**
     * Copies the uid and converts the schedule-time list element by element.
     */
    protected UserScheduleInfoVO userScheduleInfoToUserScheduleInfoVO(UserScheduleInfo userScheduleInfo) {
        if ( userScheduleInfo == null ) {
            return null;
        }

        UserScheduleInfoVO userScheduleInfoVO = new UserScheduleInfoVO();

        userScheduleInfoVO.setUid( userScheduleInfo.getUid() );
        userScheduleInfoVO.setScheduleTimes( userScheduleTimeArrayListToUserScheduleTimeVOArrayList( userScheduleInfo.getScheduleTimes() ) );

        return userScheduleInfoVO;
    }

    /**
     * Converts each schedule info in order into a new list; null elements stay null and a null
     * list returns null.
     */
    @Override
    public ArrayList<UserScheduleInfoVO> userScheduleInfoVOArrayList2VOList(ArrayList<UserScheduleInfo> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<UserScheduleInfoVO> arrayList = new ArrayList<UserScheduleInfoVO>();
        for ( UserScheduleInfo userScheduleInfo : list ) {
            arrayList.add( userScheduleInfoToUserScheduleInfoVO( userScheduleInfo ) );
        }

        return arrayList;
    }

    /**
     * Same element-wise pattern for time slots: an empty input gives an empty list and null slots
     * stay null.
     */
    protected ArrayList<UserScheduleTimeVO> userScheduleTimeArrayListToUserScheduleTimeVOArrayList(ArrayList<UserScheduleTime> list) {
        if ( list == null ) {
            return null;
        }

        ArrayList<UserScheduleTimeVO> arrayList = new ArrayList<UserScheduleTimeVO>();
        for ( UserScheduleTime userScheduleTime : list ) {
            arrayList.add( userScheduleTimeToUserScheduleTimeVO( userScheduleTime ) );
        }

        return arrayList;
    }

    /**
     * Copies begin, end, used type and business type of one slot unchanged.
     */
    protected UserScheduleTimeVO userScheduleTimeToUserScheduleTimeVO(UserScheduleTime userScheduleTime) {
        if ( userScheduleTime == null ) {
            return null;
        }

        UserScheduleTimeVO userScheduleTimeVO = new UserScheduleTimeVO();

        userScheduleTimeVO.setBeginTime( userScheduleTime.getBeginTime() );
        userScheduleTimeVO.setEndTime( userScheduleTime.getEndTime() );
        userScheduleTimeVO.setUsedType( userScheduleTime.getUsedType() );
        userScheduleTimeVO.setBusinessType( userScheduleTime.getBusinessType() );

        return userScheduleTimeVO;
    }

    /**
     * List form of attachmentAceToVo: it calls the single-attachment overload for each element and
     * keeps order and nulls.
     */
    @Override
    public List<AttachmentVO> attachmentAceToVo(List<MeetingAttachment> meetingAttachments) {
        if ( meetingAttachments == null ) {
            return null;
        }

        // The new list is sized to the input's size up front; three attachments give a list of
        // capacity 3 holding three converted entries.
        List<AttachmentVO> list = new ArrayList<AttachmentVO>( meetingAttachments.size() );
        for ( MeetingAttachment meetingAttachment : meetingAttachments ) {
            list.add( attachmentAceToVo( meetingAttachment ) );
        }

        return list;
    }
}
