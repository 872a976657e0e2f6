/*
 * Contract for collection operations: a paged fetch from a collect time, and add and delete by
 * unique id, each as an RxJava stream.
 */
package com.belrebex.qoffice.biz.collection.remote;

import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface CollectionDataSource {
    Observable<CollectionListVo> fetchCollections(long time);

    Completable addCollection(CollectionVo vo);

    Completable deleteCollection(String uniqueId);
}
