/*
 * A raw-typed RxJava BiFunction that merges two emitted lists into the lists it was built with,
 * using WorkPresenter.mergeLists.
 */
package com.belrebex.qoffice.biz.work.presenter;

import io.reactivex.functions.BiFunction;

import java.util.List;

public final class ListMergeFunction implements BiFunction {

    public final List first;
    public final List second;

    public ListMergeFunction(List first, List second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object left, Object right) throws Exception {
        WorkPresenter.mergeLists(first, second, (List) left, (List) right);
        // Emits the list object given as first at construction, not a new list.
        return first;
    }
}
