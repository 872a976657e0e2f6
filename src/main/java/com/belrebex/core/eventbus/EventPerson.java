package com.belrebex.core.eventbus;

/**
 * Posted to the person detail screen; isShowPhone shows the phone numbers.
 */
public class EventPerson {
    public boolean isShowPhone;
}
