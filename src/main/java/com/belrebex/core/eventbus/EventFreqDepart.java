package com.belrebex.core.eventbus;

/**
 * Posted when the frequent departments change.
 */
public class EventFreqDepart {
}
