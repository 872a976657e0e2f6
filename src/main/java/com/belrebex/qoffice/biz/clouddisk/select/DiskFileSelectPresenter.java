/*
 * Loads the entries a user can pick from in a cloud-disk or group file space, and runs copy, move
 * and pick-copy requests, reporting each outcome to the attached DiskFileSelectView. loadFiles
 * chains a stored source before a remote one, so one call can reach showFileList twice: first with
 * stored entries, then with fetched ones. The shared listObserver filters each of those lists to
 * finished transfers. Moves from either source share completeObserver and end in onMoveSuccess,
 * while copies end in onCopySuccess or onPickedFileCopied. Every error path passes the throwable
 * to ErrorMessages.handleDiskError and forwards its message to onError.
 */
package com.belrebex.qoffice.biz.clouddisk.select;

import android.text.TextUtils;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileState;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;
import com.belrebex.qoffice.biz.im.file.data.CloudDiskFileService;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileApi;
import com.belrebex.qoffice.biz.im.file.data.GroupSpaceFileManager2;

import app.core.service.locator.ServiceLocator;
import app.avatar.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

public class DiskFileSelectPresenter extends RxPresenter<DiskFileSelectView> {
    /**
     * Used for the directory listing, copyEntries and the move made when no group token is given.
     */
    private CloudDiskService cloudDiskModel;
    /**
     * Used by loadFiles and moveFiles when a group token is present.
     */
    private GroupSpaceFileApi imFileModel;

    public DiskFileSelectPresenter(DiskFileSelectView view) {
        attachView(view);
        cloudDiskModel = new CloudDiskRepositoryImpl();
        imFileModel = new GroupSpaceFileManager2();
    }


    /**
     * Shared by both branches of loadFiles. Each list a source emits reaches onNext separately, so
     * with two chained sources the view is refreshed once per source, in source order.
     */
    private DisposableObserver listObserver = new DisposableObserver<List<BaseFileInfo>>() {
        @Override
        public void onError(Throwable e) {
            // An error from either source ends the whole chain, so if the stored source fails, the
            // server source is never queried.
            ErrorMessages.handleDiskError(e, (code, error) -> getView().onError(error));

        }

        @Override
        public void onNext(List<BaseFileInfo> files) {
            // keep only files whose transfer has finished
            List<BaseFileInfo> delFiles = new ArrayList<BaseFileInfo>();
            for (BaseFileInfo info : files) {
                // Any status other than FINISHED drops the entry. For statuses FINISHED, other,
                // FINISHED, the view receives two entries.
                if (info.status != DiskFileState.FINISHED.value()) {
                    delFiles.add(info);
                }
            }
            // Removal happens after the loop because removing inside a for-each would throw
            // ConcurrentModificationException. The emitted list itself is changed and then handed
            // to the view.
            files.removeAll(delFiles);

            getView().showFileList(files);
        }

        @Override
        public void onComplete() {

        }
    };

    /**
     * Used only by moveFiles, which subscribes with method references to its onComplete and
     * onError, so this observer is never subscribed itself and serves as a pair of callbacks.
     */
    private DisposableCompletableObserver completeObserver = new DisposableCompletableObserver() {
        @Override
        public void onComplete() {
            getView().onMoveSuccess();
        }

        @Override
        public void onError(Throwable e) {
            ErrorMessages.handleDiskError(e, (code, error) -> getView().onError(error));
        }
    };


