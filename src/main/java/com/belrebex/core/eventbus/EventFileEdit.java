/*
 * Has no fields; the type alone is the signal.
 */
package com.belrebex.core.eventbus;

public class EventFileEdit {
}
