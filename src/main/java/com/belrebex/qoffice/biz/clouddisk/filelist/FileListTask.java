/*
 * Handed to ThreadUtils.execute by startUploads. When run, it starts the upload group with a
 * FileListTaskCallback, carrying the presenter, list and item that showFiles needs later.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.upload.DiskTaskGroup;

import java.util.List;

class FileListTask implements Runnable {
    final DiskFileListPresenter presenter;
    final DiskTaskGroup group;
    final List list;
    final DiskFileInfoVo vo;

    FileListTask(DiskFileListPresenter presenter, DiskTaskGroup group, List list, DiskFileInfoVo vo) {
        this.presenter = presenter;
        this.group = group;
        this.list = list;
        this.vo = vo;
    }

    @Override
    public void run() {
        group.start(new FileListTaskCallback(this));
    }
}
