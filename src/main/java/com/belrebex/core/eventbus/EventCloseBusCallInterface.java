package com.belrebex.core.eventbus;

/**
 * Posted to close the business-call screen.
 */
public class EventCloseBusCallInterface {
}
