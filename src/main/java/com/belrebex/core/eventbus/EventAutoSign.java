package com.belrebex.core.eventbus;

/**
 * Posted when an automatic sign-in took place.
 */
public class EventAutoSign {
}
