/*
 * Submits an edited meeting invite as a chain of steps, where each step receives the next step as
 * a callback and runs it only when the chain may go on. submit shows loading and then runs, in
 * order, the room conflict check, the attachment upload, the voice upload,
 * MeetRemindUtil.updateBindingMail and invite creation. When creation returns false,
 * MeetRemindUtil.sendMailNotifications also runs, and the final step reports the result to the
 * view. Any step that stops the chain hides loading itself. The class also loads one day's
 * bookings for a room and lets an admin cancel a booking and reload that day.
 */
package com.belrebex.qoffice.biz.meetingroom.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.DateUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.qoffice.biz.meetingroom.model.BookRoomVo;
import com.belrebex.qoffice.biz.meetingroom.model.RoomVo;
import com.belrebex.qoffice.biz.meetingroom.remote.RoomRemoteService;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.common.AppDataManager;

import com.annimon.stream.function.Consumer;
import app.avatar.ErrorMessages;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MeetInviteSubmitPresenter extends RxPresenter<MeetInviteView> {
    private MeetingInviteApi meetingRepository = AppDataManager.getInstance().getMeetingInviteSource();

    /**
     * Runs MeetRemindUtil.sendMailNotifications and then runs action whether that failed or not,
     * so a failure here never keeps the submit result from reaching the view. getView() is cast to
     * Context, so the view must be one.
     */
    private void addToCalendar(MeetInviteVo vo, Runnable action) {
        DisposableCompletableObserver callback = Completable.create(e -> {
            MeetRemindUtil.sendMailNotifications((Context) getView(), vo, null);
            e.onComplete();
        }).compose(RxSchedulers.applyIoCompletable()).subscribeWith(
                new DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (action != null) {
                            action.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (action != null) {
                            action.run();
                        }
                    }
                });
        disposables.add(callback);
    }

    /**
     * Only attachments whose source is 1 and whose original URL is null or empty are uploaded.
     * When there are none, including when the list is empty, action runs at once.
     */
    private void uploadAttachments(MeetInviteVo vo, Runnable action) {
        if (CollectionUtils.isEmptyCollection(vo.getAttachments())) {
            if (action != null) {
                action.run();
            }
            return;
        }
        final List<AttachmentVO> attUpload = new ArrayList<>();
        for (AttachmentVO att : vo.getAttachments()) {
            if (att.getSource() == 1) {
                String original = att.getOriginalUrl();
                if (original == null || original.length() == 0) {
                    attUpload.add(att);
                }
            }
        }
        if (CollectionUtils.isEmptyCollection(attUpload)) {
            if (action != null) {
                action.run();
            }
            return;
        }
        final List<Observable<String>> uploadTaskList = new ArrayList<>();
        for (int i = 0; i < attUpload.size(); i++) {
            final AttachmentVO att = attUpload.get(i);
            // Each upload writes the returned value into the attachment's original URL through
            // doOnNext. As a result, vo carries the uploaded references when submitInvite sends
            // it, and a later submit skips attachments that were already uploaded.
            Observable<String> task = AppDataManager.getInstance().getFileTransferSource().uploadFile(att.getLocalPath(),false)
                    .doOnNext(att::setOriginalUrl)
                    .compose(RxSchedulers.applyIoSubscribe());
            uploadTaskList.add(task);
        }

        // 执行上传任务
        // The chain continues only on completion. On error, loading is hidden, the message is
        // shown, and nothing is submitted.
        DisposableObserver callback = Observable.fromIterable(uploadTaskList)
                .flatMap(Functions.identity(), uploadTaskList.size())
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String id) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                            getView().hideLoading();
                            getView().showMessage(msg);
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (action != null) {
                            action.run();
                        }
                    }
                });
        disposables.add(callback);
    }

    /**
     * This step is skipped when there is no voice URL or when the URL already starts with http,
     * since such a value is not uploaded again. Otherwise the local recording is uploaded. On
     * error the view hides loading but shows a message only for an AceException, and the chain
     * stops.
     */
    private void uploadVoice(MeetInviteVo vo, Runnable action) {
        if (TextUtils.isEmpty(vo.getVoiceUrl()) || vo.getVoiceUrl().startsWith("http")) {
            if (action != null) {
                action.run();
            }
            return;
        }
        Observable<String> oc = AppDataManager.getInstance().getFileTransferSource().uploadFile(vo.getVoiceUrl(), false)
                .compose(RxSchedulers.applyIoMainObservable());

        DisposableObserver callback = oc.subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String urlId) {
                // After the upload, the local file is renamed into the record directory under the
                // MD5 of the returned id. vo then keeps that id in place of the local path, so the
                // file name is derived from the id vo now holds.
                File mFile = new File(FileUtils.getRecordPath((Context) getView()), Md5Utils.stringMd5(urlId));
                new File(vo.getVoiceUrl()).renameTo(mFile);
                vo.setVoiceUrl(urlId);
                if (action != null) {
                    action.run();
                }
            }

            @Override
            public void onError(Throwable t) {
                getView().hideLoading();
                if (t instanceof AceException) {
                    getView().showMessage(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        });
        disposables.add(callback);
    }

    /**
     * Runs MeetRemindUtil.updateBindingMail and continues with action on success and on failure
     * alike, so this step never stops the submit chain.
     */
    private void removeFromCalendar(MeetInviteVo vo, Runnable action) {
        DisposableCompletableObserver callback = Completable.create(e -> {
            MeetRemindUtil.updateBindingMail(vo);
            e.onComplete();
        }).compose(RxSchedulers.applyIoCompletable()).subscribeWith(
                new DisposableCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        if (action != null) {
                            action.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (action != null) {
                            action.run();
                        }
                    }
                });
        disposables.add(callback);
    }

    /**
     * The check is skipped when isCondition is false, or when neither the room address id nor the
     * meeting room id is positive. For example, roomAddrId 0 with meetingRoomId 5 still runs the
     * check. On a request error the view shows the message and hides loading, and the chain stops.
     */
    private void checkRoomConflict(MeetInviteVo vo, boolean isCondition, Runnable action) {
        if (!isCondition || (vo.getRoomAddrId() <= 0 && vo.getMeetingRoomId() <= 0)) {
            if (action != null) {
                action.run();
            }
            return;
        }
        subscribeObservableFlagged(RoomRemoteService.getInstance().checkBookingConflict(vo.getRoomOrgId(),
                vo.getRoomAddrId(), vo.getMeetingRoomId(), vo.getBeginTime(), vo.getEndTime()), new Callback2<Boolean>() {
            @Override
            public void onError2(Throwable t) {
                super.onError2(t);
                ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                    getView().showMessage(msg);
                    getView().hideLoading();
                });
            }

            @Override
            public void onSuccess(Boolean res) {
                // A true result (a conflict) has the view show the conflict dialog and ends the
                // chain. False continues to the next step.
                if (res) {
                    getView().showRoomConflict();
                    getView().hideLoading();
                } else {
                    if (action != null) {
                        action.run();
                    }
                }
            }
        }, false);

    }

    /**
     * Creates the invite and hands each result to result. On failure the message is shown, codes
     * 1302 and 1309 also call showNoPermission and showServerBusy, and the chain ends there.
     */
    private void submitInvite(MeetInviteVo vo, Consumer<Boolean> result, int draftEntrance) {
        DisposableObserver callback = meetingRepository.createInvite(vo, null, draftEntrance)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean res) {
                        if (result != null) {
                            result.accept(res);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                            getView().hideLoading();
                            getView().showMessage(msg);
                            if(code == 1302) {
                                getView().showNoPermission();
                            }else if(code == 1309){
                                getView().showServerBusy();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(callback);
    }


    /**
     * Final step of every chain that reaches a result: hides the loading shown by submit and
     * forwards the outcome.
     */
    private void showSubmitResult(boolean success) {
        getView().hideLoading();
        getView().onSubmitFinished(success);
    }

    /**
     * Observable.concat subscribes to the booking list only after the cancel request completes, so
     * the bookings shown reflect the cancellation. The range is the whole day containing date,
     * from DateUtils.getStartOfDay to getEndOfDay.
     */
    public void cancelBookingByAdmin(BookRoomVo bookRoomVo, RoomVo roomVo, String reason, long date) {
        long begin = DateUtils.getStartOfDay(date);
        long end = DateUtils.getEndOfDay(date);
        subscribeObservable(Observable.concat(
                RoomRemoteService.getInstance().cancelBookingByAdmin2(bookRoomVo.getOrgId(), bookRoomVo.getBid(),reason).toObservable(),
                AppDataManager.getInstance().getMeetingRoomSource().listBookRoomsRange(roomVo.getOrgId(),
                        roomVo.getRoomId(), begin, end)
        ), new Callback2<List<BookRoomVo>>() {
            @Override
            public void onError2(Throwable t) {
                ErrorMessages.handleMeetingRoomError(t, (code, msg) -> {
                    getView().showMessage(msg);
                    if(code == 1302) {
                        getView().showNoPermission();
                    }else if(code == 1309){
                        getView().showServerBusy();
                    }
                });
            }

            @Override
            public void onSuccess(List<BookRoomVo> bookRoomVos) {
                getView().showRoomBookings(date, bookRoomVos);
            }
        });
    }

    /**
     * 提交编辑内容
     *
     * @param vo             召集令内容
     * @param isCondition    是否先检查会议室占用
     * @param draftEntrance  草稿入口
     */
    public void submit(MeetInviteVo vo, boolean isCondition, int draftEntrance) {
        getView().showLoading();
        // Trace: with isCondition true, no conflict, no attachments and no local voice file, the
        // chain goes straight to updateBindingMail and then createInvite. A true result ends with
        // onSubmitFinished(true). A false result first runs sendMailNotifications and then calls
        // onSubmitFinished(false).
        checkRoomConflict(vo, isCondition, () -> uploadAttachments(vo, () -> uploadVoice(vo, () -> removeFromCalendar(vo, () -> submitInvite(vo, res -> {
            if (res) {
                showSubmitResult(true);
            } else {
                addToCalendar(vo, () -> showSubmitResult(false));
            }
        }, draftEntrance)))));
    }

    /**
     * Loads all bookings of the room for the day containing date. Loading is hidden only on error,
     * and on success the view gets the list together with date.
     */
    public void loadRoomBookings(RoomVo roomVo, long date) {
        long begin = DateUtils.getStartOfDay(date);
        long end = DateUtils.getEndOfDay(date);
        DisposableObserver callback = AppDataManager.getInstance().getMeetingRoomSource()
                .listBookRoomsRange(roomVo.getOrgId(), roomVo.getRoomId(), begin, end)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<BookRoomVo>>() {
                    @Override
                    public void onNext(List<BookRoomVo> t) {
                        getView().showRoomBookings(date, t);
                    }

                    @Override
                    public void onError(Throwable t) {
                        getView().hideLoading();
                        ErrorMessages.handleMeetingRoomError(t, (code, msg) -> {
                            getView().showMessage(msg);
                            if(code == 1302) {
                                getView().showNoPermission();
                            }else if(code == 1309){
                                getView().showServerBusy();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        disposables.add(callback);
    }


}
