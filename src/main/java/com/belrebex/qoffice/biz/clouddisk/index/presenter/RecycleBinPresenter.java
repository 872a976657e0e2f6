/*
 * Backs the recycle-bin screen. It lists an organisation's deleted items, empties the whole bin,
 * and permanently deletes or restores selected files and directories. Each operation subscribes to
 * one service call through the RxPresenter helpers and notifies RecycleBinView on success. Every
 * failure goes to ErrorMessages.handleDiskError, and only its message reaches showMessage, because
 * each lambda ignores the code. The presenter keeps no list state and never reloads the list
 * itself after a change.
 */
package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;

import app.avatar.ErrorMessages;

import java.util.ArrayList;

public class RecycleBinPresenter extends RxPresenter<RecycleBinView> {
    /**
     * A single instance shared by all four operations.
     */
    private CloudDiskService diskService = new CloudDiskRepositoryImpl();

    public void loadRecycleList(long orgId) {
        // Uses plain subscribeObservable, with no flag argument, unlike the loads in the other
        // presenters.
        subscribeObservable(diskService.getRecycleFiles(orgId), new Callback2<ArrayList<CloudDiskRecycleInfo>>() {
            @Override
            public void onSuccess(ArrayList<CloudDiskRecycleInfo> cloudDiskRecycleInfos) {
                getView().showRecycleList(cloudDiskRecycleInfos);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));

            }
        });
    }

    public void clearRecycleFile(long orgId) {
        // Empties the bin for the whole organisation. No ids are sent, and onRecycleCleared
        // carries no data.
        subscribeCompletable(diskService.clearRecycle(orgId), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                getView().onRecycleCleared();
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));

            }
        });
    }

    /**
     * Deletes the given files and directories from the recycle bin. position is never sent to the
     * service. It is only handed back to onFilesDeleted so the caller can find its row.
     */
    public void deleteFiles(long orgId, int position, byte shareType,
                          long shareId, ArrayList<Long> dirIds, ArrayList<Long> fileIds) {
        // Both id lists are passed to the service as given. The presenter does not check that
        // either list is non-null or non-empty.
        subscribeCompletable(diskService.deleteFromRecycle(orgId, shareType, shareId, dirIds,
                fileIds), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                getView().onFilesDeleted(position);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));

            }
        });
    }

    /**
     * Restores the given files and directories from the recycle bin. Unlike deleteFiles, position is
     * the last parameter here. It is only echoed back to onFilesRestored.
     */
    public void restoreFiles(long orgId, byte shareType, long shareId, ArrayList<Long> dirIds,
                          ArrayList<Long> fileIds, int position) {
        // Takes the same organisation, share and id arguments as deleteFromRecycle. Only the
        // service method and the view callback differ.
        subscribeCompletable(diskService.restoreFromRecycle(orgId, shareType, shareId,
                dirIds, fileIds), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                getView().onFilesRestored(position);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));

            }
        });
    }
}
