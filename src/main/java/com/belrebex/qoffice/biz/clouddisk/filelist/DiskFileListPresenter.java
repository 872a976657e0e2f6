/*
 * Drives a cloud-disk directory list screen. It loads the directory from the local repository and,
 * on request, from the server, and runs item operations (safe flag, collect, delete, cancel
 * upload, new document, edit URL, path lookup) whose results go back to DiskFileListView. Every
 * subscription is added to ownDisposables, so detachView ends it. Uploads pass from uploadFiles or
 * uploadFile into DiskTaskManager; startUploads then shows the result at once or hands the group
 * to a FileListTask, whose callback calls showFiles. safeEnabled comes from local space and folder
 * records, read at construction and again after each remote listing.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import androidx.core.util.Pair;
import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;
import com.google.common.base.Preconditions;
import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.db.entity.CloudDiskFileEntity;
import com.belrebex.base.core.db.entity.CloudDiskSpaceEntity;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.ThreadUtils;
import com.belrebex.core.eventbus.EventUpload;
import com.belrebex.protocol.clouddiskstruct.CloudDiskDirPartInfo;
import com.belrebex.protocol.clouddiskstruct.CloudDiskQueryDir;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.CloudDiskUtils;
import com.belrebex.qoffice.biz.clouddisk.DiskTaskManager;
import com.belrebex.qoffice.biz.clouddisk.filelist.adapter.FileViewHolder;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskTaskGroup;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for one directory, identified by orgId, shareType, shareId and dirId, all fixed at
 * construction. Several calls also read fileListView.getShareType(), which is passed separately and can
 * differ from the shareType field.
 */
public class DiskFileListPresenter extends RxPresenter<DiskFileListView> {
    /**
     * The view every callback reports to. The constructor rejects null, so later calls use it
     * without checks.
     */
    private DiskFileListView fileListView;
    private CloudDiskService diskApi;
    /**
     * Collects every subscription this presenter starts. detachView clears it, disposing any
     * request still running so its callbacks stop.
     */
    private CompositeDisposable ownDisposables;

    /**
     * These identify the listed directory. Some methods take their own ids or use the item's
     * fields instead, as noted where they do.
     */
    private long orgId;
    private int shareType;
    private long dirId;
    private long shareId;

    /**
     * Whether the current directory counts as safe, recomputed by loadSafeState from local records
     * only.
     */
    private boolean safeEnabled = false;
    /**
     * The directory's safe flag from the last remote listing in reloadFileList, passed on to
     * onDirLoaded.
     */
    private boolean remoteSafe;

    public DiskFileListPresenter(DiskFileListView view, long orgId, int shareType, long shareId, long dirId) {
        ownDisposables = new CompositeDisposable();

        // Each presenter creates its own repository instance for remote calls.
        diskApi = new CloudDiskRepositoryImpl();
        fileListView = Preconditions.checkNotNull(view, "tasksView cannot be null!");

        this.orgId = orgId;
        this.shareType = shareType;
        this.dirId = dirId;
        this.shareId = shareId;

        // Runs after the id fields are set, because loadSafeState reads orgId, shareType, shareId
        // and dirId. Its repository lookups return values directly on the constructing thread.
        loadSafeState();
    }

    /**
     * ownDisposables holds this presenter's own subscriptions, so it is cleared along with the base
     * ones when the screen goes.
     */
    @Override
    public void detachView() {
        ownDisposables.clear();
        super.detachView();
    }

    /**
     * Called by startUploads and FileListTaskCallback. A non-null file wins: only that item is
     * updated and files is ignored. Otherwise files is filtered by the view's current page and
     * replaces the shown list.
     */
    final void showFiles(List<DiskFileInfoVo> files, DiskFileInfoVo file) {
        if (file != null) {
            this.fileListView.onFileUpdated(file);
            return;
        }
        fileListView.onFilesChanged(CloudDiskUtils.filterByType(files, fileListView.getCurrentPage()));
    }

