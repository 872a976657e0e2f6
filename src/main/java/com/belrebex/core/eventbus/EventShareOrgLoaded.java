package com.belrebex.core.eventbus;

/**
 * Posted when the shared organizations have been synced.
 */
public class EventShareOrgLoaded {
}
