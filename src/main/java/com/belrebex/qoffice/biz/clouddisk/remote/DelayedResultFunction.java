package com.belrebex.qoffice.biz.clouddisk.remote;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Ignores the incoming item and continues with the given source.
 */
public final class DelayedResultFunction implements Function {
    public final Observable source;

    public DelayedResultFunction(Observable source) {
        this.source = source;
    }

    /**
     * Returns the same source instance for every item. The source is never rebuilt per call.
     */
    @Override
    public final Object apply(Object v) throws Exception {
        return source;
    }
}
