package com.belrebex.core.eventbus;

/**
 * Posted when a department is added, edited or deleted.
 */
public class EventOnUpdateDeptment {
}
