/*
 * Declares reactive access to recent receiver groups: a stream of the stored list, plus
 * completables that save one group or rename it.
 */
package com.belrebex.qoffice.biz.contacts.cache;

import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface ConversationManager {

    Observable<List<RecentGroupVo>> getRecentGroups();

    Completable saveRecentGroup(RecentGroupVo vo);

    /** Renames the recent receiver group with this id. */
    Completable updateRecentGroup(long id, String name);
}
