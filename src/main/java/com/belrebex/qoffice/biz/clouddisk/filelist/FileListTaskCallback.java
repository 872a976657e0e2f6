/*
 * Receives the upload group's job outcomes. Both a finished and a failed job show the task's list
 * or item through showFiles, and a failure also schedules ReloadRunnable after 300 ms to refresh
 * the upload count.
 */
package com.belrebex.qoffice.biz.clouddisk.filelist;

import com.belrebex.component.util.ThreadUtils;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadJob;
import com.belrebex.qoffice.biz.clouddisk.upload.UploadQueue;

class FileListTaskCallback implements UploadQueue.QueueListener {
    final FileListTask task;

    FileListTaskCallback(FileListTask task) {
        this.task = task;
    }

    @Override
    public void onError(UploadJob job, Throwable e) {
        task.presenter.showFiles(task.list, task.vo);
        ThreadUtils.postDelayed(new ReloadRunnable(FileListTaskCallback.this), 300L);
    }

    @Override
    public void onFinished(UploadJob job) {
        task.presenter.showFiles(task.list, task.vo);
    }
}
