/*
 * Posts a task comment after uploading its pending attachments, using one of four back ends chosen
 * by taskType. sendComment shows loading and hands a posting step to uploadAttachments. That step
 * runs at once when nothing needs uploading, or only after every upload completes. Each posting
 * path hides loading and reports either onCommentSaved or a failure toast or message to the view.
 */
package com.belrebex.qoffice.biz.task.taskdetail;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.BasePresenter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.ImageCacheHelper;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.activity.repository.ActivityRepository;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.mapper.MeetInviteMapper;
import com.belrebex.qoffice.common.AppDataManager;
import com.belrebex.qoffice.task.comment.TaskRemoteService;
import com.belrebex.sdcy.R;

import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class TaskCommentPresenter extends BasePresenter<TaskCommentView> {
    /**
     * Remote task service, used only by postCommentWithId.
     */
    private TaskRemoteService repository;
    private TaskCommentView view;

    public TaskCommentPresenter(TaskCommentView view) {
        this.view = view;
        this.repository = AppDataManager.getInstance().getTaskSource();
    }

    /**
     * Runs runnable once the comment's pending attachments are uploaded. If there are none,
     * runnable runs synchronously on the caller's thread.
     */
    private void uploadAttachments(CommentVO pack, Runnable runnable) {
        List<AttachmentVO> waitList = pack.getFiles();
        if (CollectionUtils.isEmptyCollection(waitList)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }

        List<AttachmentVO> files = new ArrayList<>();
        for (AttachmentVO vo : pack.getFiles()) {
            // An attachment is pending only when its source is 1 and it has no original URL yet,
            // so attachments that were already uploaded are skipped.
            if (vo.getSource() == 1) {
                if (vo.getOriginalUrl() == null || vo.getOriginalUrl().length() == 0) {
                    files.add(vo);
                }
            }
        }

        if (CollectionUtils.isEmptyCollection(files)) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        List<Observable<String>> observableList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            final AttachmentVO attachment = files.get(i);
            Observable<String> flowable = AppDataManager.getInstance()
                    .getFileTransferSource().uploadFile(attachment.getLocalPath(), false)
                    .doOnNext((url) -> {
                        String thumbUrl = attachment.getLocalPath();
                        attachment.setLocalPath("");
                        attachment.setOriginalUrl(url);

                        ImageCacheHelper.copyIfNotInDiskCache(url, thumbUrl, ImageRequest.CacheChoice.DEFAULT);
                    })
                    .compose(RxSchedulers.applyIoSubscribe());
            observableList.add(flowable);
        }

        // Setting maxConcurrency to the list size subscribes to every upload at once. Results are
        // observed on the main thread, and the subscription is kept in disposables.
        disposables.add(Observable.fromIterable(observableList).flatMap(Functions.identity(), observableList.size())
                .compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String value) {
                    }

                    // Any failed upload ends the merged stream, so runnable never runs and the
                    // comment is not posted; the error is shown as a message.
                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                            getView().hideLoading();
                            getView().showMessage(msg);
                        });
                    }

                    // Reached only after every upload has finished without error.
                    @Override
                    public void onComplete() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                }));
    }

    /**
     * Loading is shown before uploads start; every posting path hides it again.
     */
    public void sendComment(CommentVO comment, long firstId, int taskType) {
        view.showLoading();
        uploadAttachments(comment, () -> {
            // taskType 0 posts through the remote service with the separate firstId, 1 through
            // addComment, 2 as meeting minutes, 3 as an activity comment. Any other value posts
            // nothing.
            if (taskType == 0) {
                postCommentWithId(comment, firstId);
            } else {
                if (taskType == 1) {
                    postCommentRx(comment);
                } else if (taskType == 2) {
                    postMinutesComment(comment);
                } else if (taskType == 3) {
                    postComment(comment);
                }
            }
        });
    }


    /**
     * Maps the comment to minutes and saves them under the comment's task id.
     */
    private void postMinutesComment(CommentVO comment) {
        AppDataManager.getInstance()
                .getMeetingInviteSource()
                .saveMinutes(
                        comment.getTaskId(),
                        MeetInviteMapper.INSTANCE.minutesCommentVOToMinutesVO(comment)
                )
                .compose(RxSchedulers.applyIoCompletable())
                .subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onCommentSaved();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                            view.hideLoading();
                            view.showToast(R.string.comment_add_minutes_failed);
                        });
                    }
                });
    }

    /**
     * Sends through the activity repository, and its errors go through the activity error handler
     * instead of the meeting one.
     */
    private void postComment(CommentVO comment) {
        ActivityRepository.getInstance()
                .createComment(comment)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        view.hideLoading();
                        view.onCommentSaved();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleActivityError(t, (code, msg) -> {
                            view.hideLoading();
                            view.showToast(R.string.comment_add_failed);
                        });
                    }
                });
    }

    /**
     * The only path where firstId is passed apart from the comment. It reports back through
     * callbacks, not a stream.
     */
    private void postCommentWithId(CommentVO comment, long firstId) {
        // Every error code leads to the same generic failure toast.
        repository.sendComment(comment, firstId, new DataCallback2<Void>(null) {
            @Override
            public void onDataSuccess(Void data) {
                view.hideLoading();
                view.onCommentSaved();
            }

            @Override
            public void onException(int errorCode, String message) {
                view.hideLoading();
                view.showToast(R.string.comment_add_failed);
            }
        });
    }

    /**
     * Success is reported on the first emitted id, whose value is ignored; onComplete does
     * nothing.
     */
    private void postCommentRx(CommentVO comment) {
        AppDataManager.getInstance()
                .getMeetingInviteSource()
                .addComment(comment)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        view.hideLoading();
                        view.onCommentSaved();
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorMessages.handleMeetSignError(t, (code, msg) -> {
                            view.hideLoading();
                            view.showToast(R.string.comment_add_failed);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
