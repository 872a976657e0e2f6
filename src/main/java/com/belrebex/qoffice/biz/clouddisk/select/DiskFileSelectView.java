package com.belrebex.qoffice.biz.clouddisk.select;

import com.belrebex.base.core.BaseView;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;

import java.util.List;

/**
 * onPickedFileCopied receives either the copied file's id as code with groupFileId 0, or an
 * empty code with a group file id.
 */
public interface DiskFileSelectView extends BaseView {
    void showFileList(List<BaseFileInfo> fileInfoVos);

    void onError(String msg);

    void onPickedFileCopied(DiskFileInfoVo fileInfoVo, String code, long groupFileId);

    void onCopySuccess();


    void onMoveSuccess();


}
