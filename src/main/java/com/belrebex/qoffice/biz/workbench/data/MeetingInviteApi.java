/*
 * Declares the meeting-invite operations as RxJava streams, each taking ids or view objects.
 * Invites are created, fetched, modified, refreshed, cancelled, refused or deleted. Comments are
 * added, paged and deleted, minutes and reports are saved or read, and sign-in and reminders are
 * switched on and off. No state is shared between the methods, and no call order is set by the
 * types.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVoAndCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Completable methods only signal success or failure, while Observable ones carry a result such as
 * a link, code, result code or id.
 */
public interface MeetingInviteApi {

    Completable signInvite(MeetInviteVo inviteVo);

    Completable refreshNumberCode(MeetInviteVo vo);

    /**
     * The server's flag arrives as a Boolean value, not as an error.
     */
    Observable<Boolean> modifyInvite(MeetInviteVo inviteVo);

    Completable closeSignModel(MeetInviteVo inviteVo);

    Observable<String> exportSignInfo(long inviteId);

    Completable refuseInvite(MeetInviteVo vo, String reason);

    /**
     * Unlike the other deletions, which are Completable, this one reports an Integer result.
     */
    Observable<Integer> deleteComment(long meetingId, long commentId);

    Completable forceRemind(long meetingId, ForceRemindVO forceRemindVO);

    Completable openSignModel(MeetInviteVo vo);

    Observable<String> submitReport(long inviteId, MeetReportInfoVo meetReportInfoVo);

    Observable<MeetReportInfoVo> getReport(long inviteId);

    Completable closeRemind(MeetInviteVo vo);

    Observable<String> sendPrompt(MeetInviteVo vo);

    Completable openRemind(MeetInviteVo vo);

    /**
     * Lists one page of basic infos in one org between beginTime and endTime.
     */
    Observable<ArrayList<DJMeetingBasicInfo>> listBasicInfos(long orgId, long beginTime, long endTime, long page);

    Completable deleteInvite(long inviteId);

    Observable<Long> addComment(CommentVO commentVO);

    Observable<MeetInviteVo> getInvite(long inviteId);

    /**
     * Gives the invite and a page of comments, bounded by pageSize, together in one emitted value.
     */
    Observable<MeetInviteVoAndCommentsVo> getInviteWithComments(long meetingId, int pageSize);

    Completable cancelInvite(MeetInviteVo vo, String reason);

    /**
     * The initial comments and the subType go with the invite in the same call, and the outcome
     * comes back as a Boolean.
     */
    Observable<Boolean> createInvite(MeetInviteVo vo, ArrayList<MeetingComment> comments, int subType);

    Completable saveMinutes(long meetingId, MeetingMinutesVo meetingMinutesVo);

    /**
     * Pages by a comment id and a page size, unlike listBasicInfos, which takes a page number.
     */
    Observable<MeetCommentsVo> getComments(long meetingId, long lastCommentId, int pageSize);

    Observable<ArrayList<DJMeetingTypeInfo>> listMeetingTypes(final long orgId);

    Completable refreshQrCode(final MeetInviteVo inviteVo);

    Completable deleteMinutes(final MeetInviteVo inviteVo);

    /**
     * Takes an invite and emits a MeetInviteVo, so the caller receives an object as the result.
     */
    Observable<MeetInviteVo> refreshInvite(final MeetInviteVo meetInviteVo);
}
