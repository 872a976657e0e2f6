package com.belrebex.core.eventbus;

/**
 * Posted with the count of unread new users matched from the phone's contacts.
 */
public class EventMatchedFriends {
    public int count;

    public EventMatchedFriends(int count) {
        this.count = count;
    }
}
