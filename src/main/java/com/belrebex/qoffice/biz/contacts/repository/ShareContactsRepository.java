package com.belrebex.qoffice.biz.contacts.repository;

import com.belrebex.core.eventbus.EventQueryOrgItems;

import io.reactivex.Observable;

/**
 * The contacts that organisations share with the user: counts and items of a department from the
 * local copy, and the background sync that keeps that copy current.
 */
public interface ShareContactsRepository {
    Observable<Long> countOrgUsers(long orgId, boolean distinct);

    Observable<EventQueryOrgItems> queryOrgItems(long orgId, long departmentId);

    void startSyncShareContacts();
}
