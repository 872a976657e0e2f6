/*
 * Stand-in for the vivo push SDK, which no registry here serves (a push service is not rebuilt).
 * Own code, written from this project's calls: turning push on reports that no service is there.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
    private String skipContent;

    public String getSkipContent() {
        return skipContent;
    }
}
