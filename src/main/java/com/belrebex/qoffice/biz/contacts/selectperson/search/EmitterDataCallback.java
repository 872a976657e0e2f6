/*
 * Adapts a DataCallback that reports group members to an RxJava emitter, so loadGroupUsers can
 * subscribe to it as an Observable.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.contacts.model.UserVo;

import java.util.Collections;
import java.util.List;

import io.reactivex.ObservableEmitter;

// Forwards the group member result to an Rx emitter.
class EmitterDataCallback implements DataCallback<List<UserVo>> {
    final ObservableEmitter emitter;

    EmitterDataCallback(SelectFragmentPresenter selectFragmentPresenter, ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onDataReceived(List<UserVo> members) {
        // RxJava 2 rejects null in onNext, so a null or empty member list is sent as an empty list
        // and then completed.
        emitter.onNext(!CollectionUtils.isNotEmptyCollection(members) ? Collections.emptyList() : members);
        emitter.onComplete();
    }

    @Override
    public void onException(int errno, String errorMsg) {
        // Keeps the error number and message together in an AceException.
        emitter.onError(new AceException(errno, errorMsg));
    }
}
