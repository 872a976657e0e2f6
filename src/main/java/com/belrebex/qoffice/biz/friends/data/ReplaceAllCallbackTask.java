/*
 * Passes the replaced friends, converted to view models from the in-memory entities, to the
 * callback on the UI thread.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 全量替换回调任务
 */
class ReplaceAllCallbackTask implements Runnable {
    final ReplaceAllFriendsTask task;

    ReplaceAllCallbackTask(ReplaceAllFriendsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(task.converter.toFriendVos(task.entities));
    }
}
