/*
 * Wraps the blocking Pandora client call in an RxJava Observable, provided through a lazily
 * created singleton.
 */
package com.belrebex.qoffice.biz.advert.store.remote;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.pandora.PandoraClient;
import com.belrebex.protocol.pandora.PandoraReq;
import com.belrebex.protocol.pandora.PandoraResp;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 拉取Pandora配置的单例。
 */
public class PandoraConfigFetcher {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile PandoraConfigFetcher instance;

    private PandoraConfigFetcher() {
    }

    public static PandoraConfigFetcher getInstance() {
        if (instance == null) {
            synchronized (PandoraConfigFetcher.class) {
                if (instance == null) {
                    instance = new PandoraConfigFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 按请求拉取配置，返回码非0时发出AceException
     */
    public Observable<TreeMap<Long, ArrayList<PandoraResp>>> fetchConfigs(PandoraReq req) {
        // Nothing runs until subscription, and each subscriber triggers its own client call with a
        // fresh map. Result code 0 emits the filled map and then completes; any other code is
        // reported as an AceException carrying that code.
        return Observable.create((ObservableEmitter<TreeMap<Long, ArrayList<PandoraResp>>> emitter) -> {
            TreeMap<Long, ArrayList<PandoraResp>> ret = new TreeMap<>();
            int res = PandoraClient.get().get(req, ret);
            if (res == 0) {
                emitter.onNext(ret);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(res));
            }
        });
    }

}
