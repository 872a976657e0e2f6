package com.belrebex.qoffice.biz.clouddisk.filelist;

/**
 * The delayed step of the upload error path; it refreshes the upload count through
 * presenter.loadUploadCount().
 */
class ReloadRunnable implements Runnable {
    final FileListTaskCallback callback;

    ReloadRunnable(FileListTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.presenter.loadUploadCount();
    }
}
