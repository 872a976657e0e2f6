/*
 * Loads, creates, changes and deletes an organisation's tag groups through TagGroupSrvClient. A
 * JSON copy of the list is kept in PrefsHelper under "schedule_tag_receiver". loadTagGroups emits
 * the cached list first and then the server list, which also replaces the cache. The add, modify
 * and delete calls patch that cached list after the server returns code 0, so it stays in step
 * without a reload. The cache key does not include orgId, so the cached list is one list for all
 * organisations.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.PrefsHelper;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.taggroupsrv.TagGroupDetail;
import com.belrebex.protocol.taggroupsrv.TagGroupSrvClient;
import com.belrebex.qoffice.biz.contacts.model.TagGroupVO;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TagGroupRepository extends NetworkChecker {

    private static TagGroupRepository sInstance;

    private TagGroupRepository() {
    }

    /**
     * Lazily creates the single instance on the first call.
     */
    public static TagGroupRepository getInstance() {
        if (sInstance == null) {
            sInstance = new TagGroupRepository();
        }
        return sInstance;
    }

    /**
     * Returns whatever CommonUtils.fromJsonType yields for the stored string, which may be null.
     * Callers treat null as an empty cache.
     */
    private List<TagGroupVO> loadCachedTagGroups() {
        return CommonUtils.fromJsonType(PrefsHelper.getInstance()
                .getString("schedule_tag_receiver"), new TypeToken<List<TagGroupVO>>() {
        });
    }

    private Observable<List<TagGroupVO>> loadCachedTagGroupsAsync(long orgId) {
        // Wraps the cache read in an observable on Schedulers.io and emits an empty list instead
        // of null. The orgId argument is not used.
        return Observable.<List<TagGroupVO>>create(emitter -> {
            List<TagGroupVO> cached = loadCachedTagGroups();
            emitter.onNext(cached == null ? new ArrayList<>() : cached);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }

    private Observable<List<TagGroupVO>> fetchTagGroups(long orgId) {
        return Observable.<List<TagGroupVO>>create(emitter -> {
            // With a zero code, the returned details are converted to TagGroupVO, the cache is
            // overwritten, and the list is emitted. A non-zero code becomes an AceException.
            if (isThereInternetConnection(emitter)) {
                ArrayList<TagGroupDetail> detailArrayList = new ArrayList<>();
                int code = TagGroupSrvClient.get().getTagGroupList(orgId, detailArrayList);
                if (code == 0) {
                    List<TagGroupVO> values = new ArrayList<>();
                    for (TagGroupDetail tagGroupDetail : detailArrayList) {
                        values.add(new TagGroupVO(tagGroupDetail));
                    }
                    // do cache
                    saveTagGroupCache(values);
                    emitter.onNext(values);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private void saveTagGroupCache(List<TagGroupVO> results) {
        PrefsHelper.getInstance().putString2("schedule_tag_receiver", CommonUtils.toJson(results));
    }

    /**
     * Replaces an item that TagGroupVO equality matches, keeping its position. Otherwise it
     * inserts the item at the front. For example, upserting B into [A, B, C] keeps [A, B', C],
     * while a new D gives [D, A, B, C].
     */
    private void upsertTagGroupCache(TagGroupVO item) {
        List<TagGroupVO> result = loadCachedTagGroups();
        if (result == null) {
            result = new ArrayList<>();
        }
        if (result.contains(item)) {
            int index = result.indexOf(item);
            result.remove(index);
            result.add(index, item);
        } else {
            result.add(0, item);
        }
        saveTagGroupCache(result);
    }

    /**
     * Does nothing when there is no cache.
     */
    private void removeTagGroupFromCache(TagGroupVO vo) {
        List<TagGroupVO> result = loadCachedTagGroups();
        if (result == null) {
            return;
        }
        // Removal depends on TagGroupVO equality, because deleteTagGroup passes an instance built
        // from the id alone.
        result.remove(vo);
        saveTagGroupCache(result);
    }

    public Completable addTagGroup2(long orgId, TagGroupVO vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                LongHolder id = new LongHolder();
                // The server returns the new group's id in the LongHolder, and it is set on vo
                // before caching so the cached copy carries that id.
                int code = TagGroupSrvClient.get().addTagGroup(orgId, vo.toAce(), id);
                if (code == 0) {
                    vo.setBId(id.getValue());
                    upsertTagGroupCache(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Completable deleteTagGroup(long orgId, long bizId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int code = TagGroupSrvClient.get().delTagGroup(orgId, bizId);
                if (code == 0) {
                    // Removes the cached group only after the server confirms the deletion.
                    removeTagGroupFromCache(new TagGroupVO(bizId));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    public Observable<List<TagGroupVO>> loadTagGroups(long orgId) {
        // concat waits for the cache emission to complete before calling the server, so the cached
        // list always arrives first.
        return Observable.concat(loadCachedTagGroupsAsync(orgId), fetchTagGroups(orgId));
    }

    public Completable modifyTagGroup(long orgId, TagGroupVO vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The cache is updated only after the server accepts the change.
                int code = TagGroupSrvClient.get().modTagGroup(orgId, vo.toAce());
                if (code == 0) {
                    upsertTagGroupCache(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
