/*
 * Passes null to UpdateRequestStateTask's callback on the UI thread after the request state
 * update.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 更新请求状态回调任务
 */
class UpdateStateCallbackTask implements Runnable {
    final UpdateRequestStateTask task;

    UpdateStateCallbackTask(UpdateRequestStateTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(null);
    }
}
