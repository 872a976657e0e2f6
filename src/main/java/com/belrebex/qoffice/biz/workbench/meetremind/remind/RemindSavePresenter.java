/*
 * Saves a new or edited meeting invite as one chain of asynchronous steps, each handed the next
 * step as a Runnable. In order, the steps are a room-booking conflict check, attachment upload
 * through AttachmentUploadHelper, voice upload, a local binding-mail update, the create or modify
 * call, and, when no approval is needed, mail notifications. A step that fails or finds a conflict
 * stops the chain by not running its next step. The two mail steps always continue. The chain
 * changes the given MeetInviteVo in place, so later steps see the uploaded voice URL. All
 * subscriptions share one CompositeDisposable, which detach releases.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.remind;

import android.content.Context;
import android.text.TextUtils;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.qoffice.biz.meetingroom.remote.RoomRemoteService;
import com.belrebex.qoffice.biz.workbench.AttachmentUploadHelper;
import com.belrebex.qoffice.biz.workbench.data.MeetingInviteApi;
import com.belrebex.qoffice.biz.workbench.meetremind.MeetRemindUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;

public class RemindSavePresenter{


    /**
     * Also cast to Context by the voice and mail steps, so the view must be a Context.
     */
    private RemindSaveView view;
    /**
     * Meeting-invite source from AppDataManager, used for create, modify and the meeting-type
     * list.
     */
    private MeetingInviteApi meetService;
    private CompositeDisposable disposables;

    public RemindSavePresenter(RemindSaveView view){
        this.view = view;
        meetService = AppDataManager.getInstance().getMeetingInviteSource();
        // The field is still null here, so ensureComposite receives null; its result holds every
        // subscription made by the chain.
        disposables = RxUtils.ensureComposite(disposables);
    }


    /**
     * A voice URL that is non-empty and does not start with http is treated as a local file path;
     * otherwise next runs at once.
     */
    private void uploadVoiceIfNeeded(MeetInviteVo vo, Runnable next) {
        // Example: a value starting with https also starts with http, so it skips the upload, and
        // an empty or null value skips it too.
        if (!TextUtils.isEmpty(vo.getVoiceUrl()) && !vo.getVoiceUrl().startsWith("http")) {
            disposables.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(vo.getVoiceUrl(), false)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribeWith(new DisposableObserver<String>() {
                        @Override
                        public void onNext(String url) {
                            // After the upload, the local file is moved into the record directory
                            // and named by the MD5 of the returned URL.
                            File distFile = new File(FileUtils.getRecordPath((Context)view), Md5Utils.stringMd5(url));
                            File rawFile = new File(vo.getVoiceUrl());
                            rawFile.renameTo(distFile);
                            // The path is replaced by the URL before next runs, so the create or
                            // modify call sends the uploaded address.
                            vo.setVoiceUrl(url);
                            if(next != null){
                                next.run();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure ends the chain; only an AceException shows its message,
                            // and other errors just hide loading.
                            view.hideLoading();
                            if (e instanceof AceException) {
                                view.showMessage(e.getMessage());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            if(next != null){
                next.run();
            }
        }
    }



    /**
     * Runs MeetRemindUtil.updateBindingMail off the main thread. next runs whether it succeeds or
     * fails, so this local step never stops the save.
     */
    private void updateBindingMail(MeetInviteVo vo, Runnable next){
        // Completable.create runs this body when subscribed, with scheduling set by
        // applyIoCompletable; an exception thrown by updateBindingMail reaches onError, which
        // still calls next.
        disposables.add(Completable.create(emitter->{
            MeetRemindUtil.updateBindingMail(vo);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver(){
                    @Override
                    public void onComplete() {
                        if(next != null){
                            next.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(next != null){
                            next.run();
                        }
                    }
                }));
    }


    /**
     * Runs the booking conflict check only when check is true and both the room address id and the
     * meeting room id are positive; for example, a meetingRoomId of 0 skips it and next runs at
     * once.
     */
    private void checkRoomConflict(MeetInviteVo vo, boolean check, Runnable next){
        if(check && vo.getRoomAddrId() > 0 && vo.getMeetingRoomId() > 0){
            disposables.add(RoomRemoteService.getInstance().checkBookingConflict(vo.getRoomOrgId(), vo.getRoomAddrId(), vo.getMeetingRoomId(), vo.getBeginTime(), vo.getEndTime())
                            .compose(RxSchedulers.applyIoMainObservable())
                            .subscribeWith(new DisposableObserver<Boolean>(){
                                @Override
                                public void onNext(Boolean conflict) {
                                    // A true result ends the chain with showRoomConflict; only
                                    // false continues to next.
                                    if(conflict){
                                        view.showRoomConflict();
                                        view.hideLoading();
                                    }else{
                                        if(next != null){
                                            next.run();
                                        }

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed check also stops the chain; loading is hidden only
                                    // if handleMeetSignError calls back.
                                    ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                                        view.showMessage(message);
                                        view.hideLoading();
                                    });
                                }

                                @Override
                                public void onComplete() {
                                }
                            }));
        }else{
            if(next != null){
                next.run();
            }
        }
    }


    /**
     * Saves through createInvite with subType and passes the Boolean result to listener. An
     * error hides loading and ends the chain.
     */
    private void createInvite(MeetInviteVo vo, com.annimon.stream.function.Consumer<Boolean> listener, int subType){
        // The second argument is always null here; subType is passed through from submitRemind.
        disposables.add(meetService.createInvite(vo, null, subType)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean needsApproval) {
                        if(listener != null){
                            listener.accept(needsApproval);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Same shape as createInvite but calls modifyInvite; its result decides whether a local
     * mail sync follows.
     */
    private void modifyInvite(MeetInviteVo vo, com.annimon.stream.function.Consumer<Boolean> listener){
        disposables.add(meetService.modifyInvite(vo)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean needsApproval) {
                        if(listener != null){
                            listener.accept(needsApproval);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessages.handleMeetSignError(e, (errorCode, message) -> {
                            view.hideLoading();
                            view.showMessage(message);
                        });
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Ends a successful create: loading is hidden before the view learns whether approval is
     * needed.
     */
    private void notifyRemindSaved(boolean needsApproval){
        view.hideLoading();
        view.onRemindSaved(needsApproval);
    }

    /**
     * Edit counterpart of notifyRemindSaved, ending a successful modify.
     */
    private void notifyRemindModified(boolean needsApproval){
        view.hideLoading();
        view.onRemindModified(needsApproval);
    }


    /**
     * Runs MeetRemindUtil.sendMailNotifications inside a Completable scheduled by
     * applyIoCompletable, with the view cast to Context. voOld is null when called from
     * submitRemind. Like updateBindingMail, next runs on success and on error, so a mail failure
     * never blocks the final result.
     */
    private void sendMailNotifications(MeetInviteVo vo, MeetInviteVo voOld, Runnable next){
        disposables.add(Completable.create(emitter->{
            MeetRemindUtil.sendMailNotifications((Context)view, vo, voOld);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new DisposableCompletableObserver(){
                    @Override
                    public void onComplete() {
                        if(next != null){
                            next.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(next != null){
                            next.run();
                        }
                    }
                }));

    }




    /**
     * Saves a new invite. Example: with needCheck true and a room chosen, a booking conflict stops
     * at showRoomConflict. With no conflict, the attachments and voice are uploaded, the binding
     * mail is updated and createInvite returns needsApproval. True reports onRemindSaved(true) at
     * once; false first sends mails and then reports onRemindSaved(false).
     */
    public void submitRemind(MeetInviteVo vo, boolean needCheck, int subType){
        // Loading is shown once here and hidden by whichever step ends the chain.
        view.showLoading();
        checkRoomConflict(vo, needCheck, ()->
            AttachmentUploadHelper.uploadAttachments(disposables, view, vo.getAttachments(), ()->
                    uploadVoiceIfNeeded(vo, ()->
                     updateBindingMail(vo, ()->
                         createInvite(vo, needsApproval->{
                             // A save that needs approval skips the mail notifications entirely.
                             if(needsApproval){
                                 notifyRemindSaved(true);
                             }else{
                                 // A create has no previous invite, so null goes where
                                 // submitEditRemind passes voOld.
                                 sendMailNotifications(vo, null, ()->notifyRemindSaved(false));
                             }
                         }, subType)))
            ));
    }

    /**
     * Same chain as submitRemind, but it ends with modifyInvite, and voOld is passed to the mail
     * sync.
     */
    public void submitEditRemind(MeetInviteVo vo, MeetInviteVo voOld, boolean needCheck){
        view.showLoading();
        checkRoomConflict(vo, needCheck, ()->
            AttachmentUploadHelper.uploadAttachments(disposables, view, vo.getAttachments(), ()->
                    uploadVoiceIfNeeded(vo, ()->
                            updateBindingMail(vo, ()->
                                    modifyInvite(vo, needsApproval->{
                                        if(needsApproval){
                                            notifyRemindModified(true);
                                        }else{
                                            // voOld reaches sendMailNotifications only on this
                                            // no-approval path; an edit that needs approval sends
                                            // no mails.
                                            sendMailNotifications(vo, voOld, ()->notifyRemindModified(false));
                                        }
                                    }))
                    )));

    }

    /**
     * Fetches the meeting types for an org without showing loading; a failure is dropped, so
     * showMeetingTypes is simply never called.
     */
    public void loadMeetingTypes(long orgId) {
        disposables.add(meetService.listMeetingTypes(orgId)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<ArrayList<DJMeetingTypeInfo>>() {
                    @Override
                    public void onNext(ArrayList<DJMeetingTypeInfo> djMeetingTypeInfos) {
                        view.showMeetingTypes(djMeetingTypeInfos);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }));
    }

    /**
     * Hands every subscription to RxUtils.dispose, then drops the view reference.
     */
    public void detach() {
        RxUtils.dispose(disposables);
        this.view = null;
    }
}
