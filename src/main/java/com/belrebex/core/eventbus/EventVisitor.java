package com.belrebex.core.eventbus;

/**
 * Posted when a visit changed: its detail id and type.
 */
public class EventVisitor {
    public long visitDetailId;
    public int visitType;
}
