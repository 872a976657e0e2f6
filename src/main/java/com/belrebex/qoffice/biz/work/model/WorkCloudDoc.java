/*
 * Holds the list of recently viewed cloud disk files and hands back at most four of them.
 */
package com.belrebex.qoffice.biz.work.model;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.clouddisk.model.RecentFileInfo;

import java.util.List;

/**
 * 云盘最近文档
 */
public class WorkCloudDoc {

    //最近浏览的文档列表
   private List<RecentFileInfo> mRecentFileInfoList;

    public WorkCloudDoc(){}

    public WorkCloudDoc(List<RecentFileInfo> recentFileInfo){
        mRecentFileInfoList = recentFileInfo;
    }

    public void setRecentFileInfoList(List<RecentFileInfo> recentFileInfoList){
        mRecentFileInfoList = recentFileInfoList;
    }

    public List<RecentFileInfo> getRecentFileInfoList() {
        // A six-entry list comes back as subList(0, 4), a view of entries 0 to 3 backed by the
        // stored list, so changes through one show in the other; shorter lists come back
        // unchanged.
        if (CollectionUtils.isNotEmptyCollection(mRecentFileInfoList) && mRecentFileInfoList.size() > 4) {
            return mRecentFileInfoList.subList(0, 4);
        }
        return mRecentFileInfoList;
    }
}
