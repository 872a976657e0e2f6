/*
 * Wraps two contacts-database queries as RxJava Observables. One emits a single event holding a
 * department's users and child branches; the other emits an organisation's user count. Each query
 * runs when subscribed, on the subscribing thread, then emits once and completes. An exception
 * thrown by the database manager inside subscribe is routed to onError by Observable.create.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.core.eventbus.EventQueryOrgItems;
import com.belrebex.qoffice.biz.contacts.cache.OrgItemsQuery;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class OrgItemsDataSourceImpl implements OrgItemsQuery {

	@Override
	public Observable<EventQueryOrgItems> queryOrgItemsByBranchId(long orgId, long branchId) {
		return Observable.create(new ObservableOnSubscribe<EventQueryOrgItems>() {
			@Override
			public void subscribe(ObservableEmitter<EventQueryOrgItems> e) throws Exception {
				// Both queries run one after the other before anything is emitted. Their results
				// go into the event as returned.
				List<UserVo> userList = ServiceLocator.getInstance().getContactsDbManager().findUserVosInDept(orgId, branchId);
				List<BranchVo> branchVoList = ServiceLocator.getInstance().getContactsDbManager().findChildBranches(orgId, branchId);
				EventQueryOrgItems event = new EventQueryOrgItems();
				event.branchVoList = branchVoList;
				event.userVoList = userList;
				e.onNext(event);
				e.onComplete();
			}
		});
	}

	/**
	 * Emits the count from the manager once, then completes. A null count would make onNext throw.
	 */
	@Override
	public Observable<Long> countOrgUsers(long orgId, boolean distinct) {
		return Observable.create(new ObservableOnSubscribe<Long>() {
			@Override
			public void subscribe(ObservableEmitter<Long> e) throws Exception {
				Long userCount = ServiceLocator.getInstance().getContactsDbManager().countUsersInOrg(orgId, distinct);
				e.onNext(userCount);
				e.onComplete();
			}
		});
	}
}
