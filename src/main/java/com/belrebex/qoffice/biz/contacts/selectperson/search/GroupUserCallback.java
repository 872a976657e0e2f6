/*
 * Converts a group-member lookup reply into a deduplicated user set on the emitter that
 * groupUsersById created. groupUsers zips these streams, so every reply must emit exactly once.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class GroupUserCallback implements DataCallback<List<UserVo>>{
    final ObservableEmitter emitter;

    /**
     * The presenter argument is accepted but not stored; only the emitter is kept.
     */
    GroupUserCallback(SelectPersonSearcher presenter, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * A null or empty list becomes an empty set rather than null, so the zip in groupUsers always
     * receives a collection.
     */
    @Override
    public void onDataReceived(List<UserVo> result) {
        Set<UserVo> userVoSet;
        if (CollectionUtils.isNotEmptyCollection(result)) {
            userVoSet = new HashSet<>(result);
        } else {
            userVoSet = Collections.emptySet();
        }
        emitter.onNext(userVoSet);
        emitter.onComplete();
    }

    /**
     * An error here fails the zip in groupUsers and, through it, resolveSelection.
     */
    @Override
    public void onException(int code, String error) {
        emitter.onError(new AceException(code, error));

    }
}
