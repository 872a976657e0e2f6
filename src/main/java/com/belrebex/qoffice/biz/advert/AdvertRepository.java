/*
 * A single shared instance that fetches the adverts for a client target as an Observable. On each
 * subscription it checks connectivity through the inherited checker, then calls getByTarget. That
 * call fills an advert list and an update-time holder. Result 0 emits both as one Pair and
 * completes; any other code fails with an AceException carrying the code.
 */
package com.belrebex.qoffice.biz.advert;

import io.reactivex.Observable;

import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.advertise.AdvDTO;
import com.belrebex.protocol.advertise.ClientParam;
import com.belrebex.protocol.advertise.ClientServiceClient;


import java.util.ArrayList;

public class AdvertRepository extends NetworkChecker {

    private static AdvertRepository instance = null;

    private AdvertRepository() {}

    /**
     * Lazily created under the class lock; later calls return the same object.
     */
    public static AdvertRepository getInstance() {
        if (instance == null) {
            synchronized (AdvertRepository.class) {
                if (instance == null) {
                    instance = new AdvertRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 根据目标获取广告
     */
    public Observable<Pair<ArrayList<AdvDTO>, LongHolder>> getAdvertsByTarget(ClientParam param) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                ArrayList<AdvDTO> adverts = new ArrayList<>();
                // getByTarget fills this holder alongside the list, and it is paired second in the
                // emitted value.
                LongHolder updateTime = new LongHolder();
                int result = ClientServiceClient.get().getByTarget(param, adverts, updateTime);
                if (result == 0) {
                    e.onNext(new Pair<>(adverts, updateTime));
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }
}
