/*
 * Runnable that calls onTrigger only when its type is 1 and a listener is present; DelayedTrigger
 * posts it with type 1.
 */
package com.belrebex.document_mark.annotationview.delay;

public class TriggerTask implements Runnable {

    private int type;

    private TriggerListener listener;

    public TriggerTask(int type, TriggerListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener == null) {
            return;
        }

        if (this.type == 1) {
            this.listener.onTrigger();
        }
    }
}
