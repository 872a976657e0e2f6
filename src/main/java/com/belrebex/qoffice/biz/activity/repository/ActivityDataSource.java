/*
 * Declares the activity operations that callers depend on: loading activity types, creating and
 * modifying activities, checking the member changes an edit implies, and paged activity queries.
 * Every method returns an RxJava Observable or Completable, so no work is done until a subscriber
 * attaches. ActivityRepository implements this contract by forwarding each call to the remote
 * repository.
 */
package com.belrebex.qoffice.biz.activity.repository;

import com.belrebex.base.core.utils.ValuePair;
import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.qoffice.biz.activity.model.ActivityTypeVO;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface ActivityDataSource {
    Observable<List<ActivityTypeVO>> getOrgActivityTypes();

    Completable createActivity(final ActivityVO activityVO);
    Observable<List<ActivityMemberVo>> checkModifyMembers(final ActivityVO activityVO);
    /**
     * The boolean is forwarded unchanged to the service as its modifyInfo flag; the implementation
     * changes nothing on the passed VO.
     */
    Completable modifyActivity(final ActivityVO vo, boolean b);

    Observable<List<ActivityTypeVO>> getSponsorActivityTypes();

    /**
     * The filters and nextId go to the service unchanged, and the query is limited to the current
     * organization. The Boolean in the result is the service's hasMore flag, returned next to the
     * mapped list.
     */
    Observable<ValuePair<List<ActivityVO>, Boolean>> queryActivities(final long date,
                                                                       final int type,
                                                                       final ArrayList<Integer> organizerId,
                                                                       final long longitude,
                                                                       final long latitude,
                                                                       final ArrayList<Integer> isSign,
                                                                       final ArrayList<Long> informedUsers,
                                                                       final long nextId);
}
