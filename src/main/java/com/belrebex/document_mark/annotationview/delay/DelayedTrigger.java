/*
 * Debounces calls: each schedule cancels any pending run and posts a fresh one on the main thread
 * 2 seconds later, so the listener fires only once calls stop for that long.
 */
package com.belrebex.document_mark.annotationview.delay;

import android.os.Handler;
import android.os.Looper;

/**
 * 延迟触发帮助类
 **/
public class DelayedTrigger {
    /**
     * Private to this object, so clearing all of its callbacks affects only tasks posted here.
     */
    private Handler handler;
    private TriggerListener listener;

    public DelayedTrigger(TriggerListener listener) {
        this.handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
    }

    public void schedule() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new TriggerTask(1, this.listener), 2000L);
    }

    public void cancel() {
        this.handler.removeCallbacksAndMessages(null);
    }
}
