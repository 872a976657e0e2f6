/*
 * On the UI thread, reloads every friend from the table and passes them to the callback as view
 * models, so the result includes rows the sync did not touch.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 同步好友回调任务
 */
class SyncCallbackTask implements Runnable {
    final SyncFriendsTask task;

    SyncCallbackTask(SyncFriendsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(task.converter.toFriendVos(task.store.loadAllFriendEntities()));
    }
}
