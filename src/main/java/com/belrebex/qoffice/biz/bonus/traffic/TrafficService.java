/*
 * Declares the traffic bonus operations as RxJava observables: looking up a give's detail, sending
 * to a user list, and giving by id.
 */
package com.belrebex.qoffice.biz.bonus.traffic;

import com.belrebex.protocol.traffic.GiveDetail;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface TrafficService {

    Observable<GiveDetail> getGiveDetail(long giveId);

    Observable<Long> sendTraffic2(String blessing, int flow, long bonusId, ArrayList<String> userList);

    Observable<Boolean> giveTraffic2(long giveId, int bonusId);

}
