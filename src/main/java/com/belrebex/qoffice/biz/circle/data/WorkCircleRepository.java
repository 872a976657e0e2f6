/*
 * Turns each work-circle server call into a cold Rx source that repeats the call on every
 * subscription. observe runs a call that fills holder or list out-parameters, and check turns a
 * nonzero return code into an AceException before anything filled is wrapped and emitted. complete
 * maps a bare return code to completion or error. Most methods act on the current organisation
 * from AccountManager; setBackUrl, loadUserInfo, markAllRead and loadRelationUsers take the org id
 * as a parameter instead. The single shared instance keeps two paging cursors, so getMyComments2
 * and getMyLikes2 must be called with page 0 first and then page after page.
 */
package com.belrebex.qoffice.biz.circle.data;

import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.workcircle.WorkCircleClient;
import com.belrebex.protocol.workcirclepage.WorkCirclePageClient;
import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;
import com.belrebex.protocol.workcirclepagestruct.WCPUserInfo;
import com.belrebex.protocol.workcirclepagestruct.WorkCirclePageStructEnum;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;
import com.belrebex.qoffice.biz.circle.model.BackUrlCommentVo;
import com.belrebex.qoffice.biz.circle.model.CircleMapper;
import com.belrebex.qoffice.biz.circle.model.RelationUserVo;
import com.belrebex.qoffice.biz.circle.model.WorkCircleUserInfoVO;
import com.belrebex.qoffice.biz.circle.model.wrap.DynamicWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.NewMsgWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UpdateWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.login.session.AccountManager;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Work-circle backend calls: wraps WorkCircleClient and WorkCirclePageClient in Rx sources, in the
 * style of OrgSettingsRepository. Return code 0 means success; any other code is reported as an
 * AceException carrying that code.
 */
public class WorkCircleRepository {
    /**
     * Created lazily by getInstance; the private constructor makes it the only instance.
     */
    private static WorkCircleRepository instance;
    /** Paging cursors that getMyComments/getMyLikes return for the next page. */
    private long commentCycle;
    /**
     * Written only by getMyLikes2 and read by it for every page after 0; it is independent of
     * commentCycle.
     */
    private long likeCycle;

