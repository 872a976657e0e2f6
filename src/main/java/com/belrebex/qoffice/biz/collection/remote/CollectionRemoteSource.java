/*
 * Calls the collect protocol client to add, delete and page collection entries. Each blocking call
 * is wrapped in an RxJava stream that runs when subscribed. Every call first checks connectivity
 * through the inherited network checker and does nothing further here when that check returns
 * false. A zero error code counts as success; any other code is delivered as an AceException
 * carrying that code.
 */
package com.belrebex.qoffice.biz.collection.remote;

import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.collect.CollectClient;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CollectionRemoteSource extends NetworkChecker {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static CollectionRemoteSource instance;

    private CollectionRemoteSource() {

    }

    public static CollectionRemoteSource getInstance() {
        if (instance == null) {
            instance = new CollectionRemoteSource();
        }
        return instance;
    }

    /**
     * The view object is converted to the protocol's form before sending, and completion means the
     * server returned code zero.
     */
    public Completable addCollection(CollectionVo vo) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int errCode = CollectClient.get().addInfo(CollectionMapper.INSTANCE.vo2Ace(vo));
                if (errCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    public Completable deleteCollection(String uniqueId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int errCode = CollectClient.get().delInfo(uniqueId);
                if (errCode == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

    /**
     * getData fills infoList and hasMoreHolder as out parameters. On success, each entry is mapped
     * to a view object, and a single CollectionListVo with the has-more flag is emitted before
     * completion.
     */
    public Observable<CollectionListVo> fetchCollections(long collectTime) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CollectInfo> infoList = new ArrayList<>();
                BooleanHolder hasMoreHolder = new BooleanHolder();
                // pages of 20 entries starting at the given collect time
                int errCode = CollectClient.get().getData(collectTime, 20L, infoList, hasMoreHolder);
                if (errCode == 0) {
                    List<CollectionVo> voList = new ArrayList<>(infoList.size());

                    for (CollectInfo info : infoList) {
                        voList.add(CollectionMapper.INSTANCE.ace2Vo(info));
                    }
                    emitter.onNext(new CollectionListVo(voList, hasMoreHolder.getValue()));
                    emitter.onComplete();
                } else {
                    // On failure no list is emitted, only the error.
                    emitter.onError(new AceException(errCode));
                }
            }
        });
    }

}
