package com.belrebex.core.eventbus;

/**
 * Posted when the phone meeting orders changed, so that their lists reload.
 */
public class OrderPhoneListUpdateEvent {
}
