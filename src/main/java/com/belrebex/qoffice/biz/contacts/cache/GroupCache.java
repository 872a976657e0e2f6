/*
 * Declares a group store that is read through Observables, by direct lookup on id, branch or name,
 * and by a callback-based token lookup. Two default getGroup overloads delegate to getGroupById.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.im.model.GroupVo;

import io.reactivex.Observable;

import java.util.List;

public interface GroupCache {
    Observable<List<GroupVo>> loadGroups(boolean refresh);

    void clear();

    /**
     * The group arrives through the callback, not as a return value.
     */
    void getGroupInfoByToken(long groupId, String token, String uid, DataCallback<GroupVo> callback);

    void deleteGroup(long cid);

    GroupVo getGroupByBranch(long orgId, long branchId);

    GroupVo getGroupById(long cid);

    default GroupVo getGroup(long cid) {
        return getGroupById(cid);
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric id, for example "12a".
     */
    default GroupVo getGroup(String cid) {
        return getGroupById(Long.parseLong(cid));
    }

    GroupVo getGroupByName(String groupName);

    Observable<List<GroupVo>> getGroups();
}
