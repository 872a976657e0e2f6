package com.belrebex.core.eventbus;

/**
 * Posted when the session ends: the user signed out, or the server ended the session.
 */
public class EventLogout {
    /** Whether the screens that receive it should close. */
    public boolean isFinish;
    /** The reason shown to the user, or null. */
    public String errorMsg;
}
