/*
 * Contract for code that the timer thread calls when a scheduled task comes due, receiving the
 * data that was stored with the task.
 */
package com.belrebex.base.component.aace.handler;

public abstract interface TimeoutCallback {
    public abstract void onTrigger(Object data);
}
