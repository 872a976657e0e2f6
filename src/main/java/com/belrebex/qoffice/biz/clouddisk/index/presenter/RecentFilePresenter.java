/*
 * Drives the recent-files screen through three service calls: loading the recent file list,
 * removing one entry from it, and loading disk statistics for one organisation. Each call goes
 * through the subscribe helpers inherited from RxPresenter, and on success it forwards the result
 * to the attached RecentFileView. Removal and list loading send failures through
 * ErrorMessages.handleDiskError to showMessage. The statistics load overrides no error callback.
 */
package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.RxPresenter;
import com.belrebex.qoffice.biz.clouddisk.model.DiskIndexInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskRepositoryImpl;
import com.belrebex.qoffice.biz.clouddisk.remote.CloudDiskService;

import app.avatar.ErrorMessages;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 最近使用presenter
 */
public class RecentFilePresenter extends RxPresenter<RecentFileView> {
    /**
     * Created once per presenter and shared by all three calls.
     */
    private CloudDiskService diskService = new CloudDiskRepositoryImpl();

    /**
     * Removes the entry by deleting the recent-use record under the file's key. On success the
     * view gets back the same instance that was passed in.
     */
    public void removeRecent(RecentFileInfo file) {
        // file must be non-null, because its key is read before anything is subscribed.
        subscribeCompletable(diskService.deleteRecentFile(file.getKey()), new Callback2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                getView().onRecentRemoved(file);
            }

            @Override
            public void onError2(Throwable e) {
                // The lambda shows only msg and ignores the error code.
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));
            }
        });
    }

    public void loadDiskStat(long orgId) {
        // getIndexInfo takes a list of organisation ids, so the single id is wrapped in a
        // one-element list.
        ArrayList<Long> orgIds = new ArrayList<>();
        orgIds.add(orgId);
        subscribeObservableFlagged(diskService.getIndexInfo(orgIds), new Callback2<DiskIndexInfoVo>() {
            @Override
            public void onSuccess(DiskIndexInfoVo diskIndexInfoVo) {
                // Passed to the view exactly as received, with no null check.
                DiskStatInfo diskStatInfo = diskIndexInfoVo.mDiskStatInfo;
                TreeMap<Long, DiskStatInfo> orgInfos = diskIndexInfoVo.orgInfos;
                // Stays null when orgInfos is null, empty or holds only null values, and the view
                // then receives null as its second argument.
                DiskStatInfo aviableInfo = null;
                if (orgInfos != null && !orgInfos.isEmpty()) {
                    // keep the last non-null organisation entry
                    for (Long curOrgId : diskIndexInfoVo.orgInfos.keySet()) {
                        DiskStatInfo diskStatInfo1 = diskIndexInfoVo.orgInfos.get(curOrgId);
                        if (diskStatInfo1 != null) {
                            aviableInfo = diskStatInfo1;
                        }
                    }
                }
                getView().showDiskStat(diskStatInfo, aviableInfo);
            }
        }, false);
    }

    /**
     * update is passed unchanged to getRecentFiles. Failures go to showMessage, the same way as in
     * removeRecent.
     */
    public void loadRecentFiles(boolean update) {
        subscribeObservableFlagged(diskService.getRecentFiles(update), new Callback2<List<RecentFileInfo>>() {
            @Override
            public void onSuccess(List<RecentFileInfo> list) {
                getView().showRecentFiles(list);
            }

            @Override
            public void onError2(Throwable e) {
                ErrorMessages.handleDiskError(e, (code, msg) -> getView().showMessage(msg));
            }
        }, false);
    }
}
