package com.belrebex.qoffice.biz.clouddisk.index.presenter;

import com.belrebex.base.core.BaseView;
import com.belrebex.protocol.clouddiskstruct.CloudDiskRecycleInfo;

import java.util.ArrayList;

public interface RecycleBinView extends BaseView {
    void showRecycleList(ArrayList<CloudDiskRecycleInfo> recycleInfos);

    void onRecycleCleared();

    /**
     * position is the value the caller passed to deleteFiles.
     */
    void onFilesDeleted(int position);

    /**
     * position is the value the caller passed to restoreFiles.
     */
    void onFilesRestored(int position);
}
