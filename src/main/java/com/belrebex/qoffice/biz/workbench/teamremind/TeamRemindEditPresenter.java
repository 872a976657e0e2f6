/*
 * Creates or updates a team remind through a fixed series of asynchronous steps: upload
 * attachments, upload the voice file, update the local mail binding, write to the server, send
 * mails, then notify the view. Each step receives the next one as a Runnable, so the order is set
 * by how the lambdas nest in createRemind and updateRemind. Every subscription is added to one
 * CompositeDisposable that release disposes. Server errors hide loading and show a message, and
 * they stop the chain. Local binding and mail steps continue to the next step even if they fail.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.AttachmentUploadHelper;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindRepository;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TeamRemindEditPresenter {

    /**
     * Repository from AppDataManager that performs the create and modify calls.
     */
    private TeamRemindRepository repository;
    /**
     * Shared by all chains and by the attachment upload helper, so release cancels every pending
     * step.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    private TeamRemindEditView view;

    TeamRemindEditPresenter(TeamRemindEditView view) {
        this.view = view;
        repository = AppDataManager.getInstance().getTeamRemindSource();
        this.disposables = RxUtils.ensureComposite(disposables);
    }

    /**
     * Updates the mail binding on the IO thread. onFinish runs on success and on error, so a
     * failed local save still lets the server write go ahead.
     */
    private void saveLocally(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(io.reactivex.Completable.create((emitter) -> {
            RemindMailHelper.updateMailBinding(vo);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }
            }));
    }

    /**
     * Creates the remind on the server and receives its new id.
     */
    private void createOnServer(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(repository.createTeamRemind(vo)
            .compose(RxSchedulers.applyIoMainObservable())
            .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {
                @Override
                public void onError(Throwable e) {
                    ErrorMessages.handleTeamRemindError(e, (errorCode, errorMessage) -> {
                        // The view is null after release, so this check lets a late error arrive
                        // without calling into a released view.
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    });
                }

                @Override
                public void onNext(Long remindId) {
                    // The id is stored before onFinish runs, because onRemindCreated reads
                    // vo.getRemindId() later in the chain.
                    vo.setRemindId(remindId);
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onComplete() {
                }
            }));
    }

    /**
     * Sends the edited remind to the server. On failure, onFinish is skipped and no mails are
     * sent.
     */
    private void updateOnServer(TeamRemindVo vo, Runnable onFinish) {
        disposables.add(repository.modifyTeamRemind(vo)
            .compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable err) {
                    ErrorMessages.handleTeamRemindError(err, (errorCode, errorMessage) -> {
                        if (view != null) {
                            view.hideLoading();
                            view.showMessage(errorMessage);
                        }
                    });
                }
            }));
    }

    /**
     * Final step of a create. It hands the id set by createOnServer to the view.
     */
    private void onRemindCreated(TeamRemindVo vo) {
        view.hideLoading();
        view.onRemindCreated(vo.getRemindId());
    }

    private void onRemindUpdated() {
        view.hideLoading();
        view.onRemindUpdated();
    }

    // Without a previous version everyone gets the remind mail; otherwise current members get a change
    // mail and members that are no longer included get an out mail.
    private void pushMailChanges(TeamRemindVo originalVo, TeamRemindVo updateVo) {
        // No mail of any kind is sent unless originalVo has mail push turned on.
        if (!originalVo.isPushMail()) {
            return;
        }
        // Runs on the IO thread, and requires the view to be a Context.
        Context context = (Context) view;
        if (updateVo == null) {
            Map<Long, Pair<String, String>> uidMap = RemindMailHelper.queryRemindMemberNames(originalVo.getMembers());
            if (!CollectionUtils.isEmptyMap(uidMap)) {
                RemindMailHelper.sendRemindMail(context, originalVo, new ArrayList<>(uidMap.values()));
            }
            return;
        }
        if (RemindMailHelper.isRemindChanged(originalVo, updateVo)) {
            // Names are looked up once for the union of the old and new members, and then split
            // into the two recipient lists.
            List<TeamRemindMemberVo> members = new ArrayList<>(originalVo.getMembers());
            if (!CollectionUtils.isEmptyCollection(updateVo.getMembers())) {
                members.addAll(updateVo.getMembers());
            }
            Map<Long, Pair<String, String>> uidMap = RemindMailHelper.queryRemindMemberNames(members);
            if (CollectionUtils.isEmptyMap(uidMap)) {
                return;
            }
            // Each uid is parsed as a long. A non-numeric uid throws, and sendMailAsync catches
            // that as an error.
            List<Long> originalMembers = new ArrayList<>(originalVo.getMembers().size());
            for (TeamRemindMemberVo vo : originalVo.getMembers()) {
                originalMembers.add(Long.parseLong(vo.getUid()));
            }
            List<Long> updateMembers = new ArrayList<>(updateVo.getMembers().size());
            for (TeamRemindMemberVo vo : updateVo.getMembers()) {
                updateMembers.add(Long.parseLong(vo.getUid()));
            }
            // Example: original uids {1, 2} and updated uids {2, 3} leave updateMembers as {3}.
            // Then persons1 holds the names of 1 and 2 for the change mail, and persons2 holds the
            // name of 3 for the out mail.
            updateMembers.removeAll(originalMembers);
            List<Pair<String, String>> persons1 = new ArrayList<>();
            List<Pair<String, String>> persons2 = new ArrayList<>();
            for (Map.Entry<Long, Pair<String, String>> entry : uidMap.entrySet()) {
                if (originalMembers.contains(entry.getKey())) {
                    persons1.add(entry.getValue());
                }
                if (updateMembers.contains(entry.getKey())) {
                    persons2.add(entry.getValue());
                }
            }
            if (!CollectionUtils.isEmptyCollection(persons1)) {
                RemindMailHelper.sendChangeMail(context, originalVo, persons1);
            }
            if (!CollectionUtils.isEmptyCollection(persons2)) {
                RemindMailHelper.sendOutMail(context, originalVo, persons2);
            }
        }
    }

    /**
     * Runs pushMailChanges off the main thread. onFinish runs on success and on error, so a mail
     * failure never stops the final view callback.
     */
    private void sendMailAsync(TeamRemindVo originalVo, TeamRemindVo updateVo, Runnable onFinish) {
        disposables.add(io.reactivex.Completable.create((emitter) -> {
            pushMailChanges(originalVo, updateVo);
            emitter.onComplete();
        }).compose(RxSchedulers.applyIoCompletable())
            .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (onFinish != null) {
                        onFinish.run();
                    }
                }
            }));
    }

    /**
     * Uploads the voice recording only when it is still a local path. Otherwise it goes straight
     * on to the next step.
     */
    private void uploadVoice(TeamRemindVo vo, Runnable onFinish) {
        // A non-empty URL that does not start with "http" is treated as a local file path. An
        // empty URL means there is no voice to upload.
        if (!TextUtils.isEmpty(vo.getVoiceUrl()) && !vo.getVoiceUrl().startsWith("http")) {
            disposables.add(AppDataManager.getInstance().getFileTransferSource()
                .uploadFile(vo.getVoiceUrl(), false)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Only AceException errors show a message. Any error stops the chain after
                        // hiding loading.
                        if (e instanceof AceException) {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(String voiceUrl) {
                        // Moves the local recording into the record directory, named by the MD5 of
                        // the returned URL. The vo then keeps the remote URL.
                        File newFile = new File(FileUtils.getRecordPath((Context) view), Md5Utils.stringMd5(voiceUrl));
                        File oldFile = new File(vo.getVoiceUrl());
                        oldFile.renameTo(newFile);
                        vo.setVoiceUrl(voiceUrl);
                        if (onFinish != null) {
                            onFinish.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
        } else {
            if (onFinish != null) {
                onFinish.run();
            }
        }
    }

    /**
     * Order of steps: attachments, voice, saveLocally, createOnServer, then remind mail to every
     * member (updateVo is null), then onRemindCreated.
     */
    public void createRemind(TeamRemindVo newVo) {
        view.showLoading();
        AttachmentUploadHelper.uploadAttachments(disposables, view, newVo.getAttachments(),
            () -> uploadVoice(newVo, () -> saveLocally(newVo, () -> createOnServer(newVo, () -> sendMailAsync(newVo, null, () -> onRemindCreated(newVo))))));
    }

    /**
     * Uploads, the local save and the server write all use originalVo. updateVo is only used as
     * the comparison in pushMailChanges that picks who gets change and out mails.
     */
    public void updateRemind(TeamRemindVo originalVo, TeamRemindVo updateVo) {
        view.showLoading();
        AttachmentUploadHelper.uploadAttachments(disposables, view, originalVo.getAttachments(),
            () -> uploadVoice(originalVo, () -> saveLocally(originalVo, () -> updateOnServer(originalVo, () -> sendMailAsync(originalVo, updateVo, this::onRemindUpdated)))));
    }

    /**
     * Disposes all chains and clears the view. The view != null checks in the error handlers exist
     * for this state.
     */
    public void release() {
        RxUtils.disposeQuietly(disposables);
        view = null;
    }
}
