/*
 * Lazily created singleton that fetches recommended user data for an org through
 * TemplateCentreClient as an Observable, running the call on each subscription and only when the
 * inherited isThereInternetConnection check passes.
 */
package com.belrebex.qoffice.biz.work.homepage;

import android.util.Pair;

import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.templatecentre.RecommendData;
import com.belrebex.protocol.templatecentre.TemplateCentreClient;

import io.reactivex.Observable;

import java.util.ArrayList;

public class RecommendRepository extends NetworkChecker {
    private static RecommendRepository instance;

    private RecommendRepository() {
    }

    public static RecommendRepository getInstance() {
        if (instance == null) {
            synchronized (RecommendRepository.class) {
                if (instance == null) {
                    instance = new RecommendRepository();
                }
            }
        }
        return instance;
    }

    public Observable<Pair<ArrayList<RecommendData>, StringHolder>> loadRecommendUsers(Long orgId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<RecommendData> data = new ArrayList<>();
                StringHolder recommend = new StringHolder();
                // orgId is unboxed here, so a null orgId throws inside create and reaches the
                // subscriber as an error. The client fills both the list and the holder.
                int ret = TemplateCentreClient.get().getRecommendUserInfos(orgId.longValue(), data, recommend);
                if (ret == 0) {
                    // Both outputs travel together as one Pair, with the list first and the holder
                    // second.
                    emitter.onNext(new Pair<>(data, recommend));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });

    }
}
