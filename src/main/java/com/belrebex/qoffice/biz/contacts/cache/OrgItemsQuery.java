/*
 * Two Observable-returning queries on an organization: its items under one branch, and a user
 * count taken with a distinct flag.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.core.eventbus.EventQueryOrgItems;

import io.reactivex.Observable;

public interface OrgItemsQuery {

    Observable<EventQueryOrgItems> queryOrgItemsByBranchId(long orgId, long branchId);

    Observable<Long> countOrgUsers(long orgId, boolean distinct);
}
