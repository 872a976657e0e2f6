/*
 * Passes null to SetRequestDeletedTask's callback on the UI thread once the flag is written.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 设置删除状态回调任务
 */
class SetDeletedCallbackTask implements Runnable {
    final SetRequestDeletedTask task;

    SetDeletedCallbackTask(SetRequestDeletedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(null);
    }
}
