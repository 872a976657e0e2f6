/*
 * Callbacks through which RecentFilePresenter delivers disk statistics, the recent list and
 * removals. showDiskStat's second argument is the last non-null organisation entry, or null.
 */
package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.clouddisk.model.DiskStatInfo;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;

import java.util.List;

/**
 * 最近使用view
 */
public interface RecentFileView extends BaseView {
    void showDiskStat(DiskStatInfo diskStatInfo, DiskStatInfo organStatinfo);
    void showRecentFiles(List<RecentFileInfo> files);
    void onRecentRemoved(RecentFileInfo file);

}
