/*
 * Carries the filtered user search made by searchMore (searchUsersFiltered) into the RxJava
 * emitter that method created. A reply yields one emitted SelectVO list and completion, and a
 * failure yields an AceException error.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.search;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.DataCallback;
import com.belrebex.qoffice.biz.contacts.search.SearchResult;

import io.reactivex.ObservableEmitter;

import java.util.List;

class MoreSearchCallback implements DataCallback<List<SearchResult>>{
    final ObservableEmitter emitter;
    final SelectPersonSearcher presenter;
    final String keyword;

    MoreSearchCallback(SelectPersonSearcher presenter, ObservableEmitter emitter, String keyword) {
        this.presenter = presenter;
        this.emitter = emitter;
        this.keyword = keyword;
    }

    /**
     * Empty or null replies still emit one entry, the keyword fallback from buildResults.
     */
    @Override
    public void onDataReceived(List<SearchResult> list) {
        emitter.onNext(presenter.buildResults(list, keyword));
        emitter.onComplete();
    }

    /**
     * Forwards the failure code and message unchanged.
     */
    @Override
    public void onException(int code, String error) {
        emitter.onError(new AceException(code, error));
    }
}
