package com.belrebex.core.eventbus;

/**
 * Posted when the user's roles in an organization change.
 */
public class EventUpdateOrgRole {
}
