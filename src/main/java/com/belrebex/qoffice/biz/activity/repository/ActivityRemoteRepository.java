/*
 * Runs each activity-service call as an RxJava source: a Completable for commands and an
 * Observable for reads. Each Observable emits exactly one value and then completes. Inside each
 * create lambda, a connectivity check from NetworkChecker runs first. Then a blocking client call
 * receives plain holders or lists as output parameters, and its int return code decides the
 * outcome. On 0, service objects are mapped to view objects through ActivityMapper and emitted.
 * Any other code goes to onError as an AceException carrying that code. Several commands also
 * write the service's result into the ActivityVO the caller passed, such as an id, status or QR
 * code, before they complete.
 */
package com.belrebex.qoffice.biz.activity.repository;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.ActivitySrvClient;
import com.belrebex.protocol.activitytype.ActivityQueryClient;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityMapper;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.uban.UrlConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ActivityRemoteRepository extends NetworkChecker {
    /**
     * Created on the first getInstance call and reused for all later calls.
     */
    private static ActivityRemoteRepository instance;

    public static ActivityRemoteRepository getInstance() {
        if (instance == null) {
            instance = new ActivityRemoteRepository();
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ActivityRemoteRepository() {
    }

    /**
     * On code 0, the caller's activityVO gets status 2 before completion, so subscribers see the
     * updated object. On failure the VO is left unchanged.
     */
    public Completable cancelActivity2(final ActivityVO activityVO) {
        return Completable.create(emitter -> {
            // The service call is not made when the check, which is given the emitter, reports no
            // connection. Every method in this class starts with the same guard.
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().cancelActivity(activityVO.getActivityId());
            if (ret == 0) {
                activityVO.setStatus(2);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Sends the activity id together with the VO's informed departments and users, converted to
     * service form. The service then fills members. Those members are mapped back and emitted as
     * one list.
     */
    public Observable<List<ActivityMemberVo>> checkModifyMembers2(final ActivityVO activityVO) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            // Output list that the client fills. It stays empty unless the service adds entries.
            ArrayList<ActivityMember> members = new ArrayList<>();

            int ret = ActivitySrvClient.get().checkModifyMembers(activityVO.getActivityId(),
                    ActivityMapper.INSTANCE.depVo2Ace(activityVO.getInformedDepartments()),
                    ActivityMapper.INSTANCE.memberVo2Ace(activityVO.getInformedUsers()), members);
            if (ret == 0) {
                List<ActivityMemberVo> uids = ActivityMapper.INSTANCE.memberAce2Vo(members);
                emitter.onNext(uids);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * On code 0, the caller's activityVO gets sign status 2. Any other code leaves it unchanged.
     */
    public Completable closeSignIn2(final ActivityVO activityVO) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().closeSignIn(activityVO.getActivityId());
            if (ret == 0) {
                activityVO.setSignStatus(2);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Creates the activity under the current organization and UrlConfig.appType. The service
     * returns the new id through longHolder, and it is written into activityVO. The caller's
     * object therefore only has its id once the Completable has completed.
     */
    public Completable createActivity2(final ActivityVO activityVO) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            LongHolder longHolder = new LongHolder();
            int ret = ActivitySrvClient.get().createActivity(AccountManager.getInstance().getCurrentOrgId(),
                    UrlConfig.appType, ActivityMapper.INSTANCE.vo2Ace(activityVO), longHolder);
            if (ret == 0) {
                activityVO.setActivityId(longHolder.getValue());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }

        });
    }

    /**
     * The comment's task id is used as the activity id. The service's new comment id is written
     * back into commentVO on success.
     */
    public Completable createComment(final CommentVO commentVO) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            LongHolder holder = new LongHolder();
            int ret = ActivitySrvClient.get().createActivityComment(commentVO.getTaskId(),
                    ActivityMapper.INSTANCE.commentVoToAce(commentVO), holder);
            if (ret == 0) {
                commentVO.setCommentId(holder.getValue());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Only the server is affected. No local object changes on success.
     */
    public Completable deleteActivity2(final long id) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().deleteActivity(id);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Deletes one comment of the given activity on the server and changes no local object.
     */
    public Completable deleteComment(final long activityId, final long commentId) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().deleteActivityComment(activityId, commentId);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * The three holders receive the service's outputs. They are emitted in a fixed order: message,
     * extra info, then fee.
     */
    public Observable<ThreeTuple<String,String,Double>> exportActivity2(final long activityId) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            StringHolder message = new StringHolder();
            StringHolder extInfo = new StringHolder();
            DoubleHolder fee = new DoubleHolder();
            int ret = ActivitySrvClient.get().exportActivity(activityId, message, extInfo, fee);
            if (ret == 0) {
                emitter.onNext(ThreeTuple.of(message.getValue(), extInfo.getValue(), fee.getValue()));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    public Observable<ValuePair<List<ActivityVO>, Boolean>> queryActivities(final long date,
                                                                       final int type,
                                                                       final ArrayList<Integer> organizerId,
                                                                       final long longitude,
                                                                       final long latitude,
                                                                       final ArrayList<Integer> isSign,
                                                                       final ArrayList<Long> informedUsers,
                                                                       final long nextId) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            // Filled by the service. Its value is emitted as the Boolean half of the pair.
            BooleanHolder hasMore = new BooleanHolder();
            ArrayList<ActivityBriefInfo> activityList = new ArrayList<>();
            int ret = ActivitySrvClient.get().getActivity(AccountManager.getInstance().getCurrentOrgId(), date, type, organizerId,
                    longitude, latitude, isSign, informedUsers, nextId, hasMore, activityList);
            if (ret == 0) {
                emitter.onNext(ValuePair.of(ActivityMapper.INSTANCE.ace2Vo(activityList), hasMore.getValue()));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Fetches up to count comments after the lastComment cursor. The service's hasMore flag is
     * packed into one ActivityCommentsVO.
     */
    public Observable<ActivityCommentsVO> getComments(final long activityId, final long lastComment, final int count) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<ActivityComment> list = new ArrayList<>();
            BooleanHolder hasMore = new BooleanHolder();
            int ret = ActivitySrvClient.get().getActivityComments(activityId, lastComment, count, false, list, hasMore);
            if (ret == 0) {
                ActivityCommentsVO vo;
                // A lastComment of 0, which getActivityWithComments passes for the first load,
                // builds the VO with false. Any other cursor builds it with true. This lets the VO
                // tell a first page from a follow-up page.
                if (lastComment == 0) {
                    vo = new ActivityCommentsVO(list, hasMore.getValue(), false);
                } else {
                    vo = new ActivityCommentsVO(list, hasMore.getValue(), true);
                }
                emitter.onNext(vo);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * The service fills the detail object. The mapper is given both the detail and the activity
     * info nested in it to build a single ActivityVO.
     */
    public Observable<ActivityVO> getActivityDetail(final long activityId) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ActivityDetail detail = new ActivityDetail();
            int ret = ActivitySrvClient.get().getActivityInfo(activityId, detail);
            if (ret == 0) {
                ActivityVO vo = ActivityMapper.INSTANCE.ace2Vo(detail, detail.getActivityInfo());
                emitter.onNext(vo);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Emits the activity's informed users as one mapped list.
     */
    public Observable<List<ActivityMemberVo>> getInformedUsers(final long activityId) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<ActivityMember> list = new ArrayList<>();
            int ret = ActivitySrvClient.get().getActivityInformedUsers(activityId, list);
            if (ret == 0) {
                List<ActivityMemberVo> vos = ActivityMapper.INSTANCE.memberAce2Vo(list);
                emitter.onNext(vos);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Loads the activity types of the current organization. Each one is converted individually
     * with typeAceToVo.
     */
    public Observable<List<ActivityTypeVO>> getOrgActivityTypes() {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<BriefActivityType> list = new ArrayList<>();
            int ret = ActivityQueryClient.get().getOrgActivityType(AccountManager.getInstance().getCurrentOrgId(), list);
            if (ret == 0) {
                List<ActivityTypeVO> result = new ArrayList<>();
                // An empty type list from the service produces an empty emitted list, not an
                // error.
                if (!CollectionUtils.isEmptyCollection(list)) {
                    for (BriefActivityType type : list) {
                        result.add(ActivityMapper.INSTANCE.typeAceToVo(type));
                    }
                }

                emitter.onNext(result);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * The service splits the members into two output lists. They are emitted in the order (signed,
     * unsigned) as the pair's first and second value.
     */
    public Observable<ValuePair<List<ActivityMemberVo>, List<ActivityMemberVo>>> getSignedUsers2(final long activityId) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<ActivityMember> signedUsers = new ArrayList<>();
            ArrayList<ActivityMember> unsignedUsers = new ArrayList<>();
            int ret = ActivitySrvClient.get().getSignedUsers(activityId, signedUsers, unsignedUsers);
            if (ret == 0) {
                List<ActivityMemberVo> signedVos = ActivityMapper.INSTANCE.memberAce2Vo(signedUsers);
                List<ActivityMemberVo> unsignedVos = ActivityMapper.INSTANCE.memberAce2Vo(unsignedUsers);
                emitter.onNext(ValuePair.of(signedVos, unsignedVos));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * The whole VO is mapped to service form, and modifyInfo is passed through as it is. The local
     * VO is not changed on success.
     */
    public Completable modifyActivity2(final ActivityVO vo, boolean modifyInfo) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().modifyActivity(vo.getActivityId(), ActivityMapper.INSTANCE.vo2Ace(vo), modifyInfo);
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Works like getOrgActivityTypes, but the service query also takes the current user's uid, so
     * it lists the types that user can sponsor within the current organization.
     */
    public Observable<List<ActivityTypeVO>> getSponsorActivityTypes() {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            ArrayList<BriefActivityType> list = new ArrayList<>();
            int ret = ActivityQueryClient.get().getSponsorActivityType(AccountManager.getInstance().getUid(), AccountManager.getInstance().getCurrentOrgId(), list);
            if (ret == 0) {
                List<ActivityTypeVO> result = new ArrayList<>();
                if (!CollectionUtils.isEmptyCollection(list)) {
                    for (BriefActivityType type : list) {
                        result.add(ActivityMapper.INSTANCE.typeAceToVo(type));
                    }
                }

                emitter.onNext(result);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * On code 0, the VO gets sign status 1 and the QR code string that the service returned
     * through the holder.
     */
    public Completable initiateSignIn(final ActivityVO activityVO) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            StringHolder qrCodeHolder = new StringHolder();
            int ret = ActivitySrvClient.get().InitiateSignIn(activityVO.getActivityId(), qrCodeHolder);
            if (ret == 0) {
                activityVO.setSignStatus(1);
                activityVO.setQRCode(qrCodeHolder.getValue());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * The register flag is copied into the VO only after the service accepts it, so a failed call
     * leaves the VO's earlier value in place.
     */
    public Completable registerActivity2(final ActivityVO activityVO, final boolean register) {
        return Completable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            int ret = ActivitySrvClient.get().registerActivity(activityVO.getActivityId(), register);
            if (ret == 0) {
                activityVO.setRegister(register);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Signs the current user in with a QR code. Code 0 emits (0, holder value). Code 414 also
     * completes normally, emitting (1, holder value). Any other code is an error. For example, a
     * 414 reply with holder value 7 emits (1, 7).
     */
    public Observable<ValuePair<Integer, Long>> signIn(final long activityId, final String qrCode) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            LongHolder longHolder = new LongHolder();
            int ret = ActivitySrvClient.get().signInActivity(activityId, AccountManager.getInstance().getUid(), qrCode, longHolder);
            if (ret == 0) {
                emitter.onNext(ValuePair.of(0, longHolder.getValue()));
                emitter.onComplete();
            } else if (ret == 414) {
                emitter.onNext(ValuePair.of(1, longHolder.getValue()));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Uses the same result mapping as signIn: 0 gives (0, value), 414 gives (1, value), and other
     * codes give an AceException. The difference is that the user is identified at a location
     * string instead of a QR code.
     */
    public Observable<ValuePair<Integer, Long>> signInByLocation2(final long activityId, final String location) {
        return Observable.create(emitter -> {
            if (!ActivityRemoteRepository.this.isThereInternetConnection(emitter)) {
                return;
            }
            LongHolder longHolder = new LongHolder();
            int ret = ActivitySrvClient.get().signInByLocation(activityId, AccountManager.getInstance().getUid(), location, longHolder);
            if (ret == 0) {
                emitter.onNext(ValuePair.of(0, longHolder.getValue()));
                emitter.onComplete();
            } else if (ret == 414) {
                emitter.onNext(ValuePair.of(1, longHolder.getValue()));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }
}
