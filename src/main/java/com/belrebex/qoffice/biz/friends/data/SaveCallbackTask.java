/*
 * Passes null to SaveFriendTask's callback on the UI thread once the friend has been written.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 保存好友回调任务
 */
class SaveCallbackTask implements Runnable {
    final SaveFriendTask task;

    SaveCallbackTask(SaveFriendTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(null);
    }
}
