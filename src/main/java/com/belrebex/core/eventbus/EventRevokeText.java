package com.belrebex.core.eventbus;

/**
 * Posted to re-edit the text of a message that was revoked.
 */
public class EventRevokeText {
    public String text;

    public EventRevokeText(String text) {
        this.text = text;
    }
}
