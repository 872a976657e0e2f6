/*
 * Contract for reading users' statuses keyed by organization id and uid, either as Observables or
 * synchronously from cached data, plus refreshing and clearing them.
 */
package com.belrebex.qoffice.userstatus;

import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.Map;

public interface UserStatusRepository {
    Observable<Map<Long, Map<String, UserStatusVO>>> getAllUserStatus();

    Observable<UserStatusVO> getUserStatus(long orgId, String uid);

    UserStatusVO getUserStatusByUid(String uid);

    void refresh();

    UserStatusVO getCachedUserStatus(long orgId, String uid);

    void recycle();
}