    /**
     * Sends the single entry as a one-element id list along with its share and dir ids. Completion
     * is reported through onCopySuccess.
     */
    public void copyFile(int targetType, long targetShareId, long targetDirId, DiskFileInfoVo file, long orgId) {
        ArrayList<Long> fileIds = new ArrayList<>();
        fileIds.add(file.id);
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                getView().onCopySuccess();
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, error) -> getView().onError(error));

            }

        };
        // The source location comes from the file's own shareType, shareId and dirId, and the
        // destination comes from the arguments.
        cloudDiskModel.copyEntries(targetType, targetShareId, targetDirId, file.shareType, file.shareId, file.dirId, fileIds, orgId)
                .compose(RxSchedulers.applyIoCompletable()).subscribe(observer);
        addDisposable(observer);
    }

    public void loadFiles(String groupToken, long groupId, long orgId, int shareType, long shareId, long dirId, int selectType) {
        // With no groupToken, or for selectType 3, the directory listing is used. Otherwise the
        // group file sources are used.
        if (TextUtils.isEmpty(groupToken) || selectType == 3) {
            // In share type 1 the listing always uses orgId 0, whatever was passed.
            if (shareType == 1) {
                orgId = 0L;
            }
            // concat subscribes to the server source only after this one completes, so stored
            // entries are shown before fetched ones.
            Observable local = ServiceLocator.getInstance().getCloudDiskRepository().observeFiles(orgId, shareType, shareId, dirId, 0, true);
            Observable server = cloudDiskModel.getDirContents(orgId, shareType, shareId, dirId, 0)
                    .map(pair -> {
                        // getDirContents emits a pair, and only its second element is passed on as
                        // the list.
                        return (List) pair.second;
                    });

            Observable.concat(local, server).compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(listObserver);
        } else {
            // Same ordering as the disk branch: stored group files from the DAO first, then the
            // API listing.
            Observable collection = ServiceLocator.getInstance().getGroupSpaceDao().queryFileList(groupId, dirId, 0);
            Observable file = imFileModel.listFilesByType(groupId, groupToken, dirId, 0);
            Observable.concat(collection, file)
                    .compose(RxSchedulers.applyIoMainObservable()).subscribe(listObserver);
        }

    }

    /**
     * With an empty groupToken the move goes through the disk repository. Otherwise it goes
     * through the group-space API. Either way, success calls onMoveSuccess.
     */
    public void moveFiles(long orgId, int shareType, long shareId, long targetDirId, long srcDirId, String groupToken, long groupId, List<? extends BaseFileInfo> files) {
        if (TextUtils.isEmpty(groupToken)) {
            // The repository takes the source directory before the target, the reverse of this
            // method's parameter order. The group-space call below uses the same order.
            addDisposable(cloudDiskModel.moveFiles(orgId, shareType, shareId, srcDirId, targetDirId, files).compose(RxSchedulers.applyIoCompletable())
                    .subscribe(completeObserver::onComplete, completeObserver::onError));
        } else {
            addDisposable(imFileModel.moveFiles(groupId, groupToken, srcDirId, targetDirId, files)
                    .compose(RxSchedulers.applyIoCompletable())
                    .subscribe(completeObserver::onComplete, completeObserver::onError));
        }

    }

    public void copyPickedFile(DiskFileInfoVo fileInfo, long groupId, String groupToken) {
        // Shared by both copy branches, so a failure in either reaches the view's onError.
        Consumer<Throwable> errorAction = throwable -> {
            ErrorMessages.handleDiskError(throwable, (code, error) -> {
                getView().onError(error);
            });

        };
        // With groupId 0 or an empty groupToken, the view gets the copied file id as code and
        // groupFileId 0. Otherwise it gets an empty code and the new group file id.
        if (groupId == 0 || TextUtils.isEmpty(groupToken)) {
            addDisposable(new CloudDiskFileService().copyCDiskFile(fileInfo.orgId, fileInfo.shareType, fileInfo.shareId, fileInfo.id)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(fileId -> {
                        getView().onPickedFileCopied(fileInfo, fileId, 0);
                    }, errorAction));
        } else {

            // Unlike copyCDiskFile, the group id, token and 0L come before the file id, and the
            // org and share ids follow it.
            addDisposable(new CloudDiskFileService().copyCDiskFileToGroupSpace(groupId, groupToken, 0L, fileInfo.id, fileInfo.orgId, fileInfo.shareType, fileInfo.shareId)
                    .compose(RxSchedulers.applyIoMainObservable())
                    .subscribe(fileId -> {
                        getView().onPickedFileCopied(fileInfo, "", fileId);
                    }, errorAction));
        }
    }

}
