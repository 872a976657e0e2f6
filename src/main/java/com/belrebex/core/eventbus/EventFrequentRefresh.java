package com.belrebex.core.eventbus;

/**
 * Posted when the frequent contacts change.
 */
public class EventFrequentRefresh {
}
