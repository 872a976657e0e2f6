/*
 * Callback that DelayedTrigger runs on the main thread after its delay.
 */
package com.belrebex.document_mark.annotationview.delay;

public interface TriggerListener {
    void onTrigger();
}
