/*
 * Drives a group-space file screen. It holds the folder values set by setFolderInfo and passes
 * them to a GroupSpaceFileManager2 repository or to the group-space DAO to list, upload and delete
 * files and to remove upload tasks. Each request runs on an IO thread through RxSchedulers, and
 * its result or error comes back to the GroupSpaceFileView on the main thread. Errors go through
 * ErrorMessages.handleDiskError, which supplies the message that is shown. Subscriptions are
 * collected in the inherited disposables. setFolderInfo must run first, because the list, upload
 * and delete calls read its fields.
 */
package com.belrebex.qoffice.biz.im.file;

import android.content.Context;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.DataCallback2;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import app.avatar.ErrorMessages;
import app.core.service.locator.ServiceLocator;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.Observable;

import java.util.List;

public class GroupSpaceFilePresenter extends RxPresenter<GroupSpaceFileView> {

    /**
     * Only queryPermission reads this. The folder fields below feed the list, upload and delete
     * calls.
     */
    private long userId;
    private long groupId;
    private String dirPath;
    private long parentId;
    /**
     * Created in the constructor, so each presenter instance uses its own GroupSpaceFileManager2.
     */
    private GroupSpaceFileApi repository;
    /**
     * Handed to the DataCallback2 in queryPermission.
     */
    private Context context;

    GroupSpaceFilePresenter(Context context) {
        this.context = context;
        repository = new GroupSpaceFileManager2();
    }

    /**
     * With appendServer false, the repository listing built on the line below is discarded and
     * only the stored listing is used. Errors of either kind go to handleDiskError, and its
     * message is shown.
     */
    public void loadFileList(boolean appendServer, int type) {
        Observable<List<GroupSpaceFileVo>> observable = repository.listFilesByType(groupId, dirPath, parentId, type);
        Observable<List<GroupSpaceFileVo>> netObservable = ServiceLocator.getInstance().getGroupSpaceDao().queryFileList(groupId, parentId, type);
        if (appendServer) {
            // concat subscribes to the DAO listing first and to the repository listing only after
            // that completes. onFileListLoaded therefore runs once for each emitted list, with
            // stored data first.
            observable = Observable.concat(netObservable, observable);
        } else {
            observable = netObservable;
        }
        disposables.add(observable
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribe(list -> getView().onFileListLoaded(list),
                        throwable -> ErrorMessages.handleDiskError(throwable, (code, msg) -> getView().showMessage(msg))));

    }


    /**
     * All four values stay 0 or null until this is called. The values are passed by value into
     * each request, so a later call changes only requests made after it, not ones already running.
     */
    public void setFolderInfo(long userId, long groupId, String dirPath, long parentId) {
        this.userId = userId;
        this.groupId = groupId;
        this.dirPath = dirPath;
        this.parentId = parentId;
    }

    public void uploadFile(GroupSpaceFileVo file, boolean resume) {
        disposables.add(repository.addFile(groupId, dirPath, parentId, file, resume).compose(RxSchedulers.applyIoMainObservable()).subscribe(realFile -> {
                    // The server's id, upload URL and status are copied onto the caller's object
                    // in place. The view then receives both the updated original and the server's
                    // object.
                    file.id = realFile.id;
                    file.uploadUrl = realFile.uploadUrl;
                    file.status = realFile.status;
                    getView().onFileUpdated(file, realFile);
                },
                throwable -> ErrorMessages.handleDiskError(throwable, (code, msg) -> getView().showMessage(msg))));
    }

    public void uploadPaths(String[] pathList, boolean sendMsg) {
        disposables.add(repository.uploadFiles(groupId, dirPath, parentId, pathList, sendMsg).compose(RxSchedulers.applyIoMainObservable())
                .subscribe(fileList -> {
                    // The view is called once for each list the repository emits for this batch of
                    // paths.
                    getView().onFilesUploaded(fileList);
                }, throwable -> ErrorMessages.handleDiskError(throwable, (code, msg) -> getView().showMessage(msg))));
    }

    public void deleteFiles(final List<GroupSpaceFileVo> fileList) {
        // A null or empty list returns at once, without showing the loading indicator or calling
        // the repository.
        if (CollectionUtils.isNotEmptyCollection(fileList)) {
            getView().showLoading();

            io.reactivex.Completable completable = repository.deleteFiles(groupId, dirPath, parentId, fileList).compose(RxSchedulers.applyIoCompletable());
            DisposableCompletableObserver observer = new DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    // hideLoading runs on both the completion and the error path, so the indicator
                    // shown above is cleared either way.
                    getView().hideLoading();
                    // The view receives the same list the caller passed in, not a server response.
                    getView().onFilesDeleted(fileList);
                }

                @Override
                public void onError(Throwable e) {
                    getView().hideLoading();
                    ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));
                }
            };
            completable.subscribeWith(observer);
            // subscribeWith starts the delete. The observer is itself the Disposable, so adding it
            // lets the presenter's disposables cancel it.
            disposables.add((io.reactivex.disposables.Disposable) observer);

        }

    }

    public void queryPermission() {
        getView().showLoading();
        CloudDiskUtils.checkGroupPermission(userId, groupId, new DataCallback2<Boolean>(context) {
            @Override
            protected void onDataSuccess(Boolean isSuccess) {
                // Only this success callback hides the indicator shown above.
                getView().hideLoading();
                getView().onPermissionResult(isSuccess);
            }
        });
    }

    /**
     * delete chooses the follow-up. true removes the row through the view. false only redraws the
     * adapter, so that rows rebind and read the task state again.
     */
    public void removeFile(GroupSpaceFileVo file, boolean delete) {
        getView().showLoading();
        io.reactivex.Completable completable = repository.removeUploadTask(file, delete).compose(RxSchedulers.applyIoCompletable());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().hideLoading();
                if (delete) {
                    getView().onFileRemoved(file);
                } else {
                    // getAdapter may return null, and the redraw is skipped in that case.
                    if (getView().getAdapter() != null) {
                        getView().getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));
            }
        };
        completable.subscribeWith(observer);
        disposables.add((io.reactivex.disposables.Disposable) observer);
    }
}
