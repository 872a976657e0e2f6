/*
 * Saves a new or edited activity after first uploading any local attachments that still lack a
 * URL. It also loads the sponsor activity types and the members affected by an edit.
 * uploadAndCreate and uploadAndModify both run uploadAttachments, whose completion callback then
 * calls createActivity or modifyActivity. The save request therefore starts only when every upload
 * has finished or nothing needed uploading. Each upload writes its returned URL back into the
 * attachment object, so the saved ActivityVO carries remote URLs.
 */
package com.belrebex.qoffice.biz.activity.listener;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.observers.DisposableObserver;

import com.belrebex.base.core.ErrorHandler2;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.activity.repository.ActivityDataSource;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.common.AppDataManager;

import app.avatar.ErrorMessages;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class ActivityOperatePresenter extends RxPresenter<ActivityOperateView> {
    ActivityDataSource activityService = ActivityRepository.getInstance();

    /**
     * Runs onComplete at once when nothing needs uploading, otherwise after all uploads complete.
     * If any upload fails, onComplete does not run and the error is shown instead.
     */
    private void uploadAttachments(List<AttachmentVO> attachments, Runnable onComplete) {
        if (CollectionUtils.isEmptyCollection(attachments)) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        // local attachments (source 1) without a URL still need uploading
        List<AttachmentVO> toUploads = new ArrayList<>();
        for (AttachmentVO attachmentVO : attachments) {
            if (attachmentVO.getSource() == 1 &&
                    (attachmentVO.getOriginalUrl() == null || attachmentVO.getOriginalUrl().length() == 0)) {
                toUploads.add(attachmentVO);
            }
        }

        // A list whose attachments are all remote or already uploaded takes the same immediate
        // path.
        if (CollectionUtils.isEmptyCollection(toUploads)) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }

        List<Observable<String>> uploadList = new ArrayList<>();
        for (int i = 0; i < toUploads.size(); i++) {
            AttachmentVO toUpload = toUploads.get(i);
            // doOnNext stores each upload's returned URL on its own attachment as soon as it
            // arrives, changing the objects inside vo in place before the save runs.
            uploadList.add(AppDataManager.getInstance().getFileTransferSource().uploadFile(toUpload.getLocalPath(), false)
                    .doOnNext(toUpload::setOriginalUrl)
                    .compose(RxSchedulers.applyIoSubscribe()));
        }


        CompositeDisposable subscriptions = disposables;
        // flatMap with a concurrency limit equal to the number of uploads runs them all at once.
        // The merged stream completes after the last one completes and fails on the first error.
        Observable<String> uploadAll = Observable.fromIterable(uploadList)
                .flatMap(Functions.identity(), uploadList.size())
                .compose(RxSchedulers.applyIoMainObservable());

        DisposableObserver<String> subscribe = new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {

            }

            @Override
            public void onError(Throwable e) {
                // Upload errors go through handleMeetSignError rather than the presenter's
                // errorHandler. This is the only place in the file that hides the loading
                // indicator.
                ErrorMessages.handleMeetSignError(e, (code, desc) -> {
                    getView().hideLoading();
                    getView().showMessage(desc);
                });
            }

            @Override
            public void onComplete() {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        };
        uploadAll.subscribeWith(subscribe);
        // The observer is added to the presenter's disposables so the upload is held with the
        // presenter's other subscriptions.
        subscriptions.add(subscribe);
    }

    /**
     * Calls createActivity and passes vo to onActivitySaved on success. It is reached only after
     * the attachment step completes.
     */
    private void createActivity(ActivityVO vo) {
        subscribeCompletable(activityService.createActivity(vo), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (getView() != null) {
                    getView().onActivitySaved(vo);
                }
            }

            // Save failures reach this empty override, so no view call comes from it;
            // modifyActivity does the same.
            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    /**
     * Calls modifyActivity with the notify flag and passes vo to onActivitySaved on success. It is
     * reached only after the attachment step completes.
     */
    private void modifyActivity(ActivityVO vo, boolean needNotify) {
        subscribeCompletable(activityService.modifyActivity(vo, needNotify), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (getView() != null) {
                    getView().onActivitySaved(vo);
                }
            }

            @Override
            public void onError2(Throwable e) {

            }
        });
    }

    @Override
    public void attachView(ActivityOperateView view) {
        super.attachView(view);
        ErrorHandler2 errorHandler = ErrorMessages.defaultHandler();
        errorHandler.addThrowableHandler(ErrorMessages::handleActivityError);
        errorHandler.addCodeHandler((code, desc) -> {
            getView().showMessage(desc);
            return true;
        });
        this.errorHandler = errorHandler;
    }

    /**
     * Shows the members returned for the edited activity, skipping the update when no view is
     * attached.
     */
    public void checkModifyMembers(ActivityVO vo) {
        subscribeObservable(activityService.checkModifyMembers(vo), new Callback2<List<ActivityMemberVo>>() {
            @Override
            public void onSuccess(List<ActivityMemberVo> list) {
                if (getView() != null) {
                    getView().showMembers(list);
                }
            }
        });
    }

    public void uploadAndCreate(ActivityVO vo) {
        uploadAttachments(vo.getAttachments(), () -> createActivity(vo));
    }

    public void loadActivityTypes() {
        // On failure the view receives null instead of a list, so showActivityTypes must accept
        // null.
        subscribeObservableFull(activityService.getSponsorActivityTypes(), new Callback2<List<ActivityTypeVO>>() {
            @Override
            public void onError2(Throwable e) {
                if (getView() != null) {
                    getView().showActivityTypes(null);
                }
            }

            @Override
            public void onSuccess(List<ActivityTypeVO> list) {
                if (getView() != null) {
                    getView().showActivityTypes(list);

                }
            }
        },true,true);
    }

    public void uploadAndModify(ActivityVO vo, boolean needNotify) {
        uploadAttachments(vo.getAttachments(), () -> modifyActivity(vo, needNotify));
    }
}
