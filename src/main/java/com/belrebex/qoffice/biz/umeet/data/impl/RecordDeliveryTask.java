/*
 * Hands a list loaded by RecordLoadTask to that task's callback, and does nothing when the
 * callback is null.
 */
package com.belrebex.qoffice.biz.umeet.data.impl;

import java.util.List;

class RecordDeliveryTask implements Runnable {
    final RecordLoadTask loadTask;
    final List records;

    RecordDeliveryTask(RecordLoadTask loadTask, List records) {
        this.loadTask = loadTask;
        this.records = records;
    }

    public void run() {
        if (this.loadTask.callback != null) {
            this.loadTask.callback.onDataReceived(this.records);
        }
    }
}
