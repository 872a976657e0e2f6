/*
 * Serves user statuses from a static in-memory map and falls back to UserStatusRemoteRepository
 * when that map is empty. The Observable getters concatenate the cache and a remote fetch and take
 * the first non-empty map. A successful remote result replaces the cache contents as a whole. The
 * synchronous getters read only the cache and return null when nothing matches. refresh
 * repopulates the cache in the background, and recycle empties it.
 */
package com.belrebex.qoffice.userstatus.cache;

import com.belrebex.base.core.utils.RxSchedulers;
import com.belrebex.qoffice.userstatus.UserStatusRemoteRepository;
import com.belrebex.qoffice.userstatus.UserStatusRepository;
import com.belrebex.qoffice.userstatus.model.UserStatusVO;

import io.reactivex.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserStatusCacheRepository implements UserStatusRepository {
    /**
     * Static, so every instance shares one cache; the inner per-organization maps are stored as
     * received from the remote fetch.
     */
    private static Map<Long, Map<String, UserStatusVO>> cache = new ConcurrentHashMap<>();


    private Observable<Map<Long, Map<String, UserStatusVO>>> getCacheSource() {
        // Emits the live cache object itself, so an empty cache is dropped by the callers' filter.
        return Observable.just(cache);
    }

    private Observable<Map<Long, Map<String, UserStatusVO>>> fetchRemoteSource() {

        return UserStatusRemoteRepository
                .getInstance()
                .fetchAllUserStatus()
                .doOnNext((map) -> {
                    if (map != null) {
                        // The cache is replaced rather than merged, so organizations missing from
                        // the new result drop out of it.
                        cache.clear();
                        cache.putAll(map);
                    }
                }).doOnError((e) -> {
                });
    }

    @Override
    public Observable<Map<Long, Map<String, UserStatusVO>>> getAllUserStatus() {
        // Because take(1) completes as soon as a non-empty map passes, concat subscribes to the
        // remote source only when the cache is empty; if the remote result is also empty, the
        // stream completes with no item.
        return Observable
                .concat(getCacheSource(), fetchRemoteSource())
                .filter(map -> !(map == null || map.isEmpty())).take(1)
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public Observable<UserStatusVO> getUserStatus(long orgId, String uid) {
        return Observable
                .concat(getCacheSource(), fetchRemoteSource())
                .filter(map -> map != null && !map.isEmpty()).take(1)
                .map(map -> map.get(orgId).get(uid))
                .compose(RxSchedulers.applyIoMainObservable());
    }

    @Override
    public UserStatusVO getUserStatusByUid(String uid) {
        if (cache.isEmpty()) {
            return null;
        }
        // Scans every organization in the cache's iteration order and returns the first status
        // whose uid matches.
        for (Map<String, UserStatusVO> e : cache.values()) {
            for (UserStatusVO v : e.values()) {
                if (v.getUid().equals(uid)) {
                    return v;
                }
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        // 刷新同事状态
        UserStatusRemoteRepository.getInstance().fetchAllUserStatus().compose(RxSchedulers.applyIoMainObservable())
                .subscribe((orgUsMap) -> {
                    // An empty or null result leaves the existing cache untouched, and errors are
                    // ignored.
                    if (orgUsMap != null && orgUsMap.size() > 0) {
                        cache.clear();
                        cache.putAll(orgUsMap);
                    }
                }, (err) -> {
                });
    }

    @Override
    public UserStatusVO getCachedUserStatus(long orgId, String uid) {
        Map<String, UserStatusVO> statusVOMap = cache.get(orgId);
        // Returns null both for an unknown organization and for one with an empty status map.
        if (statusVOMap != null && !statusVOMap.isEmpty()) {
            return statusVOMap.get(uid);
        }
        return null;
    }

    @Override
    public void recycle() {
        if (cache != null) {
            cache.clear();
        }
    }
}