    /**
     * Prepares the local files at paths for upload into the directory shown as path and queues
     * them for upload. The loading indicator is hidden only when progress is true, matching the
     * showLoading call in uploadFiles.
     */
    private void queueUploads(String path, String[] paths, final boolean progress) {
        // this.shareType, not the view's share type, goes to the prepare call together with the
        // directory ids and the display path.
        Observable<List<DiskFileInfoVo>> prepared = diskApi.prepareUploadList(orgId, shareType, shareId, dirId, paths, path);
        DisposableObserver<List<DiskFileInfoVo>> observer = new DisposableObserver<List<DiskFileInfoVo>>() {
            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> {
                    fileListView.onError(s);
                });

                if (progress) fileListView.hideLoading();
            }

            @Override
            public void onNext(List<DiskFileInfoVo> files) {
                // Uploads are queued before anything is shown. startUploads shows the list at once
                // when the group is empty, and otherwise only after the group reports finished or
                // failed.
                DiskTaskGroup group = DiskTaskManager.getInstance().addUploadTasks(files);
                startUploads(group, files, null);
                if (progress) fileListView.hideLoading();
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer is added to ownDisposables after subscribing, so a later clear still
        // disposes it.
        prepared.compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * Starts from false, so a directory that was safe on an earlier call loses the flag if neither
     * record now says so. Example: with dirId 0 and a space whose openSafe is false, the folder
     * lookup is skipped and safeEnabled stays false. A missing folder record also leaves it false.
     */
    private void loadSafeState() {
        safeEnabled = false;

        // A space with safe mode on makes everything safe; otherwise the current directory decides
        CloudDiskSpaceEntity spaceEntity = ServiceLocator.getInstance().getCloudDiskRepository().querySpace(orgId, 2, 0L);
        if (spaceEntity != null && spaceEntity.openSafe) {
            safeEnabled = true;
        } else if (dirId != 0) {
            CloudDiskFileEntity entity = ServiceLocator.getInstance().getCloudDiskRepository().queryFolder(orgId, shareType, shareId, dirId);
            if (entity != null) {
                this.safeEnabled = entity.isSafe;
            }
        }
    }

    /**
     * Asks the server to set or clear the safe flag on file.id inside this.dirId. Only on success
     * are isSafe and safeOptType (1 for safe, 0 for not) changed and the holder's icon redrawn; on
     * error the item keeps its old state. Loading is hidden on both paths.
     */
    public void updateSafe(final boolean safe, final DiskFileInfoVo file, final FileViewHolder holder) {
        fileListView.showLoading();

        Completable obs = diskApi.setFileSafe(orgId, shareType, shareId, safe, dirId, file.id);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                file.isSafe = safe;
                file.safeOptType = safe ? 1 : 0;

                holder.updateSafeIcon();
                fileListView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> {
                    fileListView.onError(s);
                });

                fileListView.hideLoading();
            }
        };
        obs.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * When the call succeeds, a deleted file is removed from this list, while a stopped one only
     * redraws the adapter.
     */
    public void cancelUpload(final DiskFileInfoVo fileVo, boolean isDelete) {
        // The item itself is passed to the call. On error only a message is shown and the list is
        // left as is.
        Completable update = diskApi.cancelUpload(fileVo, isDelete);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                if (isDelete) {
                    fileListView.onFileRemoved(fileVo);
                } else {
                    fileListView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> fileListView.onError(s));
            }
        };
        update.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * Fetches disk usage and passes the used size, then the total size, to the view. Errors only
     * show a message.
     */
    public void loadSpaceInfo() {
        ownDisposables.add(diskApi.getStatInfo().compose(RxSchedulers.applyIoMainObservable())
                .subscribe(new Consumer<CloudDiskStatInfo>() {
                    @Override
                    public void accept(CloudDiskStatInfo cloudDiskStatInfo) throws Exception {
                        fileListView.onSpaceUsageLoaded(cloudDiskStatInfo.getUseSize(), cloudDiskStatInfo.getTotalSize());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleDiskError(throwable, (integer, s) -> {
                            fileListView.onError(s);
                        });
                    }
                }));
    }

    public void loadUploadCount() {
        // The view's share type, not this.shareType, selects whose upload count is loaded.
        int shareType = fileListView.getShareType();
        UploadCountLoader.loadUploadNum(orgId, shareType);
    }

    /**
     * this.shareType selects the space, and the view's share type is passed as a separate
     * argument. genFiles is forwarded as is. Errors produce no change in the view. Hands back the
     * query's subscription.
     */
    public Disposable queryFiles(final boolean genFiles) {
        int shareType = fileListView.getShareType();
        // The observer is both kept in ownDisposables and returned, so reloadFileList can dispose
        // just this listing. Disposing it again when ownDisposables clears has no further effect.
        Disposable kept = ServiceLocator.getInstance().getCloudDiskRepository().observeFiles(orgId, this.shareType, shareId, dirId, shareType, genFiles)
                .compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<? extends DiskFileInfoVo>>() {
                    @Override
                    public void onNext(List<? extends DiskFileInfoVo> fileInfoVos) {
                        // Each emission replaces the shown list, filtered by the page the view
                        // shows at that moment.
                        fileListView.onFilesLoaded(CloudDiskUtils.filterByType(fileInfoVos, fileListView.getCurrentPage()));
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        ownDisposables.add(kept);
        return kept;
    }

    /**
     * The parameters shadow the fields, so the pending list can belong to another org or share
     * type than this directory. Each emission replaces the shown list, and errors are ignored.
     */
    public void queryPendingFiles(long orgId, int shareType) {
        ownDisposables.add(ServiceLocator.getInstance().getCloudDiskRepository().observePendingFiles(orgId, shareType).compose(RxSchedulers.applyIoMainObservable())
                .subscribeWith(new DisposableObserver<List<? extends DiskFileInfoVo>>() {
                    @Override
                    public void onNext(List<? extends DiskFileInfoVo> fileInfoVos) {
                        fileListView.onFilesLoaded(CloudDiskUtils.filterByType(fileInfoVos, fileListView.getCurrentPage()));
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Always starts the local listing first, with forceQuery passed on as genFiles. The server is
     * asked for the directory only when isRemote is true.
     */
    public void reloadFileList(final boolean isRemote, boolean forceQuery) {
        Disposable kept = queryFiles(forceQuery);

        if (!isRemote) return;

        final int shareType = fileListView.getShareType();
        // As in queryFiles, this.shareType selects the space and the view's share type is sent as
        // a separate argument.
        Observable<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>> remote = diskApi.getDirContents(orgId, this.shareType, shareId, dirId, shareType);
        ownDisposables.add(remote.compose(RxSchedulers.applyIoMainObservable()).subscribeWith(new DisposableObserver<Pair<DiskFileInfoVo, List<DiskFileInfoVo>>>() {
            @Override
            public void onNext(final Pair<DiskFileInfoVo, List<DiskFileInfoVo>> dirFile) {
                // The kept listing, if it has not shown yet, is older than this one: it no longer shows.
                kept.dispose();
                // dirFile.first gives the directory's own safe flag and opt type, and
                // dirFile.second gives the entries to show.
                remoteSafe = dirFile.first.isSafe;
                // Recomputes safeEnabled from the local records after each remote listing, so
                // isSafeEnabled follows the reload.
                loadSafeState();
                fileListView.onDirLoaded(remoteSafe,
                        dirFile.first.optType,
                        CloudDiskUtils.filterByType(dirFile.second, fileListView.getCurrentPage()));
                // The upload count is refreshed after every successful remote listing, using the
                // view's share type.
                UploadCountLoader.loadUploadNum(orgId, shareType);
            }

            @Override
            public void onError(final Throwable throwable) {
                ErrorMessages.handleDiskError(throwable, (code, s) -> {
                    fileListView.onError(s);
                    // Code 1008 additionally shows the empty state; onLoadFailed receives every
                    // error code.
                    if (code == 1008) {
                        fileListView.onEmpty();
                    }
                    fileListView.onLoadFailed(code);
                });
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The parameters shadow the fields, so the new document goes into the directory given here.
     * The returned URL goes to onNewFileUrlLoaded together with the name.
     */
    public void createNewFile(long orgId, int shareType, long shareId, long dirId, final String name) {
        // Loading is shown on subscribe, and doFinally hides it after success, error or disposal.
        // Errors go to showMessage rather than onError.
        ownDisposables.add(diskApi.getNewFileUrl(orgId, shareType, shareId, dirId, name)
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        fileListView.showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        fileListView.hideLoading();
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ret) throws Exception {
                        fileListView.onNewFileUrlLoaded(ret, name);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleDiskError(throwable, (integer, s) -> {
                            fileListView.showMessage(s);
                        });
                    }
                }));
    }

    public void deleteFiles(final List<DiskFileInfoVo> files) {
        // The field ids name the directory the files are deleted from.
        Completable obs = diskApi.deleteFiles(orgId, shareType, shareId, dirId, files);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // On success the view gets onDeleteSuccess, then the same list through
                // onBatchDeleted, then hideLoading. On error only a message is shown.
                fileListView.onDeleteSuccess();
                fileListView.onBatchDeleted(files);
                fileListView.hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> fileListView.onError(s));
            }
        };
        obs.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * Collects or uncollects one item using the item's own orgId, shareType and shareId rather
     * than the presenter's fields. The local dirId shadows the field.
     */
    public void toggleCollect(final boolean collect, final DiskFileInfoVo fileInfoVo) {
        long dirId;
        long fileId;

        // A directory is sent as dirId with fileId 0, and a file the other way round. Example: a
        // folder with id 42 sends fileId 0 and dirId 42, while a file with id 42 sends fileId 42
        // and dirId 0.
        if (fileInfoVo.isDir) {
            dirId = fileInfoVo.id;
            fileId = 0;
        } else {
            fileId = fileInfoVo.id;
            dirId = 0;
        }

        Completable obs = diskApi.setFileCollect(collect, fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileId, dirId);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // The item's collect flag changes only on success. One of two fixed messages is
                // shown, chosen by collect.
                fileInfoVo.setIsCollect(collect);
                fileListView.showMessage(collect ? "收藏成功" : "取消收藏成功");
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> fileListView.showMessage(s));
            }
        };
        obs.compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * Looks up by the item's dirId. The result is stored on the item before onPathsLoaded, so the
     * view sees the paths.
     */
    public void loadPaths(final DiskFileInfoVo fileInfoVo) {
        // Loading is shown on subscribe and hidden by doFinally whatever the outcome. Errors go to
        // showMessage.
        ownDisposables.add(diskApi.getDirPath(fileInfoVo.orgId, fileInfoVo.shareType, fileInfoVo.shareId, fileInfoVo.dirId)
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        fileListView.showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        fileListView.hideLoading();
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String paths) throws Exception {
                        fileInfoVo.setPaths(paths);
                        fileListView.onPathsLoaded(fileInfoVo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleDiskError(throwable, (integer, s) -> {
                            fileListView.showMessage(s);
                        });
                    }
                }));
    }

    /**
     * Fetches the online editing URL; the URL and the item's name go to onEditUrlLoaded.
     */
    public void editOnline(final DiskFileInfoVo fileInfoVo) {
        // Same loading pattern as loadPaths. The whole item is passed to getFileInitUrl.
        ownDisposables.add(diskApi.getFileInitUrl(fileInfoVo)
                .compose(RxSchedulers.applyIoMainObservable())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        fileListView.showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        fileListView.hideLoading();
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String url) throws Exception {
                        fileListView.onEditUrlLoaded(url, fileInfoVo.name);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ErrorMessages.handleDiskError(throwable, (integer, s) -> {
                            fileListView.showMessage(s);
                        });
                    }
                }));
    }

    /**
     * Reflects the last loadSafeState run, either at construction or after a remote listing.
     */
    public boolean isSafeEnabled() {
        return safeEnabled;
    }

    /**
     * Posts the upload count, one per path, before anything loads. It then resolves the current
     * directory's display path and uploads the files into it.
     */
    public void uploadFiles(final String[] paths, final boolean progress) {
        // Shown only when progress is true; queueUploads hides it under the same condition.
        if (progress) fileListView.showLoading();

        EventUpload eventUpload = new EventUpload();
        // Example: three selected paths post uploadNum 3 before any request starts.
        eventUpload.uploadNum = paths.length;
        EventBus.getDefault().post(eventUpload);

        // A single query for this presenter's own directory. The shareType int is narrowed to a
        // byte for the request.
        ArrayList<CloudDiskQueryDir> dirs = new ArrayList<>();
        CloudDiskQueryDir dir = new CloudDiskQueryDir();
        dir.setDirId(dirId);
        dir.setOrgId(orgId);
        dir.setShareId(shareId);
        dir.setShareType((byte) shareType);
        dirs.add(dir);

        Observable<ArrayList<CloudDiskDirPartInfo>> obs = diskApi.queryDirParts(dirs);
        DisposableObserver<ArrayList<CloudDiskDirPartInfo>> observer = new DisposableObserver<ArrayList<CloudDiskDirPartInfo>>() {
            @Override
            public void onNext(ArrayList<CloudDiskDirPartInfo> infos) {
                String path = "";
                // Only the first returned entry is used, and an empty result leaves the path as
                // the empty string.
                if (CollectionUtils.isNotEmptyCollection(infos)) {
                    CloudDiskDirPartInfo info = infos.get(0);
                    path = CloudDiskUtils.buildFullPath(info.getShareType(), info.getShareName(), info.getPaths());
                }

                queueUploads(path, paths, progress);
            }

            @Override
            public void onError(Throwable e) {
                // A failed path lookup does not stop the upload: the files are queued with an
                // empty path.
                queueUploads("", paths, progress);
            }

            @Override
            public void onComplete() {

            }
        };
        obs.compose(RxSchedulers.applyIoMainObservable()).subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * Posts an upload count of 1 at once. On success vo is refreshed in place and only its row is
     * updated, because startUploads gets a null list.
     */
    public void uploadFile(final DiskFileInfoVo vo, final FileViewHolder holder) {
        EventUpload eventUpload = new EventUpload();
        eventUpload.uploadNum = 1;
        EventBus.getDefault().post(eventUpload);

        // The refreshed copy returned here, not vo itself, is what gets queued for upload.
        Observable<DiskFileInfoVo> obs = diskApi.refreshFileInfo(vo);
        DisposableObserver<DiskFileInfoVo> observer = new DisposableObserver<DiskFileInfoVo>() {
            @Override
            public void onNext(DiskFileInfoVo fileInfoVo) {
                List<DiskFileInfoVo> files = new ArrayList<>();
                files.add(fileInfoVo);

                DiskTaskGroup taskGroup = DiskTaskManager.getInstance().addUploadTasks(files);
                // Copied before startUploads, which may show vo immediately when no upload is
                // queued.
                vo.uploadUrl = fileInfoVo.uploadUrl;
                vo.id = fileInfoVo.id;
                startUploads(taskGroup, null, vo);
            }

            @Override
            public void onError(Throwable t) {
                ErrorMessages.handleDiskError(t, (integer, s) -> fileListView.onError(s));
                // On error the view also marks vo as failed, and doFinally then redraws its row.
                fileListView.onFileFailed(vo);
            }

            @Override
            public void onComplete() {

            }
        };
        // doFinally calls onItemUpdated(vo) after success, error or disposal, so the row redraws
        // with whatever state vo holds at that point.
        obs.compose(RxSchedulers.applyIoMainObservable())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().onItemUpdated(vo);
                    }
                })
                .subscribe(observer);
        ownDisposables.add(observer);
    }

    /**
     * A null group counts as empty. With nothing queued, showFiles runs at once and an EventUpload
     * with uploadNum 0 is posted 300 ms later. Otherwise a FileListTask starts the group and
     * showFiles runs from its callback.
     */
    public void startUploads(DiskTaskGroup taskGroup, List<DiskFileInfoVo> files, DiskFileInfoVo vo) {
        if (taskGroup == null || taskGroup.isEmpty()) {
            // Nothing to upload: reset the upload counter shortly and show the list right away
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventUpload eventUpload = new EventUpload();
                    eventUpload.uploadNum = 0;
                    EventBus.getDefault().post(eventUpload);
                }
            }, 300L);

            showFiles(files, vo);
        } else {
            // Handed to ThreadUtils.execute. The list or item is shown only when the callback
            // reports a finished or failed job.
            ThreadUtils.execute(new FileListTask(this, taskGroup, files, vo));
        }
    }
}
