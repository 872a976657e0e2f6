/*
 * A single shared instance that exposes the advert management service calls (save, delete, list
 * and sort) as RxJava streams. Each stream runs its blocking ManageServiceClient call only when
 * subscribed, on the subscribing thread, once per subscriber. It first passes the emitter to the
 * inherited isThereInternetConnection. If that returns false, this code emits nothing further. A
 * result code of 0 means success; any other code fails the stream with an AceException that
 * carries the code. Out-parameters are created here, filled by the client, and emitted only on
 * success.
 */
package com.belrebex.qoffice.biz.advert;

import io.reactivex.Completable;

import io.reactivex.Observable;

import android.util.Pair;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.protocol.advertise.AdvDTO;
import com.belrebex.protocol.advertise.ListParam;
import com.belrebex.protocol.advertise.ManageServiceClient;


import java.util.ArrayList;

public class AdvertManageRepository extends NetworkChecker {

    private static AdvertManageRepository instance = null;

    private AdvertManageRepository() {}

    /**
     * The first call creates the instance under the class lock. Every later call returns that same
     * object.
     */
    public static AdvertManageRepository getInstance() {
        if (instance == null) {
            synchronized (AdvertManageRepository.class) {
                if (instance == null) {
                    instance = new AdvertManageRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 保存广告
     */
    public Observable<ArrayList<Long>> saveAdverts(ArrayList<AdvDTO> originList) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // advSave fills this list as an out-parameter. The list is emitted once, followed
                // by completion, only when the result is 0.
                ArrayList<Long> advIds = new ArrayList<>();
                int result = ManageServiceClient.get().advSave(originList, advIds);
                if (result == 0) {
                    e.onNext(advIds);
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * 删除广告
     */
    public Completable deleteAdvert(Long advId) {
        // A Completable carries no value: it completes on result 0 and fails with the code
        // otherwise.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = ManageServiceClient.get().advDel(advId);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * 获取广告列表
     */
    public Observable<Pair<IntHolder, ArrayList<AdvDTO>>> getAdvertList(ListParam param) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // advList fills both holders together. They are emitted as a single Pair of total
                // and adverts, and the stream completes after that one item.
                IntHolder total = new IntHolder();
                ArrayList<AdvDTO> adverts = new ArrayList<>();
                int result = ManageServiceClient.get().advList(param, total, adverts);
                if (result == 0) {
                    e.onNext(new Pair<>(total, adverts));
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * 广告排序
     */
    public Completable sortAdverts(ArrayList<AdvDTO> sortList) {
        // sortList is handed to advSort as given, with no checks here.
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = ManageServiceClient.get().advSort(sortList);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }
}
