/*
 * Empty marker class; receivers can tell it only by its type.
 */
package com.belrebex.core.eventbus;

public class EventGetTeamDetail {
}
