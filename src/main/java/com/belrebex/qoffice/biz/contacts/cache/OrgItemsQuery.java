package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.core.eventbus.EventQueryOrgItems;

import io.reactivex.p;

/**
 * Both methods match ContactsRepository's signatures, so one class can implement both.
 */
public interface OrgItemsQuery {

    p<EventQueryOrgItems> queryOrgItemsByBranchId(long orgId, long branchId);

    p<Long> queryOrgIdByUser(long fromUserId, boolean isCache);
}
