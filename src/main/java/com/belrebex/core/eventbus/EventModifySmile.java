package com.belrebex.core.eventbus;

/**
 * Posted when the user changed the smile sets (order or which are shown).
 */
public class EventModifySmile {
}
