/*
 * Reports that DeleteFriendTask has finished by passing null to its callback on the UI thread.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 删除好友回调任务
 */
class DeleteCallbackTask implements Runnable {
    final DeleteFriendTask task;

    DeleteCallbackTask(DeleteFriendTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(null);
    }
}
