/*
 * Wraps blocking client calls in RxJava streams for the service tab: each method builds an
 * Observable whose body runs only on subscribe, checks the network, makes one call, and maps a
 * zero return to a value and any other to an AceException carrying that code. Card and server-info
 * results are written to ServiceWorkCache before they are emitted, so the cache already holds them
 * when a subscriber reacts. Each subscription repeats the call.
 */
package com.belrebex.qoffice.biz.enterpriseserve.repository;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.appcenter.DispatchCardCenterServiceClient;
import com.belrebex.protocol.appcenter.EnterpriseServeClient;
import com.belrebex.protocol.cmmchotactive.HotActivityClient;
import com.belrebex.protocol.cmmchotactive.HotActivityResponse;
import com.belrebex.protocol.homepage.EntServerInfo;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.protocol.modem.CtResource;
import com.belrebex.protocol.modem.CtResourceServiceClient;
import com.belrebex.protocol.worknum.WorkNumClient;
import com.belrebex.protocol.worknum.WorkNumText;
import com.belrebex.qoffice.biz.enterpriseserve.helper.ServerParamBuilder;
import com.belrebex.qoffice.biz.enterpriseserve.model.CtResourceVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.EntServerInfoVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.MyCardVO;
import com.belrebex.qoffice.biz.enterpriseserve.model.mapper.EnterpriseServiceMapper;
import com.belrebex.qoffice.biz.enterpriseserve.repository.cache.ServiceWorkCache;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.work.cache.WorkCache;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import app.core.service.locator.ServiceLocator;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The service tab's data: its cards (cached per org), the service apps, the mobile account's
 * remaining resources, hot activities and the work number texts.
 */
public class EnterpriseServiceRepository extends NetworkChecker {

    /** The service tab's id at the card centre. */
    public static final int SERVICE_TAB_ID = 4;

    /** Forgets the service apps held in memory, as when the user signs out. */
    public static void clear() {
        // The clearing is delegated to the locator's server info store; this class keeps no copy
        // of its own.
        ServiceLocator.getInstance().getServerInfoStore().clear();
    }

    /**
     * Without refresh the cached cards come first (when there are any); the server's cards follow
     * and replace the cache.
     */
    public Observable<List<MyCardVO>> fetchMyCards(boolean refresh) {
        return Observable.create(emitter -> {
            // With refresh set, the cache is skipped and only the server's answer is emitted.
            if (!refresh) {
                List<MyCardVO> cached = ServiceWorkCache.getInstance().getCardList();
                // An empty cache emits nothing, so a first run waits for the server; otherwise a
                // subscriber can see two lists, cached then fresh.
                if (!cached.isEmpty()) {
                    emitter.onNext(cached);
                }
            }
            // When the network check fails, this body emits nothing further; whatever the check
            // itself signals ends the stream.
            if (isThereInternetConnection(emitter)) {
                WorkATO workATO = new WorkATO();
                int ret = DispatchCardCenterServiceClient.get().dispatchGetCardsByTabId(SERVICE_TAB_ID,
                        WorkCache.buildHomeRequest(), workATO);
                if (ret == 0) {
                    // Saving first means a later non-refresh load starts from these cards.
                    ServiceWorkCache.getInstance().saveWorkAto(workATO);
                    emitter.onNext(EnterpriseServiceMapper.INSTANCE.mycardListToVo(workATO.getCards()));
                    emitter.onComplete();
                } else {
                    // By this point a subscriber may already have received the cached cards, so a
                    // failure can follow a valid list.
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /** The service apps; the result is also stored as the current server info. */
    public Observable<EntServerInfoVO> getEntServerInfo() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                EntServerInfo info = new EntServerInfo();
                int ret = EnterpriseServeClient.get().serverList(ServerParamBuilder.buildParams(), info);
                if (ret == 0) {
                    EntServerInfoVO vo = EnterpriseServiceMapper.INSTANCE.entServerInfoToVO(info);
                    // Stored before emitting, so readers of the cache see the new apps by the time
                    // subscribers run.
                    ServiceWorkCache.getInstance().setServerInfo(vo);
                    emitter.onNext(vo);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /** Reloads the service apps, and with them their unread counts and badges. */
    public Completable getUnreadCountCompletable() {
        // The loaded apps are dropped; the Completable finishes when the fetch completes and fails
        // with the same AceException.
        return Completable.fromObservable(getEntServerInfo());
    }

    public Observable<CtResourceVO> getCtResource() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                CtResource resource = new CtResource();
                // The request is for the signed-in user's uid at the current time in milliseconds.
                int ret = CtResourceServiceClient.get().getAllRemain(AccountManager.getInstance().getUid(),
                        System.currentTimeMillis(), resource);
                if (ret == 0) {
                    emitter.onNext(EnterpriseServiceMapper.INSTANCE.ctResourceToVO(resource));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<HotActivityResponse> getHotActivity(String nibServer) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                HotActivityResponse response = new HotActivityResponse();
                // nibServer is passed through unchanged; the response object is filled by the
                // client.
                int ret = HotActivityClient.get().getHotActivity(nibServer, response);
                if (ret == 0) {
                    emitter.onNext(response);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<TreeMap<Integer, WorkNumText>> getWorkNumTexts(ArrayList<Integer> typeIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The client fills this map, which keeps entries ordered by their integer key.
                TreeMap<Integer, WorkNumText> texts = new TreeMap<>();
                // The texts are asked for the current organisation, so switching organisation
                // changes the result.
                int ret = WorkNumClient.get().getNumTexts(typeIds, AccountManager.getInstance().getCurrentOrgId(), texts);
                if (ret == 0) {
                    emitter.onNext(texts);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
