/*
 * Drives the meeting-invite screen. It loads an invite with a first page of comments, pages
 * further comments, and runs the invite actions (sign, refuse, cancel, remind, export, delete)
 * against MeetingInviteApi, reporting each outcome to MeetInviteView. Most actions follow one
 * pattern: show loading, subscribe to a service call, add the observer to disposables, then either
 * call a view method or show the message from ErrorMessages.handleMeetSignError. State shared
 * across calls is the comment list, its trailing type-2 marker and the lastCommentId paging
 * cursor. The view is cast to Activity and to Context in places, so it must be both. detach must
 * come last.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.MeetInviteMemberVo;
import com.belrebex.component.AppContext;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentListVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetCommentsVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVoAndCommentsVo;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.taskcomment.AttachmentPresenter;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeetInvitePresenter extends AttachmentPresenter {
    private MeetInviteView view;
    private MeetingInviteApi service;
    private CompositeDisposable disposables;
    /**
     * Rebuilt in place by updateCommentList and handed to the view by reference, so the view's
     * list changes whenever the presenter updates it.
     */
    private List<MeetCommentListVo> commentItems = new ArrayList<>();
    /**
     * Paging cursor for getComments; it starts at 0, and loadDetail and each loadComments response
     * overwrite it with the server's last comment id.
     */
    private long lastCommentId = 0;
    /**
     * The type-2 item last appended to commentItems, kept so the next update can remove it before
     * adding comments. After a page with end set it may refer to an item already removed, and
     * removing it again changes nothing.
     */
    private MeetCommentListVo headerItem;

    public MeetInvitePresenter(MeetInviteView view) {
        this.view = view;
        this.service = AppDataManager.getInstance().getMeetingInviteSource();
        disposables = RxUtils.ensureComposite(disposables);
    }

    /**
     * Step two of cancelMeet. On failure rb is not run, so the mail step and onCancelFinished are
     * skipped.
     */
    private void cancelInvite(MeetInviteVo vo, String reason, Runnable rb) {
        io.reactivex.Completable completable = service.cancelInvite(vo, reason).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                // Status 2 is written onto the caller's VO only after the server accepts the
                // cancel, and before the mail step starts.
                vo.setStatus(2);
                if (rb != null) rb.run();

            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    // Code 1005 shows the cancel_meet_overdue resource text instead of the server
                    // message; every other code shows msg.
                    if (code == 1005)
                        view.showMessage(AppContext.getApplication().getResources().getString(R.string.cancel_meet_overdue));
                    else view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Last link of the cancelMeet chain; it hides the loading that cancelMeet showed.
     */
    private void onCancelFinished() {
        view.hideLoading();
        view.showMeetCancelled();
    }

    /**
     * pageSize is passed through to getInviteWithComments. rb receives the loaded invite after the
     * view has been updated.
     */
    private void loadDetail(long meetId, int pageSize, com.annimon.stream.function.Consumer<MeetInviteVo> rb) {
        // The loading shown here is hidden in onNext or in the error callback, whichever runs.
        view.showLoading();
        Observable<MeetInviteVoAndCommentsVo> observable = service.getInviteWithComments(meetId, pageSize);
        DisposableObserver<MeetInviteVoAndCommentsVo> observer = new DisposableObserver<MeetInviteVoAndCommentsVo>() {
            @Override
            public void onNext(MeetInviteVoAndCommentsVo vo) {
                view.hideLoading();
                MeetCommentsVo meetComments = vo.meetCommentsVo;
                // The cursor is stored first so that a later loadComments(id, -1, ...) continues
                // from this page.
                lastCommentId = meetComments.getLastCommentId();
                // The list is rebuilt with the response's own isAppend flag, and the same
                // commentItems object is then passed to the view.
                updateCommentList(meetComments.getComments(), meetComments.isEnd(), meetComments.isAppend());
                view.showMeetWithComments(vo.meetInviteVo, commentItems, meetComments.isEnd());
                if (rb != null) rb.accept(vo.meetInviteVo);

            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    // Code 1003 calls showMeetDeleted, and the message is still shown and loading
                    // hidden afterwards.
                    if (1003 == code)
                        view.showMeetDeleted();
                    view.showMessage(msg);

                    view.hideLoading();
                });
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    private void sendCancelMail(MeetInviteVo vo) {
        // No mail is sent at all unless the invite has push mail set.
        if (!vo.isPushMail()) return;
        // Candidates are the invite members plus the meeting-need staff list, either of which may
        // be absent. For example, 3 members and 2 staff give 5 candidates before
        // getBoundMailMembers turns them into a map whose values become the recipients.
        List<MeetInviteMemberVo> searchMembers = new ArrayList<>();
        if (!CollectionUtils.isEmptyCollection(vo.getMembers())) {
            searchMembers.addAll(vo.getMembers());
        }
        if (null != vo.getMeetNeedVO() && !CollectionUtils.isEmptyCollection(vo.getMeetNeedVO().getStaffList())) {
            searchMembers.addAll(vo.getMeetNeedVO().getStaffList());
        }
        Map memberMap = MeetRemindUtil.getBoundMailMembers(searchMembers);
        if (!CollectionUtils.isEmptyMap(memberMap)) {
            // view is cast to Context here; nothing is sent when isEmptyMap reports the map empty.
            MeetRemindUtil.sendCancelMail((Context) view, vo, new ArrayList<>(memberMap.values()));
        }
    }

    /**
     * Runs sendCancelMail off the calling chain. rb runs whether it succeeds or fails, so a mail
     * failure never blocks the next step.
     */
    private void sendMailThen(MeetInviteVo vo, Runnable rb) {
        // sendCancelMail runs only once this Completable is subscribed below, and anything it
        // throws reaches onError through Completable.create.
        io.reactivex.Completable completable = io.reactivex.Completable.create(e -> {
            sendCancelMail(vo);
            e.onComplete();
        }).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                if (rb != null) rb.run();

            }

            @Override
            public void onError(Throwable throwable) {
                if (rb != null) rb.run();
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Step one of cancelMeet. rb runs even when MeetRemindUtil.updateBindingMail throws, so a
     * binding failure does not stop the cancel.
     */
    private void updateBindingMail(MeetInviteVo vo, Runnable rb) {
        // As in sendMailThen, the work starts at subscription, and a throw from
        // MeetRemindUtil.updateBindingMail is delivered to onError.
        io.reactivex.Completable completable = io.reactivex.Completable.create(e -> {
            MeetRemindUtil.updateBindingMail(vo);
            e.onComplete();
        }).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                if (rb != null) rb.run();

            }

            @Override
            public void onError(Throwable throwable) {
                if (rb != null) rb.run();
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void removeSelf(MeetInviteVo vo) {
        view.showLoading();
        // Only the meeting id goes to the server; the local flags are changed only after success.
        io.reactivex.Completable completable = service.deleteInvite(vo.getMeetingId()).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                vo.setPersonDelete(true);
                // Only the first member whose uid equals the signed-in user's uid is marked
                // deleted; the loop stops there.
                for (MeetInviteMemberVo vo1 : vo.getMembers()) {
                    if (AccountManager.getInstance().getUid().equals(vo1.getUid())) {
                        vo1.setDelete(true);
                        break;
                    }
                }
                view.hideLoading();
                view.showDeleteSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * The returned result code is not used. Success only tells the view to drop the entry at position.
     */
    public void deleteComment(long meetId, long commentId, int position) {
        view.showLoading();
        Observable observable = service.deleteComment(meetId, commentId).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<Integer> observer = new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer v) {
                view.hideLoading();
                // commentItems is not changed here; dropping the row at position is left entirely
                // to the view.
                view.onCommentRemoved(position);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void exportSignInfo(long id) {
        view.showLoading();
        // Both callbacks check view for null, so a link or an error that arrives after detach is
        // dropped.
        disposables.add(service.exportSignInfo(id).compose(RxSchedulers.applyIoMainObservable()).subscribe(link -> {
            if (view != null) {
                {
                    view.hideLoading();
                    view.showSignInfoFile(link);
                }
            }
        }, throwable -> {
            if (view != null) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    {
                        view.hideLoading();
                        view.showMessage(msg);
                    }

                });
            }
        }));
    }

    /**
     * Reloads the invite without comments. refuseMeet and signMeet call it after certain error
     * codes, and its own callbacks hide the loading they left showing.
     */
    public void loadMeetInvite(long id) {
        view.showLoading();
        Observable observable = service.getInvite(id).compose(RxSchedulers.applyIoMainObservable());
        DisposableObserver<MeetInviteVo> observer = new DisposableObserver<MeetInviteVo>() {
            @Override
            public void onNext(MeetInviteVo vo) {
                view.hideLoading();
                view.showMeet(vo);
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void signIn(long meetInviteId, int pageSize, final String pwd) {
        // Loads first, then signs. For example, signIn(42, 20, "abc") loads meeting 42 with a page
        // size of 20, then sets sign code "abc" and calls signMeet. With an empty pwd only the
        // detail loads, and a failed load never signs.
        loadDetail(meetInviteId, pageSize, invite -> {
            if (!TextUtils.isEmpty(pwd) && invite != null) {
                invite.setSignCode(pwd);
                signMeet(invite);
            }
        });
    }

    public void signUpBig(MeetInviteVo vo) {
        // Sets the flag both on the VO and in the local DAO row inside one Completable; the view
        // gets no callback.
        disposables.add(io.reactivex.Completable.create(emitter -> {
            vo.setBigSignUped(true);
            ServiceLocator.getInstance().getMeetInviteDao().setBigSignUped(vo.getMeetingId(), true);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable()).subscribe());
    }

    public void loadComments(long id, long lastLoadedCommentId, final boolean append) {
        // A value of -1 keeps the stored cursor. For example, after loadDetail stored 57,
        // loadComments(id, -1, true) requests getComments(id, 57, 20). loadComments(id, 80, true)
        // first replaces the cursor with 80.
        if (lastLoadedCommentId != -1) lastCommentId = lastLoadedCommentId;
        Observable<MeetCommentsVo> observable = service.getComments(id, lastCommentId, 20);
        DisposableObserver<MeetCommentsVo> observer = new DisposableObserver<MeetCommentsVo>() {
            @Override
            public void onNext(MeetCommentsVo vo) {
                lastCommentId = vo.getLastCommentId();
                // updateCommentList follows the response's isAppend flag, while the caller's
                // append is only passed on to showComments.
                updateCommentList(vo.getComments(), vo.isEnd(), vo.isAppend());
                view.showComments(commentItems, append, vo.isEnd());
            }

            @Override
            public void onError(Throwable throwable) {
                // This method showed no loading, so its error path only shows the message.
                ErrorMessages.handleMeetSignError(throwable, (code, msg) ->
                {
                    {
                        view.showMessage(msg);
                    }

                });
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeWith(observer);
        disposables.add(observer);
    }


    public void detach() {
        // Every tracked observer is handed to disposeQuietly before the view reference is cleared.
        RxUtils.disposeQuietly(disposables);
        view = null;
    }

    public void setRemind(MeetInviteVo vo) {
        view.showLoading();
        io.reactivex.Completable completable = service.openRemind(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                // The local remind flag changes only after openRemind succeeds; cancelRemind
                // clears it the same way.
                vo.setPersonRemind(true);
                view.hideLoading();
                view.showRemindSet();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void openSign(MeetInviteVo vo) {
        view.showLoading();
        io.reactivex.Completable completable = service.openSignModel(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                // The VO is left unchanged; the view is only told that sign mode opened.
                view.hideLoading();
                view.showSignOpened();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void refuseMeet(MeetInviteVo vo, String reason) {
        view.showLoading();
        io.reactivex.Completable completable = service.refuseInvite(vo, reason).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                // Person status 3 is set on the VO and on every member entry matching the
                // signed-in uid; the loop does not break, so duplicate entries are all updated.
                vo.setPersonStatus(3);
                for (MeetInviteMemberVo vo1 : vo.getMembers()) {
                    if (AccountManager.getInstance().getUid().equals(vo1.getUid())) {
                        vo1.setStatus(3);
                    }
                }
                view.hideLoading();
                view.showRefuseSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) ->
                {
                    // Code 1006 shows the meet_canceled text (the view is cast to Activity for it)
                    // and reloads through loadMeetInvite without hiding loading here; the reload
                    // shows loading again and hides it when it finishes.
                    if (code == 1006) {
                        view.showMessage(((Activity) view).getString(R.string.meet_canceled));
                        loadMeetInvite(vo.getMeetingId());
                    } else {
                        {
                            view.showMessage(msg);
                            view.hideLoading();
                        }
                    }

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void signMeet(MeetInviteVo vo) {
        view.showLoading();
        io.reactivex.Completable completable = service.signInvite(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                view.hideLoading();
                view.showSignSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) ->
                {
                    // 1007 or 1015 shows the sign-closed text with finished true, then reloads.
                    // 1004 or 1014 shows the not-allowed text with finished true, then reloads.
                    // 1011 shows the server msg with finished false and no reload. Any other code
                    // shows a plain message. Only the branches that do not reload hide loading
                    // here.
                    if (code == 1007 || code == 1015) {
                        view.showSignError(((Activity) view).getString(R.string.meet_sign_be_closed), true);
                        loadMeetInvite(vo.getMeetingId());
                    } else if (code == 1004 || code == 1014) {
                        view.showSignError(((Activity) view).getString(R.string.meet_sign_not_allow), true);
                        loadMeetInvite(vo.getMeetingId());
                    } else if (code == 1011) {
                        {
                            view.hideLoading();
                            view.showSignError(msg, false);
                        }
                    } else {
                        {
                            view.hideLoading();
                            view.showMessage(msg);
                        }
                    }

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    public void refreshNumberCode(MeetInviteVo vo) {
        view.showLoading();
        io.reactivex.Completable completable = service.refreshNumberCode(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                // showNumberCodeRefreshed is called before hideLoading.
                view.showNumberCodeRefreshed();
                view.hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }

    /**
     * Uses a fresh getMeetingInviteSource() call instead of service. The observer is put in
     * disposables, so detach disposes it.
     */
    public void addComment(CommentVO vo) {
        // On failure the fixed comment_add_failed resource is shown instead of the server message.
        view.showLoading();
        disposables.add(AppDataManager.getInstance().getMeetingInviteSource()
                .addComment(vo).compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long entity) {
                        view.hideLoading();
                        view.showCommentAdded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                            view.hideLoading();
                            view.showErrorResId(R.string.comment_add_failed);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    /**
     * The previous marker is removed first, each comment is wrapped as a type-1 item, and a new
     * type-2 marker is appended whenever end is false. With [c1, c2, marker], comments [c3],
     * append true and end false, the result is [c1, c2, c3, new marker]; with append false it is
     * [c3, new marker]. Null comments skip both clearing and adding, so only the marker handling
     * runs.
     */
    public void updateCommentList(List<MeetingComment> comments, boolean end, boolean append) {
        if (null != headerItem)
            commentItems.remove(headerItem);
        if (comments != null) {
            if (!append && commentItems.size() > 0) {
                commentItems.clear();
            }
            for (MeetingComment c : comments) {
                commentItems.add(new MeetCommentListVo(1, c));
            }
        }

        if (!end) {
            headerItem = new MeetCommentListVo(2);
            commentItems.add(headerItem);
        }
    }


    /**
     * Order: update mail binding, cancel the meeting, send mail, then report success. Only a
     * cancel failure stops the chain.
     */
    public void cancelMeet(final MeetInviteVo vo, final String reason) {
        // The loading shown here is hidden either by cancelInvite's error handler or by
        // onCancelFinished; a failure in the binding or mail step does not hide it early.
        view.showLoading();
        // Each step's Runnable starts the next one, so the four steps run strictly one after
        // another.
        updateBindingMail(vo, () -> cancelInvite(vo, reason, () -> sendMailThen(vo, this::onCancelFinished)));
    }

    public void cancelRemind(MeetInviteVo vo) {
        view.showLoading();
        io.reactivex.Completable completable = service.closeRemind(vo).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver(){
            @Override
            public void onComplete() {
                vo.setPersonRemind(false);
                view.hideLoading();
                view.showRemindCancelled();
            }

            @Override
            public void onError(Throwable throwable) {
                ErrorMessages.handleMeetSignError(throwable, (code, msg) -> {
                    view.hideLoading();
                    view.showMessage(msg);

                });
            }
        };
        completable.subscribeWith(observer);
        disposables.add(observer);
    }


}
