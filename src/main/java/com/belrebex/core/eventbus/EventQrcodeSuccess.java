/*
 * Event carrying one boolean outcome, isSuccess, set at construction.
 */
package com.belrebex.core.eventbus;

public class EventQrcodeSuccess {
    public boolean isSuccess;

    public EventQrcodeSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
