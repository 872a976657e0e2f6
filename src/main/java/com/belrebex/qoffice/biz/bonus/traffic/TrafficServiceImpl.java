/*
 * Turns each blocking TrafficClient call into an RxJava Observable. Each method makes its call on
 * subscription. A status of 0 counts as success, so one value is emitted and the stream completes.
 * Any other status is reported through an AceException that carries the code.
 */
package com.belrebex.qoffice.biz.bonus.traffic;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.traffic.GiveDetail;
import com.belrebex.protocol.traffic.TrafficClient;

import io.reactivex.Observable;

import java.util.ArrayList;

public class TrafficServiceImpl implements TrafficService {

    @Override
    public Observable<GiveDetail> getGiveDetail(long giveId) {
        // Observable.create runs this body for every subscriber, so each subscription repeats the
        // client call on whatever scheduler the subscriber chose.
        return Observable.create(observableEmitter -> {
            // The client fills this object in place, and it is emitted only when the call returns
            // 0.
            GiveDetail giveDetail = new GiveDetail();
            int result = TrafficClient.get().checkTrafficExpired(giveId, giveDetail);
            if (result == 0) {
                observableEmitter.onNext(giveDetail);
                observableEmitter.onComplete();
            } else {
                observableEmitter.onError(new AceException(result));
                // The emitter has already terminated after onError, so this onComplete has no
                // effect.
                observableEmitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Long> sendTraffic2(String blessing, int flow, long bonusId, ArrayList<String> userList) {
        return Observable.create(observableEmitter -> {
            // Receives the new give id from the client, which becomes the Observable's single
            // value.
            LongHolder longHolder = new LongHolder();
            int result = TrafficClient.get().sendTraffic(blessing, flow, bonusId, userList, longHolder);
            if (result == 0) {
                observableEmitter.onNext(longHolder.getValue());
                observableEmitter.onComplete();
            } else {
                observableEmitter.onError(new AceException(result));
                observableEmitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Boolean> giveTraffic2(long giveId, int bonusId) {
        return Observable.create(observableEmitter -> {
            int result = TrafficClient.get().giveTraffic(giveId, bonusId);
            if (result == 0) {
                observableEmitter.onNext(true);
                observableEmitter.onComplete();
            } else {
                observableEmitter.onError(new AceException(result));
                observableEmitter.onComplete();
            }

        });
    }

}
