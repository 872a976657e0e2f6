/*
 * Uploads a cloud disk file through FileUploadTask while keeping its local database record in
 * step. With the single-argument constructor the task is its own callback. Progress, errors and
 * cancellation then update the stored record's status and uploaded size, and completion asks the
 * server to finish the upload before reporting. Each event is then passed on to the public
 * uploadCallback if one is set. With the three-argument constructor the base class reports
 * straight to the given callback, bypassing these methods.
 */
package com.belrebex.qoffice.biz.clouddisk.upload;

import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepository;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;

import app.core.service.locator.ServiceLocator;

public class DiskFileUploadTask extends FileUploadTask implements UploadCallback {

    /**
     * Supplies the upload URL, local path and resume offset to the base class. It also holds the
     * org id, share type, share id and file id that identify the stored record.
     */
    private DiskFileInfoVo fileInfo;
    private CloudDiskRepository dao;
    /**
     * Optional outside observer; each event is forwarded to it after the record update.
     */
    public UploadCallback uploadCallback;


    /**
     * The given callback receives the base-class events directly, so the record updates below do
     * not run for tasks built this way.
     */
    public DiskFileUploadTask(DiskFileInfoVo fileInfo, int sendType, UploadCallback callback) {
        super(fileInfo.uploadUrl, fileInfo.getLocalPath(), fileInfo.currentSize);
        setCallback(callback);
        this.fileInfo = fileInfo;

    }

    /**
     * Registers this task as the base callback and fetches the repository used for record updates.
     * fileInfo.currentSize becomes the resume offset, which the base class rounds down to a chunk
     * boundary.
     */
    public DiskFileUploadTask(DiskFileInfoVo fileInfo) {
        super(fileInfo.uploadUrl, fileInfo.getLocalPath(), fileInfo.currentSize);
        setCallback(this);
        this.fileInfo = fileInfo;
        dao = ServiceLocator.getInstance()
                .getCloudDiskRepository();
    }

    @Override
    public void onProgress(long uploadSize) {
        // Runs on the main thread, posted by the base class's handler, and uploadSize is the
        // cumulative byte count. A missing record is skipped, but the observer is still told.
        CloudDiskFileEntity localFileEntity = dao.queryFile(fileInfo.orgId, fileInfo.shareType,
                fileInfo.shareId, fileInfo.id);
        if (localFileEntity != null) {
            // Every progress event also marks the record as started, so a waiting or resumed
            // record switches to START on its first report.
            localFileEntity.status = DiskFileState.START.value();
            localFileEntity.uploadSize = uploadSize;
            dao.updateFile(localFileEntity);
        }
        if (uploadCallback != null) {
            uploadCallback.onProgress(uploadSize);
        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Reached only for failures while not canceled, because the base class reports a canceled
        // upload through onCancel instead.
        ServiceLocator.getInstance().getCloudDiskRepository()
                .updateFileStatus(fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo.id, DiskFileState.ERROR.value());
        if (uploadCallback != null) {
            uploadCallback.onError(throwable);
        }


    }

    @Override
    public void onCancel() {
        // Writes STOPPED and leaves the stored uploaded size as it is.
        ServiceLocator.getInstance().getCloudDiskRepository()
                .updateFileStatus(fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo.id, DiskFileState.STOPPED.value());
        if (uploadCallback != null) {
            uploadCallback.onCancel();
        }
    }


    /**
     * No status is written here. After finishUpload with true, success forwards onComplete and
     * failure forwards onError.
     */
    @Override
    public void onComplete() {
        // Uses a fresh CloudDiskRepositoryImpl rather than dao. The base class has already set
        // finished, so getState reports FINISHED while this request is in flight.
        new CloudDiskRepositoryImpl().finishUpload(fileInfo.orgId, fileInfo.shareType,
                fileInfo.shareId, fileInfo.id, true)
                .compose(RxSchedulers.applyIoCompletable())
                .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                    @Override
                    public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {

                    }
                }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {


            }
        })
                .subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion reaches the observer only once finishUpload succeeds. A
                        // failure there arrives as onError without writing ERROR to the record.
                        if (uploadCallback != null) {
                            uploadCallback.onComplete();
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (uploadCallback != null) {
                            uploadCallback.onError(e);
                        }
                    }
                });
    }
}
