package com.belrebex.core.eventbus;

/**
 * Posted when the contacts search index has been built.
 */
public class EventContactsIndexEnd {
}