    private WorkCircleRepository() {
    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static WorkCircleRepository getInstance() {
        if (instance == null) {
            synchronized (WorkCircleRepository.class) {
                if (instance == null) {
                    instance = new WorkCircleRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Work for observe: it may throw AceException, usually through check, and its return value
     * becomes the single emitted item.
     */
    private interface Call<T> {
        T run() throws AceException;
    }

    /**
     * Work for complete: it returns the server's raw code instead of throwing.
     */
    private interface VoidCall {
        int run();
    }

    /**
     * Each subscription runs the call once, then emits one value and completes; an AceException
     * becomes onError, so a subscriber gets either the item or the error, never both.
     */
    private static <T> Observable<T> observe(Call<T> call) {
        return Observable.create(emitter -> {
            try {
                emitter.onNext(call.run());
                emitter.onComplete();
            } catch (AceException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Code 0 completes; any other code fails with an AceException carrying it, for example a
     * return of 3 gives AceException(3).
     */
    private static Completable complete(VoidCall call) {
        return Completable.create(emitter -> {
            int code = call.run();
            if (code == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(code));
            }
        });
    }

    /**
     * Throws before the caller reads its holders, so the out-values of a failed call are never
     * emitted.
     */
    private static void check(int code) throws AceException {
        if (code != 0) {
            throw new AceException(code);
        }
    }

    /**
     * Called inside each Rx source, so the organisation is read at subscription time, not when the
     * Observable is built.
     */
    private static long orgId() {
        return AccountManager.getInstance().getCurrentOrgId();
    }

    /**
     * Builds the user record that the page client takes; the name may be null, as likeHomePage2
     * passes it.
     */
    private static WCPUserInfo user(String uid, String name) {
        WCPUserInfo info = new WCPUserInfo();
        info.setUid(uid);
        info.setUname(name);
        return info;
    }

    public Observable<List<WorkCircleComment>> loadOrgComments(long feedId, int offset, int count) {
        return observe(() -> {
            ArrayList<WorkCircleComment> comments = new ArrayList<>();
            // The client takes count before offset, the reverse of this method's parameter order;
            // the comments list is filled in place.
            check(WorkCircleClient.get().getOrgTalkComment(orgId(), feedId, count, offset, comments));
            return comments;
        });
    }

    /**
     * Uses the given org rather than the current one; emits true on success and errors otherwise,
     * so false is never emitted.
     */
    public Observable<Boolean> setBackUrl(long orgId, String backUrl) {
        return observe(() -> {
            check(WorkCircleClient.get().setUserBackUrl(orgId, backUrl));
            return true;
        });
    }

    public Observable<WorkCircleInfo> loadOrgTalk(long feedId, int count, int offset) {
        return observe(() -> {
            WorkCircleInfo info = new WorkCircleInfo();
            // Here count and offset go to the client in the same order as this method's
            // parameters; info is filled by the client.
            check(WorkCircleClient.get().getOrgTalkData(orgId(), feedId, count, offset, info));
            return info;
        });
    }

    /** The comment text travels in the first string field, followed by the author's name and the replied user. */
    public Observable<Integer> addTalkComment2(long feedId, String repliedId, String repliedName, String content) {
        return observe(() -> {
            IntHolder commentId = new IntHolder();
            check(WorkCircleClient.get().addTalkComment(orgId(), feedId, content,
                    AccountManager.getInstance().getUserName(), repliedId, repliedName, commentId));
            // The id of the new comment comes back through the commentId holder.
            return commentId.getValue();
        });
    }

    /** The user may read the circle when the server grants the query right. */
    public Observable<UserStatusWrapVO> loadUserStatus() {
        return observe(() -> {
            BooleanHolder haveUpdate = new BooleanHolder();
            BooleanHolder haveQuery = new BooleanHolder();
            BooleanHolder haveThumbup = new BooleanHolder();
            // Three flags are filled, but only haveQuery reaches the wrapper.
            check(WorkCircleClient.get().checkOrgUpdate(orgId(), 0, haveUpdate, haveQuery, haveThumbup));
            return new UserStatusWrapVO(haveQuery.getValue());
        });
    }

    public Observable<NewMsgWrapVO> loadNewMessages() {
        return observe(() -> {
            ArrayList<WorkCircleNewMessage> messages = new ArrayList<>();
            ArrayList<WorkCircleContent> contents = new ArrayList<>();
            // Messages and contents come back as two separate lists, and both are handed to
            // NewMsgWrapVO.
            check(WorkCircleClient.get().getOrgUserNewMsg(orgId(), messages, contents));
            return new NewMsgWrapVO(messages, contents);
        });
    }

    public Completable deleteTalkComment(long feedId, int commentId) {
        return complete(() -> WorkCircleClient.get().delTalkComment(orgId(), feedId, commentId));
    }

    public Observable<DynamicWrapVO> loadUserFeeds(String uid, long fromId, int count) {
        return observe(() -> {
            BooleanHolder end = new BooleanHolder();
            ArrayList<WorkCircleInfo> infos = new ArrayList<>();
            // No offset is sent, unlike loadOrgFeeds; the end flag and the feeds are wrapped
            // together in DynamicWrapVO.
            check(WorkCircleClient.get().getOrgUser(orgId(), uid, fromId, count, end, infos));
            return new DynamicWrapVO(end.getValue(), infos);
        });
    }

    public Completable setThumbup(long feedId, boolean isThumbup) {
        // Sends the signed-in user's id together with the flag, so the thumb-up is set or cleared
        // for that user.
        return complete(() -> WorkCircleClient.get().setTalkThumbup(orgId(), feedId, isThumbup,
                AccountManager.getInstance().getUserId()));
    }

    public Observable<Long> publishTalk(WorkCircleContent content, ArrayList<String> scanUids) {
        return observe(() -> {
            LongHolder talkId = new LongHolder();
            // scanUids goes to the server with the content; the id of the new talk comes back
            // through talkId.
            check(WorkCircleClient.get().addTalk(orgId(), content, scanUids, talkId));
            return talkId.getValue();
        });
    }

    public Completable likeHomePage2(String uid, String backUrl) {
        // Only the uid parameter is sent as the user, with a null name and an empty string as the
        // fourth argument.
        return complete(() -> WorkCirclePageClient.get().likeHomePage(orgId(),
                user(uid, null), backUrl, ""));
    }

    public Observable<WorkCircleUserInfoVO> loadUserInfo(long orgId, String uid) {
        return observe(() -> {
            WorkCircleUserInfo info = new WorkCircleUserInfo();
            check(WorkCircleClient.get().getUserInfo(orgId, uid, info));
            // CircleMapper converts the protocol record into the view object that is emitted.
            return CircleMapper.INSTANCE.ace2Vo(info);
        });
    }

    /** Page 0 starts from the newest entry; later pages continue from the cursor of the page before. */
    public Observable<List<BackUrlCommentVo>> getMyComments2(int page) {
        return observe(() -> {
            ArrayList<WCPCommentInfo> comments = new ArrayList<>();
            LongHolder next = new LongHolder();
            // Page 0 sends cursor 0; any other page number sends the cursor saved by the previous
            // call. For example, if page 0 returns next 812, a later call sends 812 whether page
            // is 1 or 5.
            check(WorkCirclePageClient.get().getMyComments(orgId(), System.currentTimeMillis(),
                    page == 0 ? 0 : commentCycle, comments, next));
            // Saved only after check succeeds, so a failed page keeps the old cursor and a retry
            // sends it again; the field is shared by every subscriber of this singleton.
            commentCycle = next.getValue();
            return CircleMapper.INSTANCE.ace2Vo(comments);
        });
    }

    public Observable<List<BackUrlCommentVo>> getMyLikes2(int page) {
        return observe(() -> {
            ArrayList<WCPCommentInfo> likes = new ArrayList<>();
            LongHolder next = new LongHolder();
            // Same paging as getMyComments2, but with its own cursor likeCycle, so the two lists
            // page independently.
            check(WorkCirclePageClient.get().getMyLikes(orgId(), System.currentTimeMillis(),
                    page == 0 ? 0 : likeCycle, likes, next));
            likeCycle = next.getValue();
            return CircleMapper.INSTANCE.ace2Vo(likes);
        });
    }

    public Completable commentHomePage2(String nickname, String backUrl, String content) {
        // The author is the signed-in user under the given nickname, unlike likeHomePage2, which
        // sends its uid parameter with no name.
        return complete(() -> WorkCirclePageClient.get().commentHomePage(orgId(),
                user(AccountManager.getInstance().getUserId(), nickname), backUrl, "", content));
    }

    public Completable clearComments(int type) {
        // type is passed to emptyComment unchanged, inside the current org.
        return complete(() -> WorkCirclePageClient.get().emptyComment(orgId(), type));
    }

    /** The current org's feeds older than fromId (0: the newest). */
    public Observable<DynamicWrapVO> loadOrgFeeds(long fromId, int offset, int count) {
        return observe(() -> {
            BooleanHolder end = new BooleanHolder();
            ArrayList<WorkCircleInfo> infos = new ArrayList<>();
            // Unlike loadUserFeeds, an offset is sent too, after count; fromId, count and offset
            // are passed through as given.
            check(WorkCircleClient.get().getOrg(orgId(), fromId, count, offset, end, infos));
            return new DynamicWrapVO(end.getValue(), infos);
        });
    }

    public Completable deleteTalk(long feedId) {
        return complete(() -> WorkCircleClient.get().delTalk(orgId(), feedId));
    }

    /** First: new likes, second: new comments, as the server counts them per theme type. */
    public Observable<Pair<Integer, Integer>> checkNewCounts() {
        return observe(() -> {
            TreeMap<Integer, Long> counts = new TreeMap<>();
            // The server fills one map of counts keyed by type, and count() reads the two types
            // from it.
            check(WorkCirclePageClient.get().checkNew(0, counts));
            return new Pair<>(count(counts, WorkCirclePageStructEnum.CT_LIKE),
                    count(counts, WorkCirclePageStructEnum.CT_COMMENT));
        });
    }

    /**
     * A type absent from the map counts as 0, and a value beyond the int range is narrowed by
     * intValue. For example, a map holding only CT_LIKE = 4 gives the pair (4, 0).
     */
    private static int count(Map<Integer, Long> counts, int type) {
        Long value = counts.get(type);
        return value == null ? 0 : value.intValue();
    }

    public Observable<UpdateWrapVO> loadOrgUpdates(long version, int count) {
        return observe(() -> {
            LongHolder maxId = new LongHolder();
            ArrayList<Long> deleted = new ArrayList<>();
            ArrayList<WorkCircleInfo> infos = new ArrayList<>();
            IntHolder pushCount = new IntHolder();
            WorkCircleNewMessage last = new WorkCircleNewMessage();
            // One call fills all five out-values, which are then wrapped together; version and
            // count are passed through unchanged.
            check(WorkCircleClient.get().getOrgUpdate(orgId(), version, count, maxId, deleted, infos, pushCount, last));
            return new UpdateWrapVO(maxId.getValue(), deleted, infos, pushCount.getValue(), last);
        });
    }

    public Completable markAllRead(long orgId) {
        // The user id must parse as a long, otherwise parseLong throws and the Completable errors.
        // The time is sent in whole seconds, so 5,999 ms becomes 5.
        return Completable.fromAction(() -> WorkCircleClient.get().notifyMsg(orgId,
                Long.parseLong(AccountManager.getInstance().getUserId()), (int) (System.currentTimeMillis() / 1000)));
    }

    public Observable<List<RelationUserVo>> loadRelationUsers(long orgId, long talkId) {
        return observe(() -> {
            TreeMap<String, String> names = new TreeMap<>();
            check(WorkCircleClient.get().getTalkRelationUsers(orgId, talkId, names));
            List<RelationUserVo> users = new ArrayList<>();
            // The TreeMap keeps its keys sorted, so users come out ordered by uid string; each key
            // becomes the uid and each value the name.
            for (Map.Entry<String, String> entry : names.entrySet()) {
                users.add(new RelationUserVo(entry.getKey(), entry.getValue()));
            }
            return users;
        });
    }
}
