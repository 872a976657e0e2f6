package com.belrebex.core.eventbus;

/**
 * Posted when the friend list changes.
 */
public class EventFriendUpdate {
}
