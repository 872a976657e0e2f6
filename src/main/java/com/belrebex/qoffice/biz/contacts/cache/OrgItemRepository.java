package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.core.eventbus.EventQueryOrgItems;

import io.reactivex.p;

public interface OrgItemRepository {
    /**
     * Items are queried per orgId and parentOrgId pair.
     */
    p<EventQueryOrgItems> queryOrgItems(long orgId, long parentOrgId);
    void clear();
    p<Long> queryCount(long orgId, boolean employeeOnly);
}
