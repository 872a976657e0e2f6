package com.belrebex.core.eventbus;

/**
 * Posted when the app comes back to the foreground without a saved state to restore.
 */
public class EventEntryForegroundNotSave {
}
