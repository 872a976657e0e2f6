/*
 * Wraps meeting-invite server calls on MeetingInviteClient as RxJava Observables and Completables,
 * so nothing runs until a subscriber subscribes, and each new subscription repeats the call. Each
 * lambda first runs the inherited isThereInternetConnection check, then calls the client
 * synchronously, passing holder objects or empty lists that the client fills as out-parameters. A
 * result code of 0 becomes onNext/onComplete; the sign-in methods also accept 1013, and any other
 * code becomes an AceException carrying that code. Some methods also convert types through
 * MeetInviteMapper, read the current account from AccountManager, rewrite cached comments, or post
 * EventWorkbenchRead on the EventBus.
 */
package com.belrebex.qoffice.biz.workbench.remote;

import android.text.TextUtils;

import app.core.service.locator.ServiceLocator;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.db.generator.CommentEntity;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.meetinginvite.DJMeetingBasicInfo;
import com.belrebex.protocol.meetinginvite.DJMeetingFilter;
import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteClient;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.meetingroom.model.Device;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.ForceRemindVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetReportInfoVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetSignStatusVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.uban.UrlConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * The class keeps no per-call state; every input comes from the arguments or is read from
 * AccountManager and ServiceLocator when a subscription runs.
 */
public class MeetInviteRepository extends NetworkChecker {

    /**
     * Shared instance, left null until the first getInstance call creates it.
     */
    private static MeetInviteRepository instance;

    /**
     * Creates the repository on the first call and returns that same object on every later call.
     */
    public static MeetInviteRepository getInstance() {
        if (instance == null) {
            instance = new MeetInviteRepository();
        }
        return instance;
    }

    private MeetInviteRepository() {
    }

    /**
     * Emits one pair: the time the client writes into addTime first, then the weatherSynTable
     * flag. On failure the AceException also carries whatever text the client wrote into addName.
     */
    public Observable<ValuePair<Long, Boolean>> modifyMeetingInviteDetail(long meetingId, MeetingInviteDetail detail) {
        return Observable.create(emitter -> {
            // The server call only runs when this check returns true; when it returns false, this
            // lambda emits nothing itself.
            if (isThereInternetConnection(emitter)) {
                BooleanHolder weatherSynTable = new BooleanHolder();
                LongHolder addTime = new LongHolder();
                StringHolder addName = new StringHolder();
                int code = MeetingInviteClient.get().modNewMeetingInviteDetail(meetingId, detail, weatherSynTable, addTime, addName);
                if (code == 0) {
                    emitter.onNext(ValuePair.of(addTime.getValue(), weatherSynTable.getValue()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, addName.getValue()));
                }
            }
        });
    }

