package com.belrebex.core.eventbus;

/**
 * Posted when the user switched to another organisation.
 */
public class EventOrgChange {
}
