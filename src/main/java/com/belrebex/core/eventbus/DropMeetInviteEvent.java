package com.belrebex.core.eventbus;

/**
 * Posted when a meeting invite being written is dropped, so that its open screens close.
 */
public class DropMeetInviteEvent {
}
