/*
 * Declares reactive lookups of org items under a parent org, plus a count of items, and a way to
 * clear what is held.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.core.eventbus.EventQueryOrgItems;

import io.reactivex.Observable;

public interface OrgItemRepository {
    Observable<EventQueryOrgItems> queryOrgItems(long orgId, long parentOrgId);
    void clear();
    Observable<Long> queryCount(long orgId, boolean employeeOnly);
}
