/*
 * Wraps card center client calls for the work page as RxJava Observables and Completables behind a
 * lazily created singleton: cards, editable app lists, common tools and per-app visibility
 * settings. Each method builds its stream with create, so the blocking client call runs only when
 * subscribed, on whatever thread subscribes, and again for every subscription. Each body first
 * calls the inherited isThereInternetConnection with the emitter and goes on only when it returns
 * true. A client return of 0 is success, which emits any filled-in result and then completes; any
 * other code is signalled as an AceException built from that code.
 */
package com.belrebex.qoffice.biz.work.homepage;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.NetworkChecker;
import com.belrebex.protocol.appcenter.CardCenterServiceClient;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.qoffice.biz.work.model.HomeCardVo;
import com.belrebex.qoffice.biz.work.model.WorkMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeCardRepository extends NetworkChecker {
    private static HomeCardRepository instance;

    private HomeCardRepository() {
    }

    /**
     * Checks for null outside the lock for the common case and again inside it, so two threads
     * racing on first use create only one instance.
     */
    public static HomeCardRepository getInstance() {
        if (instance == null) {
            synchronized (HomeCardRepository.class) {
                if (instance == null) {
                    instance = new HomeCardRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 加载工作页所有的卡片
     *
     * @return observable
     */
    public Observable<List<HomeCardVo>> loadWorkCards(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> allCards = new ArrayList<>();
                // The client fills allCards in place and returns a status code.
                int ret = CardCenterServiceClient.get().getWorkCardScenes(request, allCards);
                if (ret == 0) {
                    // Protocol cards are mapped to HomeCardVo before being emitted, so subscribers
                    // of this method never see CardATO objects.
                    List<HomeCardVo> cardVos = WorkMapper.INSTANCE.cardsToVos(allCards);
                    emitter.onNext(cardVos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 保存工作页卡片
     *
     * @return observable
     */
    public Completable saveWorkCards(HRequestVo request, List<HomeCardVo> cards) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Cards are mapped back to protocol form for sending; on success the Completable
                // completes without a value.
                int ret = CardCenterServiceClient.get().saveWorkCardScenes(request, WorkMapper.INSTANCE.vosToCards(cards));
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable editCommonTools2(HRequestVo request, List<ShortCutVo> tools) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Hands the client a new ArrayList copy of tools rather than the caller's list.
                int ret = CardCenterServiceClient.get().editCommonTools(request, new ArrayList<>(tools));
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载所有的应用，供编辑使用
     *
     * @return observable
     */
    public Observable<List<ShortCutVo>> loadAllApps(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<ShortCutVo> allApps = new ArrayList<>();
                // Emits the list exactly as the client filled it, with no mapping.
                int ret = CardCenterServiceClient.get().getAllAppsEdit(request, allApps);
                if (ret == 0) {
                    emitter.onNext(allApps);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载用户常用工具卡片，供编辑使用
     *
     * @return observable
     */
    public Observable<List<CardATO>> loadUserCommonUtilsCards(HRequestVo request) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<CardATO> cards = new ArrayList<>();
                // Unlike loadWorkCards, these CardATO results are emitted unmapped.
                int ret = CardCenterServiceClient.get().getUserCommonUtilsEditCardsV7(request, cards);
                if (ret == 0) {
                    emitter.onNext(cards);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    /**
     * 加载某个应用的可见设置，供编辑使用
     *
     * @param shortcut 应用
     * @return observable
     */
    public Observable<VisibleSetting> loadAppVisibleSetting(HRequestVo request, ShortCutVo shortcut) {
        // Emits the VisibleSetting filled in for this shortcut; on a nonzero code the object is
        // not emitted.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                VisibleSetting visibleSetting = new VisibleSetting();
                // The client fills in the setting.
                int ret = CardCenterServiceClient.get().getAppVisibleSetting(request, shortcut, visibleSetting);
                if (ret == 0) {
                    emitter.onNext(visibleSetting);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

}
