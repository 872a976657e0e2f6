/*
 * Carries one public flag, updateOrgnization, which defaults to false.
 */
package com.belrebex.core.eventbus;

public class EventFileAllPerson {
    public boolean updateOrgnization;//是否更新组织结构
}
