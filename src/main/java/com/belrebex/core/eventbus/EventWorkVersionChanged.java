/*
 * Wraps one homepageV string, which is null until set by the one-argument constructor or
 * setHomepageV.
 */
package com.belrebex.core.eventbus;

public class EventWorkVersionChanged {
    private String homepageV;

    public EventWorkVersionChanged() {
    }

    public String getHomepageV() {
        return homepageV;
    }

    public void setHomepageV(String homepageV) {
        this.homepageV = homepageV;
    }

    public EventWorkVersionChanged(String homepageV) {
        this.homepageV = homepageV;
    }
}
