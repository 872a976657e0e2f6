/*
 * Uploads a group-space file through FileUploadTask, acting as its own callback to mirror each
 * event into the group space DAO before forwarding it to the public uploadCallback. Progress
 * stores the uploaded size, and errors and cancellation store ERROR or STOPPED. Completion first
 * asks repo to finish the upload, optionally posts the file to the group chat, and only then
 * stores FINISHED. Each DAO write is a completable started on the io scheduler without waiting for
 * it, so the observer is told without waiting for the write.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import app.core.service.locator.ServiceLocator;

public class GroupSpaceUploadTask extends FileUploadTask implements UploadCallback {
    /**
     * Optional outside observer, null-checked on every event.
     */
    public UploadCallback uploadCallback;
    private GroupSpaceFileVo fileVo;
    private GroupSpaceFileApi repo;

    /**
     * The task registers itself as the base callback, so events reach uploadCallback only after
     * this class starts its store update.
     */
    public GroupSpaceUploadTask(GroupSpaceFileVo fileVo, String url, String localPath, long startOffset) {
        super(url, localPath, startOffset);
        setCallback(this);
        this.fileVo = fileVo;
        this.repo = new GroupSpaceFileManager2();
    }

    /**
     * Writes status for the file identified by groupId and id; the write is subscribed with a
     * completion action only, and nothing waits for its result.
     */
    private void updateState(int status) {
        ServiceLocator.getInstance().getGroupSpaceDao()
                .updateFileStatus(fileVo.groupId, fileVo.id, status)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @Override
    public void onProgress(long uploadSize) {
        // Records uploadSize, the cumulative byte count, through startUpload on each progress
        // event.
        ServiceLocator.getInstance().getGroupSpaceDao()
                .startUpload(fileVo.groupId, fileVo.id, uploadSize)
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
        if (uploadCallback != null) {
            uploadCallback.onProgress(uploadSize);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Writes STOPPED instead of ERROR when cancel was requested; the base class normally
        // reports such cases through onCancel already.
        updateState(canceled ? DiskFileState.STOPPED.value() : DiskFileState.ERROR.value());
        if (uploadCallback != null) {
            uploadCallback.onError(throwable);
        }


    }

    @Override
    public void onCancel() {
        updateState(DiskFileState.STOPPED.value());
        if (uploadCallback != null) {
            uploadCallback.onCancel();
        }
    }


    @Override
    public void onComplete() {
        // This runs after FileUploadTask has already set finished, so getState reports FINISHED
        // even if this step fails and ERROR is written. When sendMsg is set, the file is also
        // posted to the group chat through repo.
        repo.finishUpload(fileVo.groupId, fileVo.id, true)
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (fileVo.sendMsg) {
                            repo.sendFileMessage(fileVo);
                        }
                    }
                })
                .compose(RxSchedulers.applyIoCompletable())
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // FINISHED is written only after finishUpload and the optional message
                        // step both complete. An exception thrown by sendFileMessage inside
                        // doOnComplete fails the chain and lands in the error consumer, which
                        // writes ERROR.
                        updateState(DiskFileState.FINISHED.value());
                        if (uploadCallback != null) {
                            uploadCallback.onComplete();
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        updateState(DiskFileState.ERROR.value());
                        if (uploadCallback != null) {
                            uploadCallback.onError(e);
                        }
                    }
                });
    }
}
