/*
 * Delivers a null result to the clear task's callback once the friend table has been emptied.
 */
package com.belrebex.qoffice.biz.friends.data;

/**
 * 清空好友回调任务
 */
class ClearCallbackTask implements Runnable {
    final ClearFriendsTask task;

    ClearCallbackTask(ClearFriendsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onDataReceived(null);
    }
}
