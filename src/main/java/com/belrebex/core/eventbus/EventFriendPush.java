package com.belrebex.core.eventbus;

/**
 * Posted when a friend push (new request or change) arrives.
 */
public class EventFriendPush {
}
