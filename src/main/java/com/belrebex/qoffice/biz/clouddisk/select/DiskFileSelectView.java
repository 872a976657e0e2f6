package com.belrebex.qoffice.biz.clouddisk.select;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import java.util.List;

/**
 * showFileDetail receives either a file path with groupFileId 0, or an empty path with a group
 * file id.
 */
public interface DiskFileSelectView extends BaseView {
    void showFileList(List<BaseFileInfo> fileInfoVos);

    void onError(String msg);

    void showFileDetail(DiskFileInfoVo fileInfoVo, String filePath, long groupFileId);

    void onCopySuccess();


    void onMoveSuccess();


}