    /**
     * Completes only when the client returns 0 for opening the remind. Any other code goes to
     * onError as an AceException with that code.
     */
    public Completable openRemind2(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().openRemind(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * showRange is passed to the client unchanged. On success, emits the string the client writes
     * into data.
     */
    public Observable<String> openSignModel2(long meetingId, int showRange) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder data = new StringHolder();
                int code = MeetingInviteClient.get().openSignModel(meetingId, showRange, data);
                if (code == 0) {
                    emitter.onNext(data.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Same pattern as refreshQRCode2: emits the new string the client writes into the holder, or
     * fails with the client's code.
     */
    public Observable<String> refreshNumberCode2(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder data = new StringHolder();
                int code = MeetingInviteClient.get().refreshNumberCode(meetingId, data);
                if (code == 0) {
                    emitter.onNext(data.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<String> refreshQRCode2(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder data = new StringHolder();
                int code = MeetingInviteClient.get().refreshQRCode(meetingId, data);
                if (code == 0) {
                    emitter.onNext(data.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * operDesc is sent with the refusal unchanged; the stream has no value, only completion or
     * error.
     */
    public Completable refuseMeetingInvite2(long meetingId, String operDesc) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().refuseMeetingInvite(meetingId, operDesc);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * On success, emits the id the client writes into pushId for the newly added comment.
     */
    public Observable<Long> addMeetingComment(long meetingId, MeetingComment comment) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder pushId = new LongHolder();
                int code = MeetingInviteClient.get().addMeetingInviteComment(meetingId, comment, pushId);
                if (code == 0) {
                    emitter.onNext(pushId.getValue());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * A fixed 3 is passed to sendPrompt along with the meeting id.
     */
    public Observable<String> sendPrompt2(long meetingId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder addName = new StringHolder();
                int code = MeetingInviteClient.get().sendPrompt(meetingId, 3, addName);
                if (code == 0) {
                    // RxJava 2 rejects null values in onNext, so a holder that was never filled is
                    // emitted as an empty string instead.
                    String result = addName.getValue() != null ? addName.getValue() : "";
                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * The reason string goes to the client as given; completes on code 0.
     */
    public Completable cancelMeetingInvite2(long meetingId, String reason) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().cancelMeetingInvite(meetingId, reason);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * type selects the action from the client calls below: 1 adds, 2 deletes and 3 renames the
     * need item. Any other type leaves code at -1, so the stream fails with AceException(-1) and
     * no client call is made.
     */
    public Completable updateMeetingNeedSelect(int type, long meetingId, Device need) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = -1;
                // The holder starts with the Device's current id, which delete and modify send.
                // For an add, the client writes the new id into it.
                LongHolder id = new LongHolder(need.getId());
                if (type == 1) {
                    code = MeetingInviteClient.get().addMeetingNeedSelect(meetingId, need.getName(), id);
                    // Copies the holder's id back into the caller's Device, so the same object
                    // carries the id after an add.
                    need.setId(id.getValue());
                } else if (type == 2) {
                    code = MeetingInviteClient.get().delMeetingNeedSelect(meetingId, id.getValue());
                } else if (type == 3) {
                    code = MeetingInviteClient.get().modMeetingNeedSelect(meetingId, id.getValue(), need.getName());
                }

                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable closeRemind2(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().closeRemind(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * The VO is converted to the protocol MeetReportInfo inside the subscription, so a mapping
     * failure reaches the subscriber as onError.
     */
    public Observable<String> setMeetReport2(long meetingId, MeetReportInfoVo meetReportInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetReportInfo reportInfo = MeetInviteMapper.INSTANCE.meetReportVo2Ace(meetReportInfo);
                StringHolder reason = new StringHolder();
                int code = MeetingInviteClient.get().setMeetReport(meetingId, reportInfo, reason);
                if (code == 0) {
                    // Success always emits an empty string; the text in the reason holder is not
                    // passed on.
                    emitter.onNext("");
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Completes on code 0, otherwise fails with the client's code.
     */
    public Completable closeSignModel2(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().closeSignModel(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Converts each member VO to a MemberUser and sends the whole list in one call.
     */
    public Completable setMeetingNeedPerson2(long meetingId, List<MeetInviteMemberVo> needPersons) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MemberUser> params = new ArrayList<>();
                // When the collection check fails, params stays empty and the call still goes out
                // with an empty list.
                if (CollectionUtils.isNotEmptyCollection(needPersons)) {
                    for (MeetInviteMemberVo vo : needPersons) {
                        params.add(MeetInviteMapper.INSTANCE._memberVo2Ace(vo));
                    }
                }

                int code = MeetingInviteClient.get().setMeetingNeedPerson(meetingId, params);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }

        });
    }

    /**
     * Emits the new invite id and the weatherSynTable flag. On failure the error carries the text
     * the client wrote into addName.
     */
    public Observable<ValuePair<Long, Boolean>> createMeetingInvite(MeetingInviteDetail detail, ArrayList<MeetingComment> list, int remindState) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                LongHolder id = new LongHolder();
                ArrayList<MeetingComment> comments = new ArrayList<>();
                BooleanHolder weatherSynTable = new BooleanHolder();
                StringHolder addName = new StringHolder();
                // The default organisation is the account's current org id.
                long orgId = AccountManager.getInstance().getCurrentOrgId();
                // Only for remindState 1 is the org id looked up in the local contacts database.
                // If no organisation is found, the current org id is kept. For example, with
                // current org 42 and no matching row, 42 is sent.
                if (remindState == 1) {
                    OrganizationVo vo = ServiceLocator.getInstance().getContactsDbManager().findOrganization(orgId);
                    if (vo != null) {
                        orgId = vo.id;
                    }
                }
                // The user name comes from AccountManager and the app type from UrlConfig. list is
                // sent as given, while comments, id, weatherSynTable and addName are filled by the
                // client.
                int code = MeetingInviteClient.get().createNewMeetingInvite(AccountManager.getInstance().getUserName(),
                        orgId, UrlConfig.appType, detail, list, remindState, id, comments, weatherSynTable, addName);
                if (code == 0) {
                    emitter.onNext(ValuePair.of(id.getValue(), weatherSynTable.getValue()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code, addName.getValue()));
                }

            }
        });
    }

    /**
     * Sends the minutes object as given; completes on code 0.
     */
    public Completable setMeetingMinutes2(long meetingId, MeetingMinutes meetingMinutes) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                int code = MeetingInviteClient.get().setMeetingMinutes(meetingId, meetingMinutes);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * The emitted Integer is the result code, which on this path is always 0.
     */
    public Observable<Integer> delComment2(long meetingId, long id) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                int code = MeetingInviteClient.get().delComment(meetingId, id);
                if (code == 0) {
                    emitter.onNext(code);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });
    }

    /**
     * Uses the code-based sign-in when the VO carries a sign code, and the plain sign-in
     * otherwise. Both take the account's user name.
     */
    public Completable signMeetingInvite2(MeetInviteVo meetInviteVo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = 0;
                // TextUtils.isEmpty treats both null and "" as having no code, so either case
                // takes the plain sign-in.
                if (!TextUtils.isEmpty(meetInviteVo.getSignCode())) {
                    LongHolder orgId = new LongHolder();
                    // The org id holder is filled by the client but not read here; null is passed
                    // as the fourth argument.
                    code = MeetingInviteClient.get().signMeetingInviteByCode(meetInviteVo.getMeetingId(),
                            AccountManager.getInstance().getUserName(), meetInviteVo.getSignCode(), null, orgId);
                } else {
                    code = MeetingInviteClient.get().signMeetingInvite(meetInviteVo.getMeetingId(), AccountManager.getInstance().getUserName());
                }

                // Codes 0 and 1013 both complete normally, so the caller cannot tell them apart
                // from this Completable.
                if (code == 0 || code == 1013) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * Deletes the invite on the server; completes on code 0 and fails with the code otherwise.
     */
    public Completable delMeetingInvite2(long meetingId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().delMeetingInvite(meetingId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    //int 0:签到成功，1：已签到
    public Observable<ValuePair<Integer, Long>> signMeetingInviteByCode2(long meetingId, String signCode) {
        // Unlike signMeetingInvite2, this keeps the difference between the two accepted codes:
        // code 0 emits first value 0 and code 1013 emits first value 1. Both carry the org id the
        // client wrote into the holder.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder orgId = new LongHolder();
                int code = MeetingInviteClient.get().signMeetingInviteByCode(meetingId, AccountManager.getInstance().getUserName(), signCode, null, orgId);
                if (code == 0) {
                    emitter.onNext(ValuePair.of(0, orgId.getValue()));
                    emitter.onComplete();
                } else if (code == 1013) {
                    emitter.onNext(ValuePair.of(1, orgId.getValue()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<String> exportMeetingSignInfo(long id) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder errInfo = new StringHolder();
                int code = MeetingInviteClient.get().expMeetingSignInfo(id, errInfo);
                if (code == 0) {
                    String text = errInfo.getValue() != null ? errInfo.getValue() : "";
                    emitter.onNext(text);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });

    }

    /**
     * lastCommentId 0 requests the first page. Any other value continues from an earlier page.
     */
    public Observable<MeetCommentsVo> getComments2(long meetingId, long lastCommentId, int pageSize) {
        // The true flag is passed to getComments unchanged. comments and hasNext are filled by the
        // client.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetingComment> comments = new ArrayList<>();
                BooleanHolder hasNext = new BooleanHolder();
                int code = MeetingInviteClient.get().getComments(meetingId, lastCommentId, pageSize, true, comments, hasNext);
                if (code == 0) {
                    MeetCommentsVo vo;
                    // Only the first page rewrites the local cache: the comments are mapped to
                    // CommentEntity rows and replace the stored ones for this meeting. The same 1
                    // is passed to both the mapper and the repository.
                    if (lastCommentId == 0) {
                        // The third MeetCommentsVo argument is false for the first page and true
                        // for later pages, so consumers can tell a fresh list from an extra page.
                        vo = new MeetCommentsVo(comments, hasNext.getValue(), false);
                        List<CommentEntity> acesToDBs = MeetInviteMapper.INSTANCE.commentAcesToDBs(comments, meetingId, 1);
                        ServiceLocator.getInstance().getCommentRepository().replaceComments(acesToDBs, meetingId, 1);
                    } else {
                        vo = new MeetCommentsVo(comments, hasNext.getValue(), true);
                    }
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * The client fills an empty MeetReportInfo, which is then converted to a VO for the
     * subscriber.
     */
    public Observable<MeetReportInfoVo> getMeetReport2(long meetingInviteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetReportInfo meetReportInfo = new MeetReportInfo();
                StringHolder reason = new StringHolder();
                int code = MeetingInviteClient.get().getMeetReport(meetingInviteId, meetReportInfo, reason);
                if (code == 0) {
                    emitter.onNext(MeetInviteMapper.INSTANCE.meetReportAce2Vo(meetReportInfo));
                    emitter.onComplete();
                    // EventWorkbenchRead for this id is posted only on success, after completion
                    // is signalled. A failed fetch posts nothing.
                    EventBus.getDefault().post(new EventWorkbenchRead(meetingInviteId));
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });

    }

    /**
     * Emits the protocol MeetingInviteInfo as filled by the client, with no mapping.
     */
    public Observable<MeetingInviteInfo> getMeetingInviteDetail2(long meetingInviteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingInviteInfo meetingInviteInfo = new MeetingInviteInfo();
                int code = MeetingInviteClient.get().getMeetingInviteDetail(meetingInviteId, meetingInviteInfo);
                if (code == 0) {
                    emitter.onNext(meetingInviteInfo);
                    emitter.onComplete();
                    // As in getMeetReport2, a successful detail fetch posts EventWorkbenchRead for
                    // the same id.
                    EventBus.getDefault().post(new EventWorkbenchRead(meetingInviteId));
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });

    }

    /**
     * The client fills needSelects with protocol items, and the mapper turns them into the Device
     * list that is emitted.
     */
    public Observable<List<Device>> getMeetNeedSelectList2(long meetingInviteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<MeetNeedSelectInfo> needSelects = new ArrayList<>();
                int code = MeetingInviteClient.get().getMeetNeedSelectList(meetingInviteId, needSelects);
                if (code == 0) {
                    emitter.onNext(MeetInviteMapper.INSTANCE.needAce2Vo(needSelects));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }

            }
        });

    }

    /**
     * The client fills a MeetingNeedPersion holder, and its person list is mapped to member VOs
     * before emitting.
     */
    public Observable<List<MeetInviteMemberVo>> getMeetingNeedPersons(long meetingInviteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MeetingNeedPersion person = new MeetingNeedPersion();
                int code = MeetingInviteClient.get().getMeetingNeedPersions(meetingInviteId, person);
                if (code == 0) {
                    emitter.onNext(MeetInviteMapper.INSTANCE.memberListAce2Vo(person.getMeetpersions()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * begin and end bound the meeting begin time through the filter. orgId and page go to the
     * client unchanged.
     */
    public Observable<ArrayList<DJMeetingBasicInfo>> getMyDJMeetingList2(long orgId, long begin, long end, long page) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<DJMeetingBasicInfo> djMeetingBasicInfos = new ArrayList<>();
                // Only the begin-time range is set on the filter; its other fields stay at their
                // defaults.
                DJMeetingFilter djMeetingFilter = new DJMeetingFilter();
                djMeetingFilter.setBeginTimeBeg(begin);
                djMeetingFilter.setBeginTimeEnd(end);
                LongHolder lastCreateTime = new LongHolder();
                StringHolder addName = new StringHolder();
                // A fixed 100 is passed with page. lastCreateTime is filled by the client but not
                // emitted.
                int code = MeetingInviteClient.get().getMyDJMeetingList(orgId, djMeetingFilter, page, 100,
                        lastCreateTime, djMeetingBasicInfos, addName);
                if (code == 0) {
                    emitter.onNext(djMeetingBasicInfos);
                    emitter.onComplete();
                } else {
                    // On failure the error carries the text the client wrote into addName.
                    emitter.onError(new AceException(code, addName.getValue()));
                }

            }
        });
    }

    /**
     * The client fills two lists, attenders and paps, which are passed to MeetSignStatusVo in that
     * order.
     */
    public Observable<MeetSignStatusVo> getSignedUsers3(long meetingInviteId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                ArrayList<MeetingSignMember> attenders = new ArrayList<>();
                ArrayList<MeetingSignMember> paps = new ArrayList<>();
                int code = MeetingInviteClient.get().getSignedUsers(meetingInviteId, attenders, paps);
                if (code == 0) {
                    emitter.onNext(new MeetSignStatusVo(attenders, paps));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * remindVO is converted with toAce inside the subscription before the call.
     */
    public Completable immediateWarn2(long meetingInviteId, ForceRemindVO remindVO) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = MeetingInviteClient.get().immediateWarn(meetingInviteId, remindVO.toAce());
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
