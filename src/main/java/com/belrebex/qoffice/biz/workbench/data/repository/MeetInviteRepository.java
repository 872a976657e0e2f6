/*
 * Serves meeting invites by pairing calls on the remote MeetInviteRepository singleton with the
 * cached rows in MeetInviteDao and the comment store from ServiceLocator. Reads use
 * Observable.concat, so a subscriber first gets what the cache holds and then the server's answer,
 * and each server read is written back to the cache before it is emitted. Writes send the request
 * first and then change the caller's vo and its row in a success callback. Creator fields and the
 * times stored for sign-ins, refusals and prompts come from the AccountManager session, using its
 * server time rather than the device clock.
 */
package com.belrebex.qoffice.biz.workbench.data.repository;

import android.text.TextUtils;

import com.belrebex.base.core.db.entity.MeetingEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.SignMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.meetingroom.remote.RoomRemoteService;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetSignStatusVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVoAndCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetingMinutesVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Meeting invite repository. Each mutating call goes to com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository first, and the
 * local MeetInviteDao row is written only inside the success callback, so a failed request leaves
 * the cached row as it was. The vo passed in is changed in place, so callers holding it see the
 * new state too.
 */
public class MeetInviteRepository implements MeetingInviteApi {

    /**
     * Reads the cached row through getMeetingAsync and maps it to a vo. This is the first half of
     * getInvite and refreshInvite, so a caller can show cached data before the server answers.
     */
    private Observable<MeetInviteVo> loadLocalInvite(long id) {
        return ServiceLocator.getInstance()
                .getMeetInviteDao()
                .getMeetingAsync(id)
                .filter(Objects::nonNull)
                .map(MeetInviteMapper.INSTANCE::db2Vo)
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Fetches the invite detail from the server, maps it to a vo and merges it into the cache in
     * the same map step. The vo reaches the subscriber only after that write, and an exception
     * from the DAO reaches the subscriber as onError.
     */
    private Observable<MeetInviteVo> fetchInviteAndCache(long meetingId) {
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .getMeetingInviteDetail2(meetingId)
                .map(aceInvite -> {
                    MeetInviteVo inviteVo = MeetInviteMapper.INSTANCE.ace2Vo(aceInvite);
                    // The id comes from the argument, not from the mapped reply, so the merged row
                    // is keyed on the meeting that was asked for.
                    inviteVo.setMeetingId(meetingId);
                    // bigSignUped is read from the cached row, not from the server reply. For
                    // example, a cached row with true keeps true after this refresh, and when no
                    // row exists the value falls back to false.
                    MeetingEntity entity = ServiceLocator.getInstance().getMeetInviteDao().getMeeting(meetingId);
                    boolean bigSignUped = false;
                    if (entity != null) {
                        bigSignUped = entity.getBigSignUped();
                    }
                    inviteVo.setBigSignUped(bigSignUped);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(inviteVo));
                    return inviteVo;
                })
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * The cached comments of a meeting (comment type 1) after lastCommentId, as one page.
     */
    private Observable<MeetCommentsVo> loadLocalComments(long meetingId, long lastCommentId) {
        // fromCallable defers the comment query until subscription, and no scheduler is set here.
        // Each caller composes its own: applyIoSubscribe in loadLocalInviteWithComments, and
        // applyIoMainObservable in getComments.
        return Observable.fromCallable(() -> new MeetCommentsVo(MeetInviteMapper.INSTANCE.attachmentDbToAces(
                ServiceLocator.getInstance().getCommentRepository().queryComments(meetingId, lastCommentId, 1)), false, false));
    }

    private Observable<MeetInviteVoAndCommentsVo> loadLocalInviteWithComments(long id,
            int pageSize) {
        // zip pairs each invite emission with a comments emission, starting from lastCommentId 0,
        // which is the first page. loadLocalComments emits exactly once, so at most one pair comes
        // out, and none comes out if the invite source emits nothing.
        return Observable.zip(
                loadLocalInvite(id).compose(RxSchedulers.applyIoSubscribe()),
                loadLocalComments(id, 0L)
                        .compose(RxSchedulers.applyIoSubscribe()),
                MeetInviteVoAndCommentsVo::new)
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Server counterpart of the pairing above. The invite half also refreshes the cached invite
     * through fetchInviteAndCache, and the comments half, being the first page, also replaces the
     * cached comments through getComments2.
     */
    private Observable<MeetInviteVoAndCommentsVo> fetchInviteWithComments(long id,
            int pageSize) {
        // Both server requests are subscribed on io and zip waits for both of them. An error in
        // either one fails the whole pair, so an invite is never delivered without its first
        // comments page.
        return Observable.zip(fetchInviteAndCache(id).compose(RxSchedulers.applyIoSubscribe()),
                com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                        .getComments2(id, 0L, pageSize)
                        .compose(RxSchedulers.applyIoSubscribe()),
                MeetInviteVoAndCommentsVo::new)
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Fetches the sign lists for the vo's meeting and applies them to that same instance. The item
     * emitted is therefore the object the caller passed in.
     */
    private Observable<MeetInviteVo> loadSignStatus(MeetInviteVo meetInviteVo) {
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .getSignedUsers3(meetInviteVo.getMeetingId())
                .map(signStatusVo -> applySignStatus(meetInviteVo, signStatusVo))
                .compose(RxSchedulers.applyIoMainObservable());
    }

    /**
     * Puts the server's signed and unsigned lists on the vo and writes its cached row.
     */
    public static MeetInviteVo applySignStatus(MeetInviteVo meetInviteVo, MeetSignStatusVo signStatusVo) {
        // A side stays null rather than becoming an empty list when the server list is null or
        // empty. For example, 0 signed members and 3 unsigned ones give a null signed list and an
        // unsigned list of 3.
        List<SignMemberVo> signedList = null;
        if (!CollectionUtils.isEmpty(signStatusVo.signMembers)) {
            // The list is sized from the source list, so adding each mapped member never grows it.
            signedList = new ArrayList<>(signStatusVo.signMembers.size());
            for (MeetingSignMember member : signStatusVo.signMembers) {
                signedList.add(MeetInviteMapper.INSTANCE.aceToVo(member));
            }
        }
        List<SignMemberVo> unsignedList = null;
        if (!CollectionUtils.isEmpty(signStatusVo.unsignMembers)) {
            unsignedList = new ArrayList<>(signStatusVo.unsignMembers.size());
            for (MeetingSignMember member : signStatusVo.unsignMembers) {
                unsignedList.add(MeetInviteMapper.INSTANCE.aceToVo(member));
            }
        }
        // Both lists are set before vo2Db runs, so the row that is written carries them. The
        // method is public and static, so it can be called outside a stream; it then runs on the
        // caller's thread.
        meetInviteVo.setSignMemberList(signedList);
        meetInviteVo.setUnsignMemberList(unsignedList);
        // This write goes through updateSignMembers, while the other writers in this class use
        // mergeMeeting.
        ServiceLocator.getInstance()
                .getMeetInviteDao()
                .updateSignMembers(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
        return meetInviteVo;
    }

    @Override
    public Observable<ArrayList<DJMeetingTypeInfo>> listMeetingTypes(long orgId) {
        // Passes through to RoomRemoteService; the meeting types are not cached.
        return RoomRemoteService.getInstance().getMeetingTypes(orgId);
    }

    @Override
    public Completable signInvite(MeetInviteVo meetInviteVo) {
        // The sign flag is set only after signMeetingInvite2 completes; an error leaves both the
        // vo and the row unsigned.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .signMeetingInvite2(meetInviteVo)
                .doOnComplete(() -> {
                    meetInviteVo.setSign(true);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Completable refreshNumberCode(MeetInviteVo meetInviteVo) {
        // The code returned by the server replaces signCode on the vo and in the cache, and only
        // then does the Completable finish.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .refreshNumberCode2(meetInviteVo.getMeetingId())
                .flatMapCompletable(signCode -> {
                    meetInviteVo.setSignCode(signCode);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                    // The stream completes after the merge. An exception thrown by the merge turns
                    // it into an error instead.
                    return Completable.complete();
                });
    }

    @Override
    public Observable<Boolean> modifyInvite(MeetInviteVo meetInviteVo) {
        // The server's reply is a pair. Its first value is a meeting id that overwrites the vo's
        // id before the merge, and its second value, a Boolean, goes back to the caller.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .modifyMeetingInviteDetail(meetInviteVo.getMeetingId(),
                        MeetInviteMapper.INSTANCE.vo2Ace(meetInviteVo))
                .map(stringLongPair -> {
                    // The first value is unboxed to long, so a null value throws inside map and
                    // reaches the subscriber as an error before anything is cached.
                    long meetingId = stringLongPair.getFirst();
                    meetInviteVo.setMeetingId(meetingId);
                    MeetingEntity entity = MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo);
                    ServiceLocator.getInstance().getMeetInviteDao().mergeMeeting(entity);
                    return stringLongPair.getSecond();
                });
    }

    @Override
    public Completable closeSignModel(MeetInviteVo meetInviteVo) {
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .closeSignModel2(meetInviteVo.getMeetingId())
                .doOnComplete(() -> {
                    // Sign model 2 is stored after closeSignModel2 succeeds; openSignModel stores 1
                    // after openSignModel2.
                    meetInviteVo.setSignModel(2);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<String> exportSignInfo(long meetingId) {
        // Passes the server result straight through; nothing is stored locally.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().exportMeetingSignInfo(meetingId);
    }

    @Override
    public Completable refuseInvite(MeetInviteVo meetInviteVo, String reason) {
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .refuseMeetingInvite2(meetInviteVo.getMeetingId(), reason)
                .doOnComplete(() -> {
                    // Once the refusal succeeds, personStatus becomes 3, and the reason is stored
                    // with a timestamp taken from the session's server time.
                    meetInviteVo.setPersonStatus(3);
                    meetInviteVo.setRefuseReason(reason, AccountManager.getInstance().getServerTime());
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<Integer> deleteComment(long meetingId, long commentId) {
        // Calls delComment2. Only a result of 0 deletes the comment from the local store
        // (deleteComment); any other value passes through with no local change.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .delComment2(meetingId, commentId)
                .doOnNext(integer -> {
                    // Type 1 is the same comment type that loadLocalComments queries, so the
                    // deleted comment drops out of the cached pages.
                    if (integer == 0) {
                        ServiceLocator.getInstance()
                                .getCommentRepository()
                                .deleteComment(commentId, meetingId, 1);
                    }
                });
    }

    @Override
    public Completable forceRemind(long meetingId, ForceRemindVO forceRemindVO) {
        // Passes through to immediateWarn2; nothing is cached.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().immediateWarn2(meetingId, forceRemindVO);
    }

    @Override
    public Completable openSignModel(MeetInviteVo meetInviteVo) {
        // fromObservable ignores the emitted values and completes when openSignModel2 completes.
        // The cache update runs in doOnNext, once for each code the server returns.
        return Completable.fromObservable(com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .openSignModel2(meetInviteVo.getMeetingId(), meetInviteVo.getSignType())
                .doOnNext(s -> {
                    meetInviteVo.setSignModel(1);
                    meetInviteVo.setSigns(1);
                    meetInviteVo.setSignCode(s);
                    // The cached sign list is replaced by one entry for the current user, signed
                    // at the server time. For example, a row that held 5 signed members holds only
                    // the current user after this call, with signs set to 1.
                    List<SignMemberVo> voList = new ArrayList<>();
                    SignMemberVo voMySelf = new SignMemberVo();
                    AccountManager myAccount = AccountManager.getInstance();
                    voMySelf.setUid(myAccount.getUid());
                    voMySelf.setName(myAccount.getUserName());
                    voMySelf.setSignTime(myAccount.getServerTime());
                    voList.add(voMySelf);
                    meetInviteVo.setSignMemberList(voList);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                }));
    }

    @Override
    public Observable<String> submitReport(long meetingId, MeetReportInfoVo vo) {
        // Passes the report through to setMeetReport2 without caching it.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().setMeetReport2(meetingId, vo);
    }

    @Override
    public Observable<MeetReportInfoVo> getReport(long meetingId) {
        // Reads the report from the server each time; there is no local copy.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().getMeetReport2(meetingId);
    }

    @Override
    public Completable closeRemind(MeetInviteVo meetInviteVo) {
        // Person remind is set to false after closeRemind2; openRemind sets it back to true
        // after openRemind2.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .closeRemind2(meetInviteVo.getMeetingId())
                .doOnComplete(() -> {
                    meetInviteVo.setPersonRemind(false);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<String> sendPrompt(MeetInviteVo meetInviteVo) {
        // doAfterNext runs the update after the subscriber has received s. An empty string is
        // treated as success and stamps remindAgainTime with the server time; any other string
        // passes through with no local change.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .sendPrompt2(meetInviteVo.getMeetingId())
                .doAfterNext(s -> {
                    if (TextUtils.isEmpty(s)) {
                        meetInviteVo.setRemindAgainTime(AccountManager.getInstance().getServerTime());
                        ServiceLocator.getInstance()
                                .getMeetInviteDao()
                                .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                    }
                });
    }

    @Override
    public Completable openRemind(MeetInviteVo meetInviteVo) {
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .openRemind2(meetInviteVo.getMeetingId())
                .doOnComplete(() -> {
                    meetInviteVo.setPersonRemind(true);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<ArrayList<DJMeetingBasicInfo>> listBasicInfos(long orgId, long beginTime, long endTime,
            long page) {
        // The basic info list is passed through and not written to the cache.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().getMyDJMeetingList2(orgId, beginTime, endTime, page);
    }

    @Override
    public Completable deleteInvite(long meetingId) {
        // The cached row is deleted only after delMeetingInvite2 completes.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .delMeetingInvite2(meetingId)
                .doOnComplete(() -> ServiceLocator.getInstance()
                        .getMeetInviteDao()
                        .deleteMeeting(meetingId));
    }

    @Override
    public Observable<Long> addComment(CommentVO vo) {
        // The taskId of the CommentVO is used as the meeting id. The new comment is not written to
        // the local comment store here.
        long meetingId = vo.getTaskId();
        MeetingComment comment = MeetInviteMapper.INSTANCE.commentVoToAce(vo);
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance().addMeetingComment(meetingId, comment);
    }

    @Override
    public Observable<MeetInviteVo> getInvite(long meetingId) {
        // concat subscribes to the server fetch only after the local read completes, so a
        // subscriber can receive two items: the cached vo and then the refreshed one.
        return Observable.concat(loadLocalInvite(meetingId), fetchInviteAndCache(meetingId));
    }

    @Override
    public Observable<MeetInviteVoAndCommentsVo> getInviteWithComments(long meetingId,
            int pageSize) {
        // Same ordering as getInvite: the cached invite with its comments first, then the server
        // pair, which is also written back through fetchInviteAndCache.
        return Observable.concat(loadLocalInviteWithComments(meetingId, pageSize),
                fetchInviteWithComments(meetingId, pageSize));
    }

    @Override
    public Completable cancelInvite(MeetInviteVo meetInviteVo, String reason) {
        // cancelMeetingInvite2 carries the reason, and status 2 is stored once it succeeds.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .cancelMeetingInvite2(meetInviteVo.getMeetingId(), reason)
                .doOnComplete(() -> {
                    meetInviteVo.setStatus(2);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<Boolean> createInvite(MeetInviteVo meetInviteVo,
            ArrayList<MeetingComment> commentVoList, int needSign) {
        // After creation, the creator name, uid and create time come from the session, and subType
        // is set to needSign. The row is written with insertMeeting rather than mergeMeeting,
        // since it is new.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .createMeetingInvite(MeetInviteMapper.INSTANCE.vo2Ace(meetInviteVo), commentVoList,
                        needSign)
                .map(stringLongPair -> {
                    // Unboxed like in modifyInvite, so a null id throws inside map before the
                    // insert.
                    long meetingId = stringLongPair.getFirst();
                    meetInviteVo.setMeetingId(meetingId);
                    meetInviteVo.setCreatorName(AccountManager.getInstance().getUserName());
                    meetInviteVo.setCreatorUid(AccountManager.getInstance().getUid());
                    meetInviteVo.setCreateTime(AccountManager.getInstance().getServerTime());
                    meetInviteVo.setSubType(needSign);
                    MeetingEntity entity = MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo);
                    ServiceLocator.getInstance().getMeetInviteDao().insertMeeting(entity);
                    return stringLongPair.getSecond();
                });
    }

    @Override
    public Completable saveMinutes(long meetingId, MeetingMinutesVo meetingMinutesVo) {
        // The minutes are mapped when the method is called, not when it is subscribed, so later
        // edits to meetingMinutesVo are not sent.
        MeetingMinutes minutes = MeetInviteMapper.INSTANCE.minutesVo2Ace(meetingMinutesVo);
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .setMeetingMinutes2(meetingId, minutes)
                .doOnComplete(() -> ServiceLocator.getInstance()
                        .getMeetInviteDao()
                        .updateMinutes(meetingId, meetingMinutesVo));
    }

    /**
     * The cached page for lastCommentId comes first, then the server page; the server request
     * starts only after the local query completes.
     */
    @Override
    public Observable<MeetCommentsVo> getComments(long meetingId, long lastCommentId, int pageSize) {
        // The local comment query always passes 1 as its last argument, while the server query
        // passes the caller's page size.
        return Observable.concat(loadLocalComments(meetingId, lastCommentId)
                        .compose(RxSchedulers.applyIoMainObservable()),
                com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                        .getComments2(meetingId, lastCommentId, pageSize)
                        .compose(RxSchedulers.applyIoMainObservable()));
    }

    @Override
    public Completable refreshQrCode(MeetInviteVo meetInviteVo) {
        // The QR refresh writes into the same sign code field as refreshNumberCode, so the field holds
        // whichever code was refreshed last.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .refreshQRCode2(meetInviteVo.getMeetingId())
                .flatMapCompletable(s -> {
                    meetInviteVo.setSignCode(s);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                    return Completable.complete();
                });
    }

    @Override
    public Completable deleteMinutes(MeetInviteVo meetInviteVo) {
        // Minutes are cleared by sending an empty MeetingMinutes object, and they are set to null
        // locally only after the server accepts it.
        return com.belrebex.qoffice.biz.workbench.remote.MeetInviteRepository.getInstance()
                .setMeetingMinutes2(meetInviteVo.getMeetingId(), new MeetingMinutes())
                .doOnComplete(() -> {
                    meetInviteVo.setMinutes(null);
                    ServiceLocator.getInstance()
                            .getMeetInviteDao()
                            .mergeMeeting(MeetInviteMapper.INSTANCE.vo2Db(meetInviteVo));
                });
    }

    @Override
    public Observable<MeetInviteVo> refreshInvite(MeetInviteVo meetInviteVo) {
        // Emits the cached invite first and then the caller's own vo with the server's sign lists
        // applied. The second item is the same instance as the argument, not the cached one.
        return Observable.concat(loadLocalInvite(meetInviteVo.getMeetingId()),
                loadSignStatus(meetInviteVo));
    }
}
