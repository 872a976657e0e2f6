/*
 * Drives the activity detail screen. It loads an activity together with its first page of
 * comments, pages further comments, and sends sign-in, registration, cancel, delete, export and
 * member-list requests through ActivityRepository, reporting each success to the attached
 * ActivityDetailView. loadDetail and loadComments share the paging state in commentItems,
 * loadMoreItem and lastCommentId. Both feed appendComments and then hand the same commentItems
 * instance to the view. checkSignCode chains onto loadDetail, so the QR code is compared only
 * after the activity has arrived.
 */
package com.belrebex.qoffice.biz.activity.listener;

import android.text.TextUtils;

import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.TextUtil;
import com.belrebex.base.core.utils.ThreeTuple;
import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentListVo;
import com.belrebex.qoffice.biz.activity.model.ActivityCommentsVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.AddressVo;
import com.belrebex.router.model.MemberAble;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import com.annimon.stream.function.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActivityDetailPresenter extends RxPresenter<ActivityDetailView> {


    /**
     * Rows shown in the comment list. The same instance is mutated in place and passed to the view
     * on every update, so the view and this presenter share it.
     */
    private List<ActivityCommentListVo> commentItems = new ArrayList<>();

    /**
     * Footer row currently at the end of commentItems. It is kept so the next page can remove it
     * before adding comments. It is not reset when the last page arrives, and removing an absent
     * row leaves the list unchanged.
     */
    private ActivityCommentListVo loadMoreItem;

    /**
     * Paging cursor for the next comment request. Each detail or comment response overwrites it
     * with that response's getLastCommentId.
     */
    private long lastCommentId = 0L;

    /**
     * Fetches the activity and its first size comments in one request. On success it updates the
     * cursor, merges the comments, shows the detail, and only then passes the activity to acceptor
     * when one is given.
     */
    private void loadDetail(final long activityId, int size, Consumer<ActivityVO> acceptor) {
        subscribeObservable(ActivityRepository.getInstance().getActivityWithComments(activityId, size), new Callback2<ValuePair<ActivityVO, ActivityCommentsVO>>() {
            @Override
            public void onSuccess(ValuePair<ActivityVO, ActivityCommentsVO> result) {
                ActivityCommentsVO comment = result.getSecond();
                lastCommentId = comment.getLastCommentId();
                // Whether this replaces or extends the existing rows depends on the response's own
                // isAppend flag, not on the caller.
                appendComments(comment.getComments(), comment.isEnd(), comment.isAppend());
                getView().showDetail(result.getFirst(), commentItems, comment.isEnd());
                if (acceptor != null) {
                    acceptor.accept(result.getFirst());
                }
            }
        });
    }

    /**
     * Rebuilds commentItems as comments followed by an optional footer. Example: with [c1, c2,
     * footer], a page [c3], append true and end true, the footer goes and c3 is added, giving [c1,
     * c2, c3]. With append false the result is [c3]. With end false a new footer follows c3.
     */
    private void appendComments(List<ActivityComment> comments, boolean end, boolean append) {
        if (loadMoreItem != null) {
            commentItems.remove(loadMoreItem);
        }
        // A null page leaves the existing comments untouched; only the footer is removed and
        // possibly re-added.
        if (comments != null) {
            if (!append && commentItems.size() > 0) {
                commentItems.clear();
            }
            for (ActivityComment comment : comments) {
                // item type 1: a comment
                commentItems.add(new ActivityCommentListVo(1, comment));
            }
        }
        // The footer is added whenever more pages remain, even if this page brought no comments.
        if (!end) {
            // item type 2: the "load more" footer
            loadMoreItem = new ActivityCommentListVo(2);
            commentItems.add(loadMoreItem);
        }
    }

    public void loadActivity(long activityId) {
        subscribeObservable(ActivityRepository.getInstance().getActivityDetail(activityId),
                new Callback2<ActivityVO>() {
                    @Override
                    public void onSuccess(ActivityVO activityVO) {
                        getView().showActivity(activityVO);
                    }
                });
    }

    /**
     * A null or empty code only loads the detail. Otherwise a missing activity or a code that
     * differs from the activity's QR code shows the invalid-sign message, and a match signs in
     * with that activity.
     */
    public void checkSignCode(long activityId, int size, final String code) {
        loadDetail(activityId, size, new Consumer<ActivityVO>() {
            @Override
            public void accept(ActivityVO activityVO) {
                if (!TextUtils.isEmpty(code)) {
                    if (activityVO == null || !TextUtil.isSameText(activityVO.getQRCode(), code)) {
                        getView().showMessage(AppContext.getApplication().getString(R.string.activity_error_sign_invalid));
                    } else {
                        signInWithQrCode(activityVO);
                    }
                }
            }
        });
    }

    /**
     * Passing -1 as lastCommentId keeps the stored cursor, and any other value replaces it.
     * Example: after a detail load left the cursor at 57, loadComments(id, -1, true) requests 20
     * comments with cursor 57. The append argument only goes to the view; the merge uses the
     * response's isAppend.
     */
    public void loadComments(long activityId, long lastCommentId, final boolean append) {
        if (lastCommentId != -1L) {
            this.lastCommentId = lastCommentId;
        }
        subscribeObservableFlagged(ActivityRepository.getInstance().getComments(activityId, this.lastCommentId, 20),
                new Callback2<ActivityCommentsVO>() {
                    @Override
                    public void onSuccess(ActivityCommentsVO comment) {
                        // The outer-class qualifier is needed because the method's lastCommentId
                        // parameter shadows the field here.
                        ActivityDetailPresenter.this.lastCommentId = comment.getLastCommentId();
                        appendComments(comment.getComments(), comment.isEnd(), comment.isAppend());
                        getView().showComments(commentItems, append, comment.isEnd());
                    }
                }, false);
    }

    public void initiateSignIn(ActivityVO vo) {
        subscribeCompletable(ActivityRepository.getInstance().initiateSignIn(vo),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getView().onSignInInitiated();
                    }
                });
    }

    /**
     * The same register flag goes both to the repository and back to the view on success.
     */
    public void registerActivity(ActivityVO vo, boolean register) {
        subscribeCompletable(ActivityRepository.getInstance().registerActivity(vo, register),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getView().onRegisterChanged(register);
                    }
                });
    }

    /**
     * Sends the latitude and longitude as an AddressVo serialised to JSON, which becomes the extra
     * payload of the location sign-in.
     */
    public void signInWithLocation(ActivityVO vo, EventLocation location) {
        AddressVo signAddress = new AddressVo();
        signAddress.setLatitude(location.lat);
        signAddress.setLongitude(location.lng);
        String extra = CommonUtils.toJson(signAddress);
        subscribeObservableFlagged(ActivityRepository.getInstance().signInByLocation(vo.getActivityId(), extra),
                new Callback2<ValuePair<Integer, Long>>() {
                    @Override
                    public void onSuccess(ValuePair<Integer, Long> result) {
                        // Updates the caller's ActivityVO in place, marking it signed and adding
                        // one to its sign count, so the screen can reflect the sign-in without
                        // reloading. The pair goes to showSignResult as count and time.
                        vo.setSign(true);
                        vo.setSignCount(vo.getSignCount() + 1);
                        getView().showSignResult(result.getFirst(), result.getSecond());
                    }
                }, false);
    }

    /**
     * Signs in with the activity's own QR code and applies the same in-place update to vo as the
     * location sign-in.
     */
    public void signInWithQrCode(ActivityVO vo) {
        subscribeObservableFlagged(ActivityRepository.getInstance().signIn(vo.getActivityId(), vo.getQRCode()),
                new Callback2<ValuePair<Integer, Long>>() {
                    @Override
                    public void onSuccess(ValuePair<Integer, Long> result) {
                        vo.setSign(true);
                        vo.setSignCount(vo.getSignCount() + 1);
                        getView().showSignResult(result.getFirst(), result.getSecond());
                    }
                }, false);
    }

    /**
     * Replaces the inherited errorHandler with the default ActivityError handling plus a code
     * handler.
     */
    @Override
    public void attachView(ActivityDetailView view) {
        super.attachView(view);
        ErrorHandler2 errorHandler = ErrorMessages.defaultHandler();
        errorHandler.addThrowableHandler(ErrorMessages::handleActivityError);
        errorHandler.addCodeHandler((code, desc) -> {
            // A 403 first triggers showUnauthorized, and the description is then shown as well.
            // The handler returns true for every code.
            if (code == 403) {
                getView().showUnauthorized();
            }
            getView().showMessage(desc);
            return true;
        });
        this.errorHandler = errorHandler;
    }

    public void cancelActivity(ActivityVO vo) {
        subscribeCompletable(ActivityRepository.getInstance().cancelActivity(vo),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getView().onActivityCancelled();
                    }
                });
    }

    public void deleteActivity(ActivityVO vo) {
        subscribeCompletable(ActivityRepository.getInstance().deleteActivity(vo.getActivityId()),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getView().onActivityDeleted();
                    }
                });
    }

    // Intentionally a no-op.
    public void handleActivity(ActivityVO vo) {
    }

    /**
     * Only the row position is reported to the view; commentItems itself is left as it is here.
     */
    public void deleteComment(long activityId, long commentId, int position) {
        subscribeCompletable(ActivityRepository.getInstance().deleteComment(activityId, commentId),
                new Callback2<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        getView().onCommentDeleted(position);
                    }
                });
    }

    public void exportActivity(ActivityVO vo) {
        subscribeObservable(ActivityRepository.getInstance().exportActivity(vo.getActivityId()),
                new Callback2<ThreeTuple<String, String, Double>>() {
                    @Override
                    public void onSuccess(ThreeTuple<String, String, Double> result) {
                        // The size arrives as a Double and longValue truncates it toward zero, so
                        // 1536.9 becomes 1536.
                        getView().showExportedFile(result.getFirst(), result.getSecond(), result.getThird().longValue());
                    }
                });
    }

    /**
     * Builds three member groups in a fixed order: everyone, registered, and unregistered. Each
     * call gets its own titles list; the map step fills it and onSuccess reads it. Index 0, 1 or 2
     * of the result matches titles at the same index, and selectIndex picks among them.
     */
    public void loadMembers(ActivityVO vo, final int selectIndex) {
        final List<String> titles = new ArrayList<>();
        subscribeObservable(ActivityRepository.getInstance().getInformedUsers(vo.getActivityId())
                        .map(receiveUsers -> {
                            List<List<MemberAble>> parents = new ArrayList<>();
                            List<MemberAble> allList = new ArrayList<>();
                            List<MemberAble> havedList = new ArrayList<>();
                            List<MemberAble> unhaveList = new ArrayList<>();
                            if (CollectionUtils.isNotEmptyCollection(receiveUsers)) {
                                allList.addAll(receiveUsers);
                                for (ActivityMemberVo user : receiveUsers) {
                                    if (user.getIsRegistered()) {
                                        // Registered users are copied so the copy can show the
                                        // registration time while the original, shared with the
                                        // all list, has both display flags cleared below.
                                        ActivityMemberVo vo1 = new ActivityMemberVo(user);
                                        vo1.setShowRegTime(true);
                                        vo1.setShowSignTime(false);
                                        havedList.add(vo1);
                                    } else {
                                        unhaveList.add(user);
                                    }
                                    // These flags are cleared on the original objects, which
                                    // appear in the all list and, for unregistered users, in the
                                    // unregistered list too.
                                    user.setShowSignTime(false);
                                    user.setShowRegTime(false);
                                }
                            }
                            // Sorts registered members newest registration first by swapping the
                            // comparator arguments. Registration times 100, 300 and 200 come out
                            // as 300, 200, 100.
                            Collections.sort(havedList, (o1, o2) -> Long.compare(((ActivityMemberVo) o2).getRegTime(), ((ActivityMemberVo) o1).getRegTime()));

                            //全部人员
                            titles.add(AppContext.getApplication().getString(R.string.receive_all_member_num, allList.size()));
                            //已报名人员
                            titles.add(AppContext.getApplication().getString(R.string.receive_reg_member_num, havedList.size()));
                            //未报名人员
                            titles.add(AppContext.getApplication().getString(R.string.receive_un_reg_member_num, unhaveList.size()));


                            // The order here must match the order of the titles above, because the
                            // view pairs them by index.
                            parents.add(allList);
                            parents.add(havedList);
                            parents.add(unhaveList);

                            return parents;
                        }),
                new Callback2<List<List<MemberAble>>>() {
                    @Override
                    public void onSuccess(List<List<MemberAble>> list) {
                        // titles is already filled, because the map step runs before this
                        // callback.
                        getView().showMemberGroups(titles, list, selectIndex);
                    }
                });
    }
}
