/*
 * Lazily created singleton that fetches the sales scene URL for an org from ClockStatClient as an
 * Observable, run on each subscription and only when the inherited isThereInternetConnection check
 * passes.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.clockstat.ClockStatClient;

import io.reactivex.Observable;

public class SalesSceneRepository extends NetworkChecker {
    private static SalesSceneRepository instance;

    private SalesSceneRepository() {
    }

    public static SalesSceneRepository getInstance() {
        if (instance == null) {
            synchronized (SalesSceneRepository.class) {
                if (instance == null) {
                    instance = new SalesSceneRepository();
                }
            }
        }
        return instance;
    }

    public Observable<StringHolder> loadSalesSceneUrl(Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                StringHolder url = new StringHolder();
                // A null orgId throws on unboxing inside create and surfaces as onError; on return
                // 0 the filled StringHolder is emitted, otherwise an AceException carries the
                // code.
                int ret = ClockStatClient.get().getSalesSceneUrl(orgId.longValue(), url);
                if (ret == 0) {
                    emitter.onNext(url);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });

    }
}
