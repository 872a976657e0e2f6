/*
 * Callbacks the group-space presenter makes on its screen: one for each kind of finished request
 * (permission, single upload, batch upload, delete, remove, list), plus getAdapter, which
 * removeFile uses to redraw rows when a task is removed without deleting.
 */
package com.belrebex.qoffice.biz.im.file;

import androidx.recyclerview.widget.RecyclerView;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;

import java.util.List;

public interface GroupSpaceFileView extends BaseView {
    void onPermissionResult(boolean isSuccess);

    void onFileUpdated(GroupSpaceFileVo oldFile, GroupSpaceFileVo newFile);

    void onFilesDeleted(List<GroupSpaceFileVo> fileList);

    void onFileRemoved(GroupSpaceFileVo file);

    void onFilesUploaded(List<GroupSpaceFileVo> fileList);

    void onFileListLoaded(List<GroupSpaceFileVo> list);

    RecyclerView.Adapter getAdapter();

}
